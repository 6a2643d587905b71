package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Vines;

// a line of vines cuts the left door off from the others
public class PuzzleRoom3 extends Room {

	public PuzzleRoom3(EntityManager em) {
		super(em, 7);
		for (int y = 1; y < 8; y++)
			addEntity(new Vines(em, 96, y * 32));
	}
}
