// Stands in for the Android system: the launcher, the wallpaper picker with its settings button, and the screen.
package com.syvozo.livewallpaper.flurrypro;

import static com.syvozo.livewallpaper.flurrypro.ShadowNative_Flurry.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlurryHost {

	static IWallpaperService picker;
	static final Binder token = new Binder();

	static FlurryWallpaperService.FlurryEngine attach(boolean preview) throws Exception {
		picker = IWallpaperService.Stub.asInterface(Robolectric.setupService(FlurryWallpaperService.class)
				.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(FlurryHost.class.getClassLoader(),
				new Class<?>[] { IWallpaperConnection.class }, (p, m, a) -> null);
		picker.attach(connection, token, WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 480, 800, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		shadowOf(Looper.getMainLooper()).idle();
		// Visibility is set by calling the engine directly; the system reports it through the
		// wallpaper's window instead.
		FlurryWallpaperService.instance.onVisibilityChanged(true);
		return FlurryWallpaperService.instance;
	}

	static void detach() throws Exception {
		picker.detach(token);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(HowToActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		System.out.println("launcher opened HowToActivity");
		attach(true);
		Thread.sleep(1000);
		System.out.printf("renderer: style %d, count %d, line size %d, light %d, mobile type %d, surface %dx%d, %d frames%n",
				style, count, lineSize, light, mobileType, width, height, frames);
		System.out.println("engine started " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		Robolectric.buildActivity(FlurrySetting.class).setup();
		System.out.println("picker opened FlurrySetting");
		detach();
	}
}
