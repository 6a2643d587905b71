/*
 * A bridge room whose columns 1 to 4 become floor.
 */
package at.dratera.game.rooms;

import at.dratera.game.EntityManager;

public class PostBridgeRoom extends BridgeRoom {

	public PostBridgeRoom(EntityManager em) {
		super(em);
		setLand(1, 4);
	}
}
