package com.quavonia.snc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import galneNex.ConnectionDetector;

/**
 * Splash screen activity.
 */

public class MainSplashScreen extends Activity {

	ConnectionDetector cd;

	static final String site = "http://radio.example";

	/*
	 * asyncTask variable to register on GCM server.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;

	/*
	 * Broadcast receverfor Google Cloud Messaging
	 */

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		// Shows the "message" extra of a push broadcast as a toast, holding a wake lock only while
		// the toast is posted.
		@Override
		public void onReceive(Context context, Intent intent) {

			String newMessage = intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());

			Toast.makeText(getApplicationContext(),
					"New Message: " + newMessage, Toast.LENGTH_LONG).show();

			// Releasing wake lock
			WakeLocker.release();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_splash_screen);

		/*
		 * preferences manager
		 */
		SharedPreferences pref = getSharedPreferences("prefName", MODE_PRIVATE);
		SharedPreferences.Editor prefEdit = pref.edit();

		// erase site address from prefs.(set it to empty)
		prefEdit.putString("site", "");

		// get news for first time will be loaded from server
		BreakingNewsList.refresh = true;

		// Every launch clears "site", sets "firstARAR" to 1 and forces a breaking-news reload.
		prefEdit.putInt("firstARAR", 1);

		// commit writes synchronously, so these values are stored before MainActivity is started
		// three seconds later.
		prefEdit.commit();

		/*
		 * check if registered with GCM if not , register if yes don't nothing.
		 */
		int GCM = pref.getInt("GCM", 0);

		// Registration is tried only while "GCM" is 0, which is also the value when the key was
		// never written.
		if (GCM == 0) {
			registerGCM();
		}

		// Waits 3 s off the UI thread, then opens MainActivity and finishes the splash so Back
		// does not return to it. If sleep is interrupted, nothing is opened.
		Thread background = new Thread() {
			@Override
			public void run() {
				try {
					sleep(3 * 1000);
					// After 3 seconds redirect to another intent
					Intent i = new Intent(getBaseContext(), MainActivity.class);
					startActivity(i);

					// Remove activity
					finish();

				} catch (Exception e) {

				}
			}
		};

		// start thread
		background.start();

	}

	// this method check if device is registered with GCM server.
	// if not it makes it registered.
	void registerGCM() {

		// Offline, the whole registration is skipped, including registering the receiver.
		cd = new ConnectionDetector(getApplicationContext());
		if (cd.isConnectingToInternet()) {

			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest was properly set - comment out this line
			// while developing the app, then uncomment it when it's ready.
			GCMRegistrar.checkManifest(this);

			/**
			 * Registering a BroadcastReceiver RegisterActivity (as you'll see
			 * further).
			 */
			registerReceiver(mHandleMessageReceiver, new IntentFilter(
					CommonUtilities.DISPLAY_MESSAGE_ACTION));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(this);
			Log.e("GCM", "1");
			// An empty id means the device has no GCM registration yet; register() returns at once
			// and the result arrives later through the GCM callbacks.
			if (regId.equals("")) {

				/**
				 * Automatic registration of our device. This is the first
				 * method that is called, and it registers our device to the GCM
				 * service. If the registration goes well, the onRegistered event
				 * will be called..
				 */

				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");

			} else {
				Log.e("GCM", "2");
				// Device is already registered on GCM, check server.
				final String regid = GCMRegistrar.getRegistrationId(this);
				if (GCMRegistrar.isRegisteredOnServer(this)) {
					// Skips registration.
					Toast.makeText(getApplicationContext(),
							"Already registered with GCM", Toast.LENGTH_LONG)
							.show();
				} else {
					// Try to register again, but not on the UI thread.
					// It's also necessary to cancel the thread onDestroy(),
					// hence the use of AsyncTask instead of a raw thread.
					final Context context = this;
					// The server call runs in an AsyncTask so it stays off the UI thread, and the
					// field is kept so onDestroy can cancel it.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							try {
								// Register on our server
								// On server creates a new user
								ServerUtilities.register(context, "x", "x",
										regid);
							} catch (Exception e) {

								// Toast needs the UI thread; this one is the task's own.
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(
												getApplicationContext(),
												"Error occured while registering on the server",
												Toast.LENGTH_LONG).show();
									}
								});

							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							// Cleared when done so onDestroy does not cancel a finished task.
							mRegisterTask = null;
						}

					};

					// execute AsyncTask
					mRegisterTask.execute(null, null, null);
				}

			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel AsyncTask
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// unregisterReceiver throws when the receiver was never registered (offline, or "GCM" not
		// 0); that case is caught and logged here.
		try {
			// Unregister Broadcast Receiver
			unregisterReceiver(mHandleMessageReceiver);

			// Clear internal resources.
			GCMRegistrar.onDestroy(this);

		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

	}

}
