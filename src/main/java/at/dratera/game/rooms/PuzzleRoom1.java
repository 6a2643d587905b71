package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Rock;

// a line of rocks cuts the left door off from the others
public class PuzzleRoom1 extends Room {

	public PuzzleRoom1(EntityManager em) {
		super(em, 7);
		for (int y = 1; y < 8; y++)
			addEntity(new Rock(em, 96, y * 32));
	}
}
