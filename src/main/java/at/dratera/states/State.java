/*
 * Holds the one active state in a static field, null until setCurrentState is called, for callers
 * to tick and render.
 */
package at.dratera.states;

import java.awt.Graphics;

public abstract class State {

	private static State currentState = null;

	public static void setCurrentState(State state) {
		currentState = state;
	}

	public static State getCurrentState() {
		return currentState;
	}

	public abstract void tick();

	public abstract void render(Graphics g);
}
