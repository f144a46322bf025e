/*
 * Checks the side menu on the index, the section list and the reader. It also checks that settings
 * changed in SettingsMenu reach the index and the reader. checkMenu toggles the panel and follows
 * the Rate, Share and Settings entries, then checks that pausing hides the panel. The second test
 * sets Night and size 30, then restarts the screens and reads their rows and pages.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * The store page address that the Rate entry must open and the Share text must end with.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english";

	static void checkMenu(ActivityController<? extends Activity> controller) throws Exception {
		Activity screen = controller.get();
		View panel = screen.findViewById(R.id.leftMenuOptions);
		View menuButton = screen.findViewById(R.id.title_menu);
		// The panel starts hidden, and each tap on the menu button toggles it.
		assertEquals(View.GONE, panel.getVisibility());
		menuButton.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		menuButton.performClick();
		assertEquals(View.GONE, panel.getVisibility());

		// The panel is reopened so the test can check that tapping Rate closes it again.
		menuButton.performClick();
		Intent rate = App.click(screen, R.id.layoutRateUs);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(STORE_PAGE), rate.getData());

		// Share starts a chooser, and the ACTION_SEND Intent sits inside it under EXTRA_INTENT.
		Intent send = App.click(screen, R.id.layoutShare).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

		// performClick works on the Settings entry while the panel is hidden, so the panel is not
		// reopened first.
		Intent settings = App.click(screen, R.id.layoutSettings);
		assertEquals(SettingsMenu.class.getName(), settings.getComponent().getClassName());

		// The panel is open when the screen pauses; the pause must hide it.
		menuButton.performClick();
		controller.pause();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void sideMenuOnEveryScreen() throws Exception {
		ActivityController<HeadingListActivity> index = App.startIndex();
		// The chapter Intent is taken off the started queue before checkMenu, so each of
		// checkMenu's clicks collects its own Intent.
		Intent chapter = App.tapRow(index.get(), 0);
		checkMenu(index);

		ActivityController<SectionListActivity> sections = Robolectric.buildActivity(SectionListActivity.class, chapter).setup();
		// Row 1 is tapped because row 0 of a section list is its heading, which opens nothing.
		Intent section = App.tapRow(sections.get(), 1);
		checkMenu(sections);

		checkMenu(Robolectric.buildActivity(NewDataShow.class, section).setup());
	}

	@Test
	public void settingsShowOnTheIndexAndTheReader() throws Exception {
		ActivityController<HeadingListActivity> index = App.startIndex();
		Intent section = App.tapRow(ReadingTest.openChapter(index.get(), 0), 1);
		ActivityController<NewDataShow> reader = Robolectric.buildActivity(NewDataShow.class, section).setup();
		View readerPage = reader.get().findViewById(R.id.main_layout);
		// In the Day theme the reader's page background is a bitmap. After Night and a restart, it
		// must be plain black.
		assertTrue(readerPage.getBackground() instanceof android.graphics.drawable.BitmapDrawable);

		SettingsMenu settings = App.open(SettingsMenu.class, App.click(index.get(), R.id.layoutSettings));
		RadioGroup theme = settings.findViewById(R.id.radio_btn_group);
		SeekBar font = settings.findViewById(R.id.setting_font_seekbar);
		assertEquals(R.id.theme_day, theme.getCheckedRadioButtonId());
		// Nothing has been saved yet, so the default size 24 appears as progress 12.
		assertEquals(24, SettingsMenu.MIN_FONT + font.getProgress());
		((RadioButton) settings.findViewById(R.id.theme_night)).performClick();
		// Progress 18 maps to 12 + 18 = 30, and the sample text must show that size at once.
		font.setProgress(30 - SettingsMenu.MIN_FONT);
		assertEquals(30f, ((TextView) settings.findViewById(R.id.sampleText)).getTextSize(), 0.01);

		// A new SettingsMenu reads only saved preferences, so this proves both values were stored.
		settings = App.open(SettingsMenu.class, new Intent());
		assertEquals(R.id.theme_night, ((RadioGroup) settings.findViewById(R.id.radio_btn_group)).getCheckedRadioButtonId());
		assertEquals(30 - SettingsMenu.MIN_FONT, ((SeekBar) settings.findViewById(R.id.setting_font_seekbar)).getProgress());

		// The index is restarted so it reads the new settings. Row 1 is not bookmarked, so it must
		// show the Night colours: white text on black.
		index.pause().stop().restart();
		TextView row = (TextView) App.row(index.get(), 1);
		assertEquals(30f, row.getTextSize(), 0.01);
		assertEquals(Color.WHITE, row.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) row.getBackground()).getColor());

		ViewPager pager = reader.get().findViewById(R.id.horizontal_pager);
		// Page 2 is chosen before the restart, to check that the reader keeps its page through it.
		pager.setCurrentItem(2);
		reader.pause().stop().restart();
		assertEquals(Color.BLACK, ((ColorDrawable) readerPage.getBackground()).getColor());
		assertEquals(2, pager.getCurrentItem());
		ViewGroup blocks = pager.getChildAt(0).findViewById(R.id.layoutTextView);
		assertEquals(30f, ((TextView) blocks.getChildAt(0)).getTextSize(), 0.01);
	}
}
