/*
 * Builds the whole world as a fixed 30 by 9 grid of rooms, indexed rooms[x][y] with x as column
 * and y as row. Regions are filled from the far end back to the start: castle, desert, forest,
 * dungeon. Each region mixes hand-placed rooms with random clusters that wind from a key room to
 * an entry cell. Every passage is made by creating matching doors on both neighbouring rooms. The
 * static currentPhase, set before each region, decides which enemies random dungeon rooms spawn,
 * and lastYKey carries a cluster's key-room row back to the caller.
 */
package at.dratera.game;

import at.dratera.game.entities.AirEmblem;
import at.dratera.game.entities.EarthEmblem;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.Fire;
import at.dratera.game.entities.FireEmblem;
import at.dratera.game.entities.Key;
import at.dratera.game.entities.Podest;
import at.dratera.game.entities.Rock;
import at.dratera.game.entities.Vines;
import at.dratera.game.entities.WaterEmblem;
import at.dratera.game.entities.living.Boss;
import at.dratera.game.entities.living.EnemyDog;
import at.dratera.game.entities.living.EnemyFrog;
import at.dratera.game.entities.living.EnemyShard;
import at.dratera.game.rooms.BeforeBossRoom;
import at.dratera.game.rooms.BridgeRoom;
import at.dratera.game.rooms.EndBridgeRoom;
import at.dratera.game.rooms.PostBridgeRoom;
import at.dratera.game.rooms.PuzzleRoom1;
import at.dratera.game.rooms.PuzzleRoom2;
import at.dratera.game.rooms.PuzzleRoom3;
import at.dratera.game.rooms.Room;
import at.dratera.game.rooms.Room01;
import at.dratera.game.rooms.Room02;
import at.dratera.game.rooms.Room03;
import at.dratera.game.rooms.Room04;
import at.dratera.game.rooms.Room05;
import at.dratera.game.rooms.Room06;
import at.dratera.game.rooms.Room07;
import at.dratera.game.rooms.Room08;
import at.dratera.game.rooms.Room1;
import at.dratera.game.rooms.Room2;
import at.dratera.game.rooms.Room3;
import at.dratera.game.rooms.Room4;
import at.dratera.game.rooms.Room5;
import at.dratera.game.rooms.Room6;
import at.dratera.game.rooms.Room8;
import at.dratera.game.tiles.Tile;
import at.dratera.game.ui.BossBar;
import at.dratera.game.ui.UIManager;

public class MapGenerator {
	/**
	 * Cell of the key room in the most recent generateRoomCluster call, in cluster coordinates;
	 * each call overwrites both.
	 */
	private static int lastXKey;
	private static int lastYKey;
	// controls which enemy types random dungeon rooms may spawn
	private static int currentPhase = 0;

