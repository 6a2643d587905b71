package at.dratera.game.rooms;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Door;
import at.dratera.game.entities.Entity;
import at.dratera.game.tiles.Tile;
import at.dratera.main.GameVars;

import java.awt.Graphics;
import java.util.ArrayList;

public abstract class Room {

	protected EntityManager em;

	// 11 x 9 tiles of 32, indexed [x][y]
	protected Tile[][] tiles = new Tile[11][9];

	private ArrayList<Entity> entities = new ArrayList<Entity>();

	// a walled room with a floor of the given tile id
	public Room(EntityManager em, int floorId) {
		this.em = em;
		for (int x = 0; x < 11; x++) {
			for (int y = 0; y < 9; y++)
				tiles[x][y] = Tile.getById(floorId);
			tiles[x][0] = Tile.getById(1);
			tiles[x][8] = Tile.getById(3);
		}
		for (int y = 0; y < 9; y++) {
			tiles[10][y] = Tile.getById(2);
			tiles[0][y] = Tile.getById(4);
		}
		tiles[0][0] = Tile.getById(9);
		tiles[10][0] = Tile.getById(10);
		tiles[10][8] = Tile.getById(11);
		tiles[0][8] = Tile.getById(12);
	}

	public void tick() {
		for (Tile[] column : tiles) {
			for (Tile tile : column)
				tile.tick();
		}
	}

	public void render(Graphics g) {
		int size = (int) (32 * GameVars.ZOOM);
		for (int x = 0; x < 11; x++) {
			for (int y = 0; y < 9; y++)
				g.drawImage(tiles[x][y].getImage(), (int) ((getX() + x * 32) * GameVars.ZOOM), (int) ((getY() + y * 32) * GameVars.ZOOM), size, size, null);
		}
	}

	public void addEntity(Entity e) {
		entities.add(e);
	}

	public void loadEntities() {
		for (Entity e : entities)
			em.addEntity(e);
	}

	public void unloadEntities() {
		for (Entity e : entities)
			em.removeEntity(e);
		em.removeTempEntities();
	}

	public void destroyEntity(Entity e) {
		entities.remove(e);
	}

	public void createTopDoor() {
		createDoor(5, 0, Door.DOOR_UP);
	}

	public void createRightDoor() {
		createDoor(10, 4, Door.DOOR_RIGHT);
	}

	public void createBottomDoor() {
		createDoor(5, 8, Door.DOOR_DOWN);
	}

	public void createLeftDoor() {
		createDoor(0, 4, Door.DOOR_LEFT);
	}

	// opens the wall with a doorway; a side that is open already stays as it is
	private void createDoor(int x, int y, int direction) {
		if (!tiles[x][y].isSolid())
			return;
		tiles[x][y] = Tile.getById(13 + direction);
		addEntity(new Door(em, x * 32, y * 32, 32, 32, direction));
	}

	public Tile[][] getTiles() {
		return tiles;
	}

	public void setTile(Tile tile, int x, int y) {
		tiles[x][y] = tile;
	}

	// sets the tile id on each pair x, y; the random rooms put their solid tiles never beside a door,
	// on the middle row or column, nor on a podest spot, so that every two doors stay connected
	protected void setTiles(int id, int... xy) {
		for (int i = 0; i < xy.length; i += 2)
			tiles[xy[i]][xy[i + 1]] = Tile.getById(id);
	}

	public int getX() {
		return 0;
	}

	public int getY() {
		return 0;
	}

	public int getWidth() {
		return 11 * 32;
	}

	public int getHeight() {
		return 9 * 32;
	}
}
