package app.connectivity2;

import kotlin.reflect.KClass;
import kotlin.time.Duration;

public interface TimerRepository {
   /**
    * Takes two durations per timer, identified by id (kotlin.time.Duration values, or null: a
    * value class cannot be named in a Java signature that Kotlin code implements).
    */
   boolean scheduleTimer(String id, Object value, KClass<?> classifier, Object firstDuration, Object secondDuration);

   void removeTimer(String id);

   CacheItem createTimer(String id, KClass<?> classifier, boolean flag);

   void cancelAll();
}
