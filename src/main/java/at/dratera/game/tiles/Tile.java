/*
 * Registry of the 17 shared tile kinds, each with an image or animation and a solid flag. Each
 * constructor call stores the tile in the static array under its id. So initTiles must run before
 * getById, which gives null for an id not yet built. Rooms hold these shared instances, so one
 * tick of the water tile's animation shows on every water cell.
 */
package at.dratera.game.tiles;

import at.dratera.gfx.Animation;
import at.dratera.main.Assets;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Tile {

	/*
	 * ids: 0 floor, 1-4 wall (top, right, bottom, left side), 5 bridge, 6 water,
	 * 7 stone floor, 8 infected stone floor, 9-12 wall corner (top left, top
	 * right, bottom right, bottom left), 13-16 doorway (top, right, bottom, left)
	 */
	private static Tile[] tiles = new Tile[17];

	private int id;
	private BufferedImage image;
	private Animation animation;
	private boolean solid;

	public Tile(int id, BufferedImage image, boolean solid) {
		this.id = id;
		this.image = image;
		this.solid = solid;
		tiles[id] = this;
	}

	public static void initTiles() {
		new Tile(0, Assets.floor, false);
		for (int d = 0; d < 4; d++) {
			// The unturned images face top or top left. Each quarter turn, clockwise on screen,
			// gives the next id in the group: d 1 gives 2, the right wall, 10, the top right
			// corner, and 14, the right doorway.
			new Tile(1 + d, rotateImage(Assets.wall, d * 90), true);
			new Tile(9 + d, rotateImage(Assets.wallcorner, d * 90), true);
			new Tile(13 + d, rotateImage(Assets.doorway, d * 90), false);
		}
		new Tile(5, Assets.bridge, false);
		// Water has no still image, so getImage returns the animation's current frame instead.
		new Tile(6, null, true).animation = new Animation(Assets.waves, 300);
		new Tile(7, Assets.stonefloor, false);
		new Tile(8, Assets.infectedstonefloor, false);
	}

	public static Tile getById(int id) {
		return tiles[id];
	}

	public static BufferedImage rotateImage(BufferedImage image, int degrees) {
		BufferedImage rotated = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = rotated.createGraphics();
		// Turning about the centre keeps the image on a canvas of the same width and height, which
		// it fills exactly only when square.
		g.rotate(Math.toRadians(degrees), image.getWidth() / 2.0, image.getHeight() / 2.0);
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return rotated;
	}

	public void tick() {
		if (animation != null)
			animation.tick();
	}

	public BufferedImage getImage() {
		if (animation != null)
			return animation.getCurrent();
		return image;
	}

	public int getId() {
		return id;
	}

	public boolean isSolid() {
		return solid;
	}
}
