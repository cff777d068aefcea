/*
 * Reloads one feed for a tab and then closes itself. onCreate reads the tab tag from the intent
 * extra keyed by TAG and runs the matching update; any other tag finishes at once. Each update
 * checks the connection, shows a progress dialog and starts an AsyncTask that downloads on a
 * worker thread. In onPostExecute the task replaces the stored rows, dismisses the dialog and
 * calls endProcess.
 */
package com.quavonia.snc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import galneNex.ConnectionDetector;
import galneNex.XMLParser;

import databaseHelpers.Article;
import databaseHelpers.BreakingNews;
import databaseHelpers.DatabaseHelper;

import java.util.Vector;

public class PauseActivity extends Activity {

	ProgressDialog progDailog;
	/**
	 * Serves as the intent extra key under which the caller passes the tab tag.
	 */
	final String TAG = "MainActivity";

	/*
	 * namespace for XML methods.
	 */
	XMLParser xml = new XMLParser();

	// database
	DatabaseHelper db = new DatabaseHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_splash_screen);

		String TabTag = getIntent().getStringExtra(TAG);

		// These tags match MainActivity's "News" and "articles" tab tags.
		if (TabTag.equals("News")) {

			updateBreakingNews();

		} else if (TabTag.equals("articles")) {

			updateArticles();

		} else {

			finish();
		}

	}

	public void endProcess() {

		finish();

	}

	/*
	 * this method update breaking news
	 */

	public void updateBreakingNews() {

		// connection detector class
		ConnectionDetector cd = new ConnectionDetector(this);

		boolean isInternetPresent = cd.isConnectingToInternet();

		// Offline, a toast is shown and the activity ends, as it does after an update.
		if (!isInternetPresent) {
			Toast.makeText(getApplicationContext(), "No Internet Connection",
					Toast.LENGTH_LONG).show();
			endProcess();
		} else {
			progDailog = ProgressDialog.show(this, "Update Breaking News.. ",
					"please wait!", true);

			// start the update task
			new UpdateBreakingNewsTask().execute("http://news.example/ar/breaking/xml.html");
		}
	}

	public void updateArticles() {

		// connection detector class
		ConnectionDetector cd = new ConnectionDetector(this);

		boolean isInternetPresent = cd.isConnectingToInternet();

		if (!isInternetPresent) {
			Toast.makeText(getApplicationContext(), "No Internet Connection",
					Toast.LENGTH_LONG).show();
			endProcess();
		} else {
			progDailog = ProgressDialog.show(this, "Update Articles.. ",
					"please wait!", true);

			// start the update task
			new UpdateArticlesTask().execute("http://news.example/ar/breaking/xml.html");
		}
	}

	/*
	 * update breaking news
	 */
	private class UpdateBreakingNewsTask extends
			AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... urls) {

			// Only index 0 is filled, and onPostExecute reads that same slot.
			String[] ret = new String[4];

			ret[0] = XMLParser.readJSONFeed("http://news.example/ar/breaking/xml.html");

			return ret;
		}

		@Override
		protected void onPostExecute(String[] result) {

			/*
			 * Breaking news
			 */
			Vector<BreakingNews> newsData = xml.getBnews(result[0]);

			// A null parse result keeps the stored news. Any non-null list, even an empty one,
			// first clears the old rows and then adds each parsed item in order.
			if (newsData != null) {
				db.clearArBNews();
				for (int i = 0; i < newsData.size(); i++) {

					// add new news to database
					db.AddBreakingNews(newsData.elementAt(i));
				}
			}

			// Dismissed before endProcess so the dialog is gone when the activity finishes.
			progDailog.dismiss();

			endProcess();
		}

	}

	/*
	 * update articles
	 */
	private class UpdateArticlesTask extends
			AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... urls) {

			// Only index 2 is used here, matching the read in onPostExecute.
			String[] ret = new String[4];

			ret[2] = XMLParser.readJSONFeed("http://news.example/ar/article/xml.html");

			return ret;
		}

		@Override
		protected void onPostExecute(String[] result) {

			/*
			 * articles
			 */
			Vector<Article> arts = xml.getArticles(result[2]);

			// Same rule as for news: null keeps the stored articles; otherwise they are cleared
			// and replaced one by one.
			if (arts != null) {

				db.clearArAr();

				for (int i = 0; i < arts.size(); i++) {
					db.AddArticle(arts.elementAt(i));
				}
			}

			progDailog.dismiss();

			endProcess();
		}

	}

}
