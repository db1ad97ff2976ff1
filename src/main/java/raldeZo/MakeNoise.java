package raldeZo;

import java.awt.image.BufferedImage;
import java.util.Random;

public class MakeNoise {
	public static BufferedImage drawNoise(){
		//same size as the checkerboard (size x size)
		int w = 128;
		int h = 128;
		BufferedImage img = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
		Random random = new Random();
		
		//each pixel a random grey level
		for (int y=0;y<h;y++){
			for (int x=0;x<w;x++){
				int grey = random.nextInt(256);
				img.setRGB(x,y,(grey<<16)|(grey<<8)|grey);
			}
		}
		return img;
	}
}
