package at.dratera.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyManager implements KeyListener {

	// indexed by key code, true while the key is held
	public static boolean[] keys = new boolean[256];

	private boolean[] held = new boolean[keys.length];

	// the keys as the listener saw them, taken over once a tick
	public void tick() {
		System.arraycopy(held, 0, keys, 0, keys.length);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() < held.length)
			held[e.getKeyCode()] = true;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() < held.length)
			held[e.getKeyCode()] = false;
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
}
