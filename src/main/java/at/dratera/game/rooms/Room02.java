package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room02 extends Room {

	public Room02(EntityManager em) {
		super(em, 7);
		// pools: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(6);
		setTile(solid, 2, 2);
		setTile(solid, 8, 2);
		setTile(solid, 2, 6);
		setTile(solid, 8, 6);
	}
}
