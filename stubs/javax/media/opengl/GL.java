// Stand-in for JOGL 1's GL: only the calls and constants this project uses. GLCanvas hands each
// call on to JOGL 2.6.0's GL2 method of the same name and parameters.
package javax.media.opengl;

import com.jogamp.opengl.GL2;
import java.nio.Buffer;

/**
 * Each method here must have a GL2 method of the same name and parameter types, or GLCanvas fails
 * while its class is being initialised.
 */
public interface GL {
    int GL_PROJECTION = GL2.GL_PROJECTION, GL_MODELVIEW = GL2.GL_MODELVIEW,
        GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT, GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT,
        GL_DEPTH_TEST = GL2.GL_DEPTH_TEST, GL_QUADS = GL2.GL_QUADS, GL_TEXTURE_2D = GL2.GL_TEXTURE_2D,
        GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER, GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER,
        GL_LINEAR = GL2.GL_LINEAR, GL_TEXTURE_WRAP_S = GL2.GL_TEXTURE_WRAP_S,
        GL_TEXTURE_WRAP_T = GL2.GL_TEXTURE_WRAP_T, GL_REPEAT = GL2.GL_REPEAT,
        GL_TEXTURE_ENV = GL2.GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE = GL2.GL_TEXTURE_ENV_MODE,
        GL_MODULATE = GL2.GL_MODULATE, GL_RGB = GL2.GL_RGB, GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;

    void glClearColor(float red, float green, float blue, float alpha);
    void glClear(int mask);
    void glViewport(int x, int y, int width, int height);
    void glMatrixMode(int mode);
    void glLoadIdentity();
    void glRotated(double angle, double x, double y, double z);
    void glEnable(int cap);
    void glGenTextures(int n, int[] textures, int offset);
    void glBindTexture(int target, int texture);
    void glTexParameteri(int target, int pname, int param);
    void glTexEnvi(int target, int pname, int param);
    void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
            int format, int type, Buffer pixels);
    void glBegin(int mode);
    void glEnd();
    void glTexCoord2d(double s, double t);
    void glVertex3d(double x, double y, double z);
}
