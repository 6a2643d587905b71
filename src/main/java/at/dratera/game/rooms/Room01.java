/*
 * A plain walled room on stone floor, tile 7, without pools.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room01 extends Room {

	public Room01(EntityManager em) {
		super(em, 7);
	}
}
