// Stand-in for the device's EGL: hands out plain displays, configs, contexts and surfaces, and a GL that draws nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {

	static EGLContext create() {
		GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> null);
		return new EGLContext() {
			@Override
			public GL getGL() {
				return gl;
			}
		};
	}

	public static EGL getEGL() {
		// Unlike Android's EGL, each boolean call returns true, and each display, context or
		// surface request yields a new object.
		return (EGL) Proxy.newProxyInstance(EGL.class.getClassLoader(), new Class<?>[] { EGL10.class }, (p, m, a) -> {
			if (m.getName().equals("eglChooseConfig")) {
				((EGLConfig[]) a[2])[0] = new EGLConfig() {
				};
				((int[]) a[4])[0] = 1;
			}
			Class<?> type = m.getReturnType();
			return type == EGLDisplay.class ? new EGLDisplay() {
			} : type == EGLContext.class ? create() : type == EGLSurface.class ? new EGLSurface() {
			} : (Object) true;
		});
	}

	public abstract GL getGL();
}
