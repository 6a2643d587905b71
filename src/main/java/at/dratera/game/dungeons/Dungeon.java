/*
 * Keeps track of which room in a 2D grid the player is in, and ticks and renders only that room.
 * When the player crosses a room edge, it moves them into the neighbouring room. The constructor
 * puts a BossDoor in room [25][1] and a Book in the start room, then enters the start room through
 * changeRoom. changeRoom swaps the loaded entities, repositions the player and their book, picks
 * music by grid position, and updates the room-name label and the entity manager.
 */
package at.dratera.game.dungeons;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Book;
import at.dratera.game.entities.BossDoor;
import at.dratera.game.entities.PlayerBook;
import at.dratera.game.entities.living.Player;
import at.dratera.game.rooms.Room;
import at.dratera.game.ui.RoomNameUIObject;
import at.dratera.main.Assets;
import at.dratera.sfx.SoundManager;

import java.awt.Graphics;

public abstract class Dungeon {

	protected Room currentRoom;

	/**
	 * Indexed [x][y]. A null cell is a gap the player cannot enter.
	 */
	protected Room[][] rooms;

	protected Player player;

	protected PlayerBook playerBook;

	/**
	 * Grid coordinates of the current room. changeRoom compares the target against these to find
	 * the travel direction, so they are overwritten only after the player has been placed.
	 */
	protected int x, y;

	protected EntityManager em;

	private RoomNameUIObject roomNameUI;

	public Dungeon(EntityManager em, Player player, Room[][] rooms, int startX, int startY, RoomNameUIObject roomNameUI) {
		this.rooms = rooms;
		this.em = em;
		this.roomNameUI = roomNameUI;
		this.player = player;
		x = startX;
		y = startY;
		BossDoor door = new BossDoor(em, 18 * 8, 1, this);
		// Room [25][1] must exist, so the grid needs at least 26 columns and 2 rows.
		rooms[25][1].addEntity(door);
		Book book = new Book(em, this, player, 20F * 8F, 16F * 8F);
		rooms[startX][startY].addEntity(book);
		// currentRoom is still null here, so nothing is unloaded. The target equals x/y, so the
		// player keeps their position.
		changeRoom(startX, startY);
	}

	public void tick() {
		currentRoom.tick();
		// Edges are checked top, bottom, left, right, so at most one room change happens per tick.
		if (player.getY() < currentRoom.getY()) {
			changeRoom(x, y - 1);
		} else if (player.getY() > currentRoom.getHeight() - player.getHeight() + currentRoom.getY() - 1) {
			changeRoom(x, y + 1);
		} else if (player.getX() < currentRoom.getX()) {
			changeRoom(x - 1, y);
		} else if (player.getX() > currentRoom.getWidth() - player.getWidth() + currentRoom.getX()) {
			changeRoom(x + 1, y);
		}
	}

	public void render(Graphics g) {
		currentRoom.render(g);
	}

	public void setPlayerBook(PlayerBook book) {
		playerBook = book;
	}

	/**
	 * A target outside the grid or on a null cell is ignored. The player then stays past the edge,
	 * and tick retries every frame.
	 */
	public void changeRoom(int x, int y) {
		if (!(x < 0 || y < 0 || y >= rooms[0].length || x >= rooms.length
				|| rooms[x][y] == null)) {
			if (currentRoom != null) {
				currentRoom.unloadEntities();
			}
			currentRoom = rooms[x][y];
			currentRoom.loadEntities();
			float px = player.getX();
			float py = player.getY();
			// Only one axis is adjusted, and horizontal moves take precedence. For example, moving
			// left into a room at x 0 with width 320 and player width 16 gives px = 320 - 16 + 0 -
			// 1 = 303.
			if (x > this.x) {
				px = (1 + currentRoom.getX() + 1);
			} else if (x < this.x) {
				px = (currentRoom.getWidth() - player.getWidth()
						+ currentRoom.getX() - 1);
			} else if (y > this.y) {
				py = (2 + currentRoom.getY() + 1);
			} else if (y < this.y) {
				py = (currentRoom.getHeight() - player.getHeight()
						+ currentRoom.getY() - 1);
			}
			// The book is moved to exactly the player's new spot.
			if (playerBook != null) {
				playerBook.setX(px);
				playerBook.setY(py);
			}
			player.setX(px);
			player.setY(py);
			this.x = x;
			this.y = y;
			// Room (25,0) plays boss music, columns 21 to 23 are silent, columns past 23 play
			// castle music, and everything else plays dungeon music. For example, (22,4) stops the
			// music.
			if (x == 25 && y == 0) {
				SoundManager.setMusic(Assets.bossMusic);
			} else if (x >= 21 && x <= 23) {
				SoundManager.setMusic(null);
			} else if (x > 23) {
				SoundManager.setMusic(Assets.castleMusic);
			} else {
				SoundManager.setMusic(Assets.dungeonMusic);
			}
			roomNameUI.setRoomName("ROOM X" + x + " Y" + y);
			// Runs last, so the entity manager sees the fully switched room.
			em.loadRoom(currentRoom);
		}
	}

}
