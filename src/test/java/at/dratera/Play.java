package at.dratera;

import at.dratera.game.EntityManager;
import at.dratera.game.dungeons.Dungeon;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.living.Player;
import at.dratera.game.rooms.Room;
import at.dratera.game.tiles.Tile;
import at.dratera.game.ui.text.Text;
import at.dratera.geo.Rectangle;
import at.dratera.input.KeyManager;
import at.dratera.input.MouseManager;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;
import at.dratera.states.DungeonState;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

// One game, built as Game.init builds it, ticked as the game loop ticks it.
public class Play {

	static {
		// Loaded once, before any DungeonState is built.
		Assets.init();
		Tile.initTiles();
	}

	public final DungeonState state;
	public final EntityManager em;
	public final Player player;
	public final Dungeon dungeon;

	private final MouseManager mouse = new MouseManager();

	public Play() {
		// The keys are static and shared by every game, so a key a previous test left down would
		// walk this player.
		Arrays.fill(KeyManager.keys, false);
		state = new DungeonState();
		em = get(state, "em");
		player = get(state, "player");
		dungeon = get(state, "dungeon");
		tick(1);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			state.tick();
	}

	// ticks until the condition holds, at most for the given milliseconds
	public boolean tickUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			state.tick();
			// Sleeping lets the time-based parts, such as sound, move on. The bound is wall-clock
			// time, not ticks.
			Thread.sleep(1);
		}
		// The condition is checked once more, so it still counts if it came true at the deadline.
		return condition.getAsBoolean();
	}

	// a step is read in one tick and taken in the next
	public void hold(int keyCode, int ticks) {
		KeyManager.keys[keyCode] = true;
		tick(ticks);
		KeyManager.keys[keyCode] = false;
		// The extra tick takes the step read in the last held tick.
		tick(1);
	}

	// holds the key until he has walked into the named room, at most for ten seconds
	public boolean walkInto(int keyCode, String room) throws InterruptedException {
		KeyManager.keys[keyCode] = true;
		boolean reached = tickUntil(() -> roomName().equals(room), 10000);
		KeyManager.keys[keyCode] = false;
		return reached;
	}

	// a left click at a point of the room, and two ticks of the game loop
	public void click(float x, float y) {
		// Room coordinates are scaled by ZOOM to screen pixels. Each of the two rounds runs the
		// mouse tick before the game tick.
		mouse.mousePressed(new MouseEvent(new Canvas(), MouseEvent.MOUSE_PRESSED, 0, 0, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), 1, false, MouseEvent.BUTTON1));
		for (int i = 0; i < 2; i++) {
			mouse.tick();
			state.tick();
		}
	}

	public void goTo(int x, int y) {
		dungeon.changeRoom(x, y);
		tick(1);
	}

	public Room room(int x, int y) {
		Room[][] rooms = get(dungeon, "rooms");
		return rooms[x][y];
	}

	public String roomName() {
		Text text = get(get(dungeon, "roomNameUI"), "text");
		return text.getText();
	}

	// puts e into the room that is shown, as if it had always been there, and lets it meet what it overlaps
	public <T extends Entity> T spawn(T e) {
		((Room) get(dungeon, "currentRoom")).addEntity(e);
		em.addEntity(e);
		tick(2);
		return e;
	}

	public <T> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		// 552 x 488 is the 352 x 288 room with a margin of 100 on every side.
		for (Entity e : em.getEntitiesInBounds(new Rectangle(-100, -100, 552, 488))) {
			if (type.isInstance(e))
				found.add(type.cast(e));
		}
		return found;
	}

	public BufferedImage render() {
		// 1232 x 1008 is the 352 x 288 room at 3.5 pixels per unit.
		BufferedImage image = new BufferedImage(1232, 1008, BufferedImage.TYPE_INT_RGB);
		state.render(image.getGraphics());
		return image;
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		// Walks up the superclasses, because the field may be declared in a parent.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o);
			}
			catch (NoSuchFieldException e) {
				// declared further up
			}
			catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}
}
