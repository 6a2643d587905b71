/*
 * Moves a green placeholder enemy diagonally, flipping each axis at the screen edges; tick queues
 * one step in moveX/moveY and render draws a zoomed rectangle.
 */
package at.dratera.game.entities.living;

import at.dratera.game.EntityManager;
import at.dratera.geo.Rectangle;
import at.dratera.gfx.Window;
import at.dratera.main.GameVars;

import java.awt.Color;
import java.awt.Graphics;

public class Enemy1 extends LivingEntity{

	public Enemy1(EntityManager em,float x, float y) {
		super(em,x, y, 15, 18, 1.0f, 20, new Rectangle(0, 0, 15, 18));
	}

	@Override
	public void render(Graphics g) {
		g.setColor(Color.green);
		g.fillRect((int)(x*GameVars.ZOOM), (int)(y*GameVars.ZOOM), (int)(width*GameVars.ZOOM), (int)(height*GameVars.ZOOM));
	}
	boolean movingRight = false,movingDown = false;
	@Override
	public void tick() {
		// Bounds are in world units, measured at the entity's left or top edge: with Window.width
		// 800 and ZOOM 2, the flip happens at x >= 400.
		if(x <= 0 || x >= Window.width/GameVars.ZOOM){
			movingRight = !movingRight;
		}
		if(y <= 0 || y >= Window.height/GameVars.ZOOM){
			movingDown = !movingDown;
		}
		
		if(movingRight){
			moveX += this.speed;
		}else{
			moveX -= this.speed;
		}
		if(movingDown){
			moveY += this.speed;
		}else{
			moveY -= this.speed;
		}
			
	}


}
