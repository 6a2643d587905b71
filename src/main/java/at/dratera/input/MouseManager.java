/*
 * Keeps the cursor position from each press, move and drag in static fields, and turns left-button
 * presses into a one-tick flag. The listener only sets pressed. tick copies it to
 * leftButtonPressed and clears it, so several presses between two ticks count as one.
 */
package at.dratera.input;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class MouseManager implements MouseListener, MouseMotionListener {

	public static int x, y;

	// true in the one tick after a left-button press
	public static boolean leftButtonPressed;

	private boolean pressed;

	public void tick() {
		leftButtonPressed = pressed;
		pressed = false;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		x = e.getX();
		y = e.getY();
		if (e.getButton() == MouseEvent.BUTTON1)
			pressed = true;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		x = e.getX();
		y = e.getY();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		x = e.getX();
		y = e.getY();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
