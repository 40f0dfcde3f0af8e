/*
 * Keeps one untyped values slot whose contents depend on kind, which the chosen constructor fixes,
 * and layers many interfaces over it: a map of string lists with append hooks, a string list
 * flushed to onValues, a synchronized cache filled by create, navigation transitions that add
 * breadcrumbs, fan-out to configured loggers, delayed command scheduling and not-null getters for
 * a Kotlin type or annotations. Each method casts values to the type it needs, so it works only on
 * an instance built with matching contents and fails on the cast otherwise. Subclasses supply
 * cacheKey, create, handleMessage, sendCommand and onValues.
 */
package app.logging6

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import app.analytics.ScreenEvents
import app.refresh2.ActionHandler4 as ActionHandler
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import app.breadcrumbs.Breadcrumb
import app.callbacks.CommandCallback
import com.google.android.gms.common.internal.Preconditions as Checks
import app.commands.Command
import app.commands.DelayedCommandTask
import app.compat.LogTag
import app.descriptors.Descriptor
import app.lambdas.EntryAppender
import app.measurement.ConnectivityChange
import app.measurement.MeasurementLog
import app.measurement.MeasurementMonitor
import app.measurement.MeasurementScheduler
import app.measurement.MeasurementService
import app.names.ClassEntry
import app.names.ClassName
import app.navigation.NavigationState2 as NavigationState
import app.navigation.ScreenState
import app.options.ScheduleOptions
import app.query.QueryPart
import app.types.ReceiverTypeProvider
import app.serialization.SerializerEntry
import app.appliance17.SerializerMarker
import app.care.debugmenu.AppState3 as AppState
import app.tasks.TaskScheduler
import com.google.android.gms.common.util.Clock
import app.trail.BreadcrumbTrail
import kotlin.reflect.jvm.internal.impl.types.KotlinType as KotlinTypeRef
import app.values.Preconditions
import io.ktor.util.StringValues
import app.values.ValueTable
import app.work.ContextToken
import app.work.DeviceToken
import app.work.Scheduling
import com.google.firebase.messaging.MessagingTask
import java.util.Arrays
import java.util.Collections
import co.touchlab.kermit.Severity

abstract class BaseCommandHandler : ReceiverTypeProvider, ConnectivityChange, ActionHandler, Preconditions, LogTag, SerializerMarker {
    abstract val cacheKey: String

    /**
     * Set once by the constructor: 1 Kotlin type, 2 measurement service, 4 annotations, 5 value
     * table, 11 camera device, 12 camera manager, 13 screen event; the kind-and-byte constructor
     * gives 7 a HashMap, 9 an ArrayList and 15 a BreadcrumbTrail. In this class only toString
     * reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Nothing checks that its runtime type matches kind; the first constructor stores whatever it
     * is given.
     */
    @JvmField
    var values: Any? = null

    constructor(kind: Int, values: Any?) {
        this.kind = kind
        this.values = values
    }

    constructor(service: MeasurementService) {
        kind = 2
        Checks.checkNotNull(service)
        values = service
    }

    constructor(pageId: String) {
        kind = 13
        values = ScreenEvents.create("screen_view", null, 6, pageId)
    }

    /**
     * For any other kind values stays null; marker is not read and only selects this overload.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            7 -> values = HashMap<Any?, Any?>()
            9 -> values = ArrayList<Any?>()
            15 -> values = BreadcrumbTrail()
            else -> {
            }
        }
    }

    /**
     * A null argument throws IllegalArgumentException through annotatedNotNullError(0), so
     * construction never completes with null annotations.
     */
    constructor(annotations: Annotations?) {
        kind = 4
        if (annotations == null) {
            annotatedNotNullError(0)
        }
        values = annotations
    }

    constructor(receiverType: KotlinTypeRef?) {
        kind = 1
        if (receiverType == null) {
            receiverValueNotNullError(0)
        }
        values = receiverType
    }

    constructor(device: CameraDevice, marker: DeviceToken?) {
        kind = 11
        values = device
    }

    /**
     * "camera" is Context.CAMERA_SERVICE, so values holds the CameraManager, not the context;
     * marker is not read.
     */
    constructor(context: Context, marker: ContextToken?) {
        kind = 12
        values = context.getSystemService("camera") as CameraManager
    }

    // The argument is ignored; this variant always holds a fresh value table.
    constructor(variant: Int) {
        kind = 5
        values = ValueTable()
    }

