/*
 * Live wallpaper service whose engines all draw through one shared renderer backed by native code.
 * Creating an engine reads the saved style and sends it with its default count to the native side.
 * It also writes the hardware flag the first time. Each engine re-sends line size, brightness and
 * hardware mode on every surface change and forwards later preference edits. The style field
 * belongs to the service, so the change handler compares against the last style sent.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class FlurryWallpaperService extends GLWallpaperService {

	/**
	 * Default count per style, indexed by style number 0 to 7; for example, style 3 is sent as
	 * SetStyle_Count(3, 12).
	 */
	private static final int[] DEFAULT_NUM = { 6, 64, 1, 12, 10, 3, 16, 6 };
	private static final String HARDWARE = "hardware";
	private static final String STYLE = "style";
	private static final String THICKNESS = "thickness";
	private static final String BRIGHTNESS = "brightness";

	private Opengl_Renderer renderer;

	private int style = 3;

	/**
	 * Most recently created engine; the settings screen registers it as its preference listener.
	 */
	public static FlurryEngine instance;

	@Override
	public WallpaperService.Engine onCreateEngine() {

		String model = Build.MODEL.toLowerCase();

		if (renderer == null)
			renderer = new Opengl_Renderer(this);

		SharedPreferences sp = getSharedPreferences(
				"com.syvozo.livewallpaper.flurrypro_preferences", MODE_PRIVATE);

		style = Integer.parseInt(sp.getString(STYLE, "7"));

		// Non-positive values fall back to 7, the last index of DEFAULT_NUM.
		if (style <= 0) {
			style = 7;
		}

		Native_Flurry.SetStyle_Count(style, DEFAULT_NUM[style]);

		// hasset guards a one-time write, so a hardware choice the user makes later is not
		// overwritten by the model-based default.
		boolean hasset = sp.getBoolean("hasset", false);

		if (!hasset) {

			// Hardware mode defaults to off on these device families
			boolean isHTC = (model.contains("htc") || model.contains("nexus") || model
					.contains("hero"));

			SharedPreferences.Editor edit = sp.edit();

			edit.putBoolean(HARDWARE, !isHTC);
			edit.putBoolean("hasset", true);
			edit.commit();

		}

		instance = new FlurryEngine();
		return instance;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	class FlurryEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {

		public FlurryEngine() {
			super();
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

	
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(false);

			if (isPreview()) {
				boolean isNoMore = getSharedPreferences(
						"com.syvozo.livewallpaper.flurrypro_preferences", MODE_PRIVATE).getBoolean(
						"no_more", false);

				if (!isNoMore) {

					Intent intent = new Intent(FlurryWallpaperService.this,
							AlertActivity.class);
					// Required because the activity is started from a service context rather than
					// from an activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					FlurryWallpaperService.this.startActivity(intent);
				}
			}

		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			SharedPreferences sp = getSharedPreferences(
					"com.syvozo.livewallpaper.flurrypro_preferences", MODE_PRIVATE);

			// Re-applies all three stored settings on every surface change, before the base
			// handling runs.
			int thickness = sp.getInt(THICKNESS, 1);
			Native_Flurry.SetLineSize(thickness);

			int brightness = sp.getInt(BRIGHTNESS, 5);
			Native_Flurry.SetLight(brightness);

			boolean isHardware = sp.getBoolean(HARDWARE, true);
			Native_Flurry.SetMobileType(isHardware ? 1 : 0);

			super.onSurfaceChanged(holder, format, width, height);
		}

	
	
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
			if (key.equals(THICKNESS)) {
				int thickness = sp.getInt(THICKNESS, 1);
				Native_Flurry.SetLineSize(thickness);
			} else if (key.equals(BRIGHTNESS)) {
				int brightness = sp.getInt(BRIGHTNESS, 5);
				Native_Flurry.SetLight(brightness);
			}

			else if (key.equals(STYLE)) {

				int newStyle = Integer.parseInt(sp.getString(STYLE, "7"));

				if (newStyle <= 0) {
					newStyle = 7;
				}

				// Only a real change re-sends the style, so saving the same value does nothing.
				if (style != newStyle) {
					style = newStyle;
					Native_Flurry.SetStyle_Count(style, DEFAULT_NUM[style]);
				}
			} else {
				// Any key other than the three above lands here, including keys such as no_more or
				// hasset, and re-sends the hardware flag.
				boolean isHardware = sp.getBoolean(HARDWARE, true);
				Native_Flurry.SetMobileType(isHardware ? 1 : 0);
			}

		}
	}

}
