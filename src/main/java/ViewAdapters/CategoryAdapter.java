package ViewAdapters;

import ImageLoader.ImageLoader_2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavonia.snc.ArticleActivity;
import com.quavonia.snc.CategoryList_not_real;
import com.quavonia.snc.R;

import databaseHelpers.Article;

import java.util.Vector;

/**
 * Arabic-language list adapter. Each row of listview_row shows the title, a body preview, the
 * publish date and a thumbnail; the row keeps its Article as its tag, and tapping it opens
 * ArticleActivity for that article's id.
 */
public class CategoryAdapter extends BaseAdapter implements View.OnClickListener
{
	public static final String SELECTED_Article    = "com.prime.test.ARTICLE_TEXT";

	private Activity activity;
	private Vector<Article> artData;
	/**
	 * Null when the list is CategoryList's own; only seeMore uses it.
	 */
	private CategoryList_not_real ct;
	private LayoutInflater inflater;
	public ImageLoader_2 imageLoader;

	public CategoryAdapter(Activity a, Vector<Article> d, CategoryList_not_real c)
	{
		activity = a;
		artData = d;
		ct = c;
		inflater = LayoutInflater.from(a);
		imageLoader = new ImageLoader_2(a.getApplicationContext());
	}

	public int getCount()
	{
		return artData.size();
	}

	public Object getItem(int position)
	{
		return artData.elementAt(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView != null ? convertView : inflater.inflate(R.layout.listview_row, null);
		Article art = artData.elementAt(position);
		String body = art.getBody();
		((TextView) vi.findViewById(R.id.text)).setText(art.getTitle());
		// preview shows at most the first 100 characters
		((TextView) vi.findViewById(R.id.text1)).setText(body.substring(0, Math.min(100, body.length())) + "...\n");
		((TextView) vi.findViewById(R.id.text2)).setText(art.getPublishDate());
		imageLoader.DisplayImage(art.getThumb(), (ImageView) vi.findViewById(R.id.image));
		vi.setTag(art);
		vi.setOnClickListener(this);
		return vi;
	}

	public void refresh()
	{
		notifyDataSetChanged();
	}

	/**
	 * Asks the brief-article screen for ten more articles.
	 */
	public void seeMore()
	{
		if (ct != null)
			ct.listener.onClick(null);
	}

	public void setData(Vector<Article> data)
	{
		artData = data;
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(activity.getBaseContext(), ArticleActivity.class);
		intent.putExtra(SELECTED_Article, "" + ((Article) view.getTag()).getID());
		activity.startActivity(intent);
	}
}
