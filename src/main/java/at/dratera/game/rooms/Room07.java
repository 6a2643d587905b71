/*
 * Stone floor with single water tiles at x 3 and 7, y 3 and 5.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room07 extends Room {

	public Room07(EntityManager em) {
		super(em, 7);
		setTiles(6, 3, 3, 7, 3, 3, 5, 7, 5); // pools
	}
}
