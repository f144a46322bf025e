/*
 * Shows and saves the reader's theme and font size in two private preference files. The theme goes
 * under "theme" in Setting_Theme_pref and the size under "Font" in Setting_Font_pref. Each change
 * is written at once with commit, so a screen opened right after reads it. With nothing saved, the
 * defaults are Day and 24.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Settings: the Day / Night theme and the font size, saved where the screens read them.
 */
public class SettingsMenu extends Activity {

	/**
	 * The seek bar's progress is an offset from MIN_FONT. Its max is 40 - 12 = 28, and progress p
	 * means size 12 + p.
	 */
	static final int MIN_FONT = 12;
	static final int MAX_FONT = 40;

	TextView sampleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		sampleText = (TextView) findViewById(R.id.sampleText);
		RadioGroup themeGroup = (RadioGroup) findViewById(R.id.radio_btn_group);
		SeekBar fontSeekBar = (SeekBar) findViewById(R.id.setting_font_seekbar);

		final SharedPreferences themePref = getSharedPreferences("Setting_Theme_pref", Context.MODE_PRIVATE);
		final SharedPreferences fontPref = getSharedPreferences("Setting_Font_pref", Context.MODE_PRIVATE);

		// Any saved theme other than "Day" checks the Night button.
		themeGroup.check(themePref.getString("theme", "Day").equals("Day") ? R.id.theme_day : R.id.theme_night);
		themeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				themePref.edit().putString("theme", checkedId == R.id.theme_day ? "Day" : "Night").commit();
			}
		});

		int fontSize = fontPref.getInt("Font", 24);
		sampleText.setTextSize(fontSize);
		fontSeekBar.setMax(MAX_FONT - MIN_FONT);
		// The default 24 gives progress 12. The listener is attached only after this call, so
		// setting the starting position writes nothing back.
		fontSeekBar.setProgress(fontSize - MIN_FONT);
		fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser is not checked, so a change made in code, as in the tests, is saved
				// too. For example, progress 18 stores 30.
				sampleText.setTextSize(MIN_FONT + progress);
				fontPref.edit().putInt("Font", MIN_FONT + progress).commit();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}
}
