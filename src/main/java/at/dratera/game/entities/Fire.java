/*
 * An animated fire tile that advances its frames once per tick, with 100 as the animation's frame
 * setting.
 */
package at.dratera.game.entities;

import at.dratera.game.EntityManager;
import at.dratera.geo.Rectangle;
import at.dratera.gfx.Animation;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class Fire extends Entity {

	private Animation anim = new Animation(Assets.fire, 100);

	public Fire(EntityManager em, float x, float y) {
		// The extra rectangle is 24x24 and offset by 4, so it sits inside the 32x32 sprite with a
		// 4 pixel margin on every side.
		super(em, x, y, 32, 32, new Rectangle(4, 4, 24, 24));
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(anim.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);		
	}

	@Override
	public void tick() {
		anim.tick();
	}

}
