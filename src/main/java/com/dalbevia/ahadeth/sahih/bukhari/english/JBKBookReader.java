package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a book file from the app's assets. The file is UTF-8 text: line 1 is the book's name,
 * line 2 its type (0: each chapter holds its own text; any other number: each chapter holds
 * sections). A line "# title" starts a chapter, a line "## title" a section of that chapter, and
 * every other line is text of the chapter or section above it.
 */
public class JBKBookReader {

	private String bookName;
	private int bookType;
	private final ArrayList<String> chapters = new ArrayList<String>();
	private final ArrayList<StringBuilder> chapterData = new ArrayList<StringBuilder>();
	private final ArrayList<ArrayList<String>> sections = new ArrayList<ArrayList<String>>();
	private final ArrayList<ArrayList<StringBuilder>> sectionData = new ArrayList<ArrayList<StringBuilder>>();

	public JBKBookReader(Context context, String bookFile) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(bookFile), "UTF-8"));
			// A missing header line or a non-numeric type throws an exception that the IOException
			// catch does not take.
			bookName = in.readLine().trim();
			bookType = Integer.parseInt(in.readLine().trim());
			StringBuilder text = null;
			String line;
			while ((line = in.readLine()) != null) {
				// A "## " line before any chapter gives -1 here, and get then throws.
				int last = chapters.size() - 1;
				if (line.startsWith("## ")) {
					// A chapter's own text is only what comes before its first section.
					text = new StringBuilder();
					sections.get(last).add(line.substring(3).trim());
					sectionData.get(last).add(text);
				} else if (line.startsWith("# ")) {
					text = new StringBuilder();
					chapters.add(line.substring(2).trim());
					chapterData.add(text);
					// Every chapter gets a section list, empty in type 0 books, so all four lists
					// share chapter indexes.
					sections.add(new ArrayList<String>());
					sectionData.add(new ArrayList<StringBuilder>());
				} else if (text != null) {
					text.append(line).append('\n');
				}
			}
			in.close();
		} catch (IOException e) {
			Log.e("JBKBookReader", "Cannot read the book " + bookFile, e);
		}
	}

	public String getBookName() {
		return bookName;
	}

	public int getBookType() {
		return bookType;
	}

	public ArrayList<String> getChaptersName() {
		return new ArrayList<String>(chapters);
	}

	public ArrayList<String> getSectionName(int chapter) {
		return new ArrayList<String>(sections.get(chapter));
	}

	public String adnangetChapDataforShort(int chapter) {
		return chapterData.get(chapter).toString();
	}

	public String adnangetSecData(int chapter, int section) {
		return sectionData.get(chapter).get(section).toString();
	}
}
