package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.tiles.Tile;

// water crossed by a bridge along row 4, open on the left and the right
public class BridgeRoom extends Room {

	public BridgeRoom(EntityManager em) {
		super(em, 6);
		for (int x = 0; x < 11; x++)
			setTile(Tile.getById(5), x, 4);
	}

	// floor from column fromX to toX
	protected void setLand(int fromX, int toX) {
		for (int x = fromX; x <= toX; x++) {
			for (int y = 1; y < 8; y++)
				setTile(Tile.getById(0), x, y);
		}
	}
}
