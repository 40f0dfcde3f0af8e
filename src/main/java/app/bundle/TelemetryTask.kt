/*
 * A Runnable that carries one of several jobs in five generic fields and picks the job by `kind`
 * when run. The jobs are: recording the current screen on a service, writing a property, reporting
 * a `screen_view` event, sampling vitals and rescheduling, and buffering timestamps for two
 * throttled recorders. The constructors only store their arguments, so the caller must pass values
 * of the types the chosen branch casts them to. Kind 3 reuses the same instance as its own next
 * scheduled run, so one object keeps the sampling loop going.
 */
package app.bundle

import android.os.Bundle
import android.os.SystemClock
import callbacks.FlushCallback
import common.EntryKey
import common.RecordBuffer
import common.RecordKey
import common.ThrottledRecorder
import executors.SharedExecutor
import listeners.TrackCallback
import scheduling.Schedulers
import sdk.SdkCore
import support.ThrottledTracker
import support.TrackBuffer
import support.TrackEntryKey
import support.TrackEntryMap
import support.TrackKey
import com.datadog.android.rum.internal.domain.scope.RumViewType as ViewType
import vitals.VitalObserver
import vitals.VitalReader
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class TelemetryTask : Runnable {
    /**
     * Selects the branch in `run`. Values 0 to 4 have their own branches, and every other value
     * takes the tracker branch at the end.
     */
    val kind: Int
    val target: Any?
    val payload: Any?
    val observer: Any?
    val timestamp: Long

    /**
     * Stores its arguments as given and differs from the next constructor only in argument order
     * and in typing `payload` as an enum.
     */
    constructor(target: Any?, payload: Enum<*>?, observer: Any?, timestamp: Long, executor: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.observer = observer
        this.timestamp = timestamp
        this.executor = executor
    }

    constructor(executor: Any?, target: Any?, payload: Any?, observer: Any?, timestamp: Long, kind: Int) {
        this.kind = kind
        this.executor = executor
        this.target = target
        this.payload = payload
        this.observer = observer
        this.timestamp = timestamp
    }

    /**
     * Fixes `kind` to 3. `executor` is the scheduler the task reschedules itself on, and
     * `timestamp` is handed to that scheduling call in milliseconds.
     */
    constructor(
        sdkCore: SdkCore,
        handler: VitalReader?,
        observer: VitalObserver,
        executor: ScheduledExecutorService,
        timestamp: Long
    ) {
        this.kind = 3
        this.target = sdkCore
        this.payload = handler
        this.observer = observer
        this.executor = executor
        this.timestamp = timestamp
    }

    /**
     * Declared after the constructors but assigned in each of them.
     */
    val executor: Any?

    override fun run() {
        when (kind) {
            0 -> {
                val name = payload as String?
                val holder = executor as ScreenTracker
                val screenClass = target as String?
                if (screenClass == null) {
                    val service = holder.service
                    // The same check runs in both branches before the shared `lastScreenKey` and
                    // `lastScreen` fields are read or written.
                    service.scheduler().checkOnWorkerThread()
                    val lastKey = service.lastScreenKey
                    if (lastKey == null || lastKey == name) {
                        service.lastScreenKey = name
                        service.lastScreen = null
                    }
                } else {
                    // With a class present, a new `ScreenInfo` replaces `lastScreen` and `name`
                    // becomes the key, whatever key was recorded before.
                    val screenName = observer as String?
                    val time = timestamp
                    val info = ScreenInfo(screenName, screenClass, time)
                    val service = holder.service
                    service.scheduler().checkOnWorkerThread()
                    val lastKey = service.lastScreenKey
                    if (lastKey != null) {
                        lastKey == name
                    }
                    service.lastScreenKey = name
                    service.lastScreen = info
                }
                return
            }
            1 -> {
                // Forwards the timestamp, the value in `observer`, and `target` and `payload` as
                // strings to the writer.
                val value = observer
                val time = timestamp
                (executor as PropertyWriter).writeProperty(time, value, target as String?, payload as String?)
                return
            }
            2 -> {
                val params = target as Bundle
                // Both keys are removed from the caller's own `Bundle` object before it is turned
                // into the event bundle, so the caller sees them gone.
                params.remove("screen_name")
                params.remove("screen_class")
                val reporter = executor as ScreenReporter
                val helper = (reporter.host as AnalyticsHost).eventHelper
                // The helper is checked before `createBundle` is called on it.
                AnalyticsHost.checkInitialized(helper)
                val bundle = helper.createBundle("screen_view", params, null, false)
                // Passes the two `ScreenInfo` values with the timestamp, a true flag and the built
                // bundle.
                reporter.reportScreen(payload as ScreenInfo?, observer as ScreenInfo?, timestamp, true, bundle)
                return
            }
            3 -> {
                // Samples only while the view is in the foreground, then reschedules itself.
                val viewType = (target as SdkCore).context()["view_type"]
                // A missing `view_type` or any value other than `FOREGROUND` skips sampling, but
                // the rescheduling below still happens.
                if (viewType is ViewType && viewType == ViewType.FOREGROUND) {
                    val sample = (payload as VitalReader).read()
                    if (sample != null) {
                        (observer as VitalObserver).onSample(sample)
                    }
                }
                val unit = TimeUnit.MILLISECONDS
                // Rescheduling runs whether or not a sample was taken, so the loop continues while
                // the view is not in the foreground.
                Schedulers.scheduleSafely(executor as ScheduledExecutorService, "Vitals monitoring", timestamp, unit, this)
                return
            }
            4 -> {
                // Buffers the timestamp under its key and dispatches a flush when one is due.
                val recorder = target as ThrottledRecorder
                val buffers = recorder.buffers
                val key = payload as RecordKey?
                if (!buffers.containsKey(key)) {
                    // Creates the per-key buffer on first use, so the cast on the next line never
                    // sees null for this key.
                    buffers.put(key, RecordBuffer())
                }
                val buffer = buffers.get(key) as RecordBuffer
                val time = timestamp
                val entryKey = observer as EntryKey?
                val entries = buffer.entries
                val collection = entries.get(entryKey) as MutableCollection<Long>?
                if (collection == null) {
                    // A fresh list with room for three timestamps. `ArrayList.add` always returns
                    // true, so the check cannot fail here.
                    val list = ArrayList<Long>(3)
                    if (!list.add(time)) {
                        throw AssertionError("New Collection violated the Collection spec")
                    }
                    entries.put(entryKey, list)
                } else {
                    collection.add(time)
                }
                // Uses the monotonic time since boot, so wall-clock changes do not affect flush
                // timing.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (recorder.shouldFlush(key, elapsedRealtime)) {
                    // The flush time is stored before the dispatch task is handed to the shared
                    // executor.
                    recorder.lastFlushTimes.put(key, elapsedRealtime)
                    SharedExecutor.INSTANCE.execute(DispatchTask(recorder, key, executor as FlushCallback?, 18))
                }
                return
            }
            else -> {
                // Same buffering and flush steps as kind 4, but on a `ThrottledTracker` and its
                // own key and callback types.
                val tracker = target as ThrottledTracker
                val buffers = tracker.buffers
                val key = payload as TrackKey?
                if (!buffers.containsKey(key)) {
                    val emptyEntries = TrackEntryMap()
                    val newBuffer = TrackBuffer()
                    // A newly made entry map must be empty before it is attached to the new
                    // buffer.
                    if (!emptyEntries.isEmpty()) {
                        throw IllegalArgumentException()
                    }
                    newBuffer.entries = emptyEntries
                    buffers.put(key, newBuffer)
                }
                val buffer = buffers.get(key) as TrackBuffer
                val time = timestamp
                val entries = buffer.entries
                val entryKey = observer as TrackEntryKey?
                val collection = entries.get(entryKey) as MutableCollection<Long>?
                if (collection == null) {
                    val list = ArrayList<Long>(3)
                    if (!list.add(time)) {
                        throw AssertionError("New Collection violated the Collection spec")
                    }
                    entries.put(entryKey, list)
                } else {
                    collection.add(time)
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (tracker.shouldFlush(key, elapsedRealtime)) {
                    tracker.lastFlushTimes.put(key, elapsedRealtime)
                    // The tracker, the key, the callback and the constant 20 go to the dispatch
                    // task, where kind 4 passes 18.
                    SharedExecutor.INSTANCE.execute(DispatchTask(tracker, key, executor as TrackCallback?, 20))
                }
                return
            }
        }
    }
}
