/*
 * Floor with two-tile pillars in column 2 at the top and column 8 at the bottom.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room5 extends Room {

	public Room5(EntityManager em) {
		super(em, 0);
		setTiles(1, 2, 1, 2, 2, 8, 6, 8, 7); // pillars
	}
}
