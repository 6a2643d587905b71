package at.dratera.game.entities.magic;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.living.LivingEntity;
import at.dratera.gfx.Animation;
import at.dratera.main.GameVars;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

// a bolt that flies straight in the direction degrees (0 right, 90 down)
public abstract class Spell extends Entity {

	private static final float SPEED = 2F;

	private LivingEntity caster;
	private float damage;

	// the obstacle that this bolt destroys for good, if any
	protected Class<? extends Entity> clears;

	private float xAdd, yAdd;
	private Animation animation;

	public Spell(EntityManager em, float x, float y, int degrees, LivingEntity caster, float damage, BufferedImage[] images) {
		super(em, x, y, 10, 10);
		this.caster = caster;
		this.damage = damage;
		xAdd = (float) Math.cos(Math.toRadians(degrees)) * SPEED;
		yAdd = (float) Math.sin(Math.toRadians(degrees)) * SPEED;
		animation = new Animation(images, 50);
	}

	@Override
	public void render(Graphics g) {
		g.drawImage(animation.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
	}

	@Override
	public void tick() {
		x += xAdd;
		y += yAdd;
		animation.tick();
		if (em.hitsSolidTile(this))
			em.removeEntity(this);
	}

	@Override
	public boolean canCollide() {
		return false;
	}

	// clears its obstacle or hurts any other living entity than its caster
	@Override
	public void hit(Entity e) {
		if (clears != null && clears.isInstance(e)) {
			em.destroyEntity(e);
			em.removeEntity(this);
		} else if (e != caster && e instanceof LivingEntity) {
			((LivingEntity) e).takeDamage(damage);
			em.removeEntity(this);
		}
	}
}
