/*
 * A bolt with the enemy images and damage set by the caller. Any entity but the player is ignored,
 * so it neither takes damage nor stops the bolt.
 */
package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.main.Assets;

public class EnemySpell extends Spell {

	public EnemySpell(EntityManager em, float x, float y, int degrees, LivingEntity caster, float damage) {
		super(em, x, y, degrees, caster, damage, Assets.enemy_spell);
	}

	// hurts only the player
	@Override
	public void hit(Entity e) {
		if (e == em.getPlayer())
			super.hit(e);
	}
}
