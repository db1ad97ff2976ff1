// Stand-in for JOGL 1's GLCanvas: a JOGL 2.6.0 AWT GLCanvas that hands its events to JOGL 1
// listeners, with a GL that forwards each call to the drawable's GL2.
package javax.media.opengl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Each init, display and reshape event wraps the drawable's GL2 in a new proxy; the JOGL 2 dispose
 * event is dropped and displayChanged is never called.
 */
public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {
    // Each GL method's GL2 twin, looked up once rather than on every call
    private static final Map<Method, Method> GL2_METHODS = new HashMap<>();
    static {
        for (Method method : GL.class.getMethods()) {
            try {
                GL2_METHODS.put(method, com.jogamp.opengl.GL2.class.getMethod(method.getName(), method.getParameterTypes()));
            } catch (NoSuchMethodException e) {
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    public void addGLEventListener(final GLEventListener listener) {
        addGLEventListener(new com.jogamp.opengl.GLEventListener() {
            public void init(com.jogamp.opengl.GLAutoDrawable drawable) {
                listener.init(wrap(drawable));
            }
            public void dispose(com.jogamp.opengl.GLAutoDrawable drawable) {
            }
            public void display(com.jogamp.opengl.GLAutoDrawable drawable) {
                listener.display(wrap(drawable));
            }
            public void reshape(com.jogamp.opengl.GLAutoDrawable drawable, int x, int y, int width, int height) {
                listener.reshape(wrap(drawable), x, y, width, height);
            }
        });
    }

    private static GLAutoDrawable wrap(com.jogamp.opengl.GLAutoDrawable drawable) {
        final com.jogamp.opengl.GL2 gl2 = drawable.getGL().getGL2();
        final GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL.class },
                (proxy, method, args) -> {
                    try {
                        return GL2_METHODS.get(method).invoke(gl2, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        return () -> gl;
    }
}
