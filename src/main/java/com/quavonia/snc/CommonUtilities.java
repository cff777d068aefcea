package com.quavonia.snc;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and a helper for push registration and for showing messages.
 */
public final class CommonUtilities {
	
	// give your server registration url here
    static final String SERVER_URL = "http://push-server.example/gcm/register.php"; 

    // Google project id
    static final String SENDER_ID = "YOUR_SENDER_ID"; 

    /**
     * Tag used on log messages.
     */
    static final String TAG = "AndroidHive GCM";
	
    static final String EXTRA_MESSAGE = "message";
	
    
    
    
	/**
	 * A receiver gets these messages only if its filter registers this exact action.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.androidhive.pushnotifications.DISPLAY_MESSAGE";
	/**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
	
	
    static void displayMessage(Context context, String message) 
    {
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        // The text travels under EXTRA_MESSAGE and is read back with that key.
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
