/*
 * A pickup that waits in the dungeon until the player touches it. On that hit it removes itself,
 * spawns a PlayerBook at its own position, adds the book to the entity manager and gives it to the
 * dungeon. Hits from any other entity are ignored.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.dungeons.Dungeon;
import at.dratera.game.entities.living.Player;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class Book extends Entity {

	private Dungeon dungeon;
	private Player player;

	public Book(EntityManager em, Dungeon dungeon, Player player, float x, float y) {
		super(em, x, y, 32, 32);
		System.out.println(x + " " + y);
		this.dungeon = dungeon;
		this.player = player;

	}

	@Override
	public void render(Graphics g) {
		// Draws only the first book frame; PlayerBook animates the same frame array.
		g.drawImage(Assets.book[0], (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {

	}

	@Override
	public void hit(Entity e) {
		if (e != player)
			return;
		em.destroyEntity(this);
		System.out.println("HIT");
		PlayerBook pb = new PlayerBook(em, player, x, y);
		em.addEntity(pb);
		dungeon.setPlayerBook(pb);
	}

	@Override
	public boolean canCollide() {
		return false;
	}

}
