// Stand-in for the device's EGL, whose real classes Robolectric can't load: the EGL calls that the GL thread makes.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;
	/**
	 * Here both are objects, while Android's EGL10 defines EGL_NO_CONTEXT and EGL_NO_SURFACE as
	 * null.
	 */
	EGLContext EGL_NO_CONTEXT = EGLContext.create();
	EGLSurface EGL_NO_SURFACE = new EGLSurface() {
	};

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] version);

	boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count);

	EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs);

	EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs);

	boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context);

	boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface);

	boolean eglDestroySurface(EGLDisplay display, EGLSurface surface);

	boolean eglDestroyContext(EGLDisplay display, EGLContext context);

	boolean eglTerminate(EGLDisplay display);
}
