package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room2 extends Room {

	public Room2(EntityManager em) {
		super(em, 0);
		// pillars: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(1);
		setTile(solid, 2, 2);
		setTile(solid, 8, 2);
		setTile(solid, 2, 6);
		setTile(solid, 8, 6);
	}
}
