/*
 * Loads the book named in DataGetSet once, when the screen is created. Each Search tap then scans
 * for the typed word, ignoring case: it scans every chapter's own text in a type 0 book, or else
 * every section of every chapter. The matching headings are listed. foundHeadings and foundTexts
 * stay in step by index, so a tapped row's position selects both its heading and its full text.
 * These go to ArifNewData with the word, under ID1, ID and ID2.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Finds the sections (the chapters, in a book of type 0) of the current book whose text holds a
 * word; a tapped result opens in ArifNewData.
 */
public class SearchMain extends Activity {

	EditText searchText;
	ListView mList;
	JBKBookReader reader;
	String word;
	/**
	 * Entry i of foundTexts is the text under entry i of foundHeadings. addIfFound is the only
	 * place that fills them, and it always adds to both.
	 */
	final ArrayList<String> foundHeadings = new ArrayList<String>();
	final ArrayList<String> foundTexts = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_main);

		// The book is read here only, so a later change to DataGetSet's book name is not seen by
		// this screen.
		reader = new JBKBookReader(this, DataGetSet.getBookName());
		searchText = (EditText) findViewById(R.id.searcheditText);
		mList = (ListView) findViewById(R.id.mListview);

		findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After trimming, a word of only spaces counts as empty. The toast shows and no
				// adapter is set, so a fresh screen's list stays without an adapter.
				String typed = searchText.getText().toString().trim();
				if (typed.length() == 0) {
					Toast.makeText(SearchMain.this, "Type a word to search for", Toast.LENGTH_SHORT).show();
					return;
				}
				search(typed);
			}
		});

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent(SearchMain.this, ArifNewData.class);
				// word is the last searched word with its case kept, e.g. "GREET", not the
				// lowercase copy used for matching.
				data.putExtra("ID2", word);
				data.putExtra("ID1", foundHeadings.get(position));
				data.putExtra("ID", foundTexts.get(position));
				startActivity(data);
			}
		});
	}

	void search(String typed) {
		word = typed;
		String lower = typed.toLowerCase();
		// Both lists are cleared first, so one search's results never mix with the previous one's.
		foundHeadings.clear();
		foundTexts.clear();
		ArrayList<String> chapters = reader.getChaptersName();
		for (int c = 0; c < chapters.size(); c++) {
			// In a book whose type is not 0, only section headings become results; chapter names
			// are never listed.
			if (reader.getBookType() == 0) {
				addIfFound(lower, chapters.get(c), reader.adnangetChapDataforShort(c));
			} else {
				ArrayList<String> sections = reader.getSectionName(c);
				for (int s = 0; s < sections.size(); s++) {
					addIfFound(lower, sections.get(s), reader.adnangetSecData(c, s));
				}
			}
		}
		// A fresh adapter is set on every search. No match gives an adapter with count 0, not a
		// null adapter.
		mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, foundHeadings));
	}

	private void addIfFound(String lower, String heading, String text) {
		// This is a plain substring test on lowercased text. "GREET" becomes "greet", which
		// matches "Greet the people..." and would also match "greeting".
		if (text.toLowerCase().contains(lower)) {
			foundHeadings.add(heading);
			foundTexts.add(text);
		}
	}
}
