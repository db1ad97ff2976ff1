// Stand-in for JOGL 1's GLU: JOGL 2.6.0's GLU under the old name.
package javax.media.opengl.glu;

public class GLU extends com.jogamp.opengl.glu.GLU {
}
