/*
 * Floor with solid wall tiles at x 2 and 8, y 3 and 5.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room8 extends Room {

	public Room8(EntityManager em) {
		super(em, 0);
		setTiles(1, 2, 3, 8, 3, 2, 5, 8, 5); // pillars
	}
}
