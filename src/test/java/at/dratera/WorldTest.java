/*
 * checks the generated world through whole games driven by Play: the starting room, that every
 * room can be reached, how walking stops at walls and the podest, and how doors move him between
 * rooms. Room contents are read through Play.all and Play.room, and frames through Play.render.
 */
package at.dratera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.dratera.game.entities.Book;
import at.dratera.game.entities.BossDoor;
import at.dratera.game.entities.Door;
import at.dratera.game.entities.EarthEmblem;
import at.dratera.game.entities.Fire;
import at.dratera.game.entities.Podest;
import at.dratera.game.entities.Rock;
import at.dratera.game.entities.Vines;
import at.dratera.game.entities.living.Boss;
import at.dratera.game.rooms.Room;
import at.dratera.main.Assets;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class WorldTest {

	@Test
	public void startsInTheFirstRoomWithTheBookOnItsPodest() {
		Play play = new Play();
		assertEquals("ROOM X0 Y4", play.roomName());
		assertEquals(64, play.player.getX());
		assertEquals(128, play.player.getY());
		// the book lies exactly on the podest at the start.
		Book book = play.all(Book.class).get(0);
		Podest podest = play.all(Podest.class).get(0);
		assertEquals(podest.getX(), book.getX());
		assertEquals(podest.getY(), book.getY());

		BufferedImage frame = play.render();
		// compares one pixel of the rendered frame with one of the first tile image, and one with
		// the book image.
		assertEquals(Assets.images[0].getRGB(5, 5), frame.getRGB(224 + 30, 448 + 60));
		assertEquals(Assets.book[0].getRGB(5, 5), frame.getRGB(560 + 50, 448 + 50));
	}

	// every room is reached from X0 Y4 through doors that face each other
	@Test
	public void everyRoomOfAGeneratedMapIsReachable() {
		// a breadth-first walk from X0 Y4 over ten generated maps.
		for (int map = 0; map < 10; map++) {
			Play play = new Play();
			Set<Room> reached = new HashSet<Room>();
			ArrayDeque<int[]> open = new ArrayDeque<int[]>();
			open.add(new int[] { 0, 4 });
			reached.add(play.room(0, 4));
			// each side holds the doorway tile x, y and the step to the neighbour room, matching
			// the spots Room.createDoor opens.
			int[][] sides = { { 5, 0, 0, -1 }, { 10, 4, 1, 0 }, { 5, 8, 0, 1 }, { 0, 4, -1, 0 } };
			while (!open.isEmpty()) {
				int[] at = open.poll();
				Room room = play.room(at[0], at[1]);
				for (int[] side : sides) {
					// a solid doorway tile means no door on that side.
					if (room.getTiles()[side[0]][side[1]].isSolid())
						continue;
					Room next = play.room(at[0] + side[2], at[1] + side[3]);
					// the neighbour must exist and be open at the mirrored tile: a right door on
					// (10, 4) needs a left one on (10 - 10, 8 - 4) = (0, 4).
					assertTrue(next != null && !next.getTiles()[10 - side[0]][8 - side[1]].isSolid(), "door of X" + at[0] + " Y" + at[1]);
					if (reached.add(next))
						open.add(new int[] { at[0] + side[2], at[1] + side[3] });
				}
			}
			// the boss room is reached only through the boss door, never by an ordinary doorway,
			// so it is added by hand.
			reached.add(play.room(25, 0)); // through the boss door of X25 Y1
			// null entries of the 30 by 9 grid are places with no room.
			for (int x = 0; x < 30; x++) {
				for (int y = 0; y < 9; y++)
					assertTrue(play.room(x, y) == null || reached.contains(play.room(x, y)), "X" + x + " Y" + y);
			}
		}

		Play play = new Play();
		play.goTo(1, 4);
		// three fires, three vines and nine rocks before any bolt clears them.
		assertEquals(3, play.all(Fire.class).size());
		play.goTo(7, 4);
		assertEquals(3, play.all(Vines.class).size());
		play.goTo(16, 0);
		assertEquals(9, play.all(Rock.class).size());
		play.goTo(25, 1);
		assertEquals(1, play.all(EarthEmblem.class).size());
		assertEquals(1, play.all(BossDoor.class).size());
		play.goTo(25, 0);
		assertEquals(1, play.all(Boss.class).size());
	}

	@Test
	public void aHeldKeyWalksUntilAWallOrAPodestStopsHim() {
		Play play = new Play();
		play.hold(KeyEvent.VK_W, 10);
		// ten ticks of W move him from 128 up to 122.
		assertEquals(122, play.player.getY(), 0.01);

		// the arrow key walks like A.
		play.hold(KeyEvent.VK_LEFT, 200);
		assertEquals(28, play.player.getX(), 0.01); // his box stands flush against the wall
		play.hold(KeyEvent.VK_S, 10);
		assertEquals(128, play.player.getY(), 0.01); // and slides along it

		play.hold(KeyEvent.VK_D, 400);
		assertEquals(156, play.player.getX(), 0.01); // flush against the podest
	}

	@Test
	public void aDoorLeadsIntoTheNextRoomAndBack() {
		Play play = new Play();
		play.player.setX(300);
		play.player.setY(118);
		play.hold(KeyEvent.VK_D, 100);
		assertEquals("ROOM X1 Y4", play.roomName());
		// he enters the next room near its left side.
		assertTrue(play.player.getX() < 40);

		play.hold(KeyEvent.VK_A, 100);
		assertEquals("ROOM X0 Y4", play.roomName());
		assertTrue(play.player.getX() > 300);

		play.room(0, 4).createRightDoor(); // open already: nothing changes
		play.goTo(1, 4);
		play.goTo(0, 4);
		// createDoor returned early because the doorway was already open, so there is still only
		// one Door.
		assertEquals(1, play.all(Door.class).size());

		float x = play.player.getX();
		// neither an empty spot of the grid nor one off its left edge changes the room or moves
		// him.
		play.dungeon.changeRoom(0, 3); // nothing lies there
		play.dungeon.changeRoom(-1, 4);
		play.tick(1);
		assertEquals("ROOM X0 Y4", play.roomName());
		assertEquals(x, play.player.getX());
		assertFalse(play.all(Book.class).isEmpty());
	}
}
