package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Rock;

// a zigzag line of rocks cuts the left door off from the top one
public class PuzzleRoom3 extends Room {

	public PuzzleRoom3(EntityManager em) {
		super(em, 7);
		for (int x = 1; x < 10; x++)
			addEntity(new Rock(em, x * 32, (2 + x % 2) * 32));
	}
}
