/*
 * Logger that turns each call into a LogRecord and appends it to a LinkedBlockingQueue instead of
 * writing output. Calls with a code store a two-element code-and-message array, while warn stores
 * its arguments with any trailing Throwable removed. The public name, source and queue fields must
 * be set before the first call, because every record copies source and is added through queue.
 */
package log.queue;

import app.logging5.DelegatingLogger;
import java.util.concurrent.LinkedBlockingQueue;
import log.Logger;

public final class QueueLogger implements Logger {

   public String name;
   public DelegatingLogger source;
   public LinkedBlockingQueue queue;

   @Override
   public final void trace(String msg) {
      // trace has no code parameter, so it records 0 in the code slot.
      enqueueWithCode(msg, 0);
   }

   @Override
   public final void debug(String msg, Integer code) {
      enqueueWithCode(msg, code);
   }

   @Override
   public final void info(String msg, Integer code) {
      enqueueWithCode(msg, code);
   }

   @Override
   public final void warn(Object... args) {
      Throwable f;
      // The Throwable is found only in the last position: a Throwable anywhere else stays in the
      // recorded arguments.
      if (args.length != 0 && (args[args.length - 1] instanceof Throwable)) {
         f = (Throwable) args[args.length - 1];
      } else {
         f = null;
      }
      // A trailing Throwable is left out of the recorded arguments.
      if (f != null) {
         if (args.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
         }
         // Copies all but the last element, so args {"x", 5, ex} gives {"x", 5}, and a lone
         // Throwable gives an empty array, which is still queued.
         Object[] args2 = new Object[args.length - 1];
         if (args2.length > 0) {
            System.arraycopy(args, 0, args2, 0, args2.length);
         }
         enqueue(args2);
      } else {
         enqueue(args);
      }
   }

   @Override
   public final void error(String msg) {
      enqueue(null);
   }

   @Override
   public final void fatal(String msg) {
      enqueue(null);
   }

   @Override
   public final void log(String msg, Integer code) {
      enqueueWithCode(msg, code);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   public final void enqueue(Object[] args) {
      // A new record is made for each call, but args is stored as given, so for warn without a
      // Throwable the caller's own array is what gets queued.
      LogRecord record = new LogRecord();
      System.currentTimeMillis();
      record.source = this.source;
      Thread.currentThread().getName();
      record.args = args;
      // On a bounded queue that is full, add throws IllegalStateException instead of waiting for
      // space.
      this.queue.add(record);
   }

   public final void enqueueWithCode(String msg, Integer code) {
      // The code comes first, so info("ready", 7) records {7, "ready"}, and a null code is stored
      // as null.
      Object[] args = {code, msg};
      enqueue(args);
   }

}
