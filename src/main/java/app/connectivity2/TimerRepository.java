package app.connectivity2;

import KA.Classifier;
import kotlin.time.Duration;

public interface TimerRepository {
   /**
    * Takes two durations per timer, identified by id.
    */
   boolean scheduleTimer(String id, Object value, Classifier classifier, Duration firstDuration, Duration secondDuration);

   void removeTimer(String id);

   CacheItem createTimer(String id, Classifier classifier, boolean flag);

   void cancelAll();
}
