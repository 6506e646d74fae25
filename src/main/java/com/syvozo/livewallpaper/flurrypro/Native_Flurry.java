/*
 * JNI bridge to the native renderer: GL lifecycle calls and setters for the drawing parameters.
 */
package com.syvozo.livewallpaper.flurrypro;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Native_Flurry {

	static {
		// Runs on first use of the class, so the library is loaded before any native method is
		// called.
		System.loadLibrary("Native_Flurry");
	}

	public static native void onSurfaceCreated(GL10 gl, EGLConfig config);

	public static native void onDrawFrame(GL10 gl);

	public static native void onSurfaceChanged(GL10 gl, int width, int height);

	public static native void SetMobileType(int type);

	public static native void SetLineSize(int size);

	public static native void SetLight(int light);

	public static native void SetStyle_Count(int style, int count);

}
