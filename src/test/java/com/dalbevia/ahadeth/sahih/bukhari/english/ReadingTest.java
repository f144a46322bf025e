/*
 * Follows the path from the index to a section list and then to the reader, NewDataShow. It runs
 * on the shipped book and on "type0.jbk", whose chapters carry their own text. openChapter and
 * openSection chain App's taps. page gathers the text blocks under one heading from the pages the
 * pager holds. The tests check the section list's rows and its heading row, which opens nothing,
 * and which reader page opens. They also check that long text is split into blocks, that a type 0
 * chapter opens the reader directly, and that the last opened rows are marked. Finally they check
 * the shared text and that the section list's ad disappears once the purchase flag is set.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	static SectionListActivity openChapter(HeadingListActivity index, int chapter) throws Exception {
		return App.open(SectionListActivity.class, App.tapRow(index, chapter));
	}

	static NewDataShow openSection(int chapter, int section) throws Exception {
		SectionListActivity sections = openChapter(App.startIndex().get(), chapter);
		// The section list's row 0 is its heading, e.g. "Knowledge", so section s sits at row s +
		// 1.
		return App.open(NewDataShow.class, App.tapRow(sections, section + 1));
	}

	/** The text blocks of the reader's page under this heading. */
	static List<String> page(NewDataShow reader, String heading) {
		ViewPager pager = reader.findViewById(R.id.horizontal_pager);
		List<String> blocks = new ArrayList<String>();
		// Only pages the pager holds as children are scanned. A heading that is not among them
		// gives an empty list.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			TextView pageHeading = page.findViewById(R.id.section_heading_btn);
			if (pageHeading.getText().toString().equals(heading)) {
				ViewGroup text = page.findViewById(R.id.layoutTextView);
				for (int b = 0; b < text.getChildCount(); b++) {
					blocks.add(((TextView) text.getChildAt(b)).getText().toString());
				}
			}
		}
		return blocks;
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static int colour(View row) {
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void chapterOpensItsSectionList() throws Exception {
		SectionListActivity sections = openChapter(App.startIndex().get(), 0);

		assertEquals("Good Conduct", text(sections.findViewById(R.id.bookName)));
		// Four rows: the heading row plus three sections.
		assertEquals(4, ((ListView) sections.findViewById(R.id.mListview)).getAdapter().getCount());
		assertEquals("Knowledge", text(App.row(sections, 0)));
		assertEquals("Seeking knowledge", text(App.row(sections, 1)));
		assertEquals("A long lesson on patience", text(App.row(sections, 3)));
	}

	@Test
	public void listHeaderOpensNothing() throws Exception {
		SectionListActivity sections = openChapter(App.startIndex().get(), 0);
		ListView list = sections.findViewById(R.id.mListview);

		list.performItemClick(App.row(sections, 0), 0, 0);
		// The sleep gives any background thread time to start a screen, so the null that follows
		// means nothing was started.
		Thread.sleep(200);

		assertNull(shadowOf(sections).getNextStartedActivity());
	}

	@Test
	public void sectionOpensTheReaderOnItsText() throws Exception {
		NewDataShow reader = openSection(0, 1);

		// Row 2 opens section 1, "Teaching others", and the pager opens on page 1. Page 0 is
		// section 0, "Seeking knowledge".
		assertEquals(1, ((ViewPager) reader.findViewById(R.id.horizontal_pager)).getCurrentItem());
		List<String> blocks = page(reader, "Teaching others");
		assertEquals(1, blocks.size());
		assertTrue(blocks.get(0).startsWith("Whoever learns something useful"));
		assertTrue(page(reader, "Seeking knowledge").get(0).startsWith("This sample text"));
	}

	@Test
	public void textPastNineThousandCharactersIsShownInBlocks() throws Exception {
		NewDataShow reader = openSection(0, 2);
		// The expected text comes from the reader's own JBKBookReader. It is trimmed because each
		// stored line ends with a newline, which the blocks do not have.
		String section = reader.reader.adnangetSecData(0, 2).trim();
		List<String> blocks = page(reader, "A long lesson on patience");

		assertEquals(2, blocks.size());
		// A text longer than 9000 characters splits into a first block of exactly 9000 and a
		// second with the rest. Joined, they give back the whole text.
		assertEquals(9000, blocks.get(0).length());
		assertEquals(section, blocks.get(0) + blocks.get(1));
	}

	@Test
	public void chapterOfATypeZeroBookOpensTheReader() throws Exception {
		HeadingListActivity index = App.startIndex("type0.jbk").get();
		Intent intent = App.tapRow(index, 1);
		// In a type 0 book a chapter row goes straight to NewDataShow, with no section list
		// between.
		assertEquals(NewDataShow.class.getName(), intent.getComponent().getClassName());

		NewDataShow reader = App.open(NewDataShow.class, intent);

		assertEquals("Short Sayings", text(reader.findViewById(R.id.bookName)));
		assertEquals("The second chapter's own text, about gentle speech.", page(reader, "Second chapter").get(0));
		Intent send = App.click(reader, R.id.sharebutton).getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text is the heading, a blank line, then the text, with no trailing newline.
		assertEquals("Second chapter\n\nThe second chapter's own text, about gentle speech.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void lastChapterAndSectionOpenedAreMarked() throws Exception {
		// A row tapped on one index must appear on the next index built in the bookmark colour,
		// 0xFFFFD54F, the Day one. Other rows stay white, and the list is scrolled so that row 10
		// is in view.
		App.tapRow(App.startIndex("type0.jbk").get(), 10);
		HeadingListActivity index = App.startIndex("type0.jbk").get();
		assertEquals(0xFFFFD54F, colour(App.row(index, 10)));
		assertEquals(0xFFFFFFFF, colour(App.row(index, 0)));
		ListView chapters = index.findViewById(R.id.mListview);
		assertTrue(chapters.getFirstVisiblePosition() > 0 && chapters.getLastVisiblePosition() >= 10);

		// Section lists keep their own mark: the row tapped under chapter 1 is marked when that
		// chapter is opened again.
		App.tapRow(openChapter(App.startIndex().get(), 1), 2);
		SectionListActivity sections = openChapter(App.startIndex().get(), 1);
		assertEquals(0xFFFFD54F, colour(App.row(sections, 2)));
		assertEquals(0xFFFFFFFF, colour(App.row(sections, 1)));
	}

	@Test
	public void shareSendsTheHeadingAndTheTextShown() throws Exception {
		NewDataShow reader = openSection(0, 1);

		Intent chooser = App.click(reader, R.id.sharebutton);

		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Good Conduct", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The subject is the book's name. The text begins with the chapter name, "Knowledge", not
		// the section's heading, and the section's two lines are joined by a single newline.
		assertEquals("Knowledge\n\nWhoever learns something useful should pass it on with patience, in plain words, to anyone who asks.\n"
				+ "A teacher is measured by what the students still remember when the lesson is long over.", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sectionListLoadsNoAdOnceBought() throws Exception {
		// With no purchase saved, the section list shows its ad.
		assertEquals(View.VISIBLE, openChapter(App.startIndex().get(), 0).findViewById(R.id.adView).getVisibility());

		HeadingListActivity index = App.startIndex().get();
		// Sets the purchase flag in InApp_Purchase_Status. A section list opened after this must
		// leave its ad hidden.
		index.getSharedPreferences("InApp_Purchase_Status", Context.MODE_PRIVATE).edit().putBoolean("inAppBuyStatus", true).commit();

		assertEquals(View.GONE, openChapter(index, 0).findViewById(R.id.adView).getVisibility());
	}
}
