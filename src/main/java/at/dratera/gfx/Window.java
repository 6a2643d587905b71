/*
 * Opens a fixed-size game window holding one black canvas with triple buffering, and stores its
 * size in static fields for other code to read.
 */
package at.dratera.gfx;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class Window extends JFrame {

	public static int width;
	public static int height;

	private Canvas canvas;
	private BufferStrategy bs;
	
	public Window(BufferedImage logo, String title, int width, int height) {
		Window.width = width;
		Window.height = height;
		this.setTitle(title);

		this.setSize(width, height);
		this.setResizable(false);

		this.setLocationRelativeTo(null);
		// Default closing is off, and the listener exits the whole process instead.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				System.out.println("CLOSING");
				System.exit(0);
			}
		});

		// The frame is shown before the canvas is added and packed, because AWT only creates a
		// buffer strategy for a displayable component.
		this.setVisible(true);

		canvas = new Canvas();
		canvas.setPreferredSize(new Dimension(width, height));
		canvas.setMaximumSize(new Dimension(width, height));
		canvas.setMinimumSize(new Dimension(width, height));

		canvas.setFocusable(false);
		canvas.setBackground(Color.BLACK);

		this.add(canvas);

		this.pack();

		// Three buffers are requested; the stored strategy is the canvas's, not the frame's.
		canvas.createBufferStrategy(3);
		bs = canvas.getBufferStrategy();

	}

	public Canvas getCanvas() {
		return canvas;
	}

	/**
	 * Returns the canvas's buffer strategy in place of the frame's own.
	 */
	@Override
	public BufferStrategy getBufferStrategy() {
		return bs;
	}
}
