/*
 * A 16x16 emblem pickup created at the origin. When the player hits it, it removes itself from the
 * entity manager and becomes the player's current emblem.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class WaterEmblem extends Entity {

	public WaterEmblem(EntityManager em) {
		super(em, 0, 0, 16, 16);
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(Assets.waterEmblem, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {

	}

	@Override
	public boolean canCollide() {
		return false;
	}

	@Override
	public void hit(Entity e) {
		// Hits from any other entity are ignored.
		if (e == em.getPlayer()) {
			em.destroyEntity(this);
			em.getPlayer().setCurrentEmblem(this);
		}
	}

}
