/*
 * A 64x64 door that opens only when the player hits it while holding a key, and the hit consumes
 * the key. Once open, tick runs the door animation until it has played through once, then moves
 * the dungeon to room 25, 0 and puts the player at y 100.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.dungeons.Dungeon;
import at.dratera.gfx.Animation;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class BossDoor extends Entity{

	private Animation doorAnim;
	private boolean open;
	private boolean tped = false;
	private Dungeon dungeon;
	
	public BossDoor(EntityManager em, float x, float y, Dungeon dungeon) {
		super(em, x, y, 64, 64);
		this.dungeon = dungeon;
		doorAnim = new Animation(Assets.bigdoor, 400);
	}

	@Override
	public void tick() {
		if(!doorAnim.ranOnce() && open)
			doorAnim.tick();
		// The tped flag makes the room change fire a single time after the animation completes,
		// even if ranOnce keeps returning true on later ticks.
		if(doorAnim.ranOnce() && !tped) {
			tped = true;
			dungeon.changeRoom(25, 0);
			em.getPlayer().setY(100);
		}
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(doorAnim.getCurrent(), (int)(x * GameVars.ZOOM), (int)(y * GameVars.ZOOM), (int)(width * GameVars.ZOOM), (int)(height * GameVars.ZOOM), null);
	}

	@Override
	public void hit(Entity e) {
		if(e == em.getPlayer() && em.getPlayer().getKey() != null) {
			open = true;
			em.getPlayer().setKey(null);
		}
	}

	@Override
	public boolean canCollide() {
		return false;
	}

}
