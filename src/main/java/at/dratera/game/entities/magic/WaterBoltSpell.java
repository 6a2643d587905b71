package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.Fire;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.main.Assets;

public class WaterBoltSpell extends Spell {

	public WaterBoltSpell(EntityManager em, float x, float y, int degrees, LivingEntity caster) {
		super(em, x, y, degrees, caster, 4, Assets.water_spell);
	}

	// puts out a fire for good
	@Override
	public void hit(Entity e) {
		if (e instanceof Fire) {
			em.destroyEntity(e);
			em.removeEntity(this);
		} else {
			super.hit(e);
		}
	}
}
