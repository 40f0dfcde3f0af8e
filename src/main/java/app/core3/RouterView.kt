/*
 * RouterView is one class that plays many unrelated roles: each constructor fills the untyped
 * fields primary and secondary with the collaborators for one role, and each method casts those
 * fields to the types its own role expects. The roles include camera use-case bookkeeping, an
 * operator lookup table, appliance command tracking, option and setting filtering, crash report
 * sending, window inset handling, touch reporting, request body encoding and queues guarded by a
 * coroutine mutex. A method is only meaningful on an instance built by the constructor of its
 * role; any other instance fails with a cast error or a null error. Several methods share the same
 * pair of fields, so these groups must be built by the same constructor: the use-case methods, the
 * mutex queue methods, the node-set methods and the child-bounds methods.
 */
package app.core3

import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.SparseIntArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.camera.core.impl.D0_2
import androidx.camera.core.impl.F0_2
import androidx.camera.core.impl.g
import androidx.camera.core.impl.u0_2
import androidx.camera.core.impl.v0_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.K_2
import app.api.ApiResponseEmpty
import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance.settings.ApplianceSetting
import app.callbacks.FailureRunnable
import app.camera.CameraLookupException
import app.camera.CameraSetupException
import app.charsets.CharsetNames
import appliance.clean.ApplianceCommandTracker
import app.common.BaseOptionSource
import app.common.ReportContext
import app.content.TextBody
import app.control.ApplianceCommand
import app.cooking.status.ApplianceAdapter
import app.crash.CrashController
import app.dedupe.DuplicatePolicy
import app.dedupe.ListWrapper
import app.factory.CameraFactory
import app.files.FileStore
import app.futures.ResultFuture
import app.gestures.GestureHolder
import app.holder.ObjectWrapper
import app.holders.Builder
import app.http.MediaType
import app.humidity.HumidityLevel
import app.insets.InsetPadding
import app.insets.InsetsListener
import app.keys.KeyExtractor
import app.layout.NodeSet
import app.layout.UiNode
import app.levels.SpinSpeed
import app.levels.TimeManagerLevel
import app.loading.LoadResult
import app.data.mapper.ApplianceDataMapper
import app.names.Name
import app.optimistic.ApplianceRepository
import app.options.DisabledOptionRule
import app.options.ExtraRinseLevel
import app.options.QuickSelectMode
import program.SteamLevel
import app.queue.PendingEntry
import app.recycler.BoundFlags
import app.recycler.BoundsCallback
import app.recycler.ResultRunnable
import app.alerts.BooleanComponent
import app.selection.SelectionComponent
import app.alerts.StringComponent
import app.serialization.SerializationConverter
import app.serialization.SerializationParameters
import app.settings.AppSettings
import app.shared.OperationState
import app.shared.SelectionRules
import app.shared.SerializerLookup
import app.shared.TaskResults
import app.signatures.MemberSignature
import app.internal.OptionSource
import app.stacktrace.StackTraceTrimmer
import app.state.StateHost
import app.support.Logger
import app.support.ResourceNames
import app.support.componentsFor
import app.appliance.command.SyncListener
import app.tasks.TaskContinuation
import app.tasks.TaskHandle
import app.touch.TouchTracker
import app.tracking.Tracking
import app.trim.FallbackStackTraceTrimmer
import app.types.TypeToken
import util.Checks
import app.util.ComponentMaps
import app.util.ComponentValues
import app.util.OptionRules
import app.viewmapper.ViewMapperScreen
import app.work.FailureState
import app.work.SuccessState
import app.work.WorkOperation
import com.google.android.gms.internal.measurement.b1_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.measurement.w_2
import com.google.firebase.messaging.n_2
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import core.codec.CodecException
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import kotlin.reflect.KProperty
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat

/**
 * Carries no state of its own beyond primary and secondary, so every interface it implements is
 * served by the collaborators placed there at construction time.
 */
