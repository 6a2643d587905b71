package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Fire;

// a line of fires cuts the left door off from the others
public class PuzzleRoom2 extends Room {

	public PuzzleRoom2(EntityManager em) {
		super(em, 7);
		for (int y = 1; y < 8; y++)
			addEntity(new Fire(em, 96, y * 32));
	}
}
