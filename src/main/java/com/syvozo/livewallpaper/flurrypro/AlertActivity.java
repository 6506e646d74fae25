/*
 * Shows a notice with a "don't show again" checkbox. Clicking the checkbox only updates an
 * in-memory flag. Pressing OK saves that flag as no_more, which the wallpaper engine checks before
 * opening this screen again in preview.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

public class AlertActivity extends Activity implements View.OnClickListener {

	CheckBox checkBox;
	Button button;
	boolean isChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert);

		checkBox = findViewById(R.id.no_more);
		checkBox.setOnClickListener(this);

		button = findViewById(R.id.ok);
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == checkBox) {
			isChecked = checkBox.isChecked();
		} else if (v == button) {

			SharedPreferences sp = getSharedPreferences(
					"com.syvozo.livewallpaper.flurrypro_preferences", MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();

			// Leaving without OK, for example with the back key, saves nothing, so the notice
			// comes back on the next preview.
			edit.putBoolean("no_more", isChecked);
			edit.commit();

			finish();
		}

	}

}
