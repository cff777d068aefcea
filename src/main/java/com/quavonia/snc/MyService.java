package com.quavonia.snc;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import galneNex.ConnectionDetector;
import galneNex.JSONParsing;

import databaseHelpers.BreakingNews;
import databaseHelpers.DatabaseHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Polls the news feed and posts a notification when the feed's last id is higher than the newest
 * id stored in the database.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyService extends Service {

	private static final String TAG = "MyService";

	// database
	private DatabaseHelper db;

	// connection detector
	ConnectionDetector cd;

	final String url = "http://10.0.2.2:8080/SyriaIsHereServerSide/GetNews?n=30&startWith=0";

	/*
	 * notification stuff
	 */

	private int mNotificationCount;

	// Notification
	private PendingIntent mContentIntent;
	private Intent mNotificationIntent;

	// Notification properties
	private final CharSequence tickerText = "there is Breaking news ";
	private final CharSequence contentTitle = "Syria Is Here";
	private final CharSequence contentText = "click to check ";

	// An ID for the notification
	private static final int MY_NOTIFICATION_ID = 1;

	// The polling timer of the latest start; onDestroy cancels it.
	private Timer timer;

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		cd = new ConnectionDetector(getApplicationContext());

		db = new DatabaseHelper(this);

		// Each onStartCommand call creates its own Timer and cancels the one an earlier call
		// started.
		if (timer != null)
			timer.cancel();
		timer = new Timer();

		mNotificationIntent = new Intent(getApplicationContext(),
				BreakingNewsList.class);

		// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so the
		// notification always opens BreakingNewsList.
		mContentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
				mNotificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		// First run is immediate, then every 30000 ms, on the Timer's own thread, so the network
		// read stays off the main thread.
		timer.schedule(new TimerTask() {

			int i = 0;

			@Override
			@SuppressLint("NewApi")

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void run() {

				// check connection
				boolean isInternetPresent = cd.isConnectingToInternet();

				// With no connection, or with notifications turned off in the options, the tick is
				// skipped without any message.
				if (isInternetPresent
						&& getSharedPreferences("prefName", MODE_PRIVATE).getInt("notification", 1) == 1) {

					/*
					 * Parse breaking news stuff
					 */
					String data = JSONParsing.readJSONFeed(url);

					Vector<BreakingNews> newsData = JSONParsing
							.getBreakingNews(data);

					/*
					 * breaking news
					 */
					int lastId = db.getLastNewsId();

					// The last element of the parsed list is taken as the newest id; a failed read or
					// an empty list counts as nothing new.
					int lastNId = newsData == null || newsData.isEmpty() ? lastId
							: newsData.elementAt(newsData.size() - 1).getID();

					if (lastNId > lastId) {
						// For example, stored id 40 and feed id 43 give numNews 3, and the title
						// ends in 3.
						int numNews = lastNId - lastId;

						// The bracketed count rises by one for each notification posted by this
						// service instance. All of them use id 1, so each new notification
						// replaces the previous one.
						Notification.Builder mNotificationBuilder = new Notification.Builder(
								getApplicationContext())
								.setTicker(tickerText)
								.setSmallIcon(
										android.R.drawable.stat_sys_warning)
								.setAutoCancel(true)
								.setContentTitle(
										contentTitle + " " + numNews)
								.setContentText(
										contentText + " (" + ++mNotificationCount
												+ ")")
								.setContentIntent(mContentIntent);

						// Get the notifications system service
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

						// Build the notification and notify it using the
						// notification manager
						mNotificationManager.notify(MY_NOTIFICATION_ID,
								mNotificationBuilder.build());

					}
				}
			}
		}, 0, 30000);

		// If the process is killed, the service is not restarted until it is started again.
		return START_NOT_STICKY;

	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		if (timer != null)
			timer.cancel();
	}

	@Override
	public void onStart(Intent intent, int startid) {
		Log.d(TAG, "onStart");

	}

}
