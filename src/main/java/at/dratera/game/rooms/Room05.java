/*
 * Stone floor with L-shaped water pools in the top left and bottom right.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room05 extends Room {

	public Room05(EntityManager em) {
		super(em, 7);
		setTiles(6, 1, 1, 2, 1, 1, 2, 9, 7, 8, 7, 9, 6); // pools
	}
}
