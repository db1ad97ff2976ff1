import javax.media.opengl.GL;

/**
 * A cube of side 1 centred on the origin, each face carrying the bound texture.
 */
public class Cube {
	// Corners of each face, as seen from outside: bottom-left, bottom-right, top-right, top-left.
	private static final int[][] FACES = {
		{-1,-1, 1,  1,-1, 1,  1, 1, 1, -1, 1, 1},
		{ 1,-1,-1, -1,-1,-1, -1, 1,-1,  1, 1,-1},
		{ 1,-1, 1,  1,-1,-1,  1, 1,-1,  1, 1, 1},
		{-1,-1,-1, -1,-1, 1, -1, 1, 1, -1, 1,-1},
		{-1, 1, 1,  1, 1, 1,  1, 1,-1, -1, 1,-1},
		{-1,-1,-1,  1,-1,-1,  1,-1, 1, -1,-1, 1}};
	private static final int[] TEX = {0,0, 1,0, 1,1, 0,1};
	private double scale = 1;

	/**
	 * @param scale How often the texture repeats across each face
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}

	public void draw(GL gl) {
		gl.glBegin(GL.GL_QUADS);
		for (int[] face : FACES) {
			for (int i=0;i<4;i++) {
				gl.glTexCoord2d(TEX[2*i]*scale, TEX[2*i+1]*scale);
				gl.glVertex3d(face[3*i]*0.5, face[3*i+1]*0.5, face[3*i+2]*0.5);
			}
		}
		gl.glEnd();
	}
}
