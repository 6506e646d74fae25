/*
 * A base wallpaper service whose engine sends surface, size, visibility and shutdown events to a
 * dedicated GL thread. All rendering and every EGL call happen on that thread. The engine's
 * callbacks only change fields on GLThread under its monitor and wake it. GLThread.run sleeps
 * until a holder is set, the wallpaper is visible, and either continuous mode is on or a resize is
 * pending. It then creates the window surface if needed and calls the renderer. setRenderer must
 * come before any other engine callback, because each of them dereferences glThread.
 */
package com.syvozo.livewallpaper.flurrypro;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		GLThread glThread;

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			glThread = new GLThread(renderer);
			glThread.start();
		}

		public void setRenderMode(int renderMode) {
			// In any mode but continuous, the loop draws only while a resize is pending, so it
			// draws one frame per resize. There is no notifyAll here; the flag is read the next
			// time the thread wakes.
			glThread.continuous = renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY;
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glThread.setHolder(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glThread.resize(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// setHolder(null) blocks until the GL thread has released its EGL surface, so that
			// surface is gone before the system's own teardown runs.
			glThread.setHolder(null);
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			glThread.setVisible(visible);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// This blocks until the thread has destroyed its surface and context and terminated
			// the display.
			glThread.requestExitAndWait();
		}
	}

	static class GLThread extends Thread {

		private final GLSurfaceView.Renderer renderer;
		private final EGLConfigChooser configChooser = new SimpleEGLConfigChooser();
		private final EGLContextFactory contextFactory = new DefaultContextFactory();
		private final EGLWindowSurfaceFactory surfaceFactory = new DefaultWindowSurfaceFactory();
		private SurfaceHolder holder;
		private EGLSurface surface;
		private int width, height;
		private boolean visible, sizeChanged, done;
		/**
		 * It is volatile because setRenderMode writes it without holding the monitor that the loop
		 * reads it under.
		 */
		volatile boolean continuous = true;

		GLThread(GLSurfaceView.Renderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public void run() {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			EGLConfig config = configChooser.chooseConfig(egl, display);
			EGLContext context = contextFactory.createContext(egl, display, config);
			GL10 gl = (GL10) context.getGL();
			try {
				while (true) {
					int w, h;
					synchronized (this) {
						// For example, with continuous off, a holder set and visible true, the
						// loop waits. resize sets sizeChanged, one frame is drawn, and the flag is
						// cleared, so the loop waits again. A cleared holder also releases the
						// surface here, which wakes setHolder.
						while (!done && (holder == null || !visible || !(continuous || sizeChanged))) {
							if (holder == null && surface != null)
								destroySurface(egl, display);
							wait();
						}
						// done is checked after waking, so an exit request wins over a pending
						// frame.
						if (done)
							break;
						// The surface is created lazily. When a new holder arrives after the old
						// one was cleared, the renderer gets onSurfaceCreated again on the same
						// context.
						if (surface == null) {
							surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
							egl.eglMakeCurrent(display, surface, surface, context);
							renderer.onSurfaceCreated(gl, config);
						}
						// Size is copied under the lock, and w = -1 means no resize. After
						// resize(480, 800), the renderer gets onSurfaceChanged(480, 800) just
						// before that frame.
						w = sizeChanged ? width : -1;
						h = height;
						sizeChanged = false;
					}
					// Rendering happens outside the lock, so engine callbacks are not blocked
					// while a frame draws.
					if (w >= 0)
						renderer.onSurfaceChanged(gl, w, h);
					renderer.onDrawFrame(gl);
					egl.eglSwapBuffers(display, surface);
				}
			} catch (InterruptedException e) {
			} finally {
				// Holding the lock here lets destroySurface's notifyAll release a setHolder(null)
				// that is still waiting.
				synchronized (this) {
					if (surface != null)
						destroySurface(egl, display);
				}
				contextFactory.destroyContext(egl, display, context);
				egl.eglTerminate(display);
			}
		}

		/**
		 * Callers must hold the monitor, which notifyAll requires. The context is unbound first so
		 * the surface is no longer current when it is destroyed.
		 */
		private void destroySurface(EGL10 egl, EGLDisplay display) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			surfaceFactory.destroySurface(egl, display, surface);
			surface = null;
			notifyAll();
		}

		synchronized void setHolder(SurfaceHolder holder) {
			this.holder = holder;
			notifyAll();
			// The loop tests the parameter, not the field. It stops once the surface is gone or
			// the thread is not alive, and an interrupt ends the wait early.
			while (holder == null && surface != null && isAlive()) {
				try {
					wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		synchronized void resize(int width, int height) {
			this.width = width;
			this.height = height;
			sizeChanged = true;
			notifyAll();
		}

		synchronized void setVisible(boolean visible) {
			this.visible = visible;
			notifyAll();
		}

		void requestExitAndWait() {
			synchronized (this) {
				done = true;
				notifyAll();
			}
			try {
				join();
			} catch (InterruptedException e) {
			}
		}
	}

	static class SimpleEGLConfigChooser implements EGLConfigChooser {
		@Override
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			EGLConfig[] configs = new EGLConfig[1];
			// An attribute list holding only EGL_NONE sets no requirements, and the first config
			// returned is taken. If none is returned, configs[0] stays null.
			egl.eglChooseConfig(display, new int[] { EGL10.EGL_NONE }, configs, 1, new int[1]);
			return configs[0];
		}
	}

	static class DefaultContextFactory implements EGLContextFactory {
		@Override
		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
			return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, null);
		}

		@Override
		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
			egl.eglDestroyContext(display, context);
		}
	}
}
