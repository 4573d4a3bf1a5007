package part4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class TestJoinTest {

	private static final String NL = System.lineSeparator();

	// from the project root, main prints the a's, then the whole source file after the join
	@Test
	public void printsOwnSource() throws Exception {
		String text = Files.readString(Path.of("src/main/java/part4/TestJoin.java"));
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(buf, true));
		try {
			TestJoin.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		assertEquals("a".repeat(100) + "Waiting..." + NL + text + NL, buf.toString());
	}

	// from another directory the file can't be opened: the reader reports it and main prints null
	@Test
	public void printsNullWhenFileMissing() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "part4.TestJoin")
				.directory(new File("target")).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		assertTrue(out, out.contains("Error opening file: "));
		assertTrue(out, out.endsWith("Waiting..." + NL + "null" + NL));
	}
}
