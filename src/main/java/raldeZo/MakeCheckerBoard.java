package raldeZo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class MakeCheckerBoard {
	public static BufferedImage drawCheckerboard(){
		//set the overall size you want (size x size)
		int w = 128;
		int h = 128;
		//number of squares in each dimension

		int xSquares = 10;
		int ySquares = 10;

		//create an image to draw to
		BufferedImage img = new BufferedImage(w,h,BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();

		//initialize drawing information
		int x = 0;
		int y = 0;
		Color background = Color.yellow;
		Color squareColor = Color.red;
		
//calculate the size of each square
		double squareWidth = (double)w/xSquares;
		double squareHeight = (double)h/ySquares;

		//initialize the background
		g.setColor(background);
		g.fillRect(0,0,w,h);
		
//draw each red square
		g.setColor(squareColor);
		
		for (int row=0;row<ySquares;row++){
			for (int col=0;col<xSquares;col++){
				// An even row+col alternates red squares over the yellow background.
				if((row+col)%2==0){
					x= (int)(row*squareHeight);
					y= (int)(col*squareWidth);
					g.fillRect(x,y,(int)squareWidth,(int)squareHeight);
				}
			}
		}
		return img;
	}
}
