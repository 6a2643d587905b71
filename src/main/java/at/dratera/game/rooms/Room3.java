package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room3 extends Room {

	public Room3(EntityManager em) {
		super(em, 0);
		// pillars: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(1);
		setTile(solid, 3, 3);
		setTile(solid, 7, 3);
		setTile(solid, 3, 5);
		setTile(solid, 7, 5);
	}
}
