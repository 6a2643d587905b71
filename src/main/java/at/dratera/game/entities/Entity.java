/*
 * Base of each game object: a float position, an integer size, a pending move and a collision box
 * kept relative to the position. Subclasses supply tick and render. getBounds turns the box into
 * world coordinates for collision tests, and magnitude measures between the two centres.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.geo.Rectangle;

import java.awt.Graphics;

public abstract class Entity {

	protected EntityManager em;

	protected float x, y;
	protected int width, height;

	// set by the entity, applied by LivingEntity.move
	protected float moveX, moveY;

	// the collision box, relative to x and y
	protected Rectangle bounds;

	public Entity(EntityManager em, float x, float y, int width, int height) {
		// Without a given box, the collision box covers the whole width and height from the
		// entity's own corner.
		this(em, x, y, width, height, new Rectangle(0, 0, width, height));
	}

	public Entity(EntityManager em, float x, float y, int width, int height, Rectangle bounds) {
		this.em = em;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.bounds = bounds;
	}

	public abstract void render(Graphics g);

	public abstract void tick();

	public void hit(Entity e) {
	}

	public boolean canCollide() {
		return true;
	}

	public Rectangle getBounds() {
		return new Rectangle(x + bounds.x, y + bounds.y, bounds.width, bounds.height);
	}

	public static float magnitude(Entity a, Entity b) {
		// With a at x 0, width 10 and b at x 20, width 10, the centres are 5 and 25, so dx is -20.
		float dx = (a.x + a.width / 2F) - (b.x + b.width / 2F);
		float dy = (a.y + a.height / 2F) - (b.y + b.height / 2F);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
