/*
 * A plain walled room on floor tile 0, without pillars.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room1 extends Room {

	public Room1(EntityManager em) {
		super(em, 0);
	}
}