	/**
	 * Any cell not written stays null, and the caller gets the grid with the start room at (0,4)
	 * and the boss room at (25,0).
	 */
	public static Room[][] generateMap(EntityManager em, UIManager um) {
		Room[][] rooms = new Room[30][9];

		Room startRoom = getStartRoom(em);

		// Pairs with the left door created on rooms[1][4] in the dungeon section.
		startRoom.createRightDoor();

		Room bossRoom = getBossRoom(em, um);
		rooms[25][0] = bossRoom;

		/* ****CASTLE BEGIN**** */

		currentPhase = 4;

		// Castle cluster covers columns 24-29 and rows 5-8, with the key room fixed at
		// cluster[0][3] = rooms[24][8] and the walk ending at cluster[5][0] = rooms[29][5].
		setArrayInArray(rooms, 24, 5,
				generateRoomCluster(em, "Castle", 5, 0, 6, 4, new Room1(em), new Key(em, em.getPlayer(), 0f, 0f), 0,
						3));
		// Matches the bottom door of rooms[29][4], joining the cluster to the castle corridor in
		// row 4.
		rooms[29][5].createTopDoor();

		rooms[24][4] = getRandomCastleRoom(em);
		rooms[24][4].createLeftDoor();
		rooms[24][4].createRightDoor();

		// Junction whose top door starts the climb up column 25 through two fire-podest rooms and
		// the before-boss room.
		rooms[25][4] = new Room1(em);
		rooms[25][4].createLeftDoor();
		rooms[25][4].createRightDoor();
		rooms[25][4].createTopDoor();
		setFirepodest(em, rooms[25][4], 4, 1, true);
		setFirepodest(em, rooms[25][4], 6, 1, true);

		rooms[26][4] = getRandomCastleRoom(em);
		rooms[26][4].createLeftDoor();
		rooms[26][4].createRightDoor();

		rooms[27][4] = getRandomCastleRoom(em);
		rooms[27][4].createLeftDoor();
		rooms[27][4].createRightDoor();

		rooms[28][4] = getRandomCastleRoom(em);
		rooms[28][4].createLeftDoor();
		rooms[28][4].createRightDoor();

		rooms[29][4] = getRandomCastleRoom(em);
		rooms[29][4].createLeftDoor();
		rooms[29][4].createBottomDoor();

		rooms[25][1] = getBeforeBossRoom(em);
		rooms[25][1].createBottomDoor();

		rooms[25][2] = new Room1(em);
		rooms[25][2].createTopDoor();
		rooms[25][2].createBottomDoor();
		setFirepodest(em, rooms[25][2], 3, 4, true);
		setFirepodest(em, rooms[25][2], 7, 4, true);

		rooms[25][3] = new Room1(em);
		rooms[25][3].createTopDoor();
		rooms[25][3].createBottomDoor();
		setFirepodest(em, rooms[25][3], 3, 4, true);
		setFirepodest(em, rooms[25][3], 7, 4, true);

		// These span columns 21-23 between the desert exit at rooms[20][4] and the castle corridor
		// at rooms[24][4]; no doors are created on them here.
		rooms[21][4] = new PostBridgeRoom(em);
		rooms[22][4] = new BridgeRoom(em);
		rooms[23][4] = new EndBridgeRoom(em);

		/* ****GENERATE CASTLE FINISHED**** */

		/* ****DESERT BEGIN**** */

		currentPhase = 3;

		rooms[14][0] = getRandomDungeonRoom(em);
		rooms[14][0].createRightDoor();

		rooms[15][0] = getRandomDungeonRoom(em);
		rooms[15][0].createRightDoor();
		rooms[15][0].createLeftDoor();

		rooms[16][0] = new Room01(em);
		rooms[16][0].createRightDoor();
		rooms[16][0].createLeftDoor();

		rooms[17][0] = getRandomDungeonRoom(em);
		rooms[17][0].createLeftDoor();

		// Width 3 is less than height 4, so the overload puts the air emblem on the bottom row at
		// a random column; the cluster covers columns 18-20 and rows 0-3 and ends at rooms[18][0].
		setArrayInArray(rooms, 18, 0, generateRoomCluster(em, "Dungeon", 0, 0, 3, 4, new Room01(em), new AirEmblem(em)));
		// Must follow the copy, since rooms[18][0] only exists once the cluster has been placed.
		rooms[17][0].createRightDoor();
		rooms[18][0].createLeftDoor();

		// Covers columns 14-17 and rows 1-8; the walk ends at cluster[2][0] = rooms[16][1], and
		// the item-less key room sits at cluster[3][7] = rooms[17][8].
		setArrayInArray(rooms, 14, 1, generateRoomCluster(em, "Dungeon", 2, 0, 4, 8, new Room01(em), null, 3, 7));
		rooms[16][0].createBottomDoor();
		rooms[16][1].createTopDoor();

		rooms[17][8].createRightDoor();
		setFirepodest(em, rooms[17][8], 9, 3, true);
		setFirepodest(em, rooms[17][8], 9, 5, true);

		// Nine rocks along pixel row 160 (tile row 5), at tile columns 1 to 9.
		rooms[16][0].addEntity(new Rock(em, 160f, 160f));
		rooms[16][0].addEntity(new Rock(em, 192f, 160f));
		rooms[16][0].addEntity(new Rock(em, 128f, 160f));
		rooms[16][0].addEntity(new Rock(em, 224f, 160f));
		rooms[16][0].addEntity(new Rock(em, 96f, 160f));
		rooms[16][0].addEntity(new Rock(em, 256f, 160f));
		rooms[16][0].addEntity(new Rock(em, 64f, 160f));
		rooms[16][0].addEntity(new Rock(em, 288f, 160f));
		rooms[16][0].addEntity(new Rock(em, 32f, 160f));

		// The key-room exit leads through three puzzle rooms to rooms[20][8], then up column 20 to
		// rooms[20][4].
		rooms[18][8] = new PuzzleRoom1(em);
		rooms[18][8].createLeftDoor();
		rooms[18][8].createRightDoor();

		rooms[19][8] = new PuzzleRoom2(em);
		rooms[19][8].createLeftDoor();
		rooms[19][8].createRightDoor();

		rooms[20][8] = new PuzzleRoom3(em);
		rooms[20][8].createLeftDoor();
		rooms[20][8].createTopDoor();

		rooms[20][7] = new Room01(em);
		rooms[20][7].createTopDoor();
		rooms[20][7].createBottomDoor();

		rooms[20][6] = new Room01(em);
		rooms[20][6].createTopDoor();
		rooms[20][6].createBottomDoor();

		rooms[20][5] = new Room01(em);
		rooms[20][5].createTopDoor();
		rooms[20][5].createBottomDoor();

		rooms[20][4] = new Room01(em);
		rooms[20][4].createRightDoor();
		rooms[20][4].createBottomDoor();

		/* ****DESERT FINISHED**** */

		/* ****FOREST BEGIN**** */

		currentPhase = 2;

		// Forest corridor occupies column 7, rows 3-8, linked by top and bottom doors.
		rooms[7][8] = getRandomDungeonRoom(em);
		rooms[7][8].createTopDoor();

		rooms[7][7] = getRandomDungeonRoom(em);
		rooms[7][7].createTopDoor();
		rooms[7][7].createBottomDoor();

		rooms[7][6] = getRandomDungeonRoom(em);
		rooms[7][6].createTopDoor();
		rooms[7][6].createBottomDoor();

		rooms[7][5] = getRandomDungeonRoom(em);
		rooms[7][5].createTopDoor();
		rooms[7][5].createBottomDoor();

		rooms[7][4] = getRandomDungeonRoom(em);
		rooms[7][4].createTopDoor();
		rooms[7][4].createBottomDoor();

		rooms[7][3] = getRandomDungeonRoom(em);
		rooms[7][3].createBottomDoor();

		// Three vines on tile row 1 at columns 4-6 of rooms[7][4].
		rooms[7][4].addEntity(new Vines(em, 160f, 32f));
		rooms[7][4].addEntity(new Vines(em, 192f, 32f));
		rooms[7][4].addEntity(new Vines(em, 128f, 32f));

		// row (4..8) where the corridor connects to the fire emblem cluster
		int entryY = (int) (Math.random() * 5) + 4;
		// yStart = entryY - 4 lies in 0..4, so height - yStart is at most 5 and below width 6. The
		// fire emblem therefore always lands on the rightmost column at a random row. For example,
		// entryY 6 makes the walk end at cluster[0][2] = rooms[8][6].
		setArrayInArray(rooms, 8, 4,
				generateRoomCluster(em, "Dungeon", 0, entryY - 4, 6, 5, new Room01(em), new FireEmblem(em)));
		rooms[7][entryY].createRightDoor();
		rooms[8][entryY].createLeftDoor();

		// Covers columns 8-13 and rows 0-3; the walk ends at rooms[8][3], and the key room at
		// cluster[5][0] = rooms[13][0] opens right into the desert at rooms[14][0].
		setArrayInArray(rooms, 8, 0, generateRoomCluster(em, "Dungeon", 0, 3, 6, 4, new Room01(em), null, 5, 0));
		rooms[7][3].createRightDoor();
		rooms[8][3].createLeftDoor();

		rooms[13][0].createRightDoor();
		setFirepodest(em, rooms[13][0], 9, 3, true);
		setFirepodest(em, rooms[13][0], 9, 5, true);
		rooms[14][0].createLeftDoor();

		/* ****FOREST FINISHED**** */

		/* ****DUNGEON BEGIN**** */

		currentPhase = 1;

		// Hub next to the start room: left to the start, top to the water cluster, bottom to the
		// lower cluster.
		rooms[1][4] = getRandomDungeonRoom(em);
		rooms[1][4].createLeftDoor();
		rooms[1][4].createTopDoor();
		rooms[1][4].createBottomDoor();

		rooms[1][4].addEntity(new Fire(em, 160f, 224f));
		rooms[1][4].addEntity(new Fire(em, 192f, 224f));
		rooms[1][4].addEntity(new Fire(em, 128f, 224f));

		// Width 6 exceeds the remaining height 1, so the water emblem goes on the rightmost column
		// at a random row; the walk ends at cluster[0][3] = rooms[1][3].
		setArrayInArray(rooms, 1, 0,
				generateRoomCluster(em, "Dungeon", 0, 3, 6, 4, new Room01(em), new WaterEmblem(em)));
		rooms[1][3].createBottomDoor();

		// The walk ends at rooms[1][5], and the key room lands at rooms[6][lastYKey + 5].
		setArrayInArray(rooms, 1, 5, generateRoomCluster(em, "Dungeon", 0, 0, 6, 4, new Room01(em), null));
		rooms[1][5].createTopDoor();

		// lastYKey still holds the key row from the cluster just above; any generateRoomCluster
		// call placed in between would change which room gets the exit into the forest column.
		rooms[6][lastYKey + 5].createRightDoor();
		rooms[7][lastYKey + 5].createLeftDoor();
		setFirepodest(em, rooms[6][lastYKey + 5], 9, 3, true);
		setFirepodest(em, rooms[6][lastYKey + 5], 9, 5, true);

		/* ****DUNGEON FINISHED**** */

		rooms[0][4] = startRoom;

		return rooms;
	}

