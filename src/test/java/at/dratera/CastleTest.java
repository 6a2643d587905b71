/*
 * drives whole games through Play to check the castle's late stages: the key and the boss door,
 * the boss fight and its health bar, the music of each area, and the player's life bar. Each test
 * builds a fresh Play, jumps between rooms with goTo and ticks or renders it; waits on timing or
 * audio go through tickUntil with a wall-clock limit, so a slow machine fails rather than hangs.
 */
package at.dratera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.dratera.game.entities.Key;
import at.dratera.game.entities.living.Boss;
import at.dratera.game.entities.living.EnemyFrog;
import at.dratera.game.entities.magic.BasicBoltSpell;
import at.dratera.gfx.Animation;
import at.dratera.main.Assets;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

import org.junit.jupiter.api.Test;

public class CastleTest {

	@Test
	public void theKeyOpensTheBossDoor() throws InterruptedException {
		Play play = new Play();
		// just below the top doorway of X25 Y1; without the key, 2000 ticks there must leave him
		// in the same room.
		play.goTo(25, 1);
		play.player.setX(170);
		play.player.setY(40);
		play.tick(2000);
		assertEquals("ROOM X25 Y1", play.roomName());

		play.goTo(24, 8); // the castle's key room
		// the key sits 10 units below where he stands, so two ticks are enough for him to take it.
		Key key = play.all(Key.class).get(0);
		play.player.setX(key.getX());
		play.player.setY(key.getY() - 10);
		play.tick(2);
		assertEquals(key, play.player.getKey());
		// leaving and coming back reloads the room's list, so the key must be gone from that list
		// and not only from the entity manager.
		play.goTo(25, 1);
		play.goTo(24, 8);
		assertTrue(play.all(Key.class).isEmpty(), "taken for good");

		play.goTo(25, 1);
		play.player.setX(170);
		play.player.setY(40);
		// now holding the key, he walks through the boss door; passing it uses the key up.
		assertTrue(play.tickUntil(() -> play.roomName().equals("ROOM X25 Y0"), 15000));
		assertNull(play.player.getKey());
	}

	private static final int RED = Color.RED.getRGB();

	@Test
	public void theBossBarShowsAfterTheStartupAndBoltsBringTheBossDown() throws InterruptedException {
		Play play = new Play();
		play.goTo(25, 0);
		Boss boss = play.all(Boss.class).get(0);
		play.tick(100);
		// 110 * 7 / 2 + 10 is 395 in integer arithmetic, a pixel on row 5 of the frame that turns
		// red only once the startup state is over.
		assertNotEquals(RED, play.render().getRGB(110 * 7 / 2 + 10, 5));
		assertTrue(play.tickUntil(() -> !boss.getState().equals("Startup"), 15000));
		assertEquals(RED, play.render().getRGB(110 * 7 / 2 + 10, 5));

		// at most 5000 ticks; a bolt every fifth tick makes at most 1000 bolts, each flying right
		// (0 degrees) from 27 units inside the boss.
		for (int i = 0; i < 5000 && !boss.getState().equals("Dying"); i++) {
			if (i % 5 == 0)
				play.em.addEntity(new BasicBoltSpell(play.em, boss.getX() + 27, boss.getY() + 27, 0, play.player));
			play.tick(1);
		}
		assertEquals("Dying", boss.getState());
		// the field is private, so Play.get reads it by reflection.
		Animation death = Play.get(boss, "deathAnimation");
		assertTrue(play.tickUntil(death::ranOnce, 10000));
		assertSame(Assets.lamentGolem[79], death.getCurrent()); // the sheet's last frame
	}

	@Test
	public void theMusicFollowsTheArea() throws InterruptedException {
		Play play = new Play();
		Clip dungeon = Assets.dungeonMusic;
		// the starting room plays the dungeon music.
		assertTrue(playing(play, dungeon));
		AtomicInteger stops = new AtomicInteger();
		// counts STOP events, so a stop followed by a restart would still be seen.
		dungeon.addLineListener(e -> {
			if (e.getType() == LineEvent.Type.STOP)
				stops.incrementAndGet();
		});
		// SoundManager.setMusic returns early when handed the clip that already plays, so moving
		// between dungeon rooms must not stop it; the sleep gives any STOP event time to arrive.
		play.goTo(1, 4);
		play.goTo(0, 4);
		Thread.sleep(200);
		assertEquals(0, stops.get(), "the dungeon music keeps playing");

		play.goTo(22, 4);
		// only the stopping of the dungeon music is checked here.
		assertTrue(play.tickUntil(() -> !dungeon.isRunning(), 2000));
		play.goTo(24, 4);
		assertTrue(playing(play, Assets.castleMusic));
		play.goTo(25, 0);
		assertTrue(playing(play, Assets.bossMusic));
		// entering the boss room stops the castle music.
		assertTrue(play.tickUntil(() -> !Assets.castleMusic.isRunning(), 2000));
		play.goTo(0, 4);
		assertTrue(playing(play, dungeon));
		assertFalse(Assets.bossMusic.isRunning());

		Clip charge = Assets.chargeup_enemy;
		Assets.chargeup_enemy = null; // as Assets.init leaves it where no sound device is
		try {
			// with the clip null, SoundManager.playSound returns at once, so the frog's charge-up
			// must not throw.
			play.spawn(new EnemyFrog(play.em, 200, 200));
			play.tick(500); // he jumps in silence
		}
		finally {
			// restores the static field for the tests that follow.
			Assets.chargeup_enemy = charge;
		}
	}

	private static boolean playing(Play play, Clip clip) throws InterruptedException {
		// the clip must be running within two seconds and also active.
		return play.tickUntil(clip::isRunning, 2000) && clip.isActive();
	}

	@Test
	public void theLifeBarShrinksWithHisHealth() {
		Play play = new Play();
		int full = redOnTheBar(play.render());
		// 5 of his 20 health is a quarter, so a bar of 200 red pixels should shrink to 150, give
		// or take 1 for rounding.
		play.player.takeDamage(5);
		assertEquals(full * 3 / 4, redOnTheBar(play.render()), 1);
	}

	/**
	 * counts pure red pixels along row 25 across the whole frame width.
	 */
	private static int redOnTheBar(BufferedImage frame) {
		int red = 0;
		for (int x = 0; x < frame.getWidth(); x++) {
			if (frame.getRGB(x, 25) == RED)
				red++;
		}
		return red;
	}
}
