/*
 * Floor with solid wall tiles at x 2 and 8, y 2 and 6.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room2 extends Room {

	public Room2(EntityManager em) {
		super(em, 0);
		setTiles(1, 2, 2, 8, 2, 2, 6, 8, 6); // pillars
	}
}
