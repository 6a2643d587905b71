/*
 * A box with a float corner and size, public for direct use, that tests overlap with another box.
 */
package at.dratera.geo;

public class Rectangle {

	public float x, y, width, height;

	public Rectangle(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	// edges that only touch do not intersect
	public boolean intersects(Rectangle r) {
		return x < r.x + r.width && r.x < x + width && y < r.y + r.height && r.y < y + height;
	}
}
