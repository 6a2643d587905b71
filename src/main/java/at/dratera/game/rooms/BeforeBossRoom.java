/*
 * A plain walled room on floor tile 0, with no obstacles.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class BeforeBossRoom extends Room {

	public BeforeBossRoom(EntityManager em) {
		super(em, 0);
	}
}
