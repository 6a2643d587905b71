/*
 * Draws a health bar at a fixed spot, scaled by the zoom. It draws the frame image, then a red
 * rectangle from the same corner whose width is the share of health left. The public constructor
 * uses the player and the player's bar image. Subclasses pass another living entity and image.
 */
package at.dratera.game.ui;

import at.dratera.game.entities.living.LivingEntity;
import at.dratera.game.entities.living.Player;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class LifeBar extends UIObject {

	private int x, y;
	private LivingEntity entity;
	private BufferedImage image;

	public LifeBar(int x, int y, Player player) {
		this(x, y, player, Assets.lifeBar);
	}

	protected LifeBar(int x, int y, LivingEntity entity, BufferedImage image) {
		this.x = x;
		this.y = y;
		this.entity = entity;
		this.image = image;
	}

	@Override
	public void tick() {

	}

	// the bar, filled as far as health goes of maxHealth
	@Override
	public void render(Graphics g) {
		g.drawImage(image, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (image.getWidth() * GameVars.ZOOM), (int) (image.getHeight() * GameVars.ZOOM), null);
		g.setColor(Color.RED);
		// Multiplying before dividing keeps the share: width 100 and health 3 of 4 give 75, before
		// zoom.
		g.fillRect((int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (image.getWidth() * entity.getHealth() / entity.getMaxHealth() * GameVars.ZOOM), (int) (image.getHeight() * GameVars.ZOOM));
	}
}
