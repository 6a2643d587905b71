/*
 * A 32x32 block that an AirBoltSpell pushes one tile (32 units) away from the bolt. The push
 * happens only if the target cell is not a solid tile and holds no entities, and the bolt is then
 * removed. hit chooses the direction and starts the motion, and tick moves the rock 1 unit per
 * tick until 32 units are covered.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.magic.AirBoltSpell;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class Rock extends Entity {

	/**
	 * Per-tick step on each axis: -1, 0 or 1, with at most one axis non-zero.
	 */
	int xAdd = 0;
	int yAdd = 0;
	int distance = 0;

	boolean moving = false;

	public Rock(EntityManager em, float x, float y) {
		super(em, x, y, 32, 32, new Rectangle(0, 0, 32, 32));
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(Assets.rock, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {
		if (moving) {
			distance++;
			x += xAdd;
			y += yAdd;
			// After 32 one-unit steps the rock has moved exactly one tile, so the state resets to
			// idle.
			if (distance == 32) {
				moving = false;
				distance = 0;
				xAdd = 0;
				yAdd = 0;
			}
		}		
	}

	@Override
	public void hit(Entity e) {
		// A bolt that hits while the rock is sliding is ignored and not removed.
		if (moving) return;
		// The class must match exactly, so subclasses of AirBoltSpell do not push the rock.
		if (e.getClass().equals(AirBoltSpell.class)) {
			float difX = (x + width / 2) - (e.getX() + e.getWidth() / 2);
			float difY = (y + height / 2) - (e.getY() + e.getHeight() / 2);

			try {
				// The axis with the larger centre difference wins, and ties go vertical. For
				// example, rock centre (80,48) and bolt centre (60,50) give difX 20 and difY -2,
				// so the rock moves right.
				if (Math.abs(difX) > Math.abs(difY)) {
					if (difX > 0) {
						Rectangle bounds = new Rectangle(x + 32, y, width, height);
						// The tile index comes from the target's top-left corner divided by 32,
						// which assumes the rock sits on the tile grid.
						if (!em.getRoom().getTiles()[(int) (bounds.x / 32F)][(int) (bounds.y / 32F)].isSolid() && em.getEntitiesInBounds(bounds).size() == 0) {
						xAdd = 1;
						moving = true;
						}
					} else {
						Rectangle bounds = new Rectangle(x - 32, y, width, height);
						if (!em.getRoom().getTiles()[(int) (bounds.x / 32F)][(int) (bounds.y / 32F)].isSolid() && em.getEntitiesInBounds(bounds).size() == 0) {
						xAdd = -1;
						moving = true;
						}
					}
				} else {
					if (difY > 0) {
						Rectangle bounds = new Rectangle(x, y + 32, width, height);
						if (!em.getRoom().getTiles()[(int) (bounds.x / 32F)][(int) (bounds.y / 32F)].isSolid() && em.getEntitiesInBounds(bounds).size() == 0) {
						yAdd = 1;
						moving = true;
						}
					} else {
						Rectangle bounds = new Rectangle(x, y - 32, width, height);
						if (!em.getRoom().getTiles()[(int) (bounds.x / 32F)][(int) (bounds.y / 32F)].isSolid() && em.getEntitiesInBounds(bounds).size() == 0) {
						yAdd = -1;
						moving = true;
						}
					}
				}
			} catch(ArrayIndexOutOfBoundsException ex) {
				// target cell lies outside the room, so the rock stays put
			}

			// The bolt is consumed whether or not the rock moved.
			em.removeEntity(e);
		}
	}

}
