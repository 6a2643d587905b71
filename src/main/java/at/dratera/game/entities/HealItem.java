/*
 * A red 10x10 square pickup that the player can walk over. When the player touches it, it restores
 * health and removes itself.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.main.GameVars;

import java.awt.Color;
import java.awt.Graphics;

public class HealItem extends Entity{

	private float heal = 1.5f;
	
	public HealItem(EntityManager em, float x, float y) {
		super(em, x, y, 10, 10);
	}

	@Override
	public void render(Graphics g) {
		g.setColor(Color.red);
		g.fillRect((int)(x * GameVars.ZOOM), (int)(y * GameVars.ZOOM), (int)(width * GameVars.ZOOM), (int)(height * GameVars.ZOOM));
	}

	@Override
	public void tick() {

	}

	@Override
	public void hit(Entity e) {
		if(e == em.getPlayer()) {
			// The result is capped at max health. For example, health 4 with max 5 gives min(5.5,
			// 5) = 5.
			em.getPlayer().setHealth(Math.min(em.getPlayer().getHealth() + heal, em.getPlayer().getMaxHealth()));
			em.removeEntity(this);
		}
	}

	@Override
	public boolean canCollide() {
		return false;
	}

}
