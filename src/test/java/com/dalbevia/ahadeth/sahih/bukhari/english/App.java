/*
 * Helpers that let Robolectric tests drive the app from its launcher. Each helper taps or clicks a
 * view and collects the Intent that the screen started. startIndex runs SplashScreen, takes the
 * Intent it started, and builds HeadingListActivity from it on a chosen book file. started polls
 * the started-activity queue. Each read takes the Intent off the queue, so every tap should be
 * followed by exactly one read.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user does, from its launcher. */
class App {

	/** Starts the launcher and the index it opens, on the given book file. */
	static ActivityController<HeadingListActivity> startIndex(String bookFile) {
		// setup runs create, start and resume. SplashScreen sets DataGetSet's book name and type,
		// then starts the index.
		Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Intent index = shadowOf(splash).getNextStartedActivity();
		// This runs after the splash has set Book2, so bookFile is the name DataGetSet holds when
		// the index is built.
		DataGetSet.setBookName(bookFile);
		return Robolectric.buildActivity(HeadingListActivity.class, index).setup();
	}

	static ActivityController<HeadingListActivity> startIndex() {
		return startIndex(HeadingListActivity.Book2);
	}

	/** The next activity the screen started, waiting for its background thread. */
	static Intent started(Activity activity) throws InterruptedException {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Polls up to 100 times, 20 ms apart, about two seconds in all, before the assertion
		// fails.
		for (int i = 0; next == null && i < 100; i++) {
			Thread.sleep(20);
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull("nothing was started", next);
		return next;
	}

	static Intent tapRow(Activity activity, int position) throws InterruptedException {
		ListView list = activity.findViewById(R.id.mListview);
		// The position is passed as both the row position and its id.
		list.performItemClick(row(activity, position), position, position);
		return started(activity);
	}

	static Intent click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		return started(activity);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static View row(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.mListview);
		// Passing a null convertView makes the adapter build a fresh row with its current colours
		// and size. The row need not be on screen.
		return list.getAdapter().getView(position, null, list);
	}
}
