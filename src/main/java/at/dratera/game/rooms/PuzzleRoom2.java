package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Rock;

// a diagonal line of rocks cuts the left door off from the right one
public class PuzzleRoom2 extends Room {

	public PuzzleRoom2(EntityManager em) {
		super(em, 7);
		for (int i = 0; i < 7; i++)
			addEntity(new Rock(em, (3 + i) * 32, (1 + i) * 32));
	}
}
