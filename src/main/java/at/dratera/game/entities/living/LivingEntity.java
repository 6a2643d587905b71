/*
 * Base for moving, damageable entities: subclasses fill moveX/moveY during tick, move hands them
 * to the EntityManager and zeroes them, and takeDamage removes the entity once health reaches
 * zero.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.HealItem;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.sfx.SoundManager;

public abstract class LivingEntity extends Entity {
	
	protected float speed,health,maxHealth;
	
	public LivingEntity(EntityManager em,float x, float y, int width ,int height,float defaultSpeed,float maxHealth,Rectangle bounds) {
		super(em,x, y, width, height,bounds);
		this.speed = defaultSpeed;
		health = maxHealth;
		this.maxHealth = maxHealth;
	}
	
	public void move(EntityManager em) {
		em.move(this,moveX, moveY);
		// Zeroing makes each queued step one-shot, so subclasses that add with += do not keep
		// accumulating.
		moveX=0;
		moveY=0;
	}
	
	public void takeDamage(float dmg){
		health -= dmg;
		
		// Zero counts as dead, so an exact hit kills: health 1.5 minus 1.5 destroys the entity.
		if(health <= 0){
			em.destroyEntity(this);
            SoundManager.playSound(Assets.ouch);
            if(this == em.getPlayer())
                return;
            // Math.random()*2 truncates to 0 or 1, so a killed non-player drops a HealItem half
            // the time, centred on its body.
            if((int) (Math.random() * 2) != 0)
                return;
			em.addTempEntity(new HealItem(em,x + width / 2 - 5,y + height / 2 - 5));
			
		}
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
	
	public float getHealth() {
		return health;
	}
	
	/**
	 * The value is stored as given; it is not bounded by maxHealth and does not trigger death.
	 */
	public void setHealth(float health) {
		this.health = health;
	}
	
	public float getMaxHealth() {
		return maxHealth;
	}

}
