/*
 * A bridge room whose columns 6 to 9 become floor.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class EndBridgeRoom extends BridgeRoom {

	public EndBridgeRoom(EntityManager em) {
		super(em);
		setLand(6, 9);
	}
}
