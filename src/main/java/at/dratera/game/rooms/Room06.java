/*
 * Stone floor with two-tile water strips on rows 6 and 2.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room06 extends Room {

	public Room06(EntityManager em) {
		super(em, 7);
		setTiles(6, 2, 6, 3, 6, 7, 2, 8, 2); // pools
	}
}
