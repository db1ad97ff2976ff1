package raldeZo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * An image to be used as a texture.
 */
public class MyImage {
	private BufferedImage img;
	
	public MyImage(BufferedImage img){
		this.img = img;
	}
	
	public MyImage(String path){
		try {
			img = ImageIO.read(new File(path));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read image file " + path, e);
		}
		if (img == null) {
			throw new IllegalArgumentException("Not an image file: " + path);
		}
	}
	
	public int getWidth(){
		return img.getWidth();
	}
	
	public int getHeight(){
		return img.getHeight();
	}
	
	/**
	 * @return The pixels as RGB bytes, bottom row first, each row padded
	 * to 4 bytes, as glTexImage2D reads them
	 */
	public ByteBuffer convert(){
		int w = img.getWidth();
		int h = img.getHeight();
		int row = (w*3+3)/4*4;
		ByteBuffer bytes = ByteBuffer.allocateDirect(row*h);
		for (int y=h-1;y>=0;y--){
			bytes.position((h-1-y)*row);
			for (int x=0;x<w;x++){
				int rgb = img.getRGB(x,y);
				bytes.put((byte)(rgb>>16)).put((byte)(rgb>>8)).put((byte)rgb);
			}
		}
		bytes.rewind();
		return bytes;
	}
}
