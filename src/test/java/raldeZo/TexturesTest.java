/*
 * Checks the texture images and MyImage without needing a display: the sizes and colours of the
 * generated checkerboard and noise, the byte layout convert produces, and the errors raised for
 * files that are not images. A TemporaryFolder rule gives each test a fresh directory that is
 * removed afterwards.
 */
package raldeZo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TexturesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void checkerboardHasRedSquaresOnYellow() {
		BufferedImage img = MakeCheckerBoard.drawCheckerboard();
		assertEquals(128, img.getWidth());
		assertEquals(128, img.getHeight());
		// Pixels 13 apart along a row or a column differ while the diagonal pair matches, which is
		// how the test sees alternating squares.
		assertEquals(Color.RED.getRGB(), img.getRGB(5, 5));
		assertEquals(Color.YELLOW.getRGB(), img.getRGB(18, 5));
		assertEquals(Color.YELLOW.getRGB(), img.getRGB(5, 18));
		assertEquals(Color.RED.getRGB(), img.getRGB(18, 18));
	}

	@Test
	public void noiseIsGreyAndNotOneColour() {
		BufferedImage img = MakeNoise.drawNoise();
		assertEquals(128, img.getWidth());
		assertEquals(128, img.getHeight());
		Set<Integer> colours = new HashSet<>();
		for (int rgb : img.getRGB(0, 0, 128, 128, null, 0, 128)) {
			Color c = new Color(rgb);
			assertTrue(c.getRed() == c.getGreen() && c.getGreen() == c.getBlue());
			colours.add(rgb);
		}
		// Noise is random, yet 16384 pixels drawing one shared grey level has a negligible chance.
		assertTrue(colours.size() > 1);
	}

	private static BufferedImage sample() {
		BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		// Channel values 1 to 12, all different, so each byte in convert's output can be traced to
		// its pixel and channel.
		img.setRGB(0, 0, 0x010203);
		img.setRGB(1, 0, 0x040506);
		img.setRGB(0, 1, 0x070809);
		img.setRGB(1, 1, 0x0a0b0c);
		return img;
	}

	private static byte[] bytes(MyImage image) {
		ByteBuffer buffer = image.convert();
		byte[] bytes = new byte[buffer.remaining()];
		buffer.get(bytes);
		return bytes;
	}

	@Test
	public void convertGivesRgbBytesBottomRowFirstInPaddedRows() {
		// Width 2 gives row = (2*3+3)/4*4 = 8 bytes, so each row holds 6 colour bytes then 2 zero
		// padding bytes; bottom row y=1 (7..12) comes first, then top row y=0 (1..6).
		assertArrayEquals(new byte[] { 7, 8, 9, 10, 11, 12, 0, 0, 1, 2, 3, 4, 5, 6, 0, 0 }, bytes(new MyImage(sample())));
	}

	@Test
	public void imageFileGivesItsPixels() throws Exception {
		File file = folder.newFile("picture.png");
		// PNG is lossless, so the file read back must convert to exactly the bytes of the
		// in-memory sample.
		ImageIO.write(sample(), "png", file);
		MyImage image = new MyImage(file.getPath());
		assertEquals(2, image.getHeight());
		assertArrayEquals(bytes(new MyImage(sample())), bytes(image));
	}

	@Test
	public void unreadableFileThrowsNamingIt() throws Exception {
		File text = folder.newFile("notes.jpg");
		Files.writeString(text.toPath(), "not an image");
		// Text under an image name makes ImageIO.read return null, giving
		// IllegalArgumentException; a missing file makes it throw IOException, wrapped as
		// UncheckedIOException. Both messages must carry the path.
		for (String path : new String[] { text.getPath(), folder.getRoot() + "/missing.jpg" }) {
			RuntimeException e = assertThrows(RuntimeException.class, () -> new MyImage(path));
			assertTrue(e.getMessage().contains(path));
		}
	}
}
