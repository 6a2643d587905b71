/*
 * Stone floor with three-tile vertical water strips in columns 3 and 7.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room04 extends Room {

	public Room04(EntityManager em) {
		super(em, 7);
		setTiles(6, 3, 1, 3, 2, 3, 3, 7, 5, 7, 6, 7, 7); // pools
	}
}
