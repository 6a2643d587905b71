/*
 * The tick and render pair that UIManager calls on each overlay element.
 */
package at.dratera.game.ui;

import java.awt.Graphics;

public abstract class UIObject {

	public abstract void tick();

	public abstract void render(Graphics g);
}
