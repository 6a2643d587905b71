/*
 * A life bar for the boss, with its own image, hidden while the boss's state is Startup.
 */
package at.dratera.game.ui;

import at.dratera.game.entities.living.Boss;
import at.dratera.main.Assets;

import java.awt.Graphics;

public class BossBar extends LifeBar {

	private Boss boss;

	public BossBar(int x, int y, Boss boss) {
		super(x, y, boss, Assets.bossBar);
		this.boss = boss;
	}

	// shown once the boss has woken up
	@Override
	public void render(Graphics g) {
		if (!boss.getState().equals("Startup"))
			super.render(g);
	}
}
