/*
 * A 4-damage bolt with the fire images. Spell's hit destroys any Vines it touches and removes the
 * bolt, instead of dealing damage.
 */
package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Vines;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.main.Assets;

public class FireBoltSpell extends Spell {

	public FireBoltSpell(EntityManager em, float x, float y, int degrees, LivingEntity caster) {
		super(em, x, y, degrees, caster, 4, Assets.fire_spell);
		clears = Vines.class; // burns vines for good
	}
}
