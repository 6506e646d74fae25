/*
 * Settings screen built from the setting XML. It subscribes the running engine to preference
 * changes so edits reach the native renderer at once. The "more" and "matrix" entries open store
 * pages instead of storing a value.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class FlurrySetting extends PreferenceActivity {

	private static final String KEY_MORE = "more";
	private static final String KEY_MATRIX = "matrix";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Registers the engine most recently created by the service, held in its static instance
		// field; an engine created after this screen opens is not registered by this call.
		sp.registerOnSharedPreferenceChangeListener(FlurryWallpaperService.instance);

	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {

		String key = preference.getKey();

		if (KEY_MORE.equals(key)) {
			Uri uri = Uri.parse("market://search?q=pub:\"Placeholder Labs\"");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		} else if (KEY_MATRIX.equals(key)) {
			Uri uri = Uri
					.parse("market://details?id=com.syvozo.livewallpaper.matrix3");
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		}

		// Both link entries still fall through to the base handling, so normal preference behavior
		// is kept.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

}