	/**
	 * Copies every cell, nulls included, so it can blank existing rooms; a cluster reaching past
	 * the 30 by 9 grid throws ArrayIndexOutOfBoundsException. The column height is read from
	 * cluster[0].
	 */
	private static void setArrayInArray(Room[][] rooms, int xS, int yS, Room[][] cluster) {
		for (int x = 0; x < cluster.length; x++) {
			for (int y = 0; y < cluster[0].length; y++) {
				rooms[x + xS][y + yS] = cluster[x][y];
			}
		}
	}

	/**
	 * Start room gets an empty podest at the centre tile.
	 */
	private static Room getStartRoom(EntityManager em) {
		Room startRoom = new Room01(em);

		setPodest(em, startRoom, null);

		return startRoom;
	}

	/**
	 * Holds the earth emblem on the centre podest, flanked by two fire podests.
	 */
	private static Room getBeforeBossRoom(EntityManager em) {
		Room room = new BeforeBossRoom(em);

		setPodest(em, room, new EarthEmblem(em));

		setFirepodest(em, room, 4, 2, true);
		setFirepodest(em, room, 6, 2, true);

		return room;
	}

	/**
	 * The boss starts at pixel 176 - width/2, 144 - height/2, the middle of an 11 by 9 tile room
	 * of 32-pixel tiles. Its bar is registered with the UI manager here.
	 */
	private static Room getBossRoom(EntityManager em, UIManager um) {
		Room bossRoom = new Room1(em);

		final Boss boss = new Boss(em, 0f, 0f);

		BossBar bossBar = new BossBar(110, 0, boss);
		um.addUIObject(bossBar);

		boss.setX(((11 * 32) / 2) - (boss.getWidth() / 2));
		boss.setY(((9 * 32) / 2) - (boss.getHeight() / 2));
		bossRoom.addEntity(boss);

		return bossRoom;
	}

