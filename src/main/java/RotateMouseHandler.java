/*
 * Turns horizontal mouse drags on a canvas into rotation of the rendered cube. A press records the
 * start point. Each drag event adds its horizontal pixel change to the listener's yAngle, redraws
 * the canvas, and then makes the current point the new start.
 */
import javax.media.opengl.GLCanvas;

public class RotateMouseHandler 
	extends java.awt.event.MouseAdapter {
	
	GLCanvas canvas;
	TextureListener listener;
	int xstart = 0;
	int ystart = 0;
	float dx = 0;
	float dy = 0;
	
	public RotateMouseHandler(GLCanvas canvas,TextureListener listener) {
		this.canvas = canvas;
		this.listener = listener;
	}
	public void mousePressed(java.awt.event.MouseEvent evt) {
		xstart = evt.getX();
		ystart = evt.getY();
	}
	public void mouseDragged(java.awt.event.MouseEvent evt) {
		int x = evt.getX();
		int y = evt.getY();
		dx = x-xstart;
		dy = y-ystart;
		
		// One pixel of horizontal drag adds one degree, since display passes yAngle to glRotated;
		// dragging 15 pixels right turns the cube 15 degrees.
		listener.yAngle += dx;
		canvas.display();
		// Moving the start point here makes the next delta relative to this event; measuring from
		// the press point instead would add the total drag again on every event.
		xstart = x;
		ystart = y;
	}

}
