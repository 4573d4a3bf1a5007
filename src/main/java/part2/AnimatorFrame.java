/*
 * Hosts AnimatorApplet the way a browser would: a 300 x 200 frame holds it, init() and start() run
 * once it is shown, and closing the window calls stop() and destroy() and lets the program end.
 */
package part2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class AnimatorFrame {

	public static void main(String[] args) {
		AnimatorApplet applet = new AnimatorApplet();
		JFrame frame = new JFrame("AnimatorApplet");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
			}
		});
		frame.add(applet);
		frame.setSize(300, 200);
		frame.setVisible(true);
		applet.init();
		applet.start();
	}
}
