/*
 * Adapts a vector of BreakingNews to list rows. getView fills bnewsview_row's text view with the
 * news text and text1 with the publish date, reusing the recycled row when the list passes one.
 * Counts and items are read straight from the vector on each call.
 */
package ViewAdapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavonia.snc.BreakingNewsList;
import com.quavonia.snc.R;

import databaseHelpers.BreakingNews;

import java.util.Vector;

/**
 * Rows of the breaking-news list: each item's text and publish date in bnewsview_row.
 */
public class BreakingNewsAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied, so items the caller adds to the same vector show on the next
	 * getCount and getView.
	 */
	private Vector<BreakingNews> newsData;
	private LayoutInflater inflater;

	public BreakingNewsAdapter(Activity a, Vector<BreakingNews> d, BreakingNewsList list)
	{
		newsData = d;
		inflater = LayoutInflater.from(a);
	}

	public int getCount()
	{
		return newsData.size();
	}

	public Object getItem(int position)
	{
		return newsData.elementAt(position);
	}

	public long getItemId(int position)
	{
		// The id is only the position, so it does not follow an item if the vector is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Inflating with a null parent gives a fresh row; a recycled row is refilled, not
		// reinflated.
		View vi = convertView != null ? convertView : inflater.inflate(R.layout.bnewsview_row, null);
		((TextView) vi.findViewById(R.id.text)).setText(newsData.elementAt(position).getNewsText());
		((TextView) vi.findViewById(R.id.text1)).setText(newsData.elementAt(position).getPublishDate());
		return vi;
	}
}
