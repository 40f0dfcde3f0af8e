/*
 * Mutable holder pairing a logger source with the argument array queued for it.
 */
package log.queue;

import app.logging5.DelegatingLogger;

public final class LogRecord {

   public DelegatingLogger source;
   public Object[] args;

}