	/**
	 * Podest at tile (5,4), pixel (160,128); the item is centred on that tile, so a 16-pixel-wide
	 * item gets x = 160 + 8 = 168.
	 */
	private static void setPodest(EntityManager em, Room room, Entity item) {
		int x = 5;
		int y = 4;
		room.addEntity(new Podest(em, x * 32, y * 32));
		if (item != null) {
			item.setX((x * 32) + ((32 - item.getWidth()) / 2));
			item.setY((y * 32) + ((32 - item.getHeight()) / 2));
			room.addEntity(item);
		}
	}

	/**
	 * Arguments are tile coordinates; the fire sits 8 pixels above its podest.
	 */
	private static void setFirepodest(EntityManager em, Room room, int x, int y, boolean fire) {
		room.addEntity(new Podest(em, x * 32, y * 32));
		if (fire) {
			room.addEntity(new Fire(em, x * 32, (y * 32) - 8));
		}
	}

	/**
	 * All eight candidates are constructed and one is picked uniformly.
	 */
	private static Room getRandomDungeonRoom(EntityManager em) {
		Room[] randomRooms = { new Room01(em), new Room02(em), new Room03(em), new Room04(em), new Room05(em),
				new Room06(em), new Room07(em), new Room08(em) };

		Room room = randomRooms[(int) (Math.random() * randomRooms.length)];

		Tile[][] tiles = room.getTiles();

		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				// Each tile with id 7 becomes id 8 with probability 1/15.
				if (tiles[i][j].getId() == 7 && (int) (Math.random() * 15) == 0) {
					room.setTile(Tile.getById(8), i, j);
				}
			}
		}

		// Six attempts, each with a 1/4 chance, target a tile with x in 1..9 and y in 1..7; solid
		// tiles are skipped, and two enemies can land on the same tile.
		for (int i = 0; i < 6; i++) {
			if ((int) (Math.random() * 4) == 0) {
				int x = 1 + (int) (Math.random() * 9);
				int y = 1 + (int) (Math.random() * 7);
				if (!room.getTiles()[x][y].isSolid()) {
					// Frogs spawn in any phase, dogs in every phase but 1, shards only in phase 3.
					// In phase 1 only s == 0 spawns anything.
					int s = (int) (Math.random() * 3);
					if (s == 0) {

						room.addEntity(new EnemyFrog(em, x * 32, y * 32));

					} else if (s == 1 && currentPhase != 1) {

						room.addEntity(new EnemyDog(em, x * 32, y * 32));

					} else if (s == 2 && currentPhase == 3) {

						room.addEntity(new EnemyShard(em, x * 32, y * 32));

					}
				}
			}
		}

		return room;
	}

	/**
	 * Seven candidates; currentPhase is not consulted.
	 */
	private static Room getRandomCastleRoom(EntityManager em) {
		Room[] randomRooms = { new Room1(em), new Room2(em), new Room3(em), new Room4(em), new Room5(em), new Room6(em),
				new Room8(em) };

		Room room = randomRooms[(int) (Math.random() * randomRooms.length)];

		// Five attempts at a 1/4 chance each; shards are placed without a solid-tile check.
		for (int i = 0; i < 5; i++) {
			if ((int) (Math.random() * 4) == 0) {
				int x = 1 + (int) (Math.random() * 9);
				int y = 1 + (int) (Math.random() * 7);
				room.addEntity(new EnemyShard(em, x * 32, y * 32));
			}
		}

		return room;
	}

	/**
	 * Puts the key on the far edge of the longer remaining span. For example, width 3 with xStart
	 * 0 against height 4 with yStart 0 gives 3 < 4, so the key goes on the bottom row (yKey = 3)
	 * at a random column. Otherwise it goes on the rightmost column at a random row.
	 */
	public static Room[][] generateRoomCluster(EntityManager em, String type, int xStart, int yStart, int width,
			int height, Room keyRoom, Entity key) {
		int xKey = 0;
		int yKey = 0;

		if (width - xStart < height - yStart) {
			xKey = (int) Math.floor(Math.random() * width);
			yKey = height - 1;
		} else {
			yKey = (int) Math.floor(Math.random() * height);
			xKey = width - 1;
		}

		return generateRoomCluster(em, type, xStart, yStart, width, height, keyRoom, key, xKey, yKey);
	}

	/**
	 * Walks from the key cell to (xStart, yStart), creating a room for each new cell and doors on
	 * both sides of each move. The result is a width by height array whose unvisited cells stay
	 * null.
	 */
	public static Room[][] generateRoomCluster(EntityManager em, String type, int xStart, int yStart, int width,
			int height, Room keyRoom, Entity key, int xKey, int yKey) {
		Room[][] cluster = new Room[width][height];

		if (key != null) {
			setPodest(em, keyRoom, key);
		}
		// The key room is the walk's origin even when key is null.
		cluster[xKey][yKey] = keyRoom;

		int pathX = xKey;
		int pathY = yKey;

		int tries = 0;
		boolean ignoreRooms = false;
		int pathSteps = 0;
		while (!(pathX == xStart && pathY == yStart)) {
			// tries counts iterations since the last completed step; after 30, ignoreRooms stays
			// on for the rest of the call and lets moves toward the start enter rooms already
			// placed.
			if (++tries >= 30) {
				System.err.println("");
				System.err.println("PATH FAILED");
				ignoreRooms = true;
			}

			// Values 2 and 3 of 0..3, half the iterations, take a wandering move; the else branch
			// moves toward the start.
			if ((int) Math.floor(Math.random() * 4) > 1) {
				// Horizontal moves are ruled out on row 0 and forced in column 0. When both pathY
				// == 0 and pathX != 0 hold, the vertical branch runs. At (0,0) neither runs, yet
				// the step is still counted.
				if (pathY != 0 && ((int) Math.floor(Math.random() * 2) == 0 || pathX == 0)) {
					// Wandering moves go away from the start: right when at or past xStart, down
					// when at or past yStart.
					if (pathX >= xStart) {
						// Edges count as set, so a wander never leaves the grid or enters a
						// visited cell; continue skips the tries reset.
						if (isRoomSet(cluster, pathX + 1, pathY)) {
							continue;
						}
						cluster[pathX][pathY].createRightDoor();
						pathX++;

						if (type.equals("Castle")) {
							cluster[pathX][pathY] = getRandomCastleRoom(em);
						} else if (type.equals("Dungeon")) {
							cluster[pathX][pathY] = getRandomDungeonRoom(em);
						}

						cluster[pathX][pathY].createLeftDoor();
					} else {
						if (isRoomSet(cluster, pathX - 1, pathY)) {
							continue;
						}
						cluster[pathX][pathY].createLeftDoor();
						pathX--;

						if (type.equals("Castle")) {
							cluster[pathX][pathY] = getRandomCastleRoom(em);
						} else if (type.equals("Dungeon")) {
							cluster[pathX][pathY] = getRandomDungeonRoom(em);
						}

						cluster[pathX][pathY].createRightDoor();
					}
				} else if (pathX != 0) {
					if (pathY >= yStart) {
						if (isRoomSet(cluster, pathX, pathY + 1)) {
							continue;
						}
						cluster[pathX][pathY].createBottomDoor();
						pathY++;

						if (type.equals("Castle")) {
							cluster[pathX][pathY] = getRandomCastleRoom(em);
						} else if (type.equals("Dungeon")) {
							cluster[pathX][pathY] = getRandomDungeonRoom(em);
						}

						cluster[pathX][pathY].createTopDoor();
					} else {
						if (isRoomSet(cluster, pathX, pathY - 1)) {
							continue;
						}
						cluster[pathX][pathY].createTopDoor();
						pathY--;

						if (type.equals("Castle")) {
							cluster[pathX][pathY] = getRandomCastleRoom(em);
						} else if (type.equals("Dungeon")) {
							cluster[pathX][pathY] = getRandomDungeonRoom(em);
						}

						cluster[pathX][pathY].createBottomDoor();
					}
				}
				System.out.println("");
			} else {
				// Moves one cell toward the start, horizontally while columns differ, with a coin
				// flip deciding when rows differ too. Because the target lies between the path and
				// the start, it is always in bounds.
				if (pathX != xStart && ((int) Math.floor(Math.random() * 2) == 0 || pathY == yStart)) {
					if (pathX < xStart) {
						// Once ignoreRooms is set, this block is bypassed and the walk may pass
						// through an existing room.
						if (isRoomSet(cluster, pathX + 1, pathY) && ignoreRooms == false) {
							continue;
						}
						cluster[pathX][pathY].createRightDoor();
						pathX++;

						// An existing room is reused and only gains a door, not replaced.
						if (!isRoomSet(cluster, pathX, pathY)) {
							if (type.equals("Castle")) {
								cluster[pathX][pathY] = getRandomCastleRoom(em);
							} else if (type.equals("Dungeon")) {
								cluster[pathX][pathY] = getRandomDungeonRoom(em);
							}
						}

						cluster[pathX][pathY].createLeftDoor();
					} else {
						if (isRoomSet(cluster, pathX - 1, pathY) && ignoreRooms == false) {
							continue;
						}
						cluster[pathX][pathY].createLeftDoor();
						pathX--;

						if (!isRoomSet(cluster, pathX, pathY)) {
							if (type.equals("Castle")) {
								cluster[pathX][pathY] = getRandomCastleRoom(em);
							} else if (type.equals("Dungeon")) {
								cluster[pathX][pathY] = getRandomDungeonRoom(em);
							}
						}

						cluster[pathX][pathY].createRightDoor();
					}
				} else if (pathY != yStart) {
					if (pathY < yStart) {
						if (isRoomSet(cluster, pathX, pathY + 1) && ignoreRooms == false) {
							continue;
						}
						cluster[pathX][pathY].createBottomDoor();
						pathY++;

						if (!isRoomSet(cluster, pathX, pathY)) {
							if (type.equals("Castle")) {
								cluster[pathX][pathY] = getRandomCastleRoom(em);
							} else if (type.equals("Dungeon")) {
								cluster[pathX][pathY] = getRandomDungeonRoom(em);
							}
						}

						cluster[pathX][pathY].createTopDoor();
					} else {
						if (isRoomSet(cluster, pathX, pathY - 1) && ignoreRooms == false) {
							continue;
						}
						cluster[pathX][pathY].createTopDoor();
						pathY--;

						if (!isRoomSet(cluster, pathX, pathY)) {
							if (type.equals("Castle")) {
								cluster[pathX][pathY] = getRandomCastleRoom(em);
							} else if (type.equals("Dungeon")) {
								cluster[pathX][pathY] = getRandomDungeonRoom(em);
							}
						}

						cluster[pathX][pathY].createBottomDoor();
					}
				}
				System.out.println("");
			}

			// Only completed iterations reach here; continue bypasses both lines.
			tries = 0;
			pathSteps++;
		}

		// OPEN ADDITIONAL DOORS
		int doorsToOpen = pathSteps / 10;
		// One extra door per ten steps, so 23 steps open 2.
		for (int i = 0; i < doorsToOpen; i++) {
			boolean done = false;
			tries = 0;
			while (!done) {
				tries++;
				// Gives up after width * height * 2 random picks, 48 for a 6 by 4 cluster.
				if (tries > width * height * 2) {
					break;
				}

				int x = (int) (Math.random() * width);
				int y = (int) (Math.random() * height);
				if (isRoomSet(cluster, x, y)) {
					int roomsNextTo = 0;
					// Explicit bounds checks are needed because isRoomSet reports out-of-bounds
					// cells as set; without them edge cells would count the border and index past
					// the array.
					if (x - 1 >= 0 && isRoomSet(cluster, x - 1, y)) {
						roomsNextTo++;
					}
					if (x + 1 < width && isRoomSet(cluster, x + 1, y)) {
						roomsNextTo++;
					}
					if (y - 1 >= 0 && isRoomSet(cluster, x, y - 1)) {
						roomsNextTo++;
					}
					if (y + 1 < height && isRoomSet(cluster, x, y + 1)) {
						roomsNextTo++;
					}

					// Only cells with three or four placed neighbours qualify, and each of those
					// neighbours is joined by a door pair.
					if (roomsNextTo > 2) {
						if (x - 1 >= 0 && isRoomSet(cluster, x - 1, y)) {
							cluster[x][y].createLeftDoor();
							cluster[x - 1][y].createRightDoor();
						}
						if (x + 1 < width && isRoomSet(cluster, x + 1, y)) {
							cluster[x][y].createRightDoor();
							cluster[x + 1][y].createLeftDoor();
						}
						if (y - 1 >= 0 && isRoomSet(cluster, x, y - 1)) {
							cluster[x][y].createTopDoor();
							cluster[x][y - 1].createBottomDoor();
						}
						if (y + 1 < height && isRoomSet(cluster, x, y + 1)) {
							cluster[x][y].createBottomDoor();
							cluster[x][y + 1].createTopDoor();
						}

						done = true;
					}
				}
			}

			// One failed door stops the remaining extra doors for this cluster.
			if (!done) {
				System.err.println("FAILED TO OPEN ENOUGH DOORS");
				break;
			}
		}

		lastXKey = xKey;
		lastYKey = yKey;

		System.out.println("PATHSTEPS: " + pathSteps);

		System.out.println("DONE");

		return cluster;
	}

	// out-of-bounds positions count as set so paths never leave the cluster
	private static boolean isRoomSet(Room[][] rooms, int x, int y) {
		// Negative indices also throw, so cells left of or above the grid count as set too.
		try {
			if (rooms[x][y] != null) {
				return true;
			} else {
				return false;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			return true;
		}
	}
}
