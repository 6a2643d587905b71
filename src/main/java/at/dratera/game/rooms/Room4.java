package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

public class Room4 extends Room {

	public Room4(EntityManager em) {
		super(em, 0);
		// pillars: never beside a door, on the middle row or column, nor on a podest spot
		Tile solid = Tile.getById(1);
		setTile(solid, 1, 1);
		setTile(solid, 9, 1);
		setTile(solid, 1, 7);
		setTile(solid, 9, 7);
	}
}
