/*
 * Floor with solid wall tiles at x 3 and 7, y 3 and 5.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room3 extends Room {

	public Room3(EntityManager em) {
		super(em, 0);
		setTiles(1, 3, 3, 7, 3, 3, 5, 7, 5); // pillars
	}
}
