/*
 * Creates and destroys EGL window surfaces, creating them by retry: any failed attempt, whether it
 * returns null or throws, is followed by a 10 ms sleep and another try.
 */
package com.syvozo.livewallpaper.flurrypro;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {
	@Override
	public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
			EGLConfig config, Object nativeWindow) {
		EGLSurface result = null;
		// Keep retrying until the window surface can be created
		while (result == null) {
			try {
				result = egl.eglCreateWindowSurface(display, config,
						nativeWindow, null);
			} catch (Throwable t) {
			} finally {
				if (result == null) {
					try {
						// Interrupts are swallowed as well, so the call returns only once a
						// surface has been created.
						Thread.sleep(10);
					} catch (InterruptedException ex) {
					}
				}
			}
		}

		return result;
	}

	@Override
	public void destroySurface(EGL10 egl, EGLDisplay display,
			EGLSurface surface) {
		egl.eglDestroySurface(display, surface);
	}
}
