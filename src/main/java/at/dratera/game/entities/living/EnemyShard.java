/*
 * Drives a melee enemy that chases the player's centre and deals contact damage. tick sets
 * moveX/moveY toward the player, and hit applies 1.5 damage to the player at most once every 2000
 * milliseconds of wall-clock time.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.Entity;
import at.dratera.geo.Rectangle;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;

public class EnemyShard extends LivingEntity {

    /**
     * Holds a System.currentTimeMillis timestamp; because it starts at 0, the first contact always
     * deals damage.
     */
    private long lastAttackTime = 0;
    private long attackDuration = 2000;
    private float damage = 1.5f;

    public EnemyShard(EntityManager em, float x, float y) {
        super(em, x, y, 32, 32, 0.13f, 23, new Rectangle(2, 2, 28, 28));
    }

    @Override
    public void render(Graphics g) {
        g.drawImage(Assets.shard, (int) (x * GameVars.ZOOM), (int) (y * GameVars.ZOOM), (int) (width * GameVars.ZOOM), (int) (height * GameVars.ZOOM), null);

    }

    @Override
    public void tick() {
        int middleX = (int) (x + width / 2);
        int playerX = (int) (em.getPlayer().getX() + em.getPlayer().getWidth() / 2);

        int middleY = (int) (y + height / 2);
        int playerY = (int) (em.getPlayer().getY() + em.getPlayer().getHeight() / 2);

        // The signs are the reverse of EnemyDog's: a centre to the right of the player gets
        // -speed, which closes the gap.
        if (middleX > playerX) {
            moveX = -speed;
        } else if (middleX < playerX) {
            moveX = speed;

        }

        if (middleY > playerY) {
            moveY = -speed;
        } else if (middleY < playerY) {
            moveY = speed;
        }


    }

    @Override
    public boolean canCollide() {
        return false;
    }

    @Override
    public void hit(Entity e) {
        // Other entities touching the shard are ignored; the cast below relies on the player being
        // a Player instance.
        if (e != em.getPlayer())
            return;
        if (lastAttackTime + attackDuration > System.currentTimeMillis())
            return;
        lastAttackTime = System.currentTimeMillis();
        ((Player) e).takeDamage(damage);

    }


}
