/*
 * Shows the articles of category 1 in the chosen language. The state lives in static fields shared
 * by the static setUpList and the update task, and onCreate sets context, list and db before its
 * first setUpList. onResume reads the language again and rebuilds the list. updateArticles checks
 * for a connection, shows a progress dialog and starts a task that downloads only the current
 * language's article feed. Once that finishes, the task replaces that language's table if the feed
 * parsed, closes the dialog and rebuilds the list.
 */
package com.quavonia.snc;

import ViewAdapters.CategoryAdapter;
import ViewAdapters.CategoryAdapterEn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import galneNex.ConnectionDetector;
import galneNex.XMLParser;

import databaseHelpers.Article;
import databaseHelpers.DatabaseHelper;

import java.util.Vector;

public class CategoryList extends Activity
{
	public static final String SELECTED_Article = "com.prime.test.ARTICLE_TEXT";

	private static XMLParser xml = new XMLParser();
	/**
	 * Any non-zero value selects the English table and CategoryAdapterEn.
	 */
	private static int lang=0; // arabic
	private static Spinner spinner1;
	private static ListView list;

	private static DatabaseHelper db;
	private static CategoryAdapter adapter = null;
	private static Activity context;
	private static int _cat;
	private static Vector<Article> arts;
	private int numOfItems = 10;

	public static boolean refresh;
	private static ConnectionDetector cd;
	private static ProgressBar prbar;
	private static ProgressDialog progDailog;
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;

		setContentView(R.layout.category_list_row_2);
		
		this.cd = new ConnectionDetector(this);
		prbar = ((ProgressBar)findViewById(R.id.progressBar1));
		_cat = 1;
		numOfItems = 10;
		

		list = (ListView)findViewById(R.id.list);
		db = new DatabaseHelper(this);

		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		lang = prefs.getInt("lang", 0);
		
		boolean isInternetPresent = cd.isConnectingToInternet();
		setUpList();
		
		if(!isInternetPresent)
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
		}
		else if(refresh)
		{
			refresh=false;
			updateArticles();
		}
	}

	@Override  
	public void onResume() 
	{ 
		super.onResume(); 
		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		lang = prefs.getInt("lang", 0);
		setUpList();
	}
	
	@Override 
	public void onDestroy() 
	{ 
		super.onDestroy();
	}

	public void onItemClick(int mPosition)
	{ 
		Intent intent = new Intent(getBaseContext(), ArticleActivity.class);
		intent.putExtra(SELECTED_Article, "1");
		startActivity(intent);        
	}
	
	private static void setUpList()
	{
		if(lang==0)
		{
			arts = db.getArticlesByCategory(1);
			if(arts!=null)
			{
				// Arabic rows use the base CategoryAdapter and English rows use CategoryAdapterEn.
				// Both get null as the third argument.
				adapter = new CategoryAdapter(context,arts, null);
				list.setAdapter(adapter); 
			}
		}
		else
		{
			arts  = db.getArticlesByCategoryEN(1);
			if(arts!=null)
			{
				adapter = new CategoryAdapterEn(context,arts, null);
				list.setAdapter(adapter); 
			}
		}
		
	}
	public static void updateArticles()
	{
		ConnectionDetector cd = new ConnectionDetector(context);
		boolean isInternetPresent = cd.isConnectingToInternet();
		if(!isInternetPresent)
		{
			Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
		}
		else
		{
			// The dialog is kept in a static field so onPostExecute can close it.
			progDailog = ProgressDialog.show(context, "Updating Articles.. ","please wait!", true);
			new UpdateArticlesTask().execute("http://news-site.example/ar/breaking/xml.html");
		}
	}
	private static class UpdateArticlesTask extends AsyncTask<String, Void, String[]> 
	{
		@Override
		protected String[] doInBackground(String... urls) 
		{
			// Slot 2 holds the Arabic feed and slot 3 the English one. onPostExecute repeats the
			// same lang test to choose which slot to read.
			String[] ret = new String[4];
			if(lang==0)
				ret[2] = xml.readJSONFeed("http://news-site.example/ar/article/xml.html");
			else 
				ret[3] = xml.readJSONFeed("http://news-site.example/en/article/xml.html");
			return ret;
		}
		@Override
		protected void onPostExecute(String[] result) 
		{
			Vector<Article> arts;
			if(lang==0)
			{
				arts = xml.getArticles(result[2]);
				if(arts!=null)
				{
					// The table is cleared only after a non-null parse, so a failed feed keeps the
					// stored articles.
					db.clearArAr();
					for(int i=0;i<arts.size();i++)
					{
						db.AddArticle(arts.elementAt(i));
					}
				}
			}
			else 
			{
				arts = xml.getArticles(result[3]);
				if(arts!=null)
				{
					db.clearEnAr();
					for(int i=0;i<arts.size();i++)
					{
						db.AddArticleEN(arts.elementAt(i));
					}
				}
			}
			// The dialog closes whether or not the feed parsed.
			progDailog.dismiss();
			setUpList();
		}
	}
}
