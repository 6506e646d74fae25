/*
 * Robolectric tests that drive the tip dialog, the how-to screen and the settings screen by
 * clicking views. They check what gets written to the package's default preferences file, which
 * intents get started, and what values the native renderer shadow last received.
 */
package com.syvozo.livewallpaper.flurrypro;

import static com.syvozo.livewallpaper.flurrypro.ShadowNative_Flurry.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

	@Test
	public void tipStoresNoMore() {
		AlertActivity alert = Robolectric.buildActivity(AlertActivity.class).setup().get();
		alert.findViewById(R.id.no_more).performClick();
		alert.findViewById(R.id.ok).performClick();
		assertTrue(alert.isFinishing());
		// Ticking no_more before OK must persist true.
		assertTrue(alert.getSharedPreferences("com.syvozo.livewallpaper.flurrypro_preferences", 0).getBoolean("no_more", false));
		alert = Robolectric.buildActivity(AlertActivity.class).setup().get();
		alert.findViewById(R.id.ok).performClick();
		// The default here is true, so this passes only if OK without the box actually stored
		// false.
		assertFalse(alert.getSharedPreferences("com.syvozo.livewallpaper.flurrypro_preferences", 0).getBoolean("no_more", true));
	}

	@Test
	public void howToWithoutChooser() {
		HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		// With no activity resolving the live-wallpaper chooser intent, the take-me button is not
		// in the layout.
		assertNull(howTo.findViewById(R.id.button_takeme));
		howTo.findViewById(R.id.button_close).performClick();
		assertTrue(howTo.isFinishing());
	}

	@Test
	public void howToWithChooser() {
		Intent chooser = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		// Registering any ResolveInfo makes the chooser intent resolvable, so the button appears.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(chooser, new ResolveInfo());
		HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		howTo.findViewById(R.id.button_takeme).performClick();
		assertEquals(chooser.getAction(), shadowOf(howTo).getNextStartedActivity().getAction());
		howTo.findViewById(R.id.upgrade_link).performClick();
		assertEquals("market://search?q=pub:\"Placeholder Labs\"", shadowOf(howTo).getNextStartedActivity().getDataString());
		// The qualifier applies to activities built afterwards, so the second HowToActivity gets
		// the landscape layout.
		RuntimeEnvironment.setQualifiers("land");
		howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) howTo.findViewById(R.id.howto_linearlayout)).getOrientation());
	}

	@Test
	public void changesReachTheRenderer() throws Exception {
		// An engine is attached first, so the preference changes below have a running engine to
		// reach.
		FlurryHost.attach(false);
		FlurrySetting setting = Robolectric.buildActivity(FlurrySetting.class).setup().get();
		((ListPreference) setting.findPreference("style")).setValue("3");
		assertEquals(3, style);
		// Style 3 comes with a count of 12, the same pairing FlurryWallpaperServiceTest checks for
		// a stored style.
		assertEquals(12, count);
		slide(setting, "thickness", 4);
		assertEquals(4, lineSize);
		slide(setting, "brightness", 8);
		assertEquals(8, light);
		setting.findPreference("hardware").performClick(setting.getPreferenceScreen());
		// Hardware starts on under the default model, where mobileType is 1 in the preview test,
		// so one click turns it off and the renderer gets 0.
		assertEquals(0, mobileType);
		FlurryHost.detach();
	}

	/**
	 * This opens the slider's dialog, sets the bar, and confirms with the positive button. It then
	 * idles the main looper so anything the click posted has run before the caller asserts.
	 */
	private void slide(FlurrySetting setting, String key, int value) {
		SeekBarPreference slider = (SeekBarPreference) setting.findPreference(key);
		slider.performClick(setting.getPreferenceScreen());
		slider.seekBar.setProgress(value);
		((AlertDialog) slider.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void linksOpenMarket() {
		FlurrySetting setting = Robolectric.buildActivity(FlurrySetting.class).setup().get();
		setting.findPreference("matrix").performClick(setting.getPreferenceScreen());
		assertEquals("market://details?id=com.syvozo.livewallpaper.matrix3", shadowOf(setting).getNextStartedActivity().getDataString());
		setting.findPreference("more").performClick(setting.getPreferenceScreen());
		assertEquals("market://search?q=pub:\"Placeholder Labs\"", shadowOf(setting).getNextStartedActivity().getDataString());
	}
}
