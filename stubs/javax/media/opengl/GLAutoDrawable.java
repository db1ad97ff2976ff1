// Stand-in for JOGL 1's GLAutoDrawable: what a GLEventListener is handed by GLCanvas.
package javax.media.opengl;

public interface GLAutoDrawable {
    GL getGL();
}
