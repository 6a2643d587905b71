package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room07 extends Room {

	public Room07(EntityManager em) {
		super(em, 7);
		// pools: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(6);
		setTile(solid, 3, 3);
		setTile(solid, 7, 3);
		setTile(solid, 3, 5);
		setTile(solid, 7, 5);
	}
}
