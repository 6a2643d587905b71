package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room05 extends Room {

	public Room05(EntityManager em) {
		super(em, 7);
		// pools: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(6);
		setTile(solid, 1, 1);
		setTile(solid, 2, 1);
		setTile(solid, 1, 2);
		setTile(solid, 9, 7);
		setTile(solid, 8, 7);
		setTile(solid, 9, 6);
	}
}
