/*
 * checks the player's magic through whole games driven by Play: taking the book, casting for mana,
 * bolts against walls, enemies and obstacles, emblems that change the bolt kind, and the pushing
 * of rocks. withBook is the shared start; shootUntilGone and take spawn or target entities, and
 * results are read back through Play.all. Numbers rest on the player's 20 health and 10 mana and
 * on a Spell's speed of 2 per tick.
 */
package at.dratera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.dratera.game.entities.AirEmblem;
import at.dratera.game.entities.Book;
import at.dratera.game.entities.EarthEmblem;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.Fire;
import at.dratera.game.entities.FireEmblem;
import at.dratera.game.entities.HealItem;
import at.dratera.game.entities.PlayerBook;
import at.dratera.game.entities.Rock;
import at.dratera.game.entities.Vines;
import at.dratera.game.entities.WaterEmblem;
import at.dratera.game.entities.living.EnemyDog;
import at.dratera.game.entities.living.EnemyFrog;
import at.dratera.game.entities.living.EnemyShard;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.game.entities.magic.AirBoltSpell;
import at.dratera.game.entities.magic.BasicBoltSpell;
import at.dratera.game.entities.magic.EarthBoltSpell;
import at.dratera.game.entities.magic.EnemySpell;
import at.dratera.game.entities.magic.FireBoltSpell;
import at.dratera.game.entities.magic.Spell;
import at.dratera.game.entities.magic.WaterBoltSpell;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class MagicTest {

	// a game whose player has taken the book, standing at (64, 200)
	private static Play withBook() {
		Play play = new Play();
		// standing on the podest for two ticks takes the book; the first test checks that step
		// itself.
		play.player.setX(150);
		play.player.setY(110);
		play.tick(2);
		play.player.setX(64);
		play.player.setY(200);
		play.tick(1);
		return play;
	}

	@Test
	public void theBookLetsHimCastForMana() {
		Play play = new Play();
		play.click(300, 150);
		// before the book, a click casts nothing.
		assertTrue(play.all(Spell.class).isEmpty());

		play.player.setX(150);
		play.player.setY(110);
		play.tick(2);
		assertTrue(play.all(Book.class).isEmpty());
		assertEquals(1, play.all(PlayerBook.class).size());
		play.player.setY(200);
		play.tick(1);

		// 17 below his y puts the target level with him, so the bolt flies right and keeps its
		// height.
		play.click(300, 200 + 17);
		assertEquals(1, play.all(Spell.class).size()); // one click, one bolt
		BasicBoltSpell bolt = play.all(BasicBoltSpell.class).get(0);
		// a cast costs 1 of his 10 mana.
		assertEquals(9, play.player.getMana());
		float y = bolt.getY();
		play.tick(20);
		// at 2 units a tick, 20 ticks carry the bolt 40 units.
		assertTrue(bolt.getX() > 64 + 35);
		assertEquals(y, bolt.getY(), 1);
		play.tick(100);
		// 120 ticks after the cast, the mana is full again.
		assertEquals(10, play.player.getMana());

		play.tick(100);
		play.player.setMana(0);
		play.click(300, 217);
		assertTrue(play.all(Spell.class).isEmpty());
		assertEquals(0, play.player.getMana());
	}

	@Test
	public void aBoltStopsAtTheWallAndSparesItsCaster() {
		Play play = withBook();
		// a bolt flying left reaches the wall within 40 ticks, and Spell.tick removes it as soon
		// as it touches a solid tile.
		play.click(0, 217);
		Spell bolt = play.all(Spell.class).get(0);
		play.tick(40);
		assertFalse(play.all(Spell.class).contains(bolt));
		assertTrue(bolt.getX() > 25, "removed at the wall, not outside the room");
		// his full health shows that Spell.hit skipped him, its caster.
		assertEquals(20, play.player.getHealth());
	}

	private static void shootUntilGone(Play play, LivingEntity enemy) {
		// at most 20 shots, stopping early once the enemy has left the entity manager; mana is
		// refilled before each so every click casts.
		for (int i = 0; i < 20 && play.all(enemy.getClass()).contains(enemy); i++) {
			play.player.setMana(10);
			play.click(enemy.getX() + enemy.getWidth() / 2, enemy.getY() + enemy.getHeight() / 2);
			play.tick(60);
		}
	}

	@Test
	public void boltsKillEnemiesAndEnemiesHurtHim() {
		Play play = withBook();
		LivingEntity[] enemies = { new EnemyFrog(play.em, 200, 200), new EnemyDog(play.em, 250, 120), new EnemyShard(play.em, 250, 200) };
		for (LivingEntity enemy : enemies) {
			play.spawn(enemy);
			shootUntilGone(play, enemy);
			assertFalse(play.all(enemy.getClass()).contains(enemy));
		}
		// leaving and returning must not bring the killed enemies back.
		play.goTo(1, 4);
		play.goTo(0, 4);
		for (LivingEntity enemy : enemies)
			assertFalse(play.all(enemy.getClass()).contains(enemy), "gone from the room");

		// removes heal items so that none heals him before the damage is checked.
		play.all(HealItem.class).forEach(play.em::removeEntity);
		// overlapping the shard costs 1.5, 20 down to 18.5.
		play.spawn(new EnemyShard(play.em, play.player.getX(), play.player.getY() + 10));
		assertEquals(18.5, play.player.getHealth(), 0.01);
		// an enemy bolt of damage 2 from the dog hits him, 18.5 down to 16.5, and is removed.
		play.spawn(new EnemySpell(play.em, play.player.getX() + 4, play.player.getY() + 20, 0, enemies[1], 2));
		assertEquals(16.5, play.player.getHealth(), 0.01);
		assertTrue(play.all(EnemySpell.class).isEmpty());
		// a heal item gives 1.5, from 16.5 to 18.
		take(play, new HealItem(play.em, 0, 0));
		assertEquals(18, play.player.getHealth(), 0.01);
		assertTrue(play.all(HealItem.class).isEmpty());
		// two more would reach 21, but health stops at 20.
		take(play, new HealItem(play.em, 0, 0));
		take(play, new HealItem(play.em, 0, 0));
		assertEquals(20, play.player.getHealth(), 0.01); // no more than his maxHealth
	}

	// puts the item at his feet, where he takes it
	private static void take(Play play, Entity item) {
		// the same offsets as the enemy bolt above, placing the item within his box.
		item.setX(play.player.getX() + 4);
		item.setY(play.player.getY() + 20);
		play.spawn(item);
	}

	@Test
	public void anEmblemChangesTheKindOfTheNextBolt() {
		Play play = withBook();
		Entity[] emblems = { new WaterEmblem(play.em), new FireEmblem(play.em), new AirEmblem(play.em), new EarthEmblem(play.em) };
		Class<?>[] bolts = { WaterBoltSpell.class, FireBoltSpell.class, AirBoltSpell.class, EarthBoltSpell.class };
		for (int i = 0; i < emblems.length; i++) {
			take(play, emblems[i]);
			assertFalse(play.all(emblems[i].getClass()).contains(emblems[i]));
			play.click(300, 217);
			assertEquals(bolts[i], play.all(Spell.class).get(0).getClass());
			// 150 ticks let the bolt reach a wall, so the next click's bolt is the only Spell left
			// for get(0).
			play.tick(150);
		}
	}

	@Test
	public void elementBoltsClearTheWayForGood() {
		Play play = withBook();
		play.goTo(1, 4);
		// a water bolt flying down (90 degrees) puts out one of the three fires, and the bolt is
		// removed with it.
		play.spawn(new WaterBoltSpell(play.em, 171, 230, 90, play.player));
		play.tick(5);
		assertEquals(2, play.all(Fire.class).size());
		assertTrue(play.all(WaterBoltSpell.class).isEmpty());

		play.goTo(7, 4);
		// a fire bolt flying up (270 degrees) burns one of the three vines.
		play.spawn(new FireBoltSpell(play.em, 171, 50, 270, play.player));
		play.tick(5);
		assertEquals(2, play.all(Vines.class).size());

		// coming back shows the cleared fire and vines stay gone.
		play.goTo(1, 4);
		assertEquals(2, play.all(Fire.class).size());
		play.goTo(7, 4);
		assertEquals(2, play.all(Vines.class).size());

		play.goTo(16, 0);
		// three of the nine rocks of X16 Y0, found by their x.
		Rock pushed = rockAt(play, 160), beside = rockAt(play, 128), byTheWall = rockAt(play, 32);
		// an air bolt flying down pushes the rock at x 160 down to y 192.
		play.spawn(new AirBoltSpell(play.em, 171, 140, 90, play.player));
		play.tick(40);
		assertEquals(192, pushed.getY());
		// two bolts flying left; neither the rock at x 128 nor the one by the wall moves, and all
		// air bolts are gone.
		play.spawn(new AirBoltSpell(play.em, 150, 171, 180, play.player));
		play.spawn(new AirBoltSpell(play.em, 54, 171, 180, play.player));
		play.tick(40);
		assertEquals(128, beside.getX());
		assertEquals(32, byTheWall.getX());
		assertTrue(play.all(AirBoltSpell.class).isEmpty());
	}

	// holding the air emblem, he pushes the rocks of X19 Y8 and X20 Y8 out of his way to the bridge
	@Test
	public void airBoltsClearThePuzzleRoomsOnTheWayToTheBridge() throws InterruptedException {
		Play play = withBook();
		take(play, new AirEmblem(play.em));
		// the height used to walk through a door on row 4.
		play.player.setY(118);
		play.goTo(19, 8); // in through the left door

		play.hold(KeyEvent.VK_D, 60);
		play.hold(KeyEvent.VK_S, 55);
		// in the diagonal, i = 4 gives the rock on tile (3 + 4, 1 + 4) = (7, 5) and i = 3 the one
		// on (6, 4).
		play.hold(KeyEvent.VK_D, 320); // flush against the rock on tile (7, 5) of the diagonal
		// a target at y 0 straight above him makes the bolt fly up.
		play.click(play.player.getX() + 9, 0); // pushes the rock above him, on tile (6, 4), up
		play.tick(40);
		play.hold(KeyEvent.VK_W, 100);
		assertTrue(play.walkInto(KeyEvent.VK_D, "ROOM X20 Y8"));

		play.hold(KeyEvent.VK_D, 220);
		// in the zigzag, x = 4 gives row 2 + 4 % 2 = 2, so tile (4, 3) is free, and x = 5 gives
		// row 3.
		play.hold(KeyEvent.VK_W, 17); // below the gap on tile (4, 3) of the zigzag
		// a target at his own height makes the bolt fly right.
		play.click(300, play.player.getY() + 17); // pushes the rock on tile (5, 3) right
		play.tick(40);
		play.hold(KeyEvent.VK_D, 50);
		// each walkInto holds the key for at most ten seconds.
		assertTrue(play.walkInto(KeyEvent.VK_W, "ROOM X20 Y7"));
		assertTrue(play.walkInto(KeyEvent.VK_W, "ROOM X20 Y4"));
		play.hold(KeyEvent.VK_W, 225);
		assertTrue(play.walkInto(KeyEvent.VK_D, "ROOM X21 Y4"));
	}

	private static Rock rockAt(Play play, float x) {
		// x is compared exactly as a float.
		for (Rock rock : play.all(Rock.class)) {
			if (rock.getX() == x)
				return rock;
		}
		// fails the test, naming the x it looked for.
		throw new AssertionError("no rock at " + x);
	}
}