class RouterView : SyncListener, OptionSource, TaskContinuation, OnApplyWindowInsetsListener, v_2,
    ApplianceDataMapper, DuplicatePolicy, StackTraceTrimmer, WorkOperation {
    /**
     * Main collaborator of the active role. Examples are a lock object, a camera id, an operator
     * map, a command tracker, a repository or a key extractor; which one depends on the
     * constructor used.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator of the active role. Some methods overwrite it after construction:
     * setValue and getValue use it as a cached value.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The arguments are stored crosswise: the first goes into secondary and the second into
     * primary, so callers must pass the secondary collaborator first.
     */
    constructor(first: Any?, second: Any?) {
        this.secondary = first
        this.primary = second
    }

    /**
     * Unlike the two-argument constructor, this keeps the given order, with obj in primary and
     * obj2 in secondary.
     */
    constructor(obj: Any?, obj2: Any?, z: Boolean) {
        this.primary = obj
        this.secondary = obj2
    }

    /**
     * With kind 18, secondary stays null, which lets getValue load lazily from the store on first
     * read. Any other kind creates the use-case map read by isUseCaseEnabled, updateUseCase and
     * buildAttachState, and those log name as the camera id.
     */
    constructor(name: String, kind: Int) {
        when (kind) {
            18 -> {
                this.primary = name
            }
            else -> {
                this.secondary = LinkedHashMap<String, Any?>()
                this.primary = name
            }
        }
    }

    /**
     * BoundFlags starts with flags 0. matchesViewBounds and findFirstMatch write their own flags
     * before every test, so this initial value is never tested by them.
     */
    constructor(callback: BoundsCallback) {
        this.primary = callback
        val bounds = BoundFlags()
        bounds.flags = 0
        this.secondary = bounds
    }

    /**
     * Setup for dispatch, broadcast and remove, which all pass this appliance type to the same
     * tracker.
     */
    constructor(commandTracker: ApplianceCommandTracker, applianceType: ApplianceType) {
        this.primary = commandTracker
        this.secondary = applianceType
    }

    /**
     * The kind number picks the role. Any kind not listed below falls through to the pair of
     * SparseIntArrays.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                // Kind 8: primary is a plain lock object that snapshotValues and addCameras
                // synchronize on, and secondary maps camera ids to cameras.
                this.primary = Any()
                this.secondary = LinkedHashMap<String, Any?>()
                HashSet<Any?>()
            }
            14 -> {
                // Operators are grouped by the handler that evaluates them; unknown names fall back to group 6.
                this.primary = HashMap<String, t_2>()
                this.secondary = t_2(6)
                // Each group's list a is filled before registerOperators runs, because
                // registerOperators reads the list at call time; registering first would map no
                // names.
                val bitwise = t_2(0)
                val bitwiseOps = bitwise.a
                bitwiseOps.add(w_2.BITWISE_AND)
                bitwiseOps.add(w_2.BITWISE_LEFT_SHIFT)
                bitwiseOps.add(w_2.BITWISE_NOT)
                bitwiseOps.add(w_2.BITWISE_OR)
                bitwiseOps.add(w_2.BITWISE_RIGHT_SHIFT)
                bitwiseOps.add(w_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.add(w_2.BITWISE_XOR)
                // registerOperators overwrites earlier entries, so if a name appeared in two
                // groups, the group registered later in this sequence would win.
                registerOperators(bitwise)
                val comparison = t_2(1)
                val comparisonOps = comparison.a
                comparisonOps.add(w_2.EQUALS)
                comparisonOps.add(w_2.GREATER_THAN)
                comparisonOps.add(w_2.GREATER_THAN_EQUALS)
                comparisonOps.add(w_2.IDENTITY_EQUALS)
                comparisonOps.add(w_2.IDENTITY_NOT_EQUALS)
                comparisonOps.add(w_2.LESS_THAN)
                comparisonOps.add(w_2.LESS_THAN_EQUALS)
                comparisonOps.add(w_2.NOT_EQUALS)
                registerOperators(comparison)
                val control = t_2(2)
                val controlOps = control.a
                controlOps.add(w_2.APPLY)
                controlOps.add(w_2.BLOCK)
                controlOps.add(w_2.BREAK)
                controlOps.add(w_2.CASE)
                controlOps.add(w_2.DEFAULT)
                controlOps.add(w_2.CONTINUE)
                controlOps.add(w_2.DEFINE_FUNCTION)
                controlOps.add(w_2.FN)
                controlOps.add(w_2.IF)
                controlOps.add(w_2.QUOTE)
                controlOps.add(w_2.RETURN)
                controlOps.add(w_2.SWITCH)
                controlOps.add(w_2.TERNARY)
                registerOperators(control)
                val logical = t_2(3)
                val logicalOps = logical.a
                logicalOps.add(w_2.AND)
                logicalOps.add(w_2.NOT)
                logicalOps.add(w_2.OR)
                registerOperators(logical)
                val loops = t_2(4)
                val loopOps = loops.a
                loopOps.add(w_2.FOR_IN)
                loopOps.add(w_2.FOR_IN_CONST)
                loopOps.add(w_2.FOR_IN_LET)
                loopOps.add(w_2.FOR_LET)
                loopOps.add(w_2.FOR_OF)
                loopOps.add(w_2.FOR_OF_CONST)
                loopOps.add(w_2.FOR_OF_LET)
                loopOps.add(w_2.WHILE)
                registerOperators(loops)
                val arithmetic = t_2(5)
                val arithmeticOps = arithmetic.a
                arithmeticOps.add(w_2.ADD)
                arithmeticOps.add(w_2.DIVIDE)
                arithmeticOps.add(w_2.MODULUS)
                arithmeticOps.add(w_2.MULTIPLY)
                arithmeticOps.add(w_2.NEGATE)
                arithmeticOps.add(w_2.POST_DECREMENT)
                arithmeticOps.add(w_2.POST_INCREMENT)
                arithmeticOps.add(w_2.PRE_DECREMENT)
                arithmeticOps.add(w_2.PRE_INCREMENT)
                arithmeticOps.add(w_2.SUBTRACT)
                registerOperators(arithmetic)
                val values = t_2(7)
                val valueOps = values.a
                valueOps.add(w_2.ASSIGN)
                valueOps.add(w_2.CONST)
                valueOps.add(w_2.CREATE_ARRAY)
                valueOps.add(w_2.CREATE_OBJECT)
                valueOps.add(w_2.EXPRESSION_LIST)
                valueOps.add(w_2.GET)
                valueOps.add(w_2.GET_INDEX)
                valueOps.add(w_2.GET_PROPERTY)
                valueOps.add(w_2.NULL)
                valueOps.add(w_2.SET_PROPERTY)
                valueOps.add(w_2.TYPEOF)
                valueOps.add(w_2.UNDEFINED)
                valueOps.add(w_2.VAR)
                registerOperators(values)
            }
            20 -> {
                // Kind 20: a list and its mutex. removeCommands, addItem and awaitResult touch the
                // list only inside mutex.withLock, so coroutines never see it mid-change.
                this.primary = LinkedList<Any?>()
                this.secondary = Mutex()
            }
            23 -> {
                // Kind 23: two node sets used by hasPendingItems, updateEntry and containsEntry.
                this.primary = Builder(20)
                this.secondary = Builder(20)
            }
            29 -> {
                // Kind 29: both fields must exist before markState runs, because markState writes
                // the initial state to primary and checks it against secondary.
                this.primary = K_2<OperationState>()
                this.secondary = ResultFuture()
                markState(WorkOperation.INITIAL_STATE)
            }
            else -> {
                // Default role: two counters. clearCounts only empties primary.
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }

    /**
     * Leaves both fields null. Every method casts a field, so the fields must be assigned directly
     * before any method is called.
     */
    constructor()

    /**
     * Only the primary counter array is cleared; counts kept in secondary survive.
     */
    fun clearCounts() {
        (this.primary as SparseIntArray).clear()
    }

    /**
     * Returns false only when both node sets are empty; one entry in either set makes it true.
     */
    fun hasPendingItems(): Boolean {
        return !(((this.secondary as Builder).value as NodeSet).isEmpty() && ((this.primary as Builder).value as NodeSet).isEmpty())
    }

    /**
     * An id with no entry yields false. The flag e of the stored entry is read only after
     * containsKey confirms the id is present.
     */
    fun isUseCaseEnabled(useCaseId: String): Boolean {
        val attachInfo = this.secondary as LinkedHashMap<String, D0_2>
        return if (!attachInfo.containsKey(useCaseId)) {
            false
        } else attachInfo[useCaseId]!!.e
    }

    /**
     * Copies the current parent and child edges into the one shared BoundFlags and tests them with
     * a fixed flag set. Each call overwrites that shared object, so its fields hold only the last
     * test.
     */
    fun matchesViewBounds(view: View): Boolean {
        val callback = this.primary as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)

        val bounds = this.secondary as BoundFlags
        bounds.parentStart = parentStart
        bounds.parentEnd = parentEnd
        bounds.childStart = childStart
        bounds.childEnd = childEnd
        bounds.flags = 24579

        return bounds.matches()
    }

    /**
     * The gesture detector receives every event. The reporting and reset below run only for
     * actionMasked 1, which is MotionEvent.ACTION_UP.
     */
    fun handleTouch(motionEvent: MotionEvent) {
        ((this.secondary as GestureHolder).detector as GestureDetector).onTouchEvent(motionEvent)
        if (motionEvent.actionMasked == 1) {
            val tracker = this.primary as TouchTracker
            val window = tracker.windowRef.get() as Window?
            val decorView = window?.decorView
            val target = tracker.target
            // A tap is reported only when a target was recorded and both the window's decor view
            // and the touched view are still reachable through their references.
            if (target != null) {
                val reporter = Tracking.reporter
                val touchedView = tracker.viewRef.get() as View?
                if (decorView != null && touchedView != null) {
                    reporter.report(
                        target,
                        tracker.describe(
                            touchedView,
                            ResourceNames.entryName(tracker.contextRef.get() as Context?, touchedView.id),
                            motionEvent
                        )
                    )
                }
            }
            // Runs on every up event, whether or not a report was sent, so the next gesture starts
            // with no view, no target and zeroed down coordinates.
            tracker.viewRef.clear()
            tracker.target = null
            tracker.downX = 0.0f
            tracker.downY = 0.0f
        }
    }

    /**
     * Status 0 counts as success and posts the loaded value. Any other status posts a failure that
     * carries that status. Both are posted to the handler in secondary, so the callback runs on
     * that handler's thread.
     */
    fun dispatchResult(result: LoadResult) {
        val status = result.status
        val resultHandler = this.secondary as Handler
        val callback = this.primary as ObjectWrapper
        if (status == 0) {
            resultHandler.post(ResultRunnable(callback, result.value, false, 8))
        } else {
            resultHandler.post(FailureRunnable(callback, status, 3))
        }
    }

    /**
     * Converts the argument to a set, then removes every occurrence of each listed command,
     * including duplicates, while holding the same mutex as addItem.
     */
    suspend fun removeCommands(commands: List<*>) {
        val mutex = this.secondary as Mutex
        mutex.withLock {
            (this.primary as LinkedList<Any?>).removeAll(commands.toSet())
        }
    }

    // Falls back to a serializer guessed from the value when the declared type yields none.
    suspend fun sendRequest(parameters: SerializationParameters): TextBody? {
        var encoded: TextBody?
        try {
            parameters.serializer = SerializerLookup.forType(parameters.typeInfo as TypeToken, (this.primary as StringFormat).serializersModule)
            encoded = encodeContent(parameters)
        } catch (e: CodecException) {
            encoded = null
        }
        if (encoded != null) {
            return encoded
        }
        // Second attempt: a serializer chosen from the runtime value. An exception here is not
        // caught and reaches the caller.
        parameters.serializer = SerializerLookup.forValue(parameters.value, (this.primary as StringFormat).serializersModule)
        return encodeContent(parameters)
    }

    fun encodeContent(parameters: SerializationParameters?): TextBody {
        // Rejects any argument that is not SerializationParameters before its fields are read.
        check(parameters is SerializationParameters) {
            "parameters type is ${parameters!!::class.simpleName}, but expected ${SerializationParameters::class.simpleName}"
        }
        val serializer = parameters.serializer
        this.secondary as SerializationConverter
        // Encodes with the format carried by the parameters, not with the format in primary;
        // primary only supplies the serializers module in sendRequest.
        val text = (parameters.format as StringFormat).encodeToString(serializer as KSerializer<Any?>, parameters.value)
        var contentType = parameters.contentType as MediaType
        val charset = parameters.charset as Charset
        // Adds a charset parameter to every content type except application/json, comparing
        // case-insensitively. For example, text/plain and application/xml both gain the charset
        // name, while Application/JSON is left unchanged.
        if (contentType.type.lowercase() == "application") {
            if (contentType.subtype.lowercase() != "json") {
                contentType = contentType.withParameter("charset", CharsetNames.name(charset))
            }
        } else {
            contentType = contentType.withParameter("charset", CharsetNames.name(charset))
        }
        return TextBody(text, contentType)
    }

    /**
     * Records the requested insets, then applies each side plus its extra inset. For example, a
     * request with left 10 and an extra left of 4 applies 14.
     */
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val insetsHolder = this.secondary as AppInsetsHolder
        insetsHolder.requestedInsets.set(left, top, right, bottom)
        val extra = insetsHolder.extraInsets
        AppInsetsHolder.applyInsets(
            insetsHolder,
            left + extra.left, top + extra.top,
            right + extra.right, bottom + extra.bottom
        )
    }

    /**
     * primary receives every state. The future in secondary completes only for a SuccessState
     * (with the state) or a FailureState (with its error); any other state leaves it pending.
     */
    fun markState(state: OperationState) {
        (this.primary as K_2<OperationState>).k(state)
        val future = this.secondary as ResultFuture
        if (state is SuccessState) {
            future.set(state)
        } else if (state is FailureState) {
            future.setFailure(state.error)
        }
    }

    /**
     * Writes the value to the owner's store under the name in primary, and keeps it in secondary
     * so that getValue returns it without reading the store again.
     */
    fun setValue(owner: StateHost, property: KProperty<*>, value: Any?) {
        owner.store().put(value, this.primary as String)
        this.secondary = value
    }

    /**
     * Appends at the tail under the mutex. awaitResult reads from the head, so the oldest entries
     * come back first.
     */
    suspend fun addItem(item: PendingEntry) {
        val mutex = this.secondary as Mutex
        mutex.withLock {
            (this.primary as LinkedList<PendingEntry>).add(item)
        }
    }

    /**
     * An id with no entry is ignored, not added. The new entry copies the flags e and f from the
     * old one, so replacing the configs keeps the attach state that isUseCaseEnabled and the
     * active-use-case queries read.
     */
    fun updateUseCase(useCaseId: String, sessionConfig: v0_2, useCaseConfig: F0_2<*>, streamSpec: g, captureTypes: List<*>) {
        val attachInfo = this.secondary as LinkedHashMap<String, D0_2>
        if (!attachInfo.containsKey(useCaseId)) {
            return
        }

        val updated = D0_2(sessionConfig, useCaseConfig, streamSpec, captureTypes)
        val previous = attachInfo[useCaseId]!!
        updated.e = previous.e
        updated.f = previous.f
        attachInfo[useCaseId] = updated
    }

    /**
     * The member signature is the name's string with the suffix appended directly, with no
     * separator; for example "get" with suffix "X" becomes "getX".
     */
    fun createName(name: Name, suffix: String): n_2 {
        val signature = name.asString() + suffix
        return n_2(this, MemberSignature(signature))
    }

    fun resolveFunction(state: n_2, expression: o_2): o_2 {
        Checks.notNull(state)
        // Only p_2 expressions are resolved. Every other expression is returned unchanged.
        if (expression is p_2) {
            val arguments = expression.d
            val operatorMap = this.primary as HashMap<String, t_2>
            val name = expression.a
            // A name with no registered group is resolved by the fallback group stored in
            // secondary when kind 14 was built.
            val operators = if (operatorMap.containsKey(name)) {
                operatorMap[name] as t_2
            } else {
                this.secondary as t_2
            }
            return operators.a(name, state, arguments)
        }
        return expression
    }

    // Serves cached values and queries the provider only for keys not seen yet.
    fun queryValue(): Any? {
        val source = this.primary as i1_2
        val key = this.secondary as String
        val contentResolver = (source.d as Context).contentResolver
        var result: String? = null
        val version: Any?
        synchronized(c1_2::class.java) {
            if (c1_2.e == null) {
                c1_2.d.set(false)
                c1_2.e = HashMap<String, String?>()
                c1_2.j = Any()
                contentResolver.registerContentObserver(c1_2.a, true, b1_2(null, 0))
            } else if (c1_2.d.getAndSet(false)) {
                c1_2.e.clear()
                c1_2.f.clear()
                c1_2.g.clear()
                c1_2.h.clear()
                c1_2.i.clear()
                c1_2.j = Any()
            }
            // The version token is captured under the lock. Results from the query below are
            // stored only if the token is unchanged, so a value fetched before a reset is not
            // written into the new cache.
            version = c1_2.j
            // A cached key returns immediately, even when its cached value is null. A missing row
            // is therefore queried only once until the next reset.
            if (c1_2.e.containsKey(key)) {
                val cached = c1_2.e[key] as String?
                if (cached != null) {
                    result = cached
                }
                return result
            }
            c1_2.k.size
        }

        // The query runs outside the lock, with the key as the only selection argument. A null
        // cursor returns null and caches nothing.
        val cursor = contentResolver.query(c1_2.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            try {
                // No row means the key is cached as null, so later calls return null without
                // querying.
                if (!cursor.moveToFirst()) {
                    synchronized(c1_2::class.java) {
                        if (version === c1_2.j) {
                            c1_2.e[key] = null
                        }
                    }
                } else {
                    // The value is taken from column index 1 of the first row. Only the first row
                    // is read.
                    var value = cursor.getString(1)
                    if (value != null && value.equals(null)) {
                        value = null
                    }
                    synchronized(c1_2::class.java) {
                        if (version === c1_2.j) {
                            c1_2.e[key] = value
                        }
                    }
                    if (value != null) {
                        result = value
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading or caching throws.
                cursor.close()
            }
        }
        return result
    }

    /**
     * Each operator's b() string becomes a key that points to its whole group. A repeated name
     * replaces the earlier mapping.
     */
    fun registerOperators(operators: t_2) {
        for (operator in operators.a as ArrayList<w_2>) {
            val name = operator.b().toString()
            (this.primary as HashMap<String, t_2>)[name] = operators
        }
    }

    /**
     * Marks every command in the list with state true for this appliance. remove sets the same
     * entries to false, and broadcast hands completion to the tracker.
     */
    override fun dispatch(commands: List<ApplianceCommand>, applianceId: String, response: ApiResponseEmpty) {
        for (command in commands) {
            val commandValue = command.value.toString()
            val applianceType = this.secondary as ApplianceType
            (this.primary as ApplianceCommandTracker).setCommandState(applianceType, commandValue, applianceId, true)
        }
    }

    // Keeps at most seven items per key.
    override fun recount(batch: ListWrapper) {
        // The counts are cleared at the start of each call, so the limit applies within this batch
        // only and not across batches.
        val counts = this.secondary as LinkedHashMap<Any?, Int>
        counts.clear()
        val iterator = batch.items.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val key = (this.primary as KeyExtractor).keyOf(next)
            val currentCount = counts[key] ?: 0
            // Removing through the iterator keeps the rest of the list in order and avoids a
            // concurrent modification error. For ten items with the same key, the first seven stay
            // and the last three are removed.
            if (currentCount == 7) {
                iterator.remove()
                continue
            }
            counts[key] = currentCount + 1
        }
    }

    override fun broadcast(applianceId: String, commands: List<ApplianceCommand>, list: List<*>?) {
        (this.primary as ApplianceCommandTracker).completeCommands(applianceId, this.secondary as ApplianceType, list)
    }

    // Keeps the visible, selectable options and maps them to their string values.
    override fun buildOptionMap(ecpComponentsMap: Map<String, EcpApplianceComponent>): LinkedHashMap<String, String> {
        // These three values are read once from the whole map before any filtering, so they apply
        // even when their own components are later filtered out.
        val dryingTime = ComponentValues.intValue(ComponentMaps.find(ecpComponentsMap, OptionKey.DryingTime))
        val sensorWash = ComponentValues.booleanValue(ComponentMaps.find(ecpComponentsMap, OptionKey.SensorWash))
        val timeManagerLevel = TimeManagerLevel.fromValue(
            ComponentValues.stringValue(ComponentMaps.find(ecpComponentsMap, OptionKey.TimeManagerLevel))
        )
        // A component is visible if it is enabled. The four wet and dry mode keys stay visible
        // even when disabled.
        val visible = ecpComponentsMap.filter { (_, component) ->
            if (component.isEnabled) {
                return@filter true
            }
            val key = component.key
            key == OptionKey.EWX1943WetMode.key ||
                key == OptionKey.WetMode.key ||
                key == OptionKey.DryMode.key ||
                key == OptionKey.EWX1943DryMode.key
        }
        val selectable = visible.filter { (_, component) ->
            if (!component.isSelectable) {
                return@filter false
            }
            // A Boolean option whose current value is false is dropped. Non-Boolean values pass
            // this check.
            if ((component.currentValue as? Boolean) == false) {
                return@filter false
            }
            val key = component.key
            if (key == OptionKey.ExtraRinse.key &&
                ExtraRinseLevel.fromValue(ComponentValues.stringValue(component)) == ExtraRinseLevel.NONE
            ) {
                return@filter false
            }
            if (key == OptionKey.AnalogSpinSpeed.key &&
                SpinSpeed.fromValue(ComponentValues.stringValue(component)) == SpinSpeed.DISABLED
            ) {
                return@filter false
            }
            val steamValue = OptionKey.SteamValue
            if (key == steamValue.key &&
                SteamLevel.fromValue(ComponentValues.stringValue(component)) == SteamLevel.None
            ) {
                return@filter false
            }
            // This test applies to every key, not only the steam key, so any component whose
            // string value maps to STEAM_OFF is dropped.
            if (SteamLevel.fromValue(ComponentValues.stringValue(component)) == SteamLevel.STEAM_OFF) {
                return@filter false
            }
            // The humidity target is dropped when it is NotSet or when any drying time is set; for
            // example, a drying time of 30 hides it.
            if (key == OptionKey.HumidityTarget.key &&
                (HumidityLevel.fromValue(ComponentValues.stringValue(component)) == HumidityLevel.NotSet || dryingTime > 0)
            ) {
                return@filter false
            }
            // A drying time of 0 is dropped, the steam value is dropped while sensor wash is on,
            // and the time manager level is dropped when the level read above is hidden.
            if (key == OptionKey.DryingTime.key && ComponentValues.intValue(component) == 0 ||
                key == steamValue.key && sensorWash ||
                key == OptionKey.TimeManagerLevel.key && timeManagerLevel == TimeManagerLevel.TIME_MANAGER_HIDDEN
            ) {
                return@filter false
            }
            if (key == OptionKey.QuickSelect.key) {
                if (QuickSelectMode.fromValue(ComponentValues.stringValue(component)) == QuickSelectMode.STEAM ||
                    QuickSelectMode.fromValue(ComponentValues.stringValue(component)) == QuickSelectMode.UNDEFINED
                ) {
                    return@filter false
                }
            }
            true
        }
        // The filtered map keeps the input's iteration order, so the result lists options in the
        // same order as ecpComponentsMap.
        val result = LinkedHashMap<String, String>()
        for ((key, component) in selectable) {
            result[key] = ComponentValues.stringValue(component)
        }
        return result
    }

    // Adds the follow-up selections implied by the user's choices.
    override fun applyRules(userSelections: List<*>): ArrayList<SelectionComponent> {
        val ewxDryMode = OptionKey.EWX1943DryMode
        // The model is treated as the EWX variant when either of its wet or dry keys was selected.
        // That choice decides which key pair is tested and which key receives the false component
        // below.
        val isEwxModel = SelectionRules.contains(ewxDryMode, userSelections) ||
            SelectionRules.contains(OptionKey.EWX1943WetMode, userSelections)
        val dryModeOn = if (isEwxModel) {
            SelectionRules.contains(ewxDryMode, userSelections)
        } else {
            SelectionRules.contains(OptionKey.DryMode, userSelections)
        }
        val wetModeOn = SelectionRules.contains(if (isEwxModel) OptionKey.EWX1943WetMode else OptionKey.WetMode, userSelections)
        val wetModeKey = (if (isEwxModel) OptionKey.EWX1943WetMode else OptionKey.WetMode).key
        val dryModeKey = (if (!isEwxModel) OptionKey.DryMode else ewxDryMode).key
        val dryingTimeOn = SelectionRules.contains(OptionKey.DryingTime, userSelections)
        val components = ArrayList<SelectionComponent>(SelectionRules.components(userSelections))
        val programId = SelectionRules.programId(userSelections)
        val selectedKeys = components.map { it.key() }
        // Only the first matching case adds a component. Selecting rinse hold or night cycle
        // forces the spin speed to disabled and skips the wet, dry and drying-time rules. Dry
        // without wet turns wet off, wet without dry turns dry off, and drying time resets the
        // humidity target to NotSet.
        if (selectedKeys.any { listOf(OptionKey.RinseHold.key, OptionKey.NightCycle.key).contains(it) }) {
            components.add(StringComponent(OptionKey.AnalogSpinSpeed.key, SpinSpeed.DISABLED.value))
        } else if (dryModeOn && !wetModeOn) {
            components.add(BooleanComponent(wetModeKey, false))
        } else if (!dryModeOn && wetModeOn) {
            components.add(BooleanComponent(dryModeKey, false))
        } else if (dryingTimeOn) {
            components.add(StringComponent(OptionKey.HumidityTarget.key, HumidityLevel.NotSet.value))
        }

        // Collected after the rule above has run, so a wet or dry false component just added also
        // blocks a duplicate from the program rules.
        val disabledKeys = components.filterIsInstance<BooleanComponent>().map { it.key }
        val rules = OptionRules.from((this.primary as ApplianceRepository).getOptions(programId).values.toList())
        // Each DisabledOptionRule for the selected program adds a false BooleanComponent, unless a
        // BooleanComponent with that key is already in the list.
        val disabledByRules = rules.mapNotNull { rule ->
            val key = rule.component().key
            if (rule is DisabledOptionRule && !disabledKeys.contains(key)) {
                BooleanComponent(key, false)
            } else {
                null
            }
        }
        components.addAll(disabledByRules)
        return components
    }

    // Applies the trimming strategies only while the trace is longer than 1024 frames.
    override fun getStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of up to 1024 frames are returned unchanged, without calling any trimmer.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = this.primary as Array<StackTraceTrimmer>
        var trimmed: Array<StackTraceElement> = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getStackTrace(elements)
        }
        // If the result is still over 1024 frames, the fallback trimmer in secondary gets the last
        // result.
        return if (trimmed.size > 1024) (this.secondary as FallbackStackTraceTrimmer).getStackTrace(trimmed) else trimmed
    }

    override fun buildSettingItems(): ArrayList<ApplianceSetting> {
        val list = ArrayList<ApplianceSetting>()
        val viewMapperScreen = this.secondary as ViewMapperScreen
        // With no selected program, the key and value fall back to empty strings. The program
        // entry is still added first, and options are then looked up for an empty program value.
        val programKey = viewMapperScreen.selectedProgram()?.component?.key ?: ""
        val programValue = viewMapperScreen.selectedProgram()?.value ?: ""
        list.add(ApplianceSetting(51, null, null, programKey, programValue, null, null))
        val value = viewMapperScreen.selectedProgram()?.value ?: ""
        val options = buildOptionMap((this.primary as ApplianceRepository).componentsFor(value))
        val optionItems = ArrayList<ApplianceSetting>(options.size)
        // One setting follows the program entry for each option that buildOptionMap kept, in that
        // map's order.
        for ((key, optionValue) in options) {
            optionItems.add(ApplianceSetting(51, null, null, key, optionValue, null, null))
        }
        list.addAll(optionItems)
        return list
    }

    override fun getComponentName(component: OptionKey): String? {
        // The source in primary wins; the adapter in secondary is asked only when primary returns
        // null.
        val str = (this.primary as BaseOptionSource).getComponentName(component)
        return if (str == null) (this.secondary as ApplianceAdapter).getComponentName(component) else str
    }

    override fun isSameKey(o1: Any?, o2: Any?): Boolean {
        val keyExtractor = this.primary as KeyExtractor
        // Items match when their extracted keys are equal by equals, so two null keys also match.
        return keyExtractor.keyOf(o1) == keyExtractor.keyOf(o2)
    }

    override fun j(expression: o_2): n_2 {
        // The state comes from w() on the n_2 in primary. The name in secondary and the expression
        // are passed to it through B before the state is returned.
        val state = (this.primary as n_2).w()
        state.B(this.secondary as String, expression)
        return state
    }

    override fun getDescription(component: OptionKey): TextKey? {
        return when (component) {
            // Steam mode and sensor wash always get fixed text keys. Other components go to
            // primary first and to secondary when primary has none.
            OptionKey.EWX1943ASteamMode -> Keys.text("Option_Care_Steam_Body")
            OptionKey.SensorWash -> Keys.text("Option_Care_SensorWash_Body")
            else -> {
                var text = (this.primary as BaseOptionSource).getDescription(component)
                if (text == null) {
                    text = (this.secondary as ApplianceAdapter).getDescription(component)
                }
                text
            }
        }
    }

    override fun then(result: Any?): TaskHandle {
        val task: TaskHandle
        // With null settings, the cached reports are not sent; a warning is logged and a completed
        // task is returned.
        if ((result as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = TaskResults.completed(null)
        } else {
            val reportContext = this.secondary as ReportContext
            // The controller is prepared before its reports are sent on the executor in primary.
            // pendingReports is completed after the send call. Both paths return
            // TaskResults.completed(null).
            CrashController.prepare((reportContext.holder as Builder).value as CrashController)
            val holder = reportContext.holder as Builder
            (holder.value as CrashController).reports.send(this.primary as ExecutorService, null)
            (holder.value as CrashController).pendingReports.complete(null)
            task = TaskResults.completed(null)
        }
        return task
    }

    /**
     * Sets each command's state to false, mirroring dispatch, for the same appliance type.
     */
    override fun remove(applianceId: String, commands: List<ApplianceCommand>) {
        for (command in commands) {
            val commandValue = command.value.toString()
            (this.primary as ApplianceCommandTracker).setCommandState(this.secondary as ApplianceType, commandValue, applianceId, false)
        }
    }

    fun updateEntry(node: UiNode, inBoth: Boolean) {
        val secondSet = this.secondary as Builder
        val firstSet = this.primary as Builder
        // With inBoth, the node goes into both sets. Otherwise it goes into secondary only if
        // primary lacks it. Through this method, any node added to primary is also in secondary.
        if (inBoth) {
            firstSet.add(node)
            secondSet.add(node)
        } else if (!(firstSet.value as NodeSet).contains(node)) {
            secondSet.add(node)
        }
    }

    override fun getTitle(component: OptionKey): TextKey? {
        // Same lookup order as getDescription, with fixed title keys for steam mode and sensor
        // wash.
        return when (component) {
            OptionKey.EWX1943ASteamMode -> Keys.text("Option_Care_Steam_Title")
            OptionKey.SensorWash -> Keys.text("Option_Care_IntelligentWash")
            else -> {
                var text = (this.primary as BaseOptionSource).getTitle(component)
                if (text == null) {
                    text = (this.secondary as ApplianceAdapter).getTitle(component)
                }
                text
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // A fresh copy of the stored padding is made on each call, so the listener can change it
        // without altering the initial values kept in secondary.
        val padding = InsetPadding()
        val initialPadding = this.secondary as InsetPadding
        padding.start = initialPadding.start
        padding.top = initialPadding.top
        padding.end = initialPadding.end
        padding.bottom = initialPadding.bottom
        return (this.primary as InsetsListener).onApplyInsets(view, insets, padding)
    }

    fun containsEntry(node: UiNode, primaryOnly: Boolean): Boolean {
        var contains = ((this.primary as Builder).value as NodeSet).contains(node)
        // With primaryOnly, only the primary set is checked. Otherwise a node in either set
        // counts.
        if (!primaryOnly) {
            contains = contains || ((this.secondary as Builder).value as NodeSet).contains(node)
        }
        return contains
    }

    fun createMarker() {
        val str = this.primary as String
        try {
            val fileStore = this.secondary as FileStore
            // Creates an empty file named after primary in the store's directory. If the file
            // already exists, createNewFile returns false and nothing changes. An IOException is
            // logged, not thrown.
            File(fileStore.directory as File, str).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $str", e)
        }
    }

    /**
     * Returns up to count entries from the head without removing them; a shorter list returns
     * everything, and a count of 0 returns an empty list. Kotlin's take throws
     * IllegalArgumentException for a negative count.
     */
    suspend fun awaitResult(count: Int): List<Any?> {
        val mutex = this.secondary as Mutex
        return mutex.withLock {
            (this.primary as LinkedList<Any?>).take(count)
        }
    }

    // Returns the first child matching the preferred flags, else the last child matching the acceptable flags.
    fun findFirstMatch(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = this.primary as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        // toIndex is exclusive and the step follows the direction. For example, from 5 to 0 visits
        // 5, 4, 3, 2 and 1. Equal indexes visit nothing and return null.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            val bounds = this.secondary as BoundFlags
            bounds.parentStart = parentStart
            bounds.parentEnd = parentEnd
            bounds.childStart = childStart
            bounds.childEnd = childEnd
            // A flag value of 0 skips that test. The first preferred match returns at once. An
            // acceptable match is overwritten by later ones, so the last one found in scan order
            // is kept.
            if (preferredFlags != 0) {
                bounds.flags = preferredFlags
                if (bounds.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                bounds.flags = acceptableFlags
                if (bounds.matches()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    fun buildAttachState(): u0_2 {
        val builder = u0_2()
        val activeUseCases = ArrayList<String>()
        // Only entries whose flag e is true are added to the builder and logged, and they follow
        // the map's insertion order.
        for ((key, value) in this.secondary as LinkedHashMap<String, D0_2>) {
            if (value.e) {
                builder.a(value.a)
                activeUseCases.add(key)
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: $activeUseCases for camera: " + this.primary as String)
        return builder
    }

    /**
     * Builds a fresh list of the session configs of entries whose flag e is true, and wraps it
     * read-only. Later map changes do not show in the result.
     */
    fun getActiveUseCases(): Collection<v0_2> {
        val sessionConfigs = ArrayList<v0_2>()
        for (entry in (this.secondary as LinkedHashMap<String, D0_2>).entries) {
            if (entry.value.e) {
                sessionConfigs.add(entry.value.a)
            }
        }
        return Collections.unmodifiableCollection(sessionConfigs)
    }

    /**
     * Same filter as getActiveUseCases, returning each active entry's b config instead.
     */
    fun getActiveSurfaces(): Collection<F0_2<*>> {
        val useCaseConfigs = ArrayList<F0_2<*>>()
        for (entry in (this.secondary as LinkedHashMap<String, D0_2>).entries) {
            if (entry.value.e) {
                useCaseConfigs.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(useCaseConfigs)
    }

    fun snapshotValues(): LinkedHashSet<Any?> {
        // Copies the values while holding the lock that addCameras uses, so the copy never mixes
        // two updates. The LinkedHashSet drops duplicate values and keeps insertion order.
        synchronized(this.primary!!) {
            return LinkedHashSet((this.secondary as LinkedHashMap<*, *>).values)
        }
    }

    fun getValue(thisRef: StateHost, property: KProperty<*>): Any? {
        // The store is read only while the cached value is null, so a stored null is read again on
        // every call.
        if (this.secondary == null) {
            this.secondary = thisRef.store().get(this.primary as String)
        }
        return this.secondary
    }

    @Throws(CameraSetupException::class)
    fun addCameras(factory: CameraFactory) {
        // Holds the same lock as snapshotValues. The camera ids are copied into a set first, so
        // duplicates are looked up once. An existing id is replaced. Cameras added before a lookup
        // failure stay in the map, and the failure is rethrown as CameraSetupException.
        synchronized(this.primary!!) {
            try {
                for (cameraId in LinkedHashSet(factory.cameraIds)) {
                    Logger.debug("CameraRepository", "Added camera: $cameraId")
                    (this.secondary as LinkedHashMap<String, Any?>)[cameraId] = factory.camera(cameraId)
                }
            } catch (e: CameraLookupException) {
                throw CameraSetupException(e)
            }
        }
    }

    companion object {
        // Counts the full rows of perRow items, plus one when the next item would not fit in the current row.
        @JvmStatic
        fun countRows(itemCount: Int, perRow: Int): Int {
            var inRow = 0
            var rows = 0
            for (i in 0 until itemCount) {
                if (++inRow == perRow) {
                    rows++
                    inRow = 0
                } else if (inRow > perRow) {
                    rows++
                    inRow = 1
                }
            }
            return if (inRow + 1 > perRow) rows + 1 else rows
        }
    }
}
