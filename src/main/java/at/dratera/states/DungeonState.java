/*
 * Sets up one dungeon run: a player at 64,128 in a new entity manager, a UI manager with a
 * room-name label and a life bar tied to that player, and a generated room grid handed with them
 * to a Dungeon.
 */
package at.dratera.states;

import at.dratera.game.EntityManager;
import at.dratera.game.MapGenerator;
import at.dratera.game.dungeons.Dungeon;
import at.dratera.game.entities.living.Player;
import at.dratera.game.rooms.Room;
import at.dratera.game.ui.LifeBar;
import at.dratera.game.ui.RoomNameUIObject;
import at.dratera.game.ui.UIManager;

import java.awt.Graphics;

public class DungeonState extends State {

	private Dungeon dungeon;

	private Player player;
	private EntityManager em;
	private UIManager um;

	
	public DungeonState() {
		
		um = new UIManager();
        
		em = new EntityManager();
		player = new Player(em, 64, 128);
		em.addEntity(player);
		RoomNameUIObject roomNameUI = new RoomNameUIObject();
		LifeBar lifeBar = new LifeBar(250, 5, player);
		
		um.addUIObject(roomNameUI);
		um.addUIObject(lifeBar);
		
		// Both managers are passed in, so generation can register entities and UI objects before
		// the dungeon is built.
		Room[][] rooms = MapGenerator.generateMap(em, um);

		dungeon = new Dungeon(em, player, rooms, 0, 4, roomNameUI) {
		};
		
	}

	@Override
	public void tick() {
		dungeon.tick();
		em.tick();
		um.tick();
	}

	/**
	 * Drawing order is dungeon, then entities, then UI, so later layers paint over earlier ones.
	 */
	@Override
	public void render(Graphics g) {
		dungeon.render(g);
		em.render(g);
		um.render(g);
	}

	
}
