/*
 * Robolectric test of the language list: it clicks checkboxes by row, checks that a fifth
 * selection is refused with a toast, and then reopens the screen. Reopening confirms that choices
 * survive in the static map and counter.
 */
package com.bramerel.keyboard.template.activities;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bramerel.keyboard.template.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {

    /**
     * Reads by child index, so the row must currently be laid out in the list.
     */
    static CheckBox box(RecyclerView list, int row) {
        return (CheckBox) list.getChildAt(row).findViewById(R.id.lang_checkbox_item);
    }

    /**
     * Each call builds a new activity, so any remembered state can only come from static fields.
     */
    static RecyclerView open() {
        ViewGroup content = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get().findViewById(android.R.id.content);
        return (RecyclerView) content.getChildAt(0);
    }

    @Test
    public void checksAtMostFourLanguagesAndKeepsThem() {
        RecyclerView list = open();
        // The first four clicks check their boxes, and the fifth is refused.
        for (int row = 0; row < 5; row++) box(list, row).performClick();
        assertTrue(box(list, 3).isChecked());
        assertFalse(box(list, 4).isChecked());
        assertEquals(list.getContext().getString(R.string.select_max_4_lang), ShadowToast.getTextOfLatestToast());
        // Unchecking row 0 frees a slot, so row 4 can then be checked.
        box(list, 0).performClick();
        box(list, 4).performClick();
        list = open();
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 4).isChecked());
        // Three rows stay from the first round plus row 4 gives four.
        assertEquals(4, LanguageSelectionActivity.numberOfSelectedLanguages);
    }
}
