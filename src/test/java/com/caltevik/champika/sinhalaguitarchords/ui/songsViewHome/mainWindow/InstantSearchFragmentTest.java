/*
 * Types into the main screen's search box and picks the only suggestion. It then checks that the
 * box is cleared and that the viewer starts with that song's path and the light theme.
 */
package com.caltevik.champika.sinhalaguitarchords.ui.songsViewHome.mainWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.caltevik.champika.sinhalaguitarchords.LaunchApp;
import com.caltevik.champika.sinhalaguitarchords.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstantSearchFragmentTest {

    @Test
    public void choosingASuggestionOpensTheSongAndClearsTheBox() throws Exception {
        AutoCompleteTextView box = LaunchApp.start().findViewById(R.id.autoTextView);

        // "Wa" matches only Wasse, so exactly one suggestion row is shown.
        ListView suggestions = LaunchApp.type(box, "Wa");
        assertTrue(box.isPopupShowing());
        assertEquals(1, suggestions.getChildCount());
        // Clicks the row as the list would, passing its view, position and id.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, suggestions.getItemIdAtPosition(0));

        assertEquals("", box.getText().toString());
        DataViewActivity viewer = LaunchApp.follow(DataViewActivity.class);
        assertEquals("chordsdocs/Wasse - Kumari Silva", viewer.getIntent().getStringExtra("EXTRA_SONG_STRING"));
        // A default of true makes this check fail when the extra is absent, so the caller must
        // send false.
        assertFalse(viewer.getIntent().getBooleanExtra("EXTRA_THEME", true));
    }
}
