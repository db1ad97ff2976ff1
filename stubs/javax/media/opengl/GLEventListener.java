// Stand-in for JOGL 1's GLEventListener; GLCanvas hands its events on from JOGL 2.6.0.
package javax.media.opengl;

public interface GLEventListener extends java.util.EventListener {
    void init(GLAutoDrawable drawable);
    void display(GLAutoDrawable drawable);
    void reshape(GLAutoDrawable drawable, int x, int y, int width, int height);
    void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
