/*
 * Program entry point; it only constructs a Game and keeps no reference.
 */
package at.dratera.main;

import at.dratera.game.Game;

public class Launcher {

	public static void main(String[] args) {
		new Game();
	}
}
