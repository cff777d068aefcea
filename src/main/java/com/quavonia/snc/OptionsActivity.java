/*
 * Lets the user turn breaking-news notifications on or off and pick a language, stored as the
 * "notification" and "lang" ints in the "prefName" preferences. onCreate copies the stored values
 * into the toggle and spinner. The button's onClick writes them back and, if the language changed,
 * flags both news lists for reload. MyService reads the same notification key on each poll.
 */
package com.quavonia.snc;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * OptionsActivity 
 */

public class OptionsActivity extends Activity implements View.OnClickListener {

	TextView Details;
	Spinner sp;
	Button b;
	ToggleButton tg;
	/**
	 * Language position as of the last load or save; onClick uses it to detect a change.
	 */
	int lang;

	/**
	 * &nbsp; entities create the indentation, because Html.fromHtml collapses plain spaces.
	 */
	private void setDetails(TextView tv) {
		String t;
		t = "All rights resered to<br/><font color=\"blue\"><b>" + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
		">Acme Labs</b></font><br/>"+"&nbsp;&nbsp;&nbsp;&nbsp;"+"IT Business Solutions"+
		"<br/><br/>For more info cantact us" +
		"<br/>"+"&nbsp;&nbsp;&nbsp;&nbsp;"+"<font color=\"blue\"><u>info@acme.example</u></font> ";
		tv.setText(Html.fromHtml(t));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options_layout);

		sp = (Spinner) findViewById(R.id.spinner1);
		tg = (ToggleButton) findViewById(R.id.toggleButton1);
		b = (Button) findViewById(R.id.button1);

		SharedPreferences pref = getSharedPreferences("prefName", MODE_PRIVATE);

		lang = pref.getInt("lang", 0);
		int noti = pref.getInt("notification", 1);
		sp.setSelection(lang);
		lang = sp.getSelectedItemPosition();
		// Only 0 unchecks the toggle; a missing key defaults to 1, so notifications start enabled.
		if (noti == 0)
			tg.setChecked(false);
		else
			tg.setChecked(true);

		b.setOnClickListener(this);

	}

	@Override
	public void onClick(View arg0) {

		SharedPreferences pref = getSharedPreferences("prefName", MODE_PRIVATE);

		SharedPreferences.Editor prefEdit = pref.edit();

		/*
		 * save setting to prefs.
		 */
		if (tg.isChecked()) {
			prefEdit.putInt("notification", 1);
		} else {
			prefEdit.putInt("notification", 0);
		}

		// get language
		prefEdit.putInt("lang", sp.getSelectedItemPosition());
		// The lists are flagged for reload only when the language selection changed since the
		// last save.
		if (lang != sp.getSelectedItemPosition()) {
			BreakingNewsList.refresh = true;
			CategoryList.refresh=true;
		}
		// Updated after the check so that a second press with the same selection does not flag the
		// lists again.
		lang = sp.getSelectedItemPosition();
		prefEdit.commit();
	}
}
