/*
 * Hosts the app's five tabs, each an activity started by intent, and sends the refresh menu item
 * to the list or web page in the current tab. onCreate flags the breaking-news and category lists
 * for reload, builds the tabs and starts MyService, which polls for breaking news.
 * onOptionsItemSelected later queries the static connection detector that onCreate sets, so the
 * menu handler depends on onCreate having run first.
 */
package com.quavonia.snc;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import galneNex.ConnectionDetector;
import galneNex.XMLParser;

import databaseHelpers.DatabaseHelper;

@SuppressLint("NewApi")
public class MainActivity extends TabActivity {

	private static DatabaseHelper db;
	/**
	 * Static and set in onCreate; onOptionsItemSelected reads it to decide whether any refresh may
	 * run.
	 */
	private static ConnectionDetector cd;

	static final String TAG = "MainActivity";

	/*
	 * namespace for XML methods.
	 */
	private static XMLParser xml = new XMLParser();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		db = new DatabaseHelper(this);
		cd = new ConnectionDetector(this);

		setContentView(R.layout.activity_main);
		
		//get article categorys at first time
		CategoryList.refresh = true;
		//get breaking news at first time
		BreakingNewsList.refresh = true;
		
		setupTabs();

		// the news notifier runs while the app is in use
		startService(new Intent(this, MyService.class));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	private void setupTabs() {
		TabHost tabHost = getTabHost();

		// breaking news activity
		TabHost.TabSpec breakingSpec = tabHost.newTabSpec("News");
		// Each indicator has an empty label and shows only an icon.
		breakingSpec.setIndicator("",
				getResources().getDrawable(R.drawable.breakingnewss));
		Intent breakingNewsIntent = new Intent(this, BreakingNewsList.class);
		breakingSpec.setContent(breakingNewsIntent);

		// web activity
		TabHost.TabSpec webspec = tabHost.newTabSpec("site");
		webspec.setIndicator("", getResources().getDrawable(R.drawable.webs));
		Intent webIntent = new Intent(this, WebViewActivity.class);
		webspec.setContent(webIntent);

		// media activity
		TabHost.TabSpec mediaspec = tabHost.newTabSpec("media");
		mediaspec.setIndicator("", getResources().getDrawable(R.drawable.tvs));
		Intent mediaIntent = new Intent(this, MediaActivity.class);
		mediaspec.setContent(mediaIntent);

		// media activity
		TabHost.TabSpec radiospec = tabHost.newTabSpec("syria");
		radiospec.setIndicator("", getResources().getDrawable(R.drawable.sytv));
		Intent radioIntent = new Intent(this, MediaActivity2.class);
		radiospec.setContent(radioIntent);

		// article category activity
		TabHost.TabSpec articlespec = tabHost.newTabSpec("articles");
		articlespec.setIndicator("", getResources().getDrawable(R.drawable.newss));
		Intent articleIntent = new Intent(this, CategoryList.class);
		articlespec.setContent(articleIntent);

		tabHost.getTabWidget().setBackgroundResource(R.drawable.tabs_bgs);

		// Add tabs to the TabHost to have them shown.
		tabHost.addTab(webspec);

		// Tabs are added in this order: site, media, syria, articles, then News.
		// onOptionsItemSelected matches the tag strings given to newTabSpec.
		tabHost.addTab(mediaspec);

		tabHost.addTab(radiospec);

		tabHost.addTab(articlespec);

		tabHost.addTab(breakingSpec);

		// Setup Selector for tab icon
		TabWidget widget = tabHost.getTabWidget();
		// Each tab view that contains a title TextView gets the shared indicator background; a
		// view without one keeps its default look.
		for (int i = 0; i < widget.getChildCount(); i++) {
			View v = widget.getChildAt(i);
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			if (tv == null)
				continue;
			v.setBackgroundResource(R.drawable.tab_indicator_ab_shamfm);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// For refreshBN, being offline only shows a toast. When online, the current tab's tag
		// picks the refresh: News, articles or site. The media and syria tabs match no branch, so
		// the item does nothing there.
		if (item.getItemId() == R.id.refreshBN) {
			//check if the tab is of BN,AR,site
			String currentTabID = getTabHost().getCurrentTabTag();
			boolean isInternetPresent = cd.isConnectingToInternet();
			if (!isInternetPresent)
				Toast.makeText(getApplicationContext(), "No Internet Connection",
						Toast.LENGTH_LONG).show();
			else {

				if (currentTabID.equals("News")) {
					BreakingNewsList.updateBreakingNews();
				} else if (currentTabID.equals("articles")) {
					CategoryList.updateArticles();
				} else if (currentTabID.equals("site")) {
					WebViewActivity.refreshPage();
				}
			}
		}

		else if (item.getItemId() == R.id.notify) {
			// Opens the settings screen where the notification and language preferences are
			// changed.
			Intent in = new Intent(this, OptionsActivity.class);
			startActivity(in);
		}

		// Both items and any other id return true, marking the selection as handled.
		return true;
	}
}
