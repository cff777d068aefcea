/*
 * Shows brief articles, converted into Article rows, in a CategoryAdapter that is given this
 * activity. updateCategory runs a task that only passes the URL through; its onPostExecute then
 * loads the Arabic or English brief list from JSONParsing, depending on the "lang" preference.
 * moreArticles downloads and parses a feed, stamps each brief with a fixed date and the current
 * category, stores it, and shows it. Both paths create the adapter once and afterwards call
 * setData. One button listener raises the item count by 10 per click, and the other resets it to
 * 10.
 */
package com.quavonia.snc;

import ViewAdapters.CategoryAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import galneNex.Helpers;
import galneNex.JSONParsing;

import databaseHelpers.Article;
import databaseHelpers.BriefArticle;
import databaseHelpers.DatabaseHelper;

import java.util.Vector;

public class CategoryList_not_real extends Activity
{
	public static final String SELECTED_Article    = "com.prime.test.ARTICLE_TEXT";
	private Spinner spinner1;
	ListView list;

	DatabaseHelper db;
	CategoryAdapter adapter = null;
	Activity context = this;
	CategoryList_not_real ct;
	private int _cat;
	Vector<BriefArticle> arts;
	private int numOfItems = 10;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_article);
		ct = this;
		_cat = 1;
		numOfItems = 10;
		
			
		list = (ListView)findViewById(R.id.list);
		db = new DatabaseHelper(this);
		
		
		// onResume calls this again right after onCreate, so a first start runs the task twice.
		updateCategory("http://itunes.apple.com/us/rss/topaudiobooks/limit=10/json");		
	}

	@Override  
	public void onResume() 
	{ 
		super.onResume();
		
		
		updateCategory("http://itunes.apple.com/us/rss/topaudiobooks/limit=10/json");
	}
	
	@Override 
	public void onDestroy() 
	{ 
		list.setAdapter(null);
		super.onDestroy();
	}

	public void onItemClick(int mPosition)
	{ 
		Intent intent = new Intent(getBaseContext(), ArticleActivity.class);
		intent.putExtra(SELECTED_Article, "1");
		startActivity(intent);        
	}



	public void updateCategory(String url)
	{
		new createCatListTask().execute(url);
	}
	
	public void moreArticles(String url)
	{
		new changeCatListTask().execute(url);
	}
	private class createCatListTask extends AsyncTask<String, Void, String> 
	{
		@Override
		protected String doInBackground(String... urls) 
		{
			// The URL is returned unchanged. The list shown comes from JSONParsing, not from this
			// address.
			return urls[0];
		}
		@Override
		protected void onPostExecute(String result) 
		{
			SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
			int lang = prefs.getInt("lang", 0);
			if(lang==0)
			{
				arts = JSONParsing.getArBrief();
			}
			else
			{
				arts = JSONParsing.getEnBrief();
			}
	
			if(arts!=null)
			{				
				// The first non-null list builds the adapter; later lists go into the same adapter
				// through setData.
				if(adapter == null)
					adapter = new CategoryAdapter(context, rows(arts), ct);
				else
					adapter.setData(rows(arts));
			}		
			// This runs even when arts is null, so the list keeps the current adapter, which may
			// still be null.
			list.setAdapter(adapter); 
		}
	}

	private class changeCatListTask extends AsyncTask<String, Void, String> 
	{
		@Override
		protected String doInBackground(String... urls) 
		{
			return JSONParsing.readJSONFeed(urls[0]);
		}
		@Override
		protected void onPostExecute(String result) 
		{
			arts = JSONParsing.getBArticles(result);

			if(arts!=null)
			{
				for(int i=0;i<arts.size();i++)
				{
					// Every brief gets the same fixed publish date and the current _cat, which is
					// 1, before it is stored.
					arts.elementAt(i).setPublishDate(Helpers.String2Date(Helpers.dateTimeFormat,"2012-12-12 12:12:12.0"));
					arts.elementAt(i).setCatID(_cat);
					db.AddBriefArticle(arts.elementAt(i));
				}
			}
	
			if(arts!=null)
			{				
				if(adapter == null)
					list.setAdapter(adapter = new CategoryAdapter(context, rows(arts), ct)); 
				else
					adapter.setData(rows(arts));
			}		
		}
	}

	
	/**
	 * The list adapter shows Articles: each brief article becomes one whose body, the row's
	 * preview, is its long title.
	 */
	private Vector<Article> rows(Vector<BriefArticle> briefs)
	{
		Vector<Article> rows = new Vector<Article>();
		for (BriefArticle b : briefs)
		{
			// Date2String returns null for a null publish date, so such a row has a null date
			// string.
			Article art = new Article(b.getID(), Helpers.Date2String(Helpers.dateTimeFormat, b.getPublishDate()),
					b.getTitle(), b.getLongTitle(), b.getLongTitle(), 0, b.getCatId(), 0);
			art.setThumb(b.getThumb());
			rows.add(art);
		}
		return rows;
	}
	
	public void setImage(ImageView image, int imageIndex)
	{
		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		int lang = prefs.getInt("lang", 0);
		// With lang 1, index 3 becomes 13 and names "@drawable/n13". With lang 0 it stays 3 and is
		// padded to "n03".
		if(lang==1)
			imageIndex+=10;
		String suffix="";
		if(imageIndex<10)
			suffix+="0";
		suffix+=imageIndex;
		
		String uri = "@drawable/n"+suffix;
		// getIdentifier returns 0 when no such drawable exists, and getDrawable(0) then throws
		// Resources.NotFoundException.
		int imageResource = getResources().getIdentifier(uri, null, getPackageName());
		Drawable res = getResources().getDrawable(imageResource);
		image.setImageDrawable(res);
	}
	
	public View.OnClickListener listener= new View.OnClickListener()
	{
		public void onClick(View arg0)
		{		
			// Each click adds 10 to the limit in the URL: 10, then 20, then 30.
			numOfItems+=10;
			moreArticles("http://itunes.apple.com/us/rss/topaudiobooks/limit="+numOfItems+"/json");			
		}
	};
	public View.OnClickListener listener1= new View.OnClickListener()
	{
		public void onClick(View arg0)
		{		
			numOfItems=10;
			updateCategory("http://itunes.apple.com/us/rss/topaudiobooks/limit="+numOfItems+"/json");			
		}
	};
}
