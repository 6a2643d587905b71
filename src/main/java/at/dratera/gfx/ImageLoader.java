/*
 * Reads an image from the classpath. A read error is printed and gives null rather than an
 * exception.
 */
package at.dratera.gfx;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageLoader {

	public static BufferedImage loadImage(String path) {
		try {
			return ImageIO.read(ImageLoader.class.getResource(path));
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