    companion object {
        @JvmStatic
        fun receiverValueNotNullError(index: Int): Nothing {
            val format = if (index != 1 && index != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1 && index != 2) 3 else 2)
            if (index != 1 && index != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (index != 1) {
                if (index != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (index != 1 && index != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1 && index != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Same scheme for annotations: index 1 reports getAnnotations of AnnotatedImpl returning
         * null as IllegalStateException; any other index reports a null 'annotations' constructor
         * argument as IllegalArgumentException.
         */
        @JvmStatic
        fun annotatedNotNullError(index: Int): Nothing {
            val format = if (index != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            if (index != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (index != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Schedules command on the TaskScheduler held in handler.values under a tag made from
         * targetId and commandKey, so targetId "t1" and commandKey "k" give
         * "sendDelayedCommand-t1-k". When bit 0x40 of mask is set the callback is dropped and the
         * task gets null instead.
         */
        @JvmStatic
        fun sendDelayedCommand(
            handler: BaseCommandHandler,
            commandKey: String,
            targetId: String,
            command: Command,
            options: ScheduleOptions,
            onResult: Function1<*, *>,
            callback: CommandCallback?,
            mask: Int
        ) {
            val resolvedCallback = if ((mask and 0x40) != 0) null else callback
            val tag = "sendDelayedCommand-" + targetId + "-" + commandKey
            val scheduler = handler.values as TaskScheduler
            // Replace any pending command with the same tag.
            scheduler.cancel(tag)
            Scheduling.schedule(scheduler, tag, 1, null, 1, options, DelayedCommandTask(resolvedCallback, handler, command, onResult, null), 4)
        }
    }

    override fun register(descriptor: Descriptor) {
    }

    override fun monitor(): MeasurementMonitor {
        throw NullPointerException()
    }

    override fun accept(name: ClassName, entry: ClassEntry) {
    }

    override fun getValues(): List<*> {
        return values as List<*>
    }

    /**
     * True for an empty list or a single blank part; one blank part gives true, while two parts
     * give false even if both are blank.
     */
    override fun hasNoParts(): Boolean {
        val parts = values as List<*>
        return parts.isEmpty() || parts.size == 1 && (parts[0] as QueryPart).isBlank()
    }

    override fun clock(): Clock {
        throw NullPointerException()
    }

    open fun append(name: String, value: String) {
        onValueAdded(value)
        listForKey(name).add(value)
    }

    open fun appendAll(stringValues: StringValues) {
        stringValues.forEach(EntryAppender(4, this))
    }

    abstract fun handleMessage(task: MessagingTask)

    open fun transitionState(newState: ScreenState, oldState: AppState, applianceIdentifier: String): AppState {
        return buildNewState(oldState, newState, oldState.navigation.stack, false, applianceIdentifier)
    }

    abstract fun create(key: Any?): Any?

    open fun listForKey(name: String): MutableList<Any?> {
        val map = values as MutableMap<Any?, Any?>
        var list = map[name] as MutableList<Any?>?
        if (list == null) {
            // Only a missing name creates a list; onKeyAdded sees the name before the list is
            // stored in the map.
            list = ArrayList()
            onKeyAdded(name)
            map[name] = list
        }
        return list
    }

    override fun addValue(value: Any?) {
        if (value is String) {
            (values as ArrayList<String>).add(value)
        }
    }

    /**
     * Computes and caches per key while holding the map's lock, so create runs at most once per
     * key and concurrent callers for a key get the same object; a key stored with null is returned
     * as null without calling create again.
     */
    open fun onComplete(key: Any?): Any? {
        val cache = values as HashMap<Any?, Any?>
        val result = synchronized(cache) {
            if (!(values as HashMap<Any?, Any?>).containsKey(key)) {
                val created = create(key)
                (values as HashMap<Any?, Any?>).put(key, created)
                return created
            }
            (values as HashMap<Any?, Any?>).get(key)
        }
        return result
    }

    open fun firstValue(name: String): String? {
        val list = getValuesFor(name)
        return if (list != null) list.firstOrNull() as String? else null
    }

    override fun scheduler(): MeasurementScheduler {
        throw NullPointerException()
    }

    override fun getType(): KotlinTypeRef {
        val type = values as KotlinTypeRef?
        if (type == null) {
            receiverValueNotNullError(1)
        }
        return type
    }

    /**
     * Copies the old back stack into a new list, leaving the old state unchanged; with keepCurrent
     * the current screen is pushed on top, so stack [A, B] with current C becomes [A, B, C].
     */
    open fun moveToState(newState: ScreenState, oldState: AppState, applianceIdentifier: String?, keepCurrent: Boolean): AppState {
        val stack = ArrayList<Any?>()
        val navigation = oldState.navigation
        stack.addAll(navigation.stack as Collection<*>)
        if (keepCurrent) {
            stack.add(navigation.current)
        }
        return buildNewState(oldState, newState, stack, false, applianceIdentifier)
    }

    /**
     * Pops back to an existing entry for the same screen: with stack [A, B, C] and a state for B's
     * screen, the new stack is [A] and the result is marked replaced. If no entry shows that
     * screen, or the stack is an empty collection, it falls back to moveToState with the current
     * screen kept.
     */
    open fun moveToStateReplacing(state: ScreenState, oldState: AppState, applianceIdentifier: String?): AppState {
        val stack = oldState.navigation.stack
        val iterable = stack as Iterable<*>
        if (iterable !is Collection<*> || !iterable.isEmpty()) {
            val iterator = iterable.iterator()
            do {
                if (!iterator.hasNext()) {
                    return moveToState(state, oldState, applianceIdentifier, true)
                }
            } while ((iterator.next() as ScreenState).screen() != state.screen())
            // Keep the stack entries below the first one showing the same screen.
            val kept = ArrayList<Any?>()
            // Ends at the first matching entry, which the scan above has shown exists, so the
            // index stays inside the stack.
            while ((stack[kept.size] as ScreenState).screen() != state.screen()) {
                kept.add(stack[kept.size])
            }
            return buildNewState(oldState, state, kept, true, applianceIdentifier)
        }
        return moveToState(state, oldState, applianceIdentifier, true)
    }

    /**
     * Passes the entry to every logger in the LoggerConfig held in values whose isLoggable accepts
     * this tag and severity; the call reorders tag and message to match Logger3.log.
     */
    open fun log(severity: Severity, tag: String, message: String, e: Throwable?) {
        for (logger in (values as LoggerConfig).loggers as List<Logger3>) {
            if (logger.isLoggable(tag, severity)) {
                logger.log(severity, message, tag, e)
            }
        }
    }

    abstract fun sendCommand(command: Command, immediate: Boolean)

    /**
     * Replaces navigation with screen, stack, replaced flag and appliance id, then adds a "Go to
     * screen: " breadcrumb through the BreadcrumbTrail in values. The breadcrumb is skipped when
     * the last one's message already contains the screen's name, compared case-sensitively, so
     * consecutive moves to such a screen add nothing.
     */
    open fun buildNewState(state: AppState, screen: ScreenState, stack: List<*>, replaced: Boolean, applianceIdentifier: String?): AppState {
        val updated = AppState.copyOf(state, null, null,
            NavigationState.copyOf(state.navigation, null, null, applianceIdentifier, screen, stack, false, false, false, false, 0L, replaced, null, null, null, false, false,
                null, false, false, false, false, false, false, false, 29358051), null, null, null, null, null, null,
            null, false, 4091)
        val breadcrumbs = state.breadcrumbs
        val last = (breadcrumbs.items as List<*>).lastOrNull() as Breadcrumb?
        if (last != null) {
            val text = last.message
            if (text != null && text.contains(screen.screen().name, false)) {
                return updated
            }
        }
        val added = listOf(Breadcrumb("Go to screen: " + screen.screen(), null, null, false, 30))
        return AppState.copyOf(updated, null, (values as BreadcrumbTrail).merge(breadcrumbs, added), null, null, null, null, null, null, null, null, false,
            4093)
    }

    open fun onKeyAdded(name: String) {
    }

    override fun getAnnotations(): Annotations {
        val annotations = values as Annotations?
        if (annotations == null) {
            annotatedNotNullError(1)
        }
        return annotations
    }

    /**
     * Returns a read-only view of the map's entries, while names returns the key set itself.
     */
    override fun entries(): Set<*> {
        val set = (values as Map<*, *>).entries
        return Collections.unmodifiableSet(set)
    }

    override fun findEntry(name: ClassName): SerializerEntry? {
        return null
    }

    open fun onValueAdded(value: String) {
    }

    abstract fun onValues(values: Array<String>)

    open fun notifyChildren() {
        val log: MeasurementLog = (values as MeasurementService).log
        MeasurementService.checkInitialized(log)
        log.dispatch()
    }

    override fun flush() {
        onValues((values as ArrayList<String>).toTypedArray())
    }

    override fun names(): Set<*> {
        return (values as Map<*, *>).keys
    }

    override fun getValuesFor(name: String): List<*>? {
        return (values as Map<*, *>)[name] as List<*>?
    }

    override fun context(): Context {
        throw NullPointerException()
    }

    /**
     * The list is looked up once, so onKeyAdded fires at most once per call, and onValueAdded runs
     * for each value before it is added.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val list = listForKey(name)
        for (value in values) {
            onValueAdded(value)
            list.add(value)
        }
    }

    /**
     * Only kind 8 prints its list: values ["a", "b"] give "values=[a, b]" and an empty list gives
     * an empty string; other kinds use Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> {
                val builder = StringBuilder()
                val items = values as List<*>
                if (!items.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(items.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    override fun measurementLog(): MeasurementLog {
        throw NullPointerException()
    }
}
