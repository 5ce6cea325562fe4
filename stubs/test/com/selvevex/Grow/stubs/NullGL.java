// Stands in for the host's OpenGL ES 1.1 context (GL10, GL11 and GL11Ext) that ShadowGLSurfaceView
// hands the renderer: it draws nothing, answers defaults and gives each glGenTextures a fresh name.
package com.selvevex.Grow.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

final class NullGL implements InvocationHandler {

	private final AtomicInteger lastTextureName = new AtomicInteger();

	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(NullGL.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, new NullGL());
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int n = (Integer) args[0];
			for (int i = 0; i < n; i++) {
				if (args[1] instanceof int[])
					((int[]) args[1])[(Integer) args[2] + i] = lastTextureName.incrementAndGet();
				else
					((IntBuffer) args[1]).put(lastTextureName.incrementAndGet());
			}
			return null;
		}
		if (name.equals("equals"))
			return proxy == args[0];
		if (name.equals("hashCode"))
			return System.identityHashCode(proxy);
		if (name.equals("toString"))
			return "NullGL";
		// GL_NO_ERROR, GL_FALSE and zero for every query
		Class<?> type = method.getReturnType();
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		// glGetString gives null and glGetIntegerv fills nothing here, unlike a real context.
		return null;
	}
}
