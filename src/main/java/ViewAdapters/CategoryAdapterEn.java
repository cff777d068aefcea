/*
 * Binds a vector of Article objects to English list rows. getView reuses the ViewHolder cached on
 * a recycled row, or inflates a new row and caches its views. It then fills in the title, a body
 * preview, the publish date and the thumbnail. Each row gets a click listener that opens
 * ArticleActivity for that row's article. getCount follows the size of the current vector, while
 * getItem and getItemId both return the position itself.
 */
package ViewAdapters;

import ImageLoader.ImageLoader_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavonia.snc.ArticleActivity;
import com.quavonia.snc.CategoryList_not_real;
import com.quavonia.snc.R;

import databaseHelpers.Article;

import java.util.Vector;

public class CategoryAdapterEn extends CategoryAdapter
{
	private Activity activity;
	public static final String SELECTED_Article    = "com.prime.test.ARTICLE_TEXT";
	public static final String SELECTED_Cat    = "com.prime.test.ARTICLE_CAT";

	private Vector<Article> artData;
	private static LayoutInflater inflater=null;

	public ImageLoader_2 imageLoader;
	private CategoryList_not_real ct;
	public CategoryAdapterEn(Activity a, Vector<Article> d, CategoryList_not_real c)
	{
		super(a,d,c);

		activity = a;
		ct = c;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		artData = d;
		imageLoader = new ImageLoader_2(activity.getApplicationContext());
	}

	public int getCount()
	{
		return artData.size();
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{ 
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi=convertView;

		ViewHolder holder;

		// A null convertView means a fresh row, so its views are looked up once and kept in the
		// tag. A recycled row skips the findViewById calls.
		if(convertView==null)
		{
			vi = inflater.inflate(R.layout.listview_row_en, null);

			holder = new ViewHolder();
			holder.text=(TextView)vi.findViewById(R.id.text);
			holder.text1=(TextView)vi.findViewById(R.id.text1);
			holder.text2 =(TextView)vi.findViewById(R.id.text2);
			holder.image=(ImageView)vi.findViewById(R.id.image);
			vi.setTag(holder);
		}
		else
		{
			holder=(ViewHolder)vi.getTag();
		}

		String title = artData.elementAt(position).getTitle();
		String body = artData.elementAt(position).getBody();
		// preview shows at most the first 100 characters
		String description = body.substring(0, Math.min(100, body.length()));
		
		holder.text.setText(title);

		// The "..." is added even when the body is short: a 40-character body shows all 40
		// characters followed by "...".
		holder.text1.setText(description+"...\n");
		holder.text2.setText(artData.elementAt(position).getPublishDate());
		imageLoader.DisplayImage(artData.elementAt(position).getThumb(), holder.image);
		// A new listener is set on every bind, so a recycled row opens the article it now shows,
		// not the one it showed before.
		vi.setOnClickListener(new OnItemClickListener(position));
		return vi;
	}
	public static class ViewHolder
	{
		public ImageView image;
		public TextView text,text1, text2, textWide;
	}

	/**
	 * Keeps only the position and reads artData when clicked, so after setData the same index
	 * refers to the new vector.
	 */
	private class OnItemClickListener  implements View.OnClickListener{           
		private int mPosition;

		OnItemClickListener(int position){
			mPosition = position;
		}

		@Override
		public void onClick(View arg0) 
		{           
			Intent intent = new Intent(activity.getBaseContext(), ArticleActivity.class);
			// The row's article id is sent as a string; ArticleActivity parses it with
			// Integer.parseInt and looks the article up by that id.
			intent.putExtra(SELECTED_Article, ""+artData.elementAt(mPosition).getID());
			activity.startActivity(intent);       

		}
	}

	@Override
	public void refresh()
	{

	}

	@Override
	public void seeMore()
	{

	}

	@Override
	public void setData(Vector<Article> data)
	{
		// Replaces the vector that getCount, getView and any click listeners already set will
		// read.
		artData = data;
	}

	@Override
	public void onClick(View view)
	{

	}
}
