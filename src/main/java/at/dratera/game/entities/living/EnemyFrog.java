/*
 * Runs a small frog enemy that waits a random 240 to 479 ticks, then hops toward where the
 * player's centre was at take-off. tick either advances the current hop or checks whether the wait
 * has run out, and render lifts the sprite by yOffset so the hop shows as an arc. hit deals
 * contact damage to the player, but never mid-hop and at most once every 240 ticks.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;
import at.dratera.sfx.SoundManager;

import java.awt.Graphics;

public class EnemyFrog extends LivingEntity {

    private long lastAttackTime = 0;
    private long attackDuration = 240;

    private long lastJumpTimeTick = 0;
    /**
     * Set in the constructor and after each hop to Math.random() * 240 + 240, cast to long, so the
     * wait lands in 240..479 ticks.
     */
    private long durationUntilNextJump = 0;

    private boolean jumping = false;

    private int jumpAngle = 0;

    private int jumpTicks = 0;
    private int jumpDuration = 0;

    private float xAdd;
    private float yAdd;

    /**
     * Only render reads this offset, so the sprite is drawn higher while x and y stay on the
     * ground path.
     */
    private float yOffset = 0;

    private float damage = 1;

    public EnemyFrog(EntityManager em, float x, float y) {
        super(em, x, y, 20, 20, 0.7f, 10, new Rectangle(3, 0, 14, 20));
        lastJumpTimeTick = 0; //Reset timer
        durationUntilNextJump = (long) (Math.random() * 240 + 240); //Setting new duration

    }

    @Override
    public void render(Graphics g) {
        g.drawImage(Assets.frog, (int) (x * GameVars.ZOOM), (int) ((y - yOffset) * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);

    }

    @Override
    public void tick() {
        lastJumpTimeTick++;
        lastAttackTime++;

        // While jumping, movement is recomputed each tick from the direction fixed at take-off, so
        // the hop does not steer toward the player.
        if (jumping) {
            jumpTicks++;
            moveX = xAdd * speed;
            moveY = yAdd * speed;

            // yOffset rises and falls in a triangle that peaks at 10. It uses integer division
            // before the result is stored. Example with jumpDuration 60: tick 15 gives 10*15*2/60
            // = 5, tick 30 takes the else branch with 10*30*2/60 = 10, and tick 60 gives 0.
            if ((jumpDuration / 2) > jumpTicks) {
                yOffset = (10 * (jumpTicks) * 2) / jumpDuration;
            } else {
                yOffset = (10 * ((jumpDuration - jumpTicks) * 2)) / jumpDuration;
            }
            // When the hop ends, the wait timer restarts from 0 and a fresh random wait is drawn.
            if (jumpTicks >= jumpDuration) {
                jumping = false;
                lastJumpTimeTick = 0;
                durationUntilNextJump = (long) (Math.random() * 240 + 240);
            }
        } else if (lastJumpTimeTick > durationUntilNextJump) {
            // The angle from the frog's centre to the player's centre is truncated to whole
            // degrees. cos and sin of it give a unit step that is scaled by speed.
            jumpAngle = (int) Math.toDegrees(Math.atan2((em.getPlayer().getY() + (em.getPlayer().getHeight() / 2)) - (y + (height / 2)),
                    (em.getPlayer().getX() + (em.getPlayer().getWidth() / 2)) - (x + (width / 2))));
            xAdd = (float) Math.cos(Math.toRadians(jumpAngle));
            yAdd = (float) Math.sin(Math.toRadians(jumpAngle));
            // A hop lasts 40..109 ticks.
            jumpDuration = (int) (Math.random() * 70 + 40);
            jumpTicks = 0;

            jumping = true;
            SoundManager.playSound(Assets.chargeup_enemy);
        }


    }

    @Override
    public void hit(Entity e) {
        // The check is by identity against the manager's player, so other entities touching the
        // frog are ignored.
        if (e != em.getPlayer())
            return;
        // lastAttackTime counts up every tick, so with a 240-tick cooldown the player takes 1
        // damage at most every 240 ticks, and only while the frog is grounded.
        if (!jumping && lastAttackTime >= attackDuration) {
            lastAttackTime = 0;
            ((Player) e).takeDamage(damage);
        }
    }

    @Override
    public boolean canCollide() {
        return false;
    }
}
