/*
 * Stone floor with single water tiles at x 2 and 8, y 2 and 6.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room02 extends Room {

	public Room02(EntityManager em) {
		super(em, 7);
		setTiles(6, 2, 2, 8, 2, 2, 6, 8, 6); // pools
	}
}
