/*
 * GLSurfaceView renderer that forwards each lifecycle callback to native code and paces drawing.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Opengl_Renderer implements GLSurfaceView.Renderer {

	public Opengl_Renderer(Context context) {
		
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Native_Flurry.onSurfaceCreated(gl,config);

	}

	@Override
	public void onDrawFrame(GL10 gl) {

		long t = System.currentTimeMillis();

		Native_Flurry.onDrawFrame(gl);

		t = System.currentTimeMillis() - t;

		// Cap the frame rate at roughly one frame per 30 ms
		if (t < 30) {
			try {
				Thread.sleep(30 - t);
			} catch (InterruptedException e) {
			}
		}

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Native_Flurry.onSurfaceChanged(gl, width, height);
	}

}
