/*
 * A 40x40 book that eases after the player and shows a still first frame when mana is full, or the
 * animated frames otherwise.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.living.Player;
import at.dratera.gfx.Animation;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class PlayerBook extends Entity {

	private Player player;
	private Animation anim;

	public PlayerBook(EntityManager em, Player player, float x, float y) {
		super(em, x, y, 40, 40);
		this.player = player;
		anim = new Animation(Assets.book, 100);
	}

	@Override
	public boolean canCollide() {
		return false;
	}

	@Override
	public void render(Graphics g) {
		// The comparison is exact, so any mana below the maximum shows the animation.
		if (player.getMana() == player.getMaxMana())
			g.drawImage(Assets.book[0], (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
		else {
			g.drawImage(anim.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
		}
	}

	@Override
	public void tick() {
		// Each tick closes 1/30 of the gap to a point 20 left of the player and 5 lower in y. For
		// example, x 0 with a target of 100 moves to about 3.33, so the book trails behind instead
		// of snapping into place.
		x += (player.x - 20 - x) / 30F;
		y += (player.y - 5 - y) / 30F;
		anim.tick();
	}

}
