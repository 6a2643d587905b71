/*
 * A 32x32 key sprite with a 12x12 hit box at offset (10,10). It does not block movement. When
 * touched by the player it was built with, it destroys itself and hands itself to that player
 * through setKey.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.living.Player;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class Key extends Entity {

	private Player player;

	public Key(EntityManager em, Player player, float x, float y) {
		super(em, x, y, 32, 32, new Rectangle(10, 10, 12, 12));
		System.out.println(x + " " + y);
		this.player = player;
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(Assets.key, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {

	}

	@Override
	public void hit(Entity e) {
		// The check is by reference, so only the Player given to the constructor can pick the key
		// up.
		if (e != player)
			return;
		em.destroyEntity(this);
		System.out.println("HIT");
		player.setKey(this);
	}

	@Override
	public boolean canCollide() {
		return false;
	}

}
