/*
 * Opens OptionsActivity over stored preferences (language 1, notifications 0). It checks that the
 * screen shows those values and that its save button writes the spinner and toggle back. It also
 * checks that the breaking-news and category lists are flagged for refresh only when the language
 * changes. Both static refresh flags are cleared before each build, so each test sees only what
 * the activity sets.
 */
package com.quavonia.snc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OptionsTest extends AppTestBase {
    SharedPreferences prefs;
    OptionsActivity options;

    @Before
    public void openWithStoredOptions() {
        prefs = context().getSharedPreferences("prefName", 0);
        prefs.edit().putInt("lang", 1).putInt("notification", 0).commit();
        BreakingNewsList.refresh = false;
        CategoryList.refresh = false;
        options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
    }

    @Test
    public void showsAndSavesOptionsFlaggingListsOnLanguageChange() {
        Spinner sp = options.findViewById(R.id.spinner1);
        ToggleButton tg = options.findViewById(R.id.toggleButton1);
        // Position 1 of the language spinner is English, matching the stored lang of 1.
        assertEquals(1, sp.getSelectedItemPosition());
        assertEquals("English", sp.getSelectedItem().toString());
        assertFalse(tg.isChecked());

        sp.setSelection(0);
        tg.setChecked(true);
        options.findViewById(R.id.button1).performClick();
        // Saving writes the spinner position as lang and the checked toggle as notification 1.
        assertEquals(0, prefs.getInt("lang", -1));
        assertEquals(1, prefs.getInt("notification", -1));
        assertTrue(BreakingNewsList.refresh);
        assertTrue(CategoryList.refresh);
    }

    @Test
    public void sameLanguageFlagsNothing() {
        // Saving unchanged options rewrites lang 1 and leaves both flags false.
        options.findViewById(R.id.button1).performClick();
        assertEquals(1, prefs.getInt("lang", -1));
        assertFalse(BreakingNewsList.refresh);
        assertFalse(CategoryList.refresh);
    }
}
