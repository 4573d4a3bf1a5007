package part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TestSyncTest {

	// run the program in its own JVM: after 5 s it still runs and has printed no wrong count
	@Test
	public void runsWithoutWrongCount() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "part3.TestSync")
				.redirectErrorStream(true).start();
		try {
			assertFalse(p.waitFor(5, TimeUnit.SECONDS));
			assertEquals(0, p.getInputStream().available());
		} finally {
			p.destroyForcibly();
		}
	}
}
