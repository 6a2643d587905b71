/*
 * Stone floor with a three-tile water strip on row 6 and a pair on row 2.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room08 extends Room {

	public Room08(EntityManager em) {
		super(em, 7);
		setTiles(6, 1, 6, 2, 6, 3, 6, 7, 2, 8, 2); // pools
	}
}
