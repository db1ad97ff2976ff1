// Stand-in for JOGL 1's GLCanvas: a JOGL 2.6.0 AWT GLCanvas that hands its events to JOGL 1
// listeners, with a GL that forwards each call to the drawable's GL2.
package javax.media.opengl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {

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
                        return com.jogamp.opengl.GL2.class.getMethod(method.getName(), method.getParameterTypes())
                                .invoke(gl2, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        return () -> gl;
    }
}
