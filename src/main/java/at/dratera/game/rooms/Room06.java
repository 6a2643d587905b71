package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room06 extends Room {

	public Room06(EntityManager em) {
		super(em, 7);
		// pools: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(6);
		setTile(solid, 2, 6);
		setTile(solid, 3, 6);
		setTile(solid, 7, 2);
		setTile(solid, 8, 2);
	}
}
