/*
 * Cuts a sprite sheet into equal frames, read left to right and then top to bottom.
 */
package at.dratera.gfx;

import java.awt.image.BufferedImage;

public class SpriteSheetLoader {

	public static BufferedImage[] loadSprites(String path, int frames, int width, int height) {
		BufferedImage sprite = ImageLoader.loadImage(path);
		BufferedImage[] sprites = new BufferedImage[frames];
		int p = sprite.getWidth() / width;
		for (int i = 0; i < frames; i++) {
			// With a 64-wide sheet and 16-wide frames, p is 4, so frame 5 comes from x 16 and one
			// frame height down.
			sprites[i] = sprite.getSubimage((i % p) * width, (i / p) * height, width, height);
		}
		return sprites;
	}
}
