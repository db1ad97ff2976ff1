import com.sun.opengl.util.GLUT;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;

import raldeZo.MakeCheckerBoard;
import raldeZo.MakeNoise;
import raldeZo.MyImage;

/**
 * This is a GLEventListener that draws a textured cube in JOGL.
 * The texture (checkerboard, image or noise) and its scale can be
 * chosen, and the cube can be rotated around the y axis.
 */
public class TextureListener implements GLEventListener {
 
    
	private GLU glu = new GLU();
	private GLUT glut = new GLUT();
	private Cube cube = new Cube();
	float yAngle = 0;
	int[] names;
	int currentTexture = 1;
	
    /**
     * Initialize OpenGL
     */
    public void init(GLAutoDrawable drawable) {
        GL gl = drawable.getGL();
        gl.glClearColor(0.2f, 0.2f, 0.5f,0);
        
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        // Placeholder projection; reshape replaces it whenever the canvas size changes.
        glu.gluPerspective(20.0, 1, 1, 200.0);
        gl.glMatrixMode(GL.GL_MODELVIEW);

        //Make the images into textures
        textureInit(gl);
         
        //Enable the OpenGL Depth Test
        gl.glEnable(GL.GL_DEPTH_TEST);
    }
    
    
    public void textureInit(GL gl) {
    	//Use the supplied checker board routine
    	BufferedImage checkImg = MakeCheckerBoard.drawCheckerboard();
    	MyImage checker = new MyImage(checkImg);
    	
    	//Use a jpeg image from file
    	MyImage image = new MyImage("images/percy128.jpg");
    	
    	//Use a random noise routine for texture
    	BufferedImage noiseImg = MakeNoise.drawNoise();
    	MyImage noise = new MyImage(noiseImg);
    	
    	//Make the texture mapping target(s)
    	names = new int[3];
    	// The three names are bound in the same order as the combo box items.
    	gl.glGenTextures(names.length,names,0);
    	
    	bind(names[0],checker,gl);
    	bind(names[1],image,gl);
    	bind(names[2],noise,gl);
    	
    	// Holds a GL texture name, not an index, and starts on the checkerboard.
    	currentTexture = names[0];
    	
    	gl.glEnable(GL.GL_TEXTURE_2D);
    }

    
    public void bind(int name, MyImage image,GL gl) {
    	gl.glBindTexture(GL.GL_TEXTURE_2D,name);
    	gl.glTexParameteri(GL.GL_TEXTURE_2D,
                GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);
        gl.glTexParameteri(GL.GL_TEXTURE_2D,
                GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);
        
        // REPEAT tiles the image when texture coordinates fall outside 0..1.
        gl.glTexParameteri(GL.GL_TEXTURE_2D,
                GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
        gl.glTexParameteri(GL.GL_TEXTURE_2D,
                GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);
        // MODULATE multiplies the texture colour by the current colour.
        gl.glTexEnvi(GL.GL_TEXTURE_ENV, GL.GL_TEXTURE_ENV_MODE,
                GL.GL_MODULATE);
        gl.glTexImage2D(GL.GL_TEXTURE_2D, 0, 
                GL.GL_RGB, image.getWidth(), image.getHeight(),
                0, GL.GL_RGB, GL.GL_UNSIGNED_BYTE, 
                image.convert());
    }
    
    /**
     * Make the drawing proper when the window changes
     * Establish the viewport and the projection type
     */
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        GL gl = drawable.getGL();
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        // Aspect ratio, e.g. 800x400 gives 2.0; a height of 0 gives an infinite ratio in double
        // arithmetic.
        glu.gluPerspective(60.0, (double) width / height,
                1.0, 300.0);
        gl.glMatrixMode(GL.GL_MODELVIEW);
    }

    /**
     * Assign the current texture from selected GUI options
     * @param index The index of the texture
     * @param scale The scale of the texture on the cube
     */
    public void chooseTexture(int index,double scale) {
    	// Any other index, including -1 when nothing is selected, falls back to the checkerboard.
    	// Needs init to have run first, or names is null.
    	if (index >= 1 && index <= 2) {
    		currentTexture = names[index];
    	}else {
    		currentTexture = names[0];
    	}
    	cube.setScale(scale);
    }
    
    /**
     * Draw a scene
     */
    public void display(GLAutoDrawable drawable) {
    	//Draw a Cube With the Selected Texture
        GL gl = drawable.getGL();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL.GL_MODELVIEW);
        // Resetting the matrix every frame makes yAngle an absolute angle rather than an
        // accumulating one.
        gl.glLoadIdentity();
        // Eye at (0, 1, -2), looking at the origin, with y up.
        glu.gluLookAt(0, 1, -2,
                0, 0, 0,
                0, 1, 0);
        
        //Rotate the Cube
        gl.glRotated(yAngle,0,1,0);
        //Set the texture to the one selected
        gl.glBindTexture(GL.GL_TEXTURE_2D, currentTexture);
        cube.draw(gl);
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
    	//do nothing
    }
    
    /**
     * Main test routine.
     * Also a sample of how to use this OpenGL viewer
     * Launches a window with the textured cube, which can be rotated
     * by dragging the mouse.
     */
    public static void main(String[] args) {
    	JFrame frame = new JFrame();
    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	GLCanvas canvas = new GLCanvas();
    	canvas.setSize(400,400);
    	TextureListener listener = new TextureListener();
    	canvas.addGLEventListener(listener);
    	RotateMouseHandler mlistener = new RotateMouseHandler
    	(canvas,listener);
    	canvas.addMouseListener(mlistener);
    	canvas.addMouseMotionListener(mlistener);
    	frame.getContentPane().add(canvas,BorderLayout.CENTER);
    	// pack() sizes the frame to the canvas's 400x400.
    	frame.pack();
    	frame.setVisible(true);
}
    
}
