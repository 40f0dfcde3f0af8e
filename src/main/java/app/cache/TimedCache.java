package app.cache;


import kotlinx.coroutines.flow.MutableSharedFlow;

import app.screens2.SettingsScreens3;

import java.util.HashMap;

import kotlinx.coroutines.Job;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Keeps one job per device id, with a 60 s timeout, a warning at 59 s, 1 s ticks and 5 s cleanup
 * passes.
 */
public final class TimedCache implements KoinComponent {
   public final HashMap entries = new HashMap<>();
   /**
    * The flow is created with no replay and no extra buffer.
    */
   public final MutableSharedFlow changes = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
   public final long timeoutMillis;
   public final long warnAfterMillis;
   public final long tickMillis;
   public final long cleanupIntervalMillis;

   public TimedCache() {
      this.timeoutMillis = 60000L;
      this.warnAfterMillis = 59000L;
      this.tickMillis = 1000L;
      this.cleanupIntervalMillis = 5000L;
   }

   // Cancels the active job stored for the device and drops it from the cache.
   public final void cancelEntry(String deviceId) {
      HashMap entries = this.entries;
      Job job = (Job) entries.get(deviceId);
      // An entry whose job is already finished stays in the map; only an active job triggers
      // removal.
      if (job != null && job.isActive()) {
         // The removal notice is launched on its own scope before the job is cancelled.
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplianceRemoval(this, deviceId, null));
         job.cancel(null);
         entries.remove(deviceId);
      }
   }

   /** The flow of timer ticks ([OnTick]) that the timer coroutines emit into: the same flow as [changes]. */
   public final MutableSharedFlow getEvents() {
      return this.changes;
   }

   /** The wait after the first tick: the entry's timeout. */
   public final long getFirstIntervalMillis() {
      return this.timeoutMillis;
   }

   /** The wait between the following ticks: the time after which the entry warns. */
   public final long getIdleTimeoutMillis() {
      return this.warnAfterMillis;
   }

   @Override
   public final Koin getKoin() {
      return SettingsScreens3.getKoin();
   }
}
