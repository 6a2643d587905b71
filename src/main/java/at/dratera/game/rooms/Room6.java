/*
 * Floor with two-tile pillars in column 3 at the bottom and column 7 at the top.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room6 extends Room {

	public Room6(EntityManager em) {
		super(em, 0);
		setTiles(1, 3, 6, 3, 7, 7, 1, 7, 2); // pillars
	}
}
