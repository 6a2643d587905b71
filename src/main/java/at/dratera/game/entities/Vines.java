/*
 * Draws a static vines sprite, and tick does nothing.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class Vines extends Entity {

	public Vines(EntityManager em, float x, float y) {
		// The 30x24 rectangle starts 8 pixels down, leaving the top quarter of the 32x32 tile
		// outside it.
		super(em, x, y, 32, 32, new Rectangle(1, 8, 30, 24));
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(Assets.vines, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {

	}

}
