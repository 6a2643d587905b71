/*
 * Cycles through a fixed array of frames on wall-clock time; callers call tick each update and
 * draw getCurrent, and ranOnce reports whether the last frame has wrapped back to the first.
 */
package at.dratera.gfx;

import java.awt.image.BufferedImage;

public class Animation {

	private BufferedImage[] images;

	private int index = 0;

	private long lastTime;
	private long delayInMillis;

	private boolean ranOnce;

	public Animation(BufferedImage[] images, long delayInMillis) {
		this.images = images;
		this.delayInMillis = delayInMillis;

		lastTime = System.currentTimeMillis();

		ranOnce = false;
	}

	public BufferedImage getCurrent() {
		return images[index];
	}

	/**
	 * Advances at most one frame per call, and only when strictly more than the delay has passed;
	 * with delay 100, a tick 150 ms after the last step advances, and the extra 50 ms is dropped
	 * because lastTime becomes now.
	 */
	public void tick() {
		long now = System.currentTimeMillis();
		long delta = now - lastTime;
		if (delta > this.delayInMillis) {
			lastTime = now;
			index++;
			// Wrapping past the last frame is what marks a full run, so ranOnce stays true until
			// playAgain.
			if (index >= images.length) {
				ranOnce = true;
				index = 0;
			}
		}
	}

	public void setDelay(long delayInMillis) {
		this.delayInMillis = delayInMillis;
	}

	public long getDelay() {
		return this.delayInMillis;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean ranOnce() {
		return this.ranOnce;
	}

	public void playAgain() {
		index = 0;
		this.ranOnce = false;
	}
}
