/*
 * Starts the game on its own thread, which sets up assets, the window, input listeners and tiles,
 * then makes a DungeonState the current state. It then runs a fixed-step loop that ticks the input
 * managers and the current state and then renders the state into the window's buffer strategy.
 */
package at.dratera.game;

import at.dratera.game.tiles.Tile;
import at.dratera.gfx.Window;
import at.dratera.input.KeyManager;
import at.dratera.input.MouseManager;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;
import at.dratera.states.DungeonState;
import at.dratera.states.State;

import java.awt.Graphics;

public class Game implements Runnable {
	
	private Window window;
	
	private Graphics g;
	
	private KeyManager keyManager;
	private MouseManager mouseManager;
	
	public Game() {
		keyManager = new KeyManager();
		mouseManager = new MouseManager();
		
		// The loop starts as soon as the object is constructed; init runs on that new thread.
		new Thread(this).start();
	}

	@Override
	public void run() {
		init();
		
		int fps = 150;
		// Nanoseconds per tick; the integer division gives 6666666 before conversion to double.
		double timePerTick = 1000000000 / fps;
		double delta = 0;
		long lastTime = System.nanoTime();
		
		while (true) {
			long now = System.nanoTime();
			delta += (now - lastTime) / timePerTick;
			lastTime = now;
			
			// At most one tick and render run per pass. Subtracting 1 keeps any extra elapsed
			// time, so a late frame is caught up on later passes. The loop spins without sleeping.
			if (delta >= 1) {
				tick();
				render();
				
				delta--;
			}
		}
	}
	
	public void init() {
		Assets.init();
		
		// Window size is the 352 by 288 base scaled by GameVars.ZOOM, the same base as
		// EntityManager's room bounds.
		window = new Window(null, "John Magic", (int) (352.0 * GameVars.ZOOM), (int) (288.0 * GameVars.ZOOM));
		window.addKeyListener(keyManager);
		window.getCanvas().addMouseMotionListener(mouseManager);
		window.getCanvas().addMouseListener(mouseManager);
		
		// Tiles are initialized before the first state is created.
		Tile.initTiles();
		
		State.setCurrentState(new DungeonState());
	}
	
	public void render() {
		if (State.getCurrentState() != null) {
			g = window.getBufferStrategy().getDrawGraphics();
			// The back buffer is cleared before the state draws, and show then presents it.
			g.clearRect(0, 0, window.getWidth(), window.getHeight());
			State.getCurrentState().render(g);
			window.getBufferStrategy().show();
		}
	}
	
	public void tick() {
		// Input managers advance before the state's tick.
		keyManager.tick();
		mouseManager.tick();
		if (State.getCurrentState() != null) {
			State.getCurrentState().tick();
		}
	}

}
