/*
 * Three named threads loop forever on one shared MyCounter. adjustCount resets the count to 12,
 * increments it and checks for 13, sleeping between steps; because the method is synchronized, no
 * thread's reset or increment can fall inside another's sequence.
 */
package part3;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class TestSync {

	// a counting object shared by several threads
	private static class MyCounter {
		private int count;
		private Random rand = new Random();

		// Synchronize Methods:
		//  guarantee that only one thread can invoke this method at a time.
		//  another thread must wait until this thread finishes
		
		public synchronized void adjustCount() {
			// Sleeping inside the synchronized method keeps the lock, so the other threads block
			// until this call returns; without it, another thread's reset could land between steps
			// and leave 12 or 14.
			count = 12;
			try {
				TimeUnit.MILLISECONDS.sleep(rand.nextInt(1000));
			} catch (InterruptedException e) {}
			count++;
			try {
				TimeUnit.MILLISECONDS.sleep(rand.nextInt(1000));
			} catch (InterruptedException e) {}
			// a big deal if it's the wrong number at the end...
			if (count != 13) {
				System.out.println(Thread.currentThread().getName()+": "+count);
			}
		}
	}
	
	private static class MyThread extends Thread {
		private MyCounter obj;

		// construct Thread with a name
		public MyThread(String name, MyCounter c) {
			super(name);
			obj = c;
		}
		
		@Override
		public void run() {
			// This never returns, so the program runs until it is killed.
			while (true)
				obj.adjustCount();
		}
	}
	

	public static void main(String[] args) {
		MyCounter counter = new MyCounter();
		
		MyThread t1 = new MyThread("Thread1",counter);
		MyThread t2 = new MyThread("Thread2",counter);
		MyThread t3 = new MyThread("Thread3",counter);
		
		t1.start();
		t2.start();
		t3.start();
	}

}
