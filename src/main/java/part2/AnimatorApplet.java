/*
 * Bounces a "Hello" string around the applet: start() launches a thread that, every 100 ms, erases
 * the string at its old spot, moves it and draws it again. stop() clears the thread field, which
 * ends the loop.
 */
package part2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.swing.JApplet;

public class AnimatorApplet extends JApplet implements Runnable {

	private volatile Thread me;
	private int x, y;
	private int dx = 5, dy = 5;
	private Random rand = new Random();
	private boolean firstTime;
	
	@Override
	public void run() {
		// The loop ends once stop() clears me or start() replaces it, so only the newest thread
		// keeps drawing.
		while (Thread.currentThread() == me) {
			try {
				TimeUnit.MILLISECONDS.sleep(100);
			} catch (InterruptedException e) {}
			
			Graphics g = getGraphics();
			// Drawing the same string twice in XOR mode restores the pixels, so this redraw erases
			// the old copy; on the first frame there is nothing yet to erase.
			if (firstTime)
				firstTime = false;
			else
				draw(g);
			move();
			draw(g);
			if (g != null)
				g.dispose();
		}
	}		
	
	@Override
	public void start() {
		firstTime = true;
		me = new Thread(this);
		me.start();
	}
	
	@Override
	public void stop() {
		firstTime = false;
		me = null;
	}

	private void draw(Graphics g) {
		if (g != null) {
			// draw a hello message
			g.setColor(Color.black);
			g.setXORMode(Color.white);
			g.drawString("Hello", x, y);
		}		
	}

	private void move() {
		// update x, y
		Dimension d = getSize();
		x += dx;
		y += dy;
		// Past an edge, the speed becomes 1 to 4 pointing back inward; for example x = -3 gives a
		// dx between 1 and 4.
		if (x < 0)
			dx = rand.nextInt(4) + 1;
		else if ( x > d.width)
			dx = -(rand.nextInt(4)+1);
		if (y < 0)
			dy = rand.nextInt(4)+1;
		else if ( y > d.height)
			dy = -(rand.nextInt(4)+1);
	}
}
