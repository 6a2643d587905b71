package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room8 extends Room {

	public Room8(EntityManager em) {
		super(em, 0);
		// pillars: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(1);
		setTile(solid, 2, 3);
		setTile(solid, 8, 3);
		setTile(solid, 2, 5);
		setTile(solid, 8, 5);
	}
}
