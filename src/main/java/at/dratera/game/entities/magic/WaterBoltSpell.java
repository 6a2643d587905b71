/*
 * A 4-damage bolt with the water images. Spell's hit destroys any Fire it touches and removes the
 * bolt, instead of dealing damage.
 */
package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Fire;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.main.Assets;

public class WaterBoltSpell extends Spell {

	public WaterBoltSpell(EntityManager em, float x, float y, int degrees, LivingEntity caster) {
		super(em, x, y, degrees, caster, 4, Assets.water_spell);
		clears = Fire.class; // puts out a fire for good
	}
}
