/*
 * Shows the current room name as white text, with its size and its spot near the top left corner
 * scaled by the zoom. setRoomName replaces the text.
 */
package at.dratera.game.ui;

import at.dratera.game.ui.text.Text;
import at.dratera.main.GameVars;

import java.awt.Color;
import java.awt.Graphics;

public class RoomNameUIObject extends UIObject {

	private Text text = new Text("", (int) (8 * GameVars.ZOOM), Color.WHITE);

	public void setRoomName(String name) {
		text.setText(name);
	}

	@Override
	public void tick() {

	}

	@Override
	public void render(Graphics g) {
		text.render(g, (int) (4 * GameVars.ZOOM), (int) (10 * GameVars.ZOOM));
	}
}
