// Stand-in for JOGL 1's GLUT: JOGL 2.6.0's GL2 GLUT under the old name.
package com.sun.opengl.util;

public class GLUT extends com.jogamp.opengl.util.gl2.GLUT {
}
