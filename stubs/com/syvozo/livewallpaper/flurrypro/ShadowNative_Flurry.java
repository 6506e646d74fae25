// Stand-in for libNative_Flurry, the native Flurry renderer: keeps what it is handed and counts the frames drawn.
package com.syvozo.livewallpaper.flurrypro;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Native_Flurry.class)
public class ShadowNative_Flurry {

	public static volatile int style, count, lineSize, light, mobileType, width, height, frames;

	/**
	 * This empty body replaces Native_Flurry's own static initializer, so none of it runs under
	 * Robolectric.
	 */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Implementation
	protected static void onDrawFrame(GL10 gl) {
		frames++;
	}

	@Implementation
	protected static void onSurfaceChanged(GL10 gl, int w, int h) {
		width = w;
		height = h;
	}

	@Implementation
	protected static void SetMobileType(int type) {
		mobileType = type;
	}

	@Implementation
	protected static void SetLineSize(int size) {
		lineSize = size;
	}

	@Implementation
	protected static void SetLight(int l) {
		light = l;
	}

	@Implementation
	protected static void SetStyle_Count(int s, int c) {
		style = s;
		count = c;
	}
}
