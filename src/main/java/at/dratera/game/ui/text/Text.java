/*
 * Holds a string with its font and colour and draws it; the first constructor builds a plain
 * SansSerif font of the given point size, the second takes a ready-made font.
 */
package at.dratera.game.ui.text;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class Text {

	private String s;
	private Font font;
	private Color textcolor;

	private final String DEFAULT_FONT = "SansSerif";

	public Text(String string, int size, Color textcolor) {
		this.textcolor = textcolor;
		this.s = string;
		this.font = new Font(DEFAULT_FONT, Font.PLAIN, size);
	}

	public Text(String string, Font font, Color textcolor) {
		this.textcolor = textcolor;
		this.s = string;
		this.font = font;
	}

	/**
	 * Color and font are set on the shared Graphics and stay set after this call; y is the text
	 * baseline, as drawString expects.
	 */
	public void render(Graphics g, int x, int y) {
		g.setColor(this.textcolor);
		g.setFont(font);
		g.drawString(s, x, y);
	}

	public void setText(String string) {
		this.s = string;
	}

	public String getText() {
		return this.s;
	}

	public Font getFont() {
		return this.font;
	}
}
