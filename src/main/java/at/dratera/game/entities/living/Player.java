/*
 * Runs the player character. Each tick it refills mana, turns held WASD or arrow keys into moveX
 * and moveY, walks the animation, and casts while the left mouse button is held. mouseClick spends
 * one mana and spawns a temporary bolt whose type follows the emblem set through setCurrentEmblem.
 * Casting stays locked until hit sees a Book. Mana, emblem and key are exposed through setters for
 * other code to change.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.game.entities.AirEmblem;
import at.dratera.game.entities.Book;
import at.dratera.game.entities.EarthEmblem;
import at.dratera.game.entities.Entity;
import at.dratera.game.entities.FireEmblem;
import at.dratera.game.entities.Key;
import at.dratera.game.entities.WaterEmblem;
import at.dratera.game.entities.magic.AirBoltSpell;
import at.dratera.game.entities.magic.BasicBoltSpell;
import at.dratera.game.entities.magic.EarthBoltSpell;
import at.dratera.game.entities.magic.FireBoltSpell;
import at.dratera.game.entities.magic.WaterBoltSpell;
import at.dratera.geo.Rectangle;
import at.dratera.gfx.Animation;
import at.dratera.input.KeyManager;
import at.dratera.input.MouseManager;
import at.dratera.main.Assets;
import at.dratera.main.GameVars;

import java.awt.Graphics;
import java.awt.event.KeyEvent;

public class Player extends LivingEntity{

	private Animation animation;
	/**
	 * This is set by the last horizontal key handled in tick, and render mirrors the sprite while
	 * it is true.
	 */
	private boolean turned = false;

	private Entity currentEmblem;
	private Key key = null;

	private boolean canAttack = false;
	
	// 1 Mana wird alle 100 Ticks generiert
	private int mana = 10,maxMana = 10,ticks = 0;
	
	public Player(EntityManager em,float x, float y) {
		super(em,x, y, 18, 34, 0.6f, 20, new Rectangle(4, 18, 10, 16));
		this.animation = new Animation(Assets.images, 50);
	}

	@Override
	public void render(Graphics g) {
		if(turned){
			// A negative width makes drawImage flip the image horizontally. Adding the zoomed
			// width to x keeps the mirrored sprite over the same screen area.
			g.drawImage(this.animation.getCurrent(), (int)(x*GameVars.ZOOM)+(int)(width*GameVars.ZOOM), (int)(y*GameVars.ZOOM), -(int)(width*GameVars.ZOOM), (int)(height*GameVars.ZOOM), null);
		}else{
			g.drawImage(this.animation.getCurrent(), (int)(x*GameVars.ZOOM), (int)(y*GameVars.ZOOM), (int)(width*GameVars.ZOOM), (int)(height*GameVars.ZOOM), null);
		}	
	}	
	
	/**
	 * x1 and y1 are mouse coordinates in zoomed screen pixels, and getAngle compares them with the
	 * zoomed player centre.
	 */
	public void mouseClick(int x1,int y1){		
		if(!canAttack)
            return;
        if(mana <= 0)
            return;
        int degrees = getAngle(x1,y1);

        // Mana is deducted before the spell type is chosen.
        mana--;

        if(currentEmblem == null){
			// Spells go through addTempEntity rather than addEntity and start at the player's x,
			// offset 10 down in y.
			em.addTempEntity(new BasicBoltSpell(em, x, y + 10, degrees, this));
		}else if(currentEmblem.getClass().equals(WaterEmblem.class)){
			// The water bolt starts 20 down instead of 10.
			em.addTempEntity(new WaterBoltSpell(em, x, y + 20, degrees, this));

		}else if(currentEmblem.getClass().equals(FireEmblem.class)){
			em.addTempEntity(new FireBoltSpell(em, x, y + 10, degrees, this));

		}else if(currentEmblem.getClass().equals(AirEmblem.class)){
			em.addTempEntity(new AirBoltSpell(em, x, y + 10, degrees, this));
		}else if(currentEmblem.getClass().equals(EarthEmblem.class)){
			em.addTempEntity(new EarthBoltSpell(em, x, y + 10, degrees, this));
		}

	}

	private int getAngle(int x1,int y1){
        // The player centre is scaled by ZOOM to match mouse pixels. atan2 returns -180..180, and
        // negative results are shifted into 0..359. Example: a cursor straight above gives -90,
        // which becomes 270.
        int angle = (int) Math.toDegrees(Math.atan2(y1 - ((y + (height / 2)) * GameVars.ZOOM),
                x1 - ((x+(width/2))*GameVars.ZOOM)));
		if(angle < 0)
			angle += 360;
		return angle;
	}
	
	@Override
	public void tick() {
		ticks++;
		// One mana is regained every 100 ticks up to maxMana, so refilling from 0 to 10 takes 1000
		// ticks.
		if(ticks >= 100){
			ticks = 0;
			if(mana < maxMana)
				mana++;
		}
		
		boolean moving = false;
		// Movement is zeroed each tick so only currently held keys count. Opposite keys cancel
		// out. With D and A both held, moveX is 0 and turned ends true because A is checked
		// second.
		moveX = 0;
		moveY = 0;
		
		if(KeyManager.keys[KeyEvent.VK_D] || KeyManager.keys[KeyEvent.VK_RIGHT]){
			moveX += this.speed;
			turned = false;
			moving=true;
		}
		if(KeyManager.keys[KeyEvent.VK_A] || KeyManager.keys[KeyEvent.VK_LEFT]){
			moveX -= this.speed;
			turned = true;
			moving=true;
		}
		if(KeyManager.keys[KeyEvent.VK_S] || KeyManager.keys[KeyEvent.VK_DOWN]){
			moveY += this.speed;
			moving=true;
		}
		if(KeyManager.keys[KeyEvent.VK_W] || KeyManager.keys[KeyEvent.VK_UP]){
			moveY -= this.speed;
			moving=true;
		}

		if(moving){
			animation.tick();
		}else{
			// Standing still shows the first animation frame.
			this.animation.setIndex(0);
		}
		
		// A held button casts on every tick, so the only limit is mana: a full 10 can be spent in
		// 10 ticks.
		if(MouseManager.leftButtonPressed){
			this.mouseClick(MouseManager.x, MouseManager.y);
		}
				
	}

	@Override
	public void hit(Entity e) {
		// The check needs the exact Book class, and once canAttack is true nothing in this class
		// sets it back to false.
		if(!e.getClass().equals(Book.class))
			return;
		this.canAttack = true;


	}
	
	public int getMana() {
		return mana;
	}
	
	public void setMana(int mana) {
		this.mana = mana;
	}
	
	public int getMaxMana() {
		return maxMana;
	}
	
	public void setCurrentEmblem(Entity emblem){
		this.currentEmblem = emblem;
	}

	public Key getKey() {
		return key;
	}

	public void setKey(Key key) {
		this.key = key;
	}
}
