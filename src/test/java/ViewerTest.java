/*
 * Drives the program through Swing and a screen Robot: most tests build the main window on the
 * event thread, wait a fixed time for it to render, capture the canvas from the screen and count
 * pixels near given colours. Some tests also call the window's listener directly, handing it a GL
 * proxy that records calls instead of drawing, so texture binding and coordinates can be checked
 * by name and arguments. After each test every frame is disposed, so no window carries over into
 * the next test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLCanvas;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import raldeZo.MyImage;

/** Opens the program's windows; needs a display (Xvfb) with OpenGL. */
public class ViewerTest {
	/**
	 * Colour expected wherever nothing is drawn; the canvas corner and cube() both compare pixels
	 * against it with near().
	 */
	private static final Color BACKGROUND = new Color(51, 51, 128);
	private ImageFrame frame;

	@After
	public void close() throws Exception {
		// Frame.getFrames also returns the frame opened by TextureListener.main, so the bare
		// viewer's window is closed here too.
		for (Frame f : Frame.getFrames()) {
			SwingUtilities.invokeAndWait(f::dispose);
		}
	}

	private ImageFrame openMainWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new ImageFrame();
			frame.setVisible(true);
		});
		// Nothing signals that the first frame has been drawn, so a fixed pause stands in for that
		// wait; too short a pause gives a blank capture.
		Thread.sleep(1500);
		return frame;
	}

	/** What the canvas shows on screen, once it has been drawn. */
	private static BufferedImage shot(Component canvas) throws Exception {
		// The pause lets a pending redraw reach the screen before capture, since the Robot reads
		// screen pixels, not the GL buffer.
		Thread.sleep(1500);
		return new Robot().createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
	}

	/**
	 * Sum of the absolute channel differences must stay below 24: a captured (245,8,8) against red
	 * gives 10+8+8=26 and fails, while (250,5,5) gives 15 and passes.
	 */
	private static boolean near(int rgb, Color c) {
		Color p = new Color(rgb);
		return Math.abs(p.getRed() - c.getRed()) + Math.abs(p.getGreen() - c.getGreen())
				+ Math.abs(p.getBlue() - c.getBlue()) < 24;
	}

	private static int count(BufferedImage img, Color c) {
		int n = 0;
		for (int rgb : pixels(img)) {
			if (near(rgb, c)) n++;
		}
		return n;
	}

	private static int[] pixels(BufferedImage img) {
		return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
	}

	/**
	 * Both colours are needed because a single face shows both kinds of square, and the corner
	 * check shows the cube does not fill the canvas.
	 */
	private static void assertCheckerboardCube(BufferedImage img) {
		assertTrue(count(img, Color.RED) > 2000);
		assertTrue(count(img, Color.YELLOW) > 2000);
		assertTrue(near(img.getRGB(0, 0), BACKGROUND));
	}

	/**
	 * Depth-first in component order, so get(0) is the first match found, and nested panels are
	 * searched too.
	 */
	private static <T> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : parent.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	/**
	 * Dispatches synchronously on the calling thread with click count 1 and no modifiers; callers
	 * run it inside invokeAndWait so listeners see it on the event thread.
	 */
	private static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	@Test
	public void mainWindowShowsCheckerboardCubeAboveControls() throws Exception {
		ImageFrame f = openMainWindow();
		assertEquals(400, f.canvas.getWidth());
		assertEquals(400, f.canvas.getHeight());
		assertCheckerboardCube(shot(f.canvas));
		assertEquals("refresh", find(f, JButton.class).get(0).getText());
		assertEquals(2, find(f, JComboBox.class).size());
	}

	@Test
	public void refreshAppliesChosenTextureAndScale() throws Exception {
		ImageFrame f = openMainWindow();
		SwingUtilities.invokeAndWait(() -> {
			List<JComboBox> boxes = find(f, JComboBox.class);
			boxes.get(0).setSelectedItem("noise");
			boxes.get(1).setSelectedItem("2");
			find(f, JButton.class).get(0).doClick();
		});
		BufferedImage img = shot(f.canvas);
		// No yellow left means the checkerboard was replaced, and equal channels at the centre
		// pixel fit the grey noise texture.
		assertEquals(0, count(img, Color.YELLOW));
		Color centre = new Color(img.getRGB(200, 200));
		assertTrue(centre.getRed() == centre.getGreen() && centre.getGreen() == centre.getBlue());

		// The texture bound and the coordinates that the cube is drawn with
		List<String> calls = new ArrayList<>();
		// Every GL method in this project returns void, so answering null to each call is enough;
		// each call is logged as its name followed by its argument list.
		GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + Arrays.toString(args));
					return null;
				});
		// Runs on the canvas's GL thread and waits, handing display a drawable whose GL is the
		// recording proxy, so the draw lands in the list rather than on screen.
		f.canvas.invoke(true, drawable -> {
			f.listener.display(() -> gl);
			return true;
		});
		assertTrue(calls.contains("glBindTexture[" + GL.GL_TEXTURE_2D + ", " + f.listener.names[2] + "]"));
		// Cube.draw multiplies the corner texture coordinate (1,1) by the scale: with "2" chosen,
		// 1*2.0 gives 2.0 for both s and t.
		assertTrue(calls.contains("glTexCoord2d[2.0, 2.0]"));

		// An image wider than high is bound at its own size
		f.listener.bind(1, new MyImage(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB)), gl);
		// The prefix pins target, level 0, RGB format, then width 3 before height 2, so swapping
		// the sides or resizing the image fails it.
		assertTrue(calls.get(calls.size() - 1).startsWith("glTexImage2D[" + GL.GL_TEXTURE_2D + ", 0, " + GL.GL_RGB + ", 3, 2,"));
	}

	@Test
	public void chooseTextureFallsBackToCheckerboard() {
		TextureListener listener = new TextureListener();
		listener.names = new int[] { 11, 12, 13 };
		// Index -1 and index 3 both lie outside names and give the first name 11, while 0, 1 and 2
		// pick 11, 12 and 13 in turn.
		int[] expected = { 11, 11, 12, 13, 11 };
		for (int index = -1; index <= 3; index++) {
			listener.chooseTexture(index, 1);
			assertEquals(expected[index + 1], listener.currentTexture);
		}
	}

	@Test
	public void horizontalDragTurnsCube() throws Exception {
		ImageFrame f = openMainWindow();
		BufferedImage before = shot(f.canvas);
		SwingUtilities.invokeAndWait(() -> {
			// Moving from (100,100) to (130,140) gives 30, so only the horizontal move counts; the
			// next drag to (140,120) gives 40, which fits either a total since the press or a
			// running sum of steps.
			mouse(f.canvas, MouseEvent.MOUSE_PRESSED, 100, 100);
			mouse(f.canvas, MouseEvent.MOUSE_DRAGGED, 130, 140);
			assertEquals(30, f.listener.yAngle, 0);
			mouse(f.canvas, MouseEvent.MOUSE_DRAGGED, 140, 120);
			assertEquals(40, f.listener.yAngle, 0);
		});
		assertFalse(Arrays.equals(pixels(before), pixels(shot(f.canvas))));
	}

	/** The cube's extent on the canvas: every pixel that is not background. */
	private static Rectangle cube(BufferedImage img) {
		// Stays null when every pixel matches the background; otherwise grows to span each
		// non-background pixel found.
		Rectangle r = null;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if (near(img.getRGB(x, y), BACKGROUND)) continue;
				if (r == null) r = new Rectangle(x, y, 1, 1);
				else r.add(x, y);
			}
		}
		return r;
	}

	@Test
	public void resizeKeepsCubeUndistorted() throws Exception {
		ImageFrame f = openMainWindow();
		Rectangle before = cube(shot(f.canvas));
		// Widening by 400 is expected to give an 800-wide canvas; the cube must keep its size
		// within 2 pixels and sit centred at x 400, so the projection follows the aspect ratio.
		SwingUtilities.invokeAndWait(() -> f.setSize(f.getWidth() + 400, f.getHeight()));
		BufferedImage img = shot(f.canvas);
		assertEquals(800, img.getWidth());
		Rectangle after = cube(img);
		assertEquals(before.width, after.width, 2);
		assertEquals(before.height, after.height, 2);
		assertEquals(400, after.getCenterX(), 2);
	}

	@Test
	public void bareViewerShowsCheckerboardCubeAndTurns() throws Exception {
		TextureListener.main(new String[0]);
		Thread.sleep(500);
		GLCanvas canvas = null;
		// Keeps the first GLCanvas of the last showing frame; if none is showing, canvas stays
		// null and the next line fails.
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing()) canvas = find(f, GLCanvas.class).get(0);
		}
		assertEquals(400, canvas.getWidth());
		BufferedImage before = shot(canvas);
		assertCheckerboardCube(before);
		GLCanvas c = canvas;
		SwingUtilities.invokeAndWait(() -> {
			mouse(c, MouseEvent.MOUSE_PRESSED, 100, 100);
			// A purely horizontal 50-pixel drag, so any change in the picture comes from turning
			// about the vertical axis.
			mouse(c, MouseEvent.MOUSE_DRAGGED, 150, 100);
		});
		assertFalse(Arrays.equals(pixels(before), pixels(shot(canvas))));
	}
}
