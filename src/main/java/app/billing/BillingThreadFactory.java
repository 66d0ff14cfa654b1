/*
 * Renames each thread from the platform's default factory to PlayBillingLibrary- followed by a
 * counter that starts at 1, so the first three threads are PlayBillingLibrary-1, -2 and -3.
 * getAndIncrement keeps the numbers distinct when threads are created concurrently.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
   public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
   public final AtomicInteger threadCount = new AtomicInteger(1);

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = this.defaultFactory.newThread(runnable);
      int threadNumber = this.threadCount.getAndIncrement();
      StringBuilder name = new StringBuilder(30);
      name.append("PlayBillingLibrary-");
      name.append(threadNumber);
      thread.setName(name.toString());
      return thread;
   }
}
