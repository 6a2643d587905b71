/*
 * A static, non-colliding door whose sprite is the shared door image turned a quarter turn per
 * direction step; tick and hit do nothing.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class Door extends Entity {

	protected BufferedImage image;
	protected int direction; // 0 up 1 right 2 down 3 left

	/**
	 * Direction codes run clockwise from up, and the constructor multiplies them by 90, so
	 * DOOR_LEFT (3) gives a 270 degree rotation.
	 */
	public static final int DOOR_UP = 0;
	public static final int DOOR_RIGHT = 1;
	public static final int DOOR_DOWN = 2;
	public static final int DOOR_LEFT = 3;

	public Door(EntityManager em, float x, float y, int width, int height,
			int direction) {
		super(em, x, y, width, height);
		this.direction = direction;
		// The rotated image is built once here, so changing direction afterwards would not change
		// what render draws.
		image = Tile.rotateImage(Assets.door, direction * 90);
	}

	@Override
	public void tick() {
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(image, (int) (x * GameVars.ZOOM),
				(int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM),
				(int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void hit(Entity e) {
	}

	@Override
	public boolean canCollide() {
		return false;
	}

}
