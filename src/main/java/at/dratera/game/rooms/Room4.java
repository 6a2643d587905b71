/*
 * Floor with solid wall tiles one step in from each corner.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room4 extends Room {

	public Room4(EntityManager em) {
		super(em, 0);
		setTiles(1, 1, 1, 9, 1, 1, 7, 9, 7); // pillars
	}
}
