package com.quavonia.snc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows the articleview layout; no data is bound, so its views keep their layout defaults.
 */
public class Empty extends Activity {

	//the activity method that is called when the activity 
	//associated with this class is first started.
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.articleview);
	  }
}
