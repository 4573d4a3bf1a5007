/*
 * Reads a source file on a low-priority background thread while main prints 100 'a' characters
 * about 100 ms apart. Main then joins the reader and prints the text it collected.
 */
package part4;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class TestJoin {

	// class ReadFileThread
	private static class ReadFileThread implements Runnable {
		private String fileName;
		private String theText;

		// constructor fills the data fileName
		public ReadFileThread(String fileName) {
			this.fileName = fileName;
		}

		// public method returns the data text
		public String getTheText() {
			return theText;
		}

		// the thread run method
		@Override
		public void run() {
			// theText is assigned only after the whole file is read, so on any open or read error
			// it stays null and main prints "null".
			StringBuffer sb = new StringBuffer();

			try {
				// open a file for reading
				FileReader fr = new FileReader(fileName);
				// read the data from the file
				int ch = fr.read();
				while (ch != -1) {
					// copy the text to a String object
					sb.append((char) ch);
					ch = fr.read();
				}
				fr.close();
				theText = sb.toString();
			} catch (FileNotFoundException e) {
				System.out.println("Error opening file: " + e.getMessage());
			} catch (IOException e) {
				System.out.println("IO error: " + e.getMessage());
			}
		}

	}

	public static void main(String[] args) {

		// The relative path resolves against the working directory, so the program must run from
		// the project root.
		ReadFileThread rft = new ReadFileThread("src/main/java/part4/TestJoin.java");
		Thread t1 = new Thread(rft);
		t1.setPriority(Thread.MIN_PRIORITY);
		t1.start();
		for (int i = 0; i < 100; i++) {
			try {
				TimeUnit.MILLISECONDS.sleep(100);
			} catch (InterruptedException e) {}
			System.out.print('a');
		}
		System.out.println("Waiting...");
		try {
			// Joining waits for the read to finish and makes the reader's write to theText visible
			// here; without it, main could print null.
			t1.join();
		} catch (InterruptedException e) {
		}
		System.out.println(rft.getTheText());

	}

}
