/*
 * Shows the media layout, whose image opens VideoStreamingActivity when tapped. onCreate looks up
 * imageView1 and attaches the listener, so the layout must contain that id.
 */
package com.quavonia.snc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("NewApi")
public class MediaActivity extends Activity {

	ImageView im;

	public View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			// The intent is built from the base context, and the activity itself starts it.
			Intent in = new Intent(getBaseContext(),
					VideoStreamingActivity.class);
			startActivity(in);

		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_layout);

		im = (ImageView) findViewById(R.id.imageView1);

		im.setOnClickListener(listener);
	}

}
