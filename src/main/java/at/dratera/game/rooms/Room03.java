package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room03 extends Room {

	public Room03(EntityManager em) {
		super(em, 7);
		// pools: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(6);
		setTile(solid, 2, 2);
		setTile(solid, 3, 2);
		setTile(solid, 2, 3);
		setTile(solid, 8, 6);
		setTile(solid, 7, 6);
		setTile(solid, 8, 5);
	}
}
