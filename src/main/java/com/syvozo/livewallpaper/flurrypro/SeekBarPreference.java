/*
 * A dialog preference that shows one SeekBar from 0 to max, where max comes from android:max and
 * defaults to 10. It stores the bar's position as an int only when the dialog is confirmed with
 * the positive button.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarPreference extends DialogPreference {

	/**
	 * This is rebuilt for each dialog and is package-visible so tests can move it directly.
	 */
	SeekBar seekBar;
	private int max, value;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 10);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		// On restore, the current value (0 before anything is set) is the fallback when nothing is
		// stored yet.
		value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
	}

	@Override
	protected View onCreateDialogView() {
		seekBar = new SeekBar(getContext());
		seekBar.setMax(max);
		seekBar.setProgress(value);
		return seekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			value = seekBar.getProgress();
			persistInt(value);
		}
	}
}
