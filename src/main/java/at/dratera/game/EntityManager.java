/*
 * Keeps the entities of the current room and runs one simulation step for them each tick: moving,
 * ticking, removing those that leave the room area, and calling hit on every overlapping pair.
 * Additions, removals and destructions are queued in separate lists and applied only at the end of
 * tick, so the live list is never edited while it is being iterated. move clips each axis against
 * other collidable entities and the room's solid 32-unit tiles before changing position. loadRoom
 * must be called before tick, move or hitsSolidTile, all of which read the room.
 */
package at.dratera.game;

import at.dratera.game.entities.Entity;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.game.entities.living.Player;
import at.dratera.game.rooms.Room;
import at.dratera.geo.Rectangle;

import java.awt.Graphics;
import java.util.ArrayList;

public class EntityManager {
	
	/**
	 * Set by addEntity only when the added object's class is exactly Player; render draws it a
	 * second time.
	 */
	private Player player;
	
	/**
	 * Live list that tick and render iterate; it changes only at the end of tick, from the queues
	 * below.
	 */
	private ArrayList<Entity> entities;
	/**
	 * Queued entities leave entities at the end of the next tick.
	 */
	private ArrayList<Entity> removingEntities;
	private ArrayList<Entity> addingEntities;
	/**
	 * Entities added through addTempEntity; removeTempEntities queues them all for removal.
	 */
	private ArrayList<Entity> tempEntities;
	/**
	 * These are also passed to room.destroyEntity once they are out of entities.
	 */
	private ArrayList<Entity> destroyingEntities;
	private Room room;
	private Rectangle roomBounds;
	
	public EntityManager() {
		entities = new ArrayList<Entity>();
		removingEntities = new ArrayList<Entity>();
		addingEntities = new ArrayList<Entity>();
		tempEntities = new ArrayList<Entity>();
		destroyingEntities = new ArrayList<Entity>();
		
		// Entities whose bounds no longer intersect this area are removed in tick; it is the 352
		// by 288 base size that Game scales for the window.
		roomBounds = new Rectangle(0.0F, 0.0F, 352.0F, 288.0F);
	}
	
	public void addEntity(Entity e) {
		if (e.getClass().equals(Player.class))
			player = (Player) e;
		// The entity joins entities only at the end of the next tick, after that tick's movement
		// and hits.
		addingEntities.add(e);
	}
	
	public void addTempEntity(Entity e) {
		tempEntities.add(e);
		addingEntities.add(e);
	}
	
	public void removeEntity(Entity e) {
		// Only live entities are queued, so one still waiting in addingEntities is ignored.
		if (entities.contains(e))
			removingEntities.add(e);
	}
	
	public void destroyEntity(Entity e) {
		if (entities.contains(e)) {
			removingEntities.add(e);
			destroyingEntities.add(e);
		}
	}
	
	public void loadRoom(Room room) {
		this.room = room;
	}
	
	/**
	 * Converts each corner of e's bounds to a 32-unit tile cell relative to the room origin and
	 * returns true if any of the four cells is solid. Example: room at 0, x=40 and width 20 give
	 * columns 1 and 60/32=1.
	 */
	public boolean hitsSolidTile(Entity e) {
		Rectangle bounds = e.getBounds();
		int x1 = (int) ((bounds.x - room.getX()) / 32.0F);
		int y1 = (int) ((bounds.y - room.getY()) / 32.0F);
		int x2 = (int) ((bounds.x + bounds.width - room.getX()) / 32.0F);
		int y2 = (int) ((bounds.y + bounds.height - room.getY()) / 32.0F);
		
		try {
			if (room.getTiles()[x1][y1].isSolid() || room.getTiles()[x1][y2].isSolid() || room.getTiles()[x2][y1].isSolid() || room.getTiles()[x2][y2].isSolid())
				return true;
			else
				return false;
		}
		catch (ArrayIndexOutOfBoundsException ee) {
			// A corner outside the tile array counts as solid.
			return true;
		}
	}
	
	public ArrayList<Entity> getEntitiesInBounds(Rectangle bounds) {
		ArrayList<Entity> found = new ArrayList<Entity>();
		for (Entity e : entities) {
			if (e.getBounds().intersects(bounds))
				found.add(e);
		}
		return found;
	}
	
