/*
 * Checks AnimatorApplet in two ways: on screen through AnimatorFrame, by comparing Robot screen
 * captures taken a delay apart, and directly, by setting its private position and speed fields
 * through reflection and calling its private move method. The screen test needs a display, and its
 * finally block stops the applet and disposes the frame even when an assertion fails.
 */
package part2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.Test;

public class AnimatorAppletTest {

	// the host's frame shows a moving Hello until stop() ends the loop
	@Test
	public void helloMovesUntilStopped() throws Exception {
		AnimatorFrame.main(new String[0]);
		JFrame frame = null;
		// The frame is found by its title; if none matches, frame stays null and the next
		// statement throws.
		for (Frame f : Frame.getFrames())
			if ("AnimatorApplet".equals(f.getTitle()))
				frame = (JFrame) f;
		AnimatorApplet applet = (AnimatorApplet) frame.getContentPane().getComponent(0);
		Robot robot = new Robot();
		try {
			// Gives init() and start() time to draw before the first capture.
			robot.delay(500);
			Rectangle area = new Rectangle(applet.getLocationOnScreen(), applet.getSize());
			int[] before = pixels(robot, area);
			robot.delay(300);
			assertFalse(Arrays.equals(before, pixels(robot, area)));
			applet.stop();
			robot.delay(300);
			before = pixels(robot, area);
			robot.delay(300);
			assertArrayEquals(before, pixels(robot, area));
		} finally {
			applet.stop();
			frame.dispose();
		}
	}

	private static int[] pixels(Robot robot, Rectangle area) {
		BufferedImage img = robot.createScreenCapture(area);
		// With scansize area.width, the array holds the pixels row by row, width times height in
		// all.
		return img.getRGB(0, 0, area.width, area.height, null, 0, area.width);
	}

	// past the left or top edge the speed turns inward as 1 to 4, past the right or bottom as -1 to -4
	@Test
	public void bouncesInwardAtEachEdge() throws Exception {
		AnimatorApplet applet = new AnimatorApplet();
		applet.setSize(300, 200);
		Method move = AnimatorApplet.class.getDeclaredMethod("move");
		move.setAccessible(true);
		for (int i = 0; i < 50; i++) {
			// standing still just past the top left corner, then the bottom right one
			for (int[] at : new int[][] { { -10, -10, 1 }, { 310, 210, -1 } }) {
				field("x").setInt(applet, at[0]);
				field("y").setInt(applet, at[1]);
				field("dx").setInt(applet, 0);
				field("dy").setInt(applet, 0);
				move.invoke(applet);
				for (String speed : new String[] { "dx", "dy" }) {
					// Multiplying by at[2] flips the sign so that one range check covers both
					// corners, for example dy = -3 at the bottom right gives 3.
					int inward = field(speed).getInt(applet) * at[2];
					assertTrue(speed + " = " + inward * at[2], inward >= 1 && inward <= 4);
				}
			}
		}
	}

	private static Field field(String name) throws Exception {
		Field f = AnimatorApplet.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
