package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.magic.EnemySpell;
import at.dratera.geo.Rectangle;
import at.dratera.gfx.Animation;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;
import at.dratera.sfx.SoundManager;

import java.awt.Graphics;

/**
 * Boss behaviour is driven by the state string: tick switches between states and render draws the
 * animation that matches, so a new state needs a branch in both. Its timers compare against
 * enterRoomTick, which counts every tick since creation.
 */
public class Boss extends LivingEntity {

    Animation startUpAnimation;
    Animation jumpAnimation;
    Animation deathAnimation;

    //ticks since the player entered the room
    private int enterRoomTick = 0;

    //The states are Startup, Idle, Jumping, Attacking and Dying
    private String state = "Startup";

    /**
     * Shots fired in the current Attacking burst. It is reset to 0 on entering Attacking, and the
     * burst ends at 3.
     */
    private int shotAmount = 0;

    /**
     * A shot fires once enterRoomTick passes lastShot + 20. With lastShot at 2400, the next shot
     * comes at tick 2421.
     */
    private int ticksBetweenShot = 20;
    private long lastShot = 0;
    private long lastShotAttack =0;
    /**
     * Idle starts a burst once enterRoomTick exceeds lastShotAttack + 140. Because bursts only
     * begin after tick 2400, the first one starts immediately unless a jump takes priority.
     */
    private long shotAttackDuration = 140;

    //Takes care of delay between attacks.
    private long lastAttackTime = 0;
    /**
     * Contact damage needs lastAttackTime to be at least 240. That counter only grows after tick
     * 2400.
     */
    private long attackDuration = 240;

    private long lastJumpTimeTick = 0;
    /**
     * lastJumpTimeTick counts from the end of the last jump, and Idle jumps once it passes 500.
     * Jumping is checked before attacking.
     */
    private long durationUntilNextJump = 500;

    private int jumpAngle = 0;

    /**
     * A unit vector toward the player, fixed when a jump starts and scaled by speed on every
     * Jumping tick.
     */
    private float xAdd;
    private float yAdd;

    private float damage = 2;

    public Boss(EntityManager em, float x, float y) {
        super(em, x, y, 64, 64, 0.5f, 200, new Rectangle(18, 5, 28, 58));
        this.deathAnimation = new Animation(Assets.lamentGolem_die, 120);
        this.startUpAnimation = new Animation(Assets.lamentGolem_startup, 100);
        this.jumpAnimation = new Animation(Assets.lamentGolem_jump, 200);
    }