	/**
	 * Works axis by axis: the requested step is shortened so e stops at the edge of any collidable
	 * entity, then at a solid tile under its leading edge. The new position is set only at the
	 * end, after both steps are clipped.
	 */
	public void move(LivingEntity e, float moveX, float moveY) {
		Rectangle newRect = e.getBounds();
		newRect.x = e.getBounds().x + moveX;
		if (moveX < 0) {
			for (Entity oe : entities) {
				if (oe != e) {
					if (oe.canCollide() && e.canCollide()) {
						if (newRect.intersects(oe.getBounds())) {
							// Stops e's left edge at the other entity's right edge; e at x=100
							// with moveX=-10 and another right edge at 95 gives moveX=-5.
							moveX = (oe.getBounds().x + oe.getBounds().width) - e.getBounds().x;
							newRect.x = e.getBounds().x + moveX;
							// Zero means e already touches this entity, so no other entity can
							// shorten the step further.
							if (moveX == 0)
								break;
						}
					}
				}
			}
			// Checks the tile column under the new left edge, at e's top row and at its bottom
			// row.
			try {
				int x = (int) ((newRect.x - room.getX()) / 32.0F);
				int y1 = (int) ((newRect.y - room.getY()) / 32.0F);
				if (room.getTiles()[x][y1].isSolid()) {
					Rectangle tileRect = new Rectangle(x * 32 + room.getX(), y1 * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveX = (tileRect.x + tileRect.width) - e.getBounds().x;
						newRect.x = e.getBounds().x + moveX;
					}
				}
				int y2 = (int) ((newRect.y + newRect.height - room.getY()) / 32.0F);
				if (room.getTiles()[x][y2].isSolid()) {
					Rectangle tileRect = new Rectangle(x * 32 + room.getX(), y2 * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveX = (tileRect.x + tileRect.width) - e.getBounds().x;
						newRect.x = e.getBounds().x + moveX;
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException ee) {
				// Leading edge outside the tile array: the horizontal step is cancelled.
				moveX = 0;
			}
		}
		else if (moveX > 0) {
			for (Entity oe : entities) {
				if (oe != e) {
					if (oe.canCollide() && e.canCollide()) {
						if (newRect.intersects(oe.getBounds())) {
							// Stops e's right edge at the other entity's left edge.
							moveX = oe.getBounds().x - (e.getBounds().x + e.getBounds().width);
							newRect.x = e.getBounds().x + moveX;
							if (moveX == 0)
								break;
						}
					}
				}
			}
			try {
				// Example: room at 0, e at x=50 with width 10, moveX=5. The right edge at 65 is in
				// column 2, which spans 64 to 96. If that tile is solid, moveX becomes 64-60=4.
				int x = (int) ((newRect.x + newRect.width - room.getX()) / 32.0F);
				int y1 = (int) ((newRect.y - room.getY()) / 32.0F);
				if (room.getTiles()[x][y1].isSolid()) {
					Rectangle tileRect = new Rectangle(x * 32 + room.getX(), y1 * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveX = tileRect.x - (e.getBounds().x + e.getBounds().width);
						newRect.x = e.getBounds().x + moveX;
					}
				}
				int y2 = (int) ((newRect.y + newRect.height - room.getY()) / 32.0F);
				if (room.getTiles()[x][y2].isSolid()) {
					Rectangle tileRect = new Rectangle(x * 32 + room.getX(), y2 * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveX = tileRect.x - (e.getBounds().x + e.getBounds().width);
						newRect.x = e.getBounds().x + moveX;
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException ee) {
				moveX = 0;
			}
		}
		
		// The vertical pass mirrors the horizontal one, using y and height, with the leading edge
		// at the top or bottom.
		newRect = e.getBounds();
		newRect.y = e.getBounds().y + moveY;
		if (moveY < 0) {
			for (Entity oe : entities) {
				if (oe != e) {
					if (oe.canCollide() && e.canCollide()) {
						if (newRect.intersects(oe.getBounds())) {
							moveY = (oe.getBounds().y + oe.getBounds().height) - e.getBounds().y;
							newRect.y = e.getBounds().y + moveY;
							if (moveY == 0)
								break;
						}
					}
				}
			}
			try {
				int y = (int) ((newRect.y - room.getY()) / 32.0F);
				int x1 = (int) ((newRect.x - room.getX()) / 32.0F);
				if (room.getTiles()[x1][y].isSolid()) {
					Rectangle tileRect = new Rectangle(x1 * 32 + room.getX(), y * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveY = (tileRect.y + tileRect.height) - e.getBounds().y;
						newRect.y = e.getBounds().y + moveY;
					}
				}
				int x2 = (int) ((newRect.x + newRect.width - room.getX()) / 32.0F);
				if (room.getTiles()[x2][y].isSolid()) {
					Rectangle tileRect = new Rectangle(x2 * 32 + room.getX(), y * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveY = (tileRect.y + tileRect.height) - e.getBounds().y;
						newRect.y = e.getBounds().y + moveY;
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException ee) {
				// Leading edge outside the tile array: the vertical step is cancelled.
				moveY = 0;
			}
		}
		else if (moveY > 0) {
			for (Entity oe : entities) {
				if (oe != e) {
					if (oe.canCollide() && e.canCollide()) {
						if (newRect.intersects(oe.getBounds())) {
							moveY = oe.getBounds().y - (e.getBounds().y + e.getBounds().height);
							newRect.y = e.getBounds().y + moveY;
							if (moveY == 0)
								break;
						}
					}
				}
			}
			try {
				int y = (int) ((newRect.y + newRect.height - room.getY()) / 32.0F);
				int x1 = (int) ((newRect.x - room.getX()) / 32.0F);
				if (room.getTiles()[x1][y].isSolid()) {
					Rectangle tileRect = new Rectangle(x1 * 32 + room.getX(), y * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveY = tileRect.y - (e.getBounds().y + e.getBounds().height);
						newRect.y = e.getBounds().y + moveY;
					}
				}
				int x2 = (int) ((newRect.x + newRect.width - room.getX()) / 32.0F);
				if (room.getTiles()[x2][y].isSolid()) {
					Rectangle tileRect = new Rectangle(x2 * 32 + room.getX(), y * 32 + room.getY(), 32.0F, 32.0F);
					if (newRect.intersects(tileRect)) {
						moveY = tileRect.y - (e.getBounds().y + e.getBounds().height);
						newRect.y = e.getBounds().y + moveY;
					}
				}
			}
			catch (ArrayIndexOutOfBoundsException ee) {
				// Leading edge outside the tile array: the vertical step is cancelled.
				moveY = 0;
			}
		}
		
		// Both clipped steps are applied together.
		e.setX(e.getX() + moveX);
		e.setY(e.getY() + moveY);
	}

	public void tick() {
		for (Entity e : entities) {
			// Only classes whose direct superclass is LivingEntity are moved; deeper subclasses
			// are ticked but not moved here.
			if (e.getClass().getSuperclass().equals(LivingEntity.class))
				((LivingEntity) e).move(this);
			e.tick();
			// Queued rather than removed, since removing from entities inside this for-each would
			// throw ConcurrentModificationException.
			if (!roomBounds.intersects(e.getBounds()))
				removeEntity(e);
		}
		
		// Every ordered pair is tested, so two overlapping entities get both A.hit(B) and
		// B.hit(A).
		for (Entity e : entities) {
			for (Entity e2 : entities) {
				if (e != e2) {
					if (e.getBounds().intersects(e2.getBounds()))
						e.hit(e2);
				}
			}
		}
		
		// Queues are applied after the passes above: first additions, then removals, then room
		// destruction.
		for (Entity e : addingEntities) {
			entities.add(e);
		}
		addingEntities.clear();
		
		for (Entity e : removingEntities)
			entities.remove(e);
		removingEntities.clear();
		
		// Destroyed entities are already out of entities before the room is told.
		for (Entity e : destroyingEntities)
			room.destroyEntity(e);
		destroyingEntities.clear();
	}
	
	public void render(Graphics g) {
		for (Entity e : entities) {
			e.render(g);
		}
		// The player is drawn again after the loop so it appears over the other entities.
		if (player != null && entities.contains(player))
			player.render(g);
	}
	
	public Player getPlayer() {
		return player;
	}
	
	/**
	 * Temp entities leave entities at the end of the next tick. The list is cleared now, so a
	 * later call does not queue them again.
	 */
	public void removeTempEntities() {
		for (Entity e : tempEntities) {
			removingEntities.add(e);
		}
		tempEntities.clear();
	}
	
	public Room getRoom() {
		return room;
	}
}
