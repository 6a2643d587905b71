/*
 * A bolt with the air images that deals 4 damage and passes the angle and caster on to Spell.
 */
package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.main.Assets;

public class AirBoltSpell extends Spell {

	public AirBoltSpell(EntityManager em, float x, float y, int degrees, LivingEntity caster) {
		super(em, x, y, degrees, caster, 4, Assets.air_spell);
	}
}
