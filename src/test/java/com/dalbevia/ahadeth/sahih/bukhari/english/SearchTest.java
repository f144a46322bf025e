/*
 * Checks SearchMain opened from the index's search button. A match ignores case, lists the
 * section's heading, and its row opens ArifNewData on the word, heading and text. A word of spaces
 * gets a toast and no search, and in a type 0 book chapters are found.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Types the word and taps Search, then returns the result list so callers can read its
	 * adapter.
	 */
	static ListView search(SearchMain screen, String word) {
		((EditText) screen.findViewById(R.id.searcheditText)).setText(word);
		screen.findViewById(R.id.searchBtn).performClick();
		return screen.findViewById(R.id.mListview);
	}

	static String text(ArifNewData found, int id) {
		return ((TextView) found.findViewById(id)).getText().toString();
	}

	@Test
	public void searchFromTheIndexOpensAFoundSection() throws Exception {
		SearchMain screen = App.open(SearchMain.class, App.click(App.startIndex().get(), R.id.search));

		// An uppercase word still finds the section whose text starts "Greet ...", and only that
		// one.
		ListView results = search(screen, "GREET");
		assertEquals(1, results.getAdapter().getCount());
		assertEquals("Kindness to neighbours", results.getAdapter().getItem(0));

		ArifNewData found = App.open(ArifNewData.class, App.tapRow(screen, 0));
		// The heading shows the word with the case it was typed in, inside this exact wording.
		assertEquals("Seached  'GREET'", text(found, R.id.textheading));
		assertEquals("Kindness to neighbours", text(found, R.id.textsection));
		assertTrue(text(found, R.id.textData).startsWith("Greet the people who live beside you"));

		// The same screen searched again must drop the old result and give an adapter with count
		// 0.
		assertEquals(0, search(screen, "nowhere-in-the-book").getAdapter().getCount());
	}

	@Test
	public void emptyWordIsAnsweredWithoutASearch() {
		SearchMain screen = App.open(SearchMain.class, new Intent());

		// A null adapter shows that no search ran on this fresh screen.
		assertNull(search(screen, "  ").getAdapter());
		assertEquals("Type a word to search for", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void typeZeroBookFindsChapters() throws Exception {
		// Starting the index on "type0.jbk" sets DataGetSet's book name, which SearchMain reads
		// when it is created.
		App.startIndex("type0.jbk");
		ListView results = search(App.open(SearchMain.class, new Intent()), "gentle");

		assertEquals(1, results.getAdapter().getCount());
		assertEquals("Second chapter", results.getAdapter().getItem(0));
	}
}
