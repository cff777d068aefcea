/*
 * Lists breaking news from the local database and refreshes it from an Arabic and an English feed.
 * The list, database, context, language and adapter live in static fields so that the static
 * setUpList and the update task can reach them; onCreate must run first to set them. When the
 * activity is created or resumed, it rebuilds the list. If the static refresh flag is set and a
 * connection exists, it clears the flag and starts an update. Once the update finishes, each
 * language's table is replaced only if its feed parsed, and the list is rebuilt.
 */
package com.quavonia.snc;

import ViewAdapters.BreakingNewsAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import galneNex.ConnectionDetector;
import galneNex.XMLParser;

import databaseHelpers.BreakingNews;
import databaseHelpers.DatabaseHelper;

import java.util.Vector;

public class BreakingNewsList extends Activity
{
	public static ConnectionDetector cd;
	public static Activity context;

	private static ListView list;
	
	private static int lang;
	private static Vector<BreakingNews> newsData;
	public static BreakingNewsAdapter adapter = null;
	
	
	public static ProgressBar prbar;
	
	public static DatabaseHelper db;
	static final String TAG = "MainActivity";
	static final String TAG2 = "Breaking News";
	private static BreakingNewsList BNewsList;
	/**
	 * Read by onCreate and onResume. When it is true and a connection exists, it is cleared and
	 * one update starts.
	 */
	public static boolean refresh=false;
	public static XMLParser xml = new XMLParser();
	private static ProgressDialog progDailog;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_row);
		db = new DatabaseHelper(this);

	

		cd = new ConnectionDetector(getApplicationContext());
		BNewsList = this;        
		list = (ListView)findViewById(R.id.list);

		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		lang = prefs.getInt("lang", 0);
		context = this;
		

		boolean isInternetPresent = cd.isConnectingToInternet();
		
		setUpList();
		
		
		if(!isInternetPresent)
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
		}
		else if(refresh)
		{
			refresh=false;
			updateBreakingNews();
		}


	}

	
	public static void setUpList()
	{
		// A lang of 0 reads the Arabic table and any other value reads the English one. A null
		// result leaves the adapter already set in place.
		if(lang==0)
		{
			newsData = db.getBreakingNewsAR();
			if(newsData!=null)
			{
				adapter=new BreakingNewsAdapter(context, newsData, BNewsList);
				list.setAdapter(adapter); 
			}
		}
		else
		{
			newsData = db.getBreakingNewsEN();
			if(newsData!=null)
			{		
				adapter=new BreakingNewsAdapter(context, newsData, BNewsList);
				list.setAdapter(adapter); 
			}
		}
	}
	
	
	public void start(Intent i)
	{
		startActivity(i);
	}


    @Override
    public void onStop()
    {
        
        super.onStop();
    }

	
	public void onResume()
	{
		super.onResume();
		
		boolean isInternetPresent = cd.isConnectingToInternet();
		
		if(!isInternetPresent)
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
		}
		else if(refresh)
		{
			// onCreate clears the flag before onResume runs, so opening the screen starts only one
			// update.
			refresh=false;
			updateBreakingNews();
		}
		
		SharedPreferences prefs = getSharedPreferences("prefName",MODE_PRIVATE);
		lang = prefs.getInt("lang", 0);
		
		setUpList();
		
	}



	public void onDestroy()
	{
		list.setAdapter(null);
		super.onDestroy();
	}
	
	public void onItemClick(int mPosition)
	{

	}



	public static void updateBreakingNews()
	{
		boolean isInternetPresent = cd.isConnectingToInternet();
		if(!isInternetPresent)
		{
			Toast.makeText(context, "No Internet Connection", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(context, "updating...", Toast.LENGTH_LONG).show();
			new UpdateBreakingNewsTask().execute("http://news-site.example/ar/breaking/xml.html");
		}
	}
	
	private static class UpdateBreakingNewsTask extends AsyncTask<String, Void, String[]> 
	{
		@Override
		protected String[] doInBackground(String... urls) 
		{
			// Index 0 holds the Arabic feed text and index 1 the English, which onPostExecute
			// reads in that order.
			String[] ret = new String[4];
			ret[0] = xml.readJSONFeed("http://news-site.example/ar/breaking/xml.html");
			ret[1] = xml.readJSONFeed("http://news-site.example/en/breaking/xml.html");
			
			return ret;
		}
		@Override
		protected void onPostExecute(String[] result) 
		{
			Vector<BreakingNews> newsData;
			newsData = xml.getBnews(result[0]);
			
			int i;
			// The table is cleared only after a non-null parse, so a failed feed keeps the stored
			// rows.
			if(newsData!=null)
			{
				db.clearArBNews();
				for(i=0;i<newsData.size();i++)
				{
					db.AddBreakingNews(newsData.elementAt(i));
				}
			}
			newsData = xml.getBnews(result[1]);
			if(newsData!=null)
			{
				db.clearEnBNews();
				for(i=0;i<newsData.size();i++)
				{
					db.AddBreakingNewsEN(newsData.elementAt(i));
				}
			}
			// onPostExecute runs on the UI thread, so rebuilding the ListView here is allowed.
			setUpList();	
		}
	}
}
