/*
 * Launches the app and checks the index of the shipped book: its name, its three chapters, and a
 * visible ad. It then draws the whole window into a bitmap and writes it as a PNG. The NATIVE
 * graphics mode makes that drawing produce real pixels.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherOpensTheIndexOfTheShippedBook() throws Exception {
		HeadingListActivity index = App.startIndex().get();

		assertEquals("Good Conduct", ((TextView) index.findViewById(R.id.mbookName)).getText().toString());
		ListView chapters = index.findViewById(R.id.mListview);
		// The index lists three chapters. A section list, by contrast, has a heading row added on
		// top.
		assertEquals(3, chapters.getAdapter().getCount());
		assertEquals("Knowledge", chapters.getAdapter().getItem(0));
		assertEquals("Charity", chapters.getAdapter().getItem(2));
		assertEquals(View.VISIBLE, index.findViewById(R.id.adView).getVisibility());

		// What the user sees, for README's start command.
		View screen = index.getWindow().getDecorView();
		// The window was laid out by setup, so the decor view already has its full width and
		// height.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target directory must already exist. The stream is closed by the try block, and the
		// quality value of 100 has no effect on PNG output.
		try (FileOutputStream out = new FileOutputStream("target/index.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
