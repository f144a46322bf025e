/*
 * Shows one search result on a single screen. The search term, a section heading and the matching
 * text arrive as the intent extras "ID2", "ID1" and "ID". Each is written into its own TextView
 * with a fixed colour, padding, font and size.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class ArifNewData extends Activity {
    TextView section, headings, chapsecHeadings;
    String chapterHeading, section_data, secHeadings;
    String book_name,searcheddataselected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arif_new_data);
        section = (TextView) findViewById(R.id.textheading);
        // Typeface.createFromAsset throws if the font file is not in the assets folder, so both
        // Roboto files must ship with the app.
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
        // If the "ID2" extra is absent, getStringExtra returns null and the concatenation below
        // shows the word "null" between the quotes.
        chapterHeading = getIntent().getStringExtra("ID2");
        section.setText("Seached  '" + chapterHeading + "'");
        section.setTextColor(Color.CYAN);
        section.setPadding(10, 10, 10, 10);
        section.setTypeface(tf1);
        // setTextSize(float) takes scaled pixels, so the title is 31sp and the other two views are
        // 21sp.
        section.setTextSize(31);
        secHeadings = getIntent().getStringExtra("ID1");
        chapsecHeadings = (TextView) findViewById(R.id.textsection);
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        chapsecHeadings.setText(secHeadings);
        chapsecHeadings.setTextColor(Color.WHITE);
        chapsecHeadings.setPadding(10, 10, 10, 10);
        chapsecHeadings.setTypeface(tf1);
        chapsecHeadings.setTextSize(21);
        section_data = getIntent().getStringExtra("ID");
        headings = (TextView) findViewById(R.id.textData);
        headings.setTypeface(tf1);
        headings.setPadding(10, 10, 10, 10);
        headings.setText(section_data);
        headings.setTextSize(21);
        headings.setTextColor(Color.WHITE);



    }
}
