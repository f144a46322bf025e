package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The rows of a chapter or section list: each string at the font size, in the theme's colours,
 * and the bookmarked row marked in another colour.
 */
public class MyPerformanceArrayAdapter extends ArrayAdapter<String> {

	private final String theme;
	private final int fontSize;
	private final String bookMark;

	public MyPerformanceArrayAdapter(Context context, ArrayList<String> values, String theme, int fontSize, String bookMark, String listType) {
		super(context, R.layout.list_row, R.id.row_textview, values);
		this.theme = theme;
		this.fontSize = fontSize;
		this.bookMark = bookMark;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row may be a recycled view, so both branches below set the background, or it would
		// keep another row's colour.
		TextView row = (TextView) super.getView(position, convertView, parent);
		// Any theme but "Day" gets the night colours.
		boolean day = theme.equals("Day");
		// In sp, the unit that setTextSize(float) takes.
		row.setTextSize(fontSize);
		row.setTextColor(day ? Color.BLACK : Color.WHITE);
		if (getItem(position).equals(bookMark)) {
			row.setBackgroundColor(day ? 0xFFFFD54F : 0xFF1E5AA8);
		} else {
			row.setBackgroundColor(day ? Color.WHITE : Color.BLACK);
		}
		return row;
	}
}
