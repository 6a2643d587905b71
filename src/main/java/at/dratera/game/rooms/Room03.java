/*
 * Stone floor with three-tile L-shaped water pools in two opposite corners.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class Room03 extends Room {

	public Room03(EntityManager em) {
		super(em, 7);
		setTiles(6, 2, 2, 3, 2, 2, 3, 8, 6, 7, 6, 8, 5); // pools
	}
}
