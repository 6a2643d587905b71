/*
 * Keeps a ranged enemy away from the player and fires at it. While within 70 units it steps away
 * from the player each tick, and every 240 ticks it spawns an EnemySpell aimed at the player's
 * centre. Steps go through moveX/moveY, which LivingEntity.move passes to the EntityManager.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.magic.EnemySpell;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class EnemyDog extends LivingEntity {

    /**
     * Counts ticks since the last shot, not milliseconds, and is compared against attackDuration.
     */
    private long lastAttackTime = 0;
    private long attackDuration = 240;
    private float damage = 1.5f;

    public EnemyDog(EntityManager em, float x, float y) {
        super(em, x, y, 32, 32, 0.2f, 7, new Rectangle(6, 4, 20, 24));
    }

    @Override
    public void render(Graphics g) {
        g.drawImage(Assets.dog, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);

    }

    @Override
    public void tick() {
        lastAttackTime++;
        if (Entity.magnitude(this, em.getPlayer()) < 70) {
            int middleX = (int) (x + width / 2);
            int playerX = (int) (em.getPlayer().getX() + em.getPlayer().getWidth() / 2);

            int middleY = (int) (y + height / 2);
            int playerY = (int) (em.getPlayer().getY() + em.getPlayer().getHeight() / 2);

            // The signs push away from the player: a dog centred at x 100 with the player at 80
            // gets moveX = +speed. Equal integer centres leave that axis unchanged.
            if (middleX > playerX) {
                moveX = speed;
            } else if (middleX < playerX) {
                moveX = -speed;

            }

            if (middleY > playerY) {
                moveY = speed;
            } else if (middleY < playerY) {
                moveY = -speed;
            }
        }

        // Shooting does not depend on the 70-unit range; it fires whenever the counter reaches
        // 240.
        if (lastAttackTime < attackDuration)
            return;
        lastAttackTime = 0;
        // atan2 takes dy then dx, and screen y grows downward, so a player straight below gives 90
        // and one to the right gives 0; the cast truncates the angle.
        int degree = (int) Math.toDegrees(Math.atan2((em.getPlayer().getY() + (em.getPlayer().getHeight() / 2)) - (y + (height / 2)),
                (em.getPlayer().getX() + (em.getPlayer().getWidth() / 2)) - (x + (width / 2))));
        em.addTempEntity(new EnemySpell(em, x + width / 2 - 5, y + height / 2 - 5, degree, this, damage));
    }

    @Override
    public boolean canCollide() {
        return false;
    }


}
