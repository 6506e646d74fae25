/*
 * Tests the wallpaper engine end to end through FlurryHost, with a real GL thread and the shadowed
 * native renderer. They check the values handed to the renderer, the frame counter, the tip
 * activity being started, and preferences written at startup.
 */
package com.syvozo.livewallpaper.flurrypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syvozo.livewallpaper.flurrypro.ShadowNative_Flurry.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class FlurryWallpaperServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences sp = app.getSharedPreferences("com.syvozo.livewallpaper.flurrypro_preferences", 0);

	@Test
	public void previewDrawsAndShowsTip() throws Exception {
		// The counter is static and shared across tests, so it is reset before counting.
		frames = 0;
		FlurryHost.attach(true);
		// The GL thread draws on its own, so this gives it time to produce frames.
		Thread.sleep(500);
		assertTrue(frames > 0);
		assertEquals(7, style);
		assertEquals(6, count);
		assertEquals(1, lineSize);
		assertEquals(5, light);
		assertEquals(1, mobileType);
		// These come from onSurfaceChanged, so positive values show the resize reached the
		// renderer.
		assertTrue(width > 0 && height > 0);
		assertEquals(AlertActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(sp.getBoolean("hasset", false) && sp.getBoolean("hardware", false));
		FlurryHost.detach();
	}

	@Test
	public void htcModelTurnsHardwareOff() throws Exception {
		ShadowBuild.setModel("HTC Hero");
		FlurryHost.attach(false);
		// The default is true, so this passes only if false was actually stored for this model.
		assertFalse(sp.getBoolean("hardware", true));
		assertEquals(0, mobileType);
		FlurryHost.detach();
	}

	@Test
	public void storedStyleSetsCount() throws Exception {
		sp.edit().putString("style", "3").commit();
		FlurryHost.attach(false);
		assertEquals(3, style);
		assertEquals(12, count);
		FlurryHost.detach();
		// Style "0" maps to 7 with count 6, the same values the preview test sees with nothing
		// stored.
		sp.edit().putString("style", "0").commit();
		FlurryHost.attach(false);
		assertEquals(7, style);
		assertEquals(6, count);
		FlurryHost.detach();
	}

	@Test
	public void noTipWhenNoMoreOrNotPreview() throws Exception {
		FlurryHost.attach(false);
		FlurryHost.detach();
		sp.edit().putBoolean("no_more", true).commit();
		FlurryHost.attach(true);
		FlurryHost.detach();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void hiddenStopsDrawingAndDetachEndsThread() throws Exception {
		GLWallpaperService.GLEngine engine = FlurryHost.attach(false);
		engine.onVisibilityChanged(false);
		// The first sleep lets the thread reach its wait, after which the frame count must not
		// change.
		Thread.sleep(100);
		int drawn = frames;
		Thread.sleep(200);
		assertEquals(drawn, frames);
		FlurryHost.detach();
		// Detaching runs the engine's onDestroy on the main looper, which joins the GL thread, so
		// it is dead here.
		assertFalse(engine.glThread.isAlive());
	}
}