    @Override
    public void render(Graphics g) {
        if (state.equals("Startup")) {
            g.drawImage(startUpAnimation.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM),
                    (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);

        } else if (state.equals("Jumping")) {
            g.drawImage(jumpAnimation.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM),
                    (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);

        } else if (state.equals("Dying")) {
            g.drawImage(deathAnimation.getCurrent(), (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM),
                    (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
        } else {
            g.drawImage(Assets.lamentGolem_idle, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM),
                    (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);
        }
    }

    @Override
    public void tick() {

        enterRoomTick++;

        if (state.equals("Startup")) {
            // The startup animation only advances after tick 2040, so the first frame holds until
            // then. When it has run once, health is restored to full and the boss goes Idle.
            if (enterRoomTick > 2040) startUpAnimation.tick();
            if (startUpAnimation.ranOnce()) {
                this.health = maxHealth;
                this.state = "Idle";
            }
            // During Startup the player is pinned at (160, 192) on every tick.
            em.getPlayer().setX(160);
            em.getPlayer().setY(192);
        }

        // Before tick 2400 nothing below runs, so the attack and jump timers stay at 0.
        if (enterRoomTick < 2400)
            return;
        lastAttackTime++;
        lastJumpTimeTick++;

        if (state.equals("Jumping")) {

            jumpAnimation.tick();
            moveX = xAdd * speed;
            moveY = yAdd * speed;

            if (jumpAnimation.ranOnce()) {
                // The landing releases a ring of spells, and the next jump is at least 500 ticks
                // away.
                shootInAllDirections();
                state = "Idle";
                lastJumpTimeTick = 0;
            }

        } else if (state.equals("Attacking")) {
            if (lastShot + ticksBetweenShot < enterRoomTick) {
                shotAmount++;
                lastShot = enterRoomTick;
                shoot();
                // The third shot ends the burst and stamps lastShotAttack, so the next burst comes
                // at least 140 ticks later.
                if (shotAmount >= 3) {
                    state = "Idle";
                    lastShotAttack = enterRoomTick;
                }
            }
        } else if (this.state.equals("Dying")) {

            // The death animation plays once and then stays on its last frame.
            if (!deathAnimation.ranOnce()) {
                deathAnimation.tick();
                if (deathAnimation.ranOnce()) deathAnimation.setIndex(Assets.lamentGolem_die.length - 1);
            } else {
                deathAnimation.setIndex(Assets.lamentGolem_die.length - 1);
            }
        } else {
            //Decides what to do each tick

            if (lastJumpTimeTick > durationUntilNextJump) {
                //jump
                jumpAnimation.playAgain();
                this.state = "Jumping";
                // The angle runs from the boss centre to the player centre, in whole degrees: 0
                // means the player is to the right and 90 means below.
                jumpAngle = (int) Math.toDegrees(Math.atan2((em.getPlayer().getY() + (em.getPlayer().getHeight() / 2)) - (y + (height / 2)),
                        (em.getPlayer().getX() + (em.getPlayer().getWidth() / 2)) - (x + (width / 2))));
                xAdd = (float) Math.cos(Math.toRadians(jumpAngle));
                yAdd = (float) Math.sin(Math.toRadians(jumpAngle));

            } else if (lastShotAttack + shotAttackDuration < enterRoomTick) {
                //Shoot
                this.state = "Attacking";
                shotAmount = 0;
            }
            // Health is only checked in the Idle branch, after the jump and attack choices, so
            // Dying overrides them on that tick.
            if (this.health <= 0) {
                this.state = "Dying";
            }
        }

        System.out.println(state);


    }

    public void shootInAllDirections() {

        SoundManager.playSound(Assets.golemslam);

        // This spell is built only to read its width for centring and is not added to the manager.
        EnemySpell spell = new EnemySpell(em, -1, -1, 0, null, 0);
        // Angles 0, 30, ..., 330 give 12 evenly spaced spells.
        for (int i = 0; i < 360; i = i + 30) {
            em.addEntity(new EnemySpell(em, (x + width / 2) - (spell.getWidth() / 2), (y + height / 2) - (spell.getWidth() / 2), i, this, damage));
        }
    }

    public void shoot() {
        int degree = (int) Math.toDegrees(Math.atan2((em.getPlayer().getY() + (em.getPlayer().getHeight() / 2)) - (y + (height / 2)),
                (em.getPlayer().getX() + (em.getPlayer().getWidth() / 2)) - (x + (width / 2))));
        EnemySpell spell = new EnemySpell(em, -1, -1, 0, null, 0);
        em.addEntity(new EnemySpell(em, (x + width / 2) - (spell.getWidth() / 2), (y + height / 2) - (spell.getWidth() / 2), degree, this, damage));
    }

    @Override
    public boolean canCollide() {
        return false;
    }

    @Override
    public void hit(Entity e) {
        // An exact class match, so a subclass of Player would not take damage.
        if (e.getClass().equals(Player.class)) {
            if (lastAttackTime >= attackDuration && !state.equals("Dying")) {
                lastAttackTime = 0;
                ((Player) e).takeDamage(damage);
            }
        }
    }

    public String getState() {
        return state;
    }

    @Override
    public void takeDamage(float dmg) {
        // Health is not clamped, so it can go below 0, which the Idle check still treats as dead.
        health -= dmg;
    }
}
