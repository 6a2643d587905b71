/*
 * Holds UI objects in the order they were added and ticks or renders each in that order, so later
 * ones draw on top.
 */
package at.dratera.game.ui;

import java.awt.Graphics;
import java.util.ArrayList;

public class UIManager {

	private ArrayList<UIObject> objects = new ArrayList<UIObject>();

	public void addUIObject(UIObject o) {
		objects.add(o);
	}

	public void tick() {
		for (UIObject o : objects)
			o.tick();
	}

	public void render(Graphics g) {
		for (UIObject o : objects)
			o.render(g);
	}
}
