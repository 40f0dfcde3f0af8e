/*
 * Combines many unrelated roles in one class, where the integer kind set by each constructor
 * decides what the untyped primary and secondary slots hold. Methods cast the slots to the types
 * their role expects, so a method used on an instance built for another kind can fail on those
 * casts. The roles shown include: a span index array with full-span items; pre/post item info
 * records; a Room migration runner; appliance option rules that build component change lists; view
 * sizing; an observer map locked on secondary; and a depth-sorted node set. Companion helpers
 * delete database files, walk a node tree for position callbacks and filter component changes.
 */
package app.dispatch10

import android.content.Context
import android.content.res.Resources
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.f0_2
import androidx.lifecycle.K_2
import androidx.work.impl.WorkDatabase_Impl
import app.analytics.EventReceiver
import app.appliance.SolroNix
import app.appliance.model.ApplianceType
import app.breadcrumbs.BreadcrumbHandler
import app.callbacks.Callback1
import app.care.ApplianceChecks
import app.care.DependencyResolver
import app.care.NumberUtils
import app.care.ProgramReader
import app.care.SteamModes
import app.catalog.DisplayType
import app.catalog.LineStyleProvider
import market.Market
import app.changes.ComponentChange
import app.choices.Option
import app.classfile.KotlinClassResult
import app.classids.ClassIds
import app.clx.ClxEventHandler
import app.collection.ArrayMapCompat
import app.collection.SparseArrayCompat
import app.collection.SparseMarkers
import app.collections.EmptyCollections
import app.collections.ListBuilder
import app.collections.ListOps
import app.collections.MapOps
import app.collections.SingleList
import app.collections.SizeOps
import app.components.Component
import app.components.ComponentGroup
import componentvalue.OptionKey as ComponentKey
import app.core.CrashController
import app.core.KeepOnScreenCondition
import app.core.ReportSender
import app.crash.CrashTaskLambda
import app.dbcallback.DbCallback
import app.dbconfig.DatabaseConfig
import app.descriptors.ComponentDescriptor
import app.deserialization.ClassData
import app.deserialization.ClassDataFinder
import app.deserializer.DeserializationComponents
import app.deserializer.DescriptorTransform
import app.finder.ClassFinder
import app.finder.ValueObserver
import app.format.MessageFormats
import app.functions.FunctionLambda
import core.lazy.LazyMode
import app.values.ValuePair
import app.layout.MeasureSnapshot
import app.mapping.TypeMapper
import app.metadata.MetadataVersion
import app.migration.Migration
import app.migrations.MigrationContainer
import app.modifier.ChainNode
import app.names.ClassIdentifier
import app.nodes.DelegatingNode
import app.nodes.DepthMapInitializer
import app.nodes.LayoutState
import app.nodes.NodeComparator
import app.nodes.NodeSortedSet
import app.nodes.NodeUtils
import app.nodes.PositionAwareNode
import app.nodes.TreeNode
import app.observers.ObserverSwapLambda
import app.options.ProgramOption
import app.predraw.PreDrawLambda
import app.programs.HumidityLevel
import app.programs.ProgramName
import app.recycler.FullSpanItem
import app.recycler.InfoRecord
import app.recycler.ItemHolder
import app.recycler.ItemInfo
import app.reflect.ReflectionComponent
import app.registry.RuleRegistry
import app.alerts.BooleanComponent
import app.reported.ReportedComponent
import app.reported.ReportedComponents
import app.reported.ValueComponent
import app.roomdb.RoomDb
import app.rulelambda.RuleLambda
import appliance.rules.ComponentRule
import app.runnables.RunnableLambda
import app.runtime.ErrorHelper
import app.screens2.LazyFactory
import app.runtime.MainExecutors
import app.settings.AppSettings
import app.shared.CompositeDelegate
import app.signature.FunctionBuilder
import app.signature.PredefinedSignature
import app.signature.TypeQualifiers
import app.sizing.SizeProvider
import app.sizing.SizedView
import app.sqlite.SqlDatabase
import app.startup.StartupLambda
import app.state.ObservableState
import app.state.StateFactory
import app.state.StatePolicies
import app.storage.StorageManager
import app.strings.Strings
import app.style.LineStyle
import app.styling.LineStyleResolver
import app.support.ClassFinders
import app.support.ComponentFilters
import app.support.ComponentLists
import app.support.TaskUtils
import com.google.android.gms.tasks.Task as PendingTask
import app.tasks.TaskContinuation
import app.text.TextMatch
import app.types.TypeTable
import app.validation.ValidationResult
import app.vector.NodeVector
import com.adyen.checkout.core.internal.util.LocaleProvider
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.tasks.Task
import java.io.File
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * Multi-purpose holder; [kind] selects which role an instance plays and how
 * [primary] and [secondary] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class DispatchHolder : f0_2, SizeProvider, TaskContinuation, ReflectionComponent, LineStyleProvider,
    ClassDataFinder, ComponentRule {

    /**
     * Fixed at construction. Only then() and toString() branch on it directly; every other method
     * assumes the slot types that its own role's constructor set up.
     */
    val kind: Int
    /**
     * First untyped slot. Its type depends on the role: for example an IntArray of span entries
     * for the gap methods, an ArrayMapCompat of InfoRecords for kind 4, or the appliance for the
     * rule methods.
     */
    var primary: Any? = null
    /**
     * Second untyped slot, paired with primary. For example a list of FullSpanItem for the span
     * array, a SparseArrayCompat of changed holders for kind 4, a RuleRegistry for the appliance
     * rules, or the observer map that a() and i() lock on.
     */
    var secondary: Any? = null

    /**
     * General form: stores both slots exactly as given, with no check that they suit kind.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null and ignores flag. The span-array methods work from this state,
     * because ensureCapacity allocates primary on first use.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Same as the general form with the argument order swapped; flag is ignored.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Appliance rule role: dependentChanges, completeReported and buildActions read the appliance
     * from primary, and dependentChanges reads the registry from secondary.
     */
    constructor(appliance: SolroNix, registry: RuleRegistry) {
        this.kind = 28
        this.primary = appliance
        this.secondary = registry
    }

    /**
     * Wraps the metrics in mutable state with the default policy, so currentMetrics later reads
     * them back through ObservableState.
     */
    constructor(node: TreeNode, metrics: MeasureSnapshot) {
        this.kind = 21
        this.primary = node
        this.secondary = StateFactory.mutableState(metrics, StatePolicies.DEFAULT)
    }

    /**
     * Holds only the context; secondary stays null.
     */
    constructor(context: Context) {
        this.kind = 6
        this.primary = context
        this.secondary = null
    }

    /**
     * Builds the empty containers each listed kind needs. Any kind without a branch gets a
     * LocaleProvider in secondary and a null primary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Item info store: primary maps holders to InfoRecords and secondary keeps changed
            // holders under integer keys. extractInfo, setInfo, clearFlag and removeAndRecycle use
            // this pair.
            4 -> {
                primary = ArrayMapCompat(0)
                secondary = SparseArrayCompat(null)
            }
            // Observer role: secondary is the observer-to-entry map that a() and i() synchronize
            // on, so both slots must be set before either method runs.
            10 -> {
                primary = K_2()
                secondary = HashMap<Any?, Any?>()
            }
            // Two independent counters, both starting at zero.
            14 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            // Two Int-keyed sorted maps. applyEventRules walks them in ascending key order:
            // primary first, then secondary.
            16 -> {
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
            }
            // Depth-sorted node role. primary is a depth map built lazily with no synchronization,
            // and secondary orders nodes with NodeComparator. addNode, removeNode and toString go
            // through the set.
            20 -> {
                primary = LazyFactory.create(LazyMode.NONE, DepthMapInitializer.INSTANCE)
                val comparator = NodeComparator(1)
                secondary = NodeSortedSet(comparator)
            }
            // Node vector with room for 16 entries before it grows; secondary stays null.
            22 -> primary = NodeVector(arrayOfNulls<TreeNode>(16))
            // Vector of references with initial room for 16, paired with a queue that cleared
            // references can be enqueued on.
            25 -> {
                primary = NodeVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }
            else -> {
                val provider = LocaleProvider()
                primary = null
                secondary = provider
            }
        }
    }

    /**
     * Keeps the given map and a memoized function created by a storage manager under the given
     * label. The function's lambda receives this holder, so secondary exists only after primary is
     * set.
     */
    constructor(map: Map<*, *>) {
        this.kind = 15
        this.primary = map
        this.secondary = StorageManager("Java nullability annotation states")
            .createMemoizedFunction(FunctionLambda(19, this))
    }

    /**
     * Keeps a type table and the mapper used alongside it, with no other setup.
     */
    constructor(typeTable: TypeTable, typeMapper: TypeMapper) {
        this.kind = 18
        this.primary = typeTable
        this.secondary = typeMapper
    }

    /**
     * Signature role used by function(): primary is the internal class name that prefixes every
     * signature, and secondary is the registry whose signatures map receives them.
     */
    constructor(registry: RuleRegistry, className: String) {
        this.kind = 23
        this.secondary = registry
        this.primary = className
    }

    /**
     * Gradient stops: copies colors into an IntArray and positions into a FloatArray of the same
     * size. positions needs at least as many entries as colors, and the entries must be boxed Int
     * and Float, or indexing or the casts throw.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        this.kind = 17
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (index in 0 until size) {
            (primary as IntArray)[index] = colors[index] as Int
            (secondary as FloatArray)[index] = positions[index] as Float
        }
    }

    /**
     * Report role used by then(): primary is the executor that the report store runs on, and
     * secondary supplies the crash controller. tag is not stored.
     */
    constructor(sender: ReportSender, executor: ExecutorService, tag: String) {
        this.kind = 12
        this.secondary = sender
        this.primary = executor
    }

    /**
     * Two stops at positions 0 and 1, so the colors blend evenly end to end.
     */
    constructor(startColor: Int, endColor: Int) {
        this.kind = 17
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops with the center color at the halfway point 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 17
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Splash role: primary is the activity whose theme and content view install and
     * setKeepOnScreenCondition use. secondary starts as a StartupLambda and is replaced when a
     * condition is set.
     */
    constructor(activity: MainActivity) {
        this.kind = 27
        this.primary = activity
        this.secondary = StartupLambda(22)
    }

    /** Shifts span entries at or after [position] down by [count], dropping the removed range. */
    fun removeGap(position: Int, count: Int) {
        // Nothing moves if the array was never allocated or if position lies past its end.
        val data = primary as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            // Makes index end valid. ensureCapacity may replace primary with a larger array, so
            // the array is read from primary again afterwards.
            ensureCapacity(end)
            val grown = primary as IntArray
            // Copies the tail after the removed range down onto position. Example: size 20,
            // position 5, count 3 copies indexes 8..19 onto 5..16.
            System.arraycopy(grown, end, grown, position, grown.size - position - count)
            val current = primary as IntArray
            // The last count slots now repeat stale data and are reset to -1, meaning unassigned;
            // in the example these are 17..19.
            Arrays.fill(current, current.size - count, current.size, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // Walks backwards so removeAt does not skip the next item. Items in [position,
                // end) are dropped, and items at or after end move down by count.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as FullSpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (secondary as ArrayList<*>).removeAt(index)
                        } else {
                            item.position = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /** Opens a gap of [count] unassigned entries at [position]. */
    fun insertGap(position: Int, count: Int) {
        // An unallocated array or a position past its end leaves everything unchanged.
        val data = primary as IntArray?
        if (data != null && position < data.size) {
            val end = position + count
            // Makes index end valid before shifting; the array is then re-read from primary in
            // case it was replaced.
            ensureCapacity(end)
            val grown = primary as IntArray
            // Moves entries up by count, and entries pushed beyond the last slot are lost.
            // Example: size 20, position 5, count 3 copies 5..16 onto 8..19.
            System.arraycopy(grown, position, grown, end, grown.size - position - count)
            // The opened slots, 5..7 in the example, become -1 so they read as unassigned.
            Arrays.fill(primary as IntArray, position, end, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // Every full-span item at or after position moves up by count; none are removed
                // here.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as FullSpanItem
                    val itemPosition = item.position
                    if (itemPosition >= position) {
                        item.position = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Routes an analytics event to one of two handlers based on the origin stored in its params
     * bundle.
     */
    fun onAnalyticsEvent(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        // Logs at verbose level (2) only when that level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Events without a name are ignored entirely, including the handler dispatch.
        val name = extras.getString("name")
        if (name != null) {
            // A missing params bundle is replaced by an empty one, which has no origin and so goes
            // to the handler in secondary.
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Origin "clx" selects the handler in primary, and any other origin selects secondary.
            // A null handler silently drops the event.
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primary as ClxEventHandler?
            } else {
                secondary as BreadcrumbHandler?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Runs Room migrations between versions from and to. If registered steps connect them, it
     * drops FTS sync triggers, applies each step, validates the schema and writes the identity
     * hash. Otherwise it either throws or drops and recreates the work tables.
     */
    fun migrate(db: SqlDatabase, from: Int, to: Int) {
        val config = primary as DatabaseConfig?
        val delegate = secondary as CompositeDelegate
        var index = 0
        if (config != null) {
            val container = config.migrationContainer as MigrationContainer
            // Finds the path greedily: from each version it takes the farthest registered target
            // that does not pass to, and yields null when some version has no such target.
            val path: List<*>? = run findPath@{
                if (from == to) {
                    // Equal versions give an empty path, which still drops sync triggers,
                    // validates the schema and rewrites the identity hash.
                    return@findPath Collections.emptyList<Any?>()
                }
                val upgrade = to > from
                val result = ArrayList<Any?>()
                var current = from
                while (if (upgrade) current < to else current > to) {
                    val targets = (container.migrations as HashMap<Int, TreeMap<Int, Any?>?>)[current]
                        ?: return@findPath null
                    // Upgrades scan keys in descending order and downgrades in ascending order, so
                    // the first match is the biggest step. Example: steps 1→2, 1→3 and 3→4,
                    // upgrading 1 to 4, give the path 1→3, 3→4.
                    val keys: Set<Int> = if (upgrade) targets.descendingKeySet() else targets.keys
                    var found = false
                    for (target in keys) {
                        if (if (upgrade) target <= to && target > current else target >= to && target < current) {
                            result.add(targets[target])
                            found = true
                            current = target
                            break
                        }
                    }
                    if (!found) {
                        return@findPath null
                    }
                }
                result
            }
            if (path != null) {
                val triggers = ArrayList<String>()
                // Reads all trigger names first and closes the cursor in finally, before any DROP
                // statement runs.
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                }
                for (trigger in triggers) {
                    // Only triggers whose names carry the FTS content-sync prefix are dropped; all
                    // other triggers are kept.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                    }
                }
                // Steps run in path order. Each entry must be a Migration or the cast throws
                // partway through.
                for (migration in path) {
                    (migration as Migration).migrate(db)
                }
                // Schema check after all steps: a mismatch throws with the validation message, and
                // the identity hash is then not written.
                val result: ValidationResult = CompositeDelegate.validateSchema(db)
                if (!result.isValid) {
                    throw IllegalStateException("Migration didn't properly handle: " + result.message)
                }
                updateIdentityHash(db)
                return
            }
        }
        // Reached when there is no config or no path. This throws without a config or when
        // migration is required. Example: a downgrade from 3 to 2 with destructive downgrade
        // allowed skips the requireMigration check and falls through to the drops.
        val currentConfig = primary as DatabaseConfig?
        if (currentConfig == null ||
            (if (from > to && currentConfig.allowDestructiveOnDowngrade) false else currentConfig.requireMigration)
        ) {
            throw IllegalStateException(
                MessageFormats.rangeMessage(
                    "A migration from ", " to ", from,
                    " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.",
                    to
                )
            )
        }
        // Destructive fallback: drops every work table by name, losing their rows, before
        // recreating the schema below.
        db.execSQL("DROP TABLE IF EXISTS `Dependency`")
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`")
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`")
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`")
        db.execSQL("DROP TABLE IF EXISTS `WorkName`")
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`")
        db.execSQL("DROP TABLE IF EXISTS `Preference`")
        // The delegate's target must be the work database implementation, or this cast throws
        // before the tables are recreated.
        val database: RoomDb = delegate.target as WorkDatabase_Impl
        val callbacks = database.callbacks
        if (callbacks != null) {
            val size = callbacks.size
            while (index < size) {
                database.callbacks!![index] as DbCallback
                index++
            }
        }
        // Recreates all tables after the drops, giving an empty schema at the current version.
        CompositeDelegate.createAllTables(db)
    }

    /**
     * Returns the pre (flag 4) or post (flag 8) info for holder and clears that bit. Returns null
     * when the holder has no record or the bit is not set.
     */
    fun extractInfo(holder: ItemHolder, flag: Int): ItemInfo? {
        val records = primary as ArrayMapCompat
        val index = records.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as InfoRecord?
        if (record != null) {
            val flags = record.flags
            if ((flags and flag) != 0) {
                // Clears only the requested bit; other bits, such as 1, stay on the record.
                val remaining = flags and flag.inv()
                record.flags = remaining
                val info: ItemInfo? = when (flag) {
                    4 -> record.preInfo
                    8 -> record.postInfo
                    else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                }
                // Neither pre nor post info remains, so the record goes back to the pool.
                if ((remaining and 0xc) == 0) {
                    // Example: flags 12 with flag 4 leaves 8, so the record stays; flags 4 leaves
                    // 0, so the record is unmapped, reset and returned to the pool.
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    InfoRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    /**
     * Requires an attached node; otherwise throws. Returns the set's own result for the removal.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            ErrorHelper.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as NodeSortedSet).remove(node)
    }

    /**
     * Clears bit 1 on the holder's record. A holder without a record is ignored, and no record is
     * created or released.
     */
    fun clearFlag(holder: ItemHolder) {
        val record = (primary as ArrayMapCompat)[holder] as InfoRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Forgets holder in both containers: marks its entry in the changed sparse array as deleted,
     * then removes its info record and returns it to the pool.
     */
    fun removeAndRecycle(holder: ItemHolder) {
        val changed = secondary as SparseArrayCompat
        var index = changed.size() - 1
        // Scans from the end and stops at the first identical holder, so at most one entry is
        // marked.
        while (index >= 0) {
            if (holder !== changed.valueAt(index)) {
                index--
                continue
            }
            val values = changed.values
            val current = values[index]
            val deleted = SparseMarkers.DELETED
            // Marks the slot DELETED and sets garbage for a later compaction. A slot already
            // marked is left as it is.
            if (current !== deleted) {
                values[index] = deleted
                changed.garbage = true
            }
            break
        }
        // The record is reset before release, so the pool keeps no references to item info.
        val record = (primary as ArrayMapCompat).remove(holder) as InfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            InfoRecord.pool.release(record)
        }
    }

    /**
     * Stores the condition in secondary and registers a pre-draw listener on the activity's
     * content view. The listener receives this holder and that view.
     */
    fun setKeepOnScreenCondition(condition: KeepOnScreenCondition) {
        secondary = condition
        val view = (primary as MainActivity).findViewById<View>(android.R.id.content)
        view.viewTreeObserver.addOnPreDrawListener(PreDrawLambda(this, view, 0))
    }

    /**
     * Switches the activity to the theme the attribute refers to, but only when it resolves to a
     * nonzero resource id; otherwise the current theme stays.
     */
    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(2130904057, value, true)) {
            val resourceId = value.resourceId
            if (resourceId != 0) {
                (primary as MainActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Creates the master table if needed and writes the identity hash into row id 42. INSERT OR
     * REPLACE keeps that one row current on every call.
     */
    fun updateIdentityHash(db: SqlDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
    }

    /**
     * Calls each value in primary in ascending key order with one wrapped context argument, then
     * does the same for each value in secondary.
     */
    fun applyEventRules(
        messaging: com.google.firebase.messaging.n_2,
        context: com.google.android.gms.internal.measurement.c_2
    ) {
        val argument = a2_2(context)
        val rules = primary as TreeMap<Int, Any?>
        for (key in rules.keys) {
            // Snapshot of context.b taken before each rule, so that rule's changes can be undone
            // below.
            val saved = context.b.clone()
            val result = (rules[key] as com.google.android.gms.internal.measurement.n_2)
                .a(messaging, Collections.singletonList(argument))
            // Numeric results are converted to an int code, and any other result counts as -1.
            val code = if (result is com.google.android.gms.internal.measurement.h_2) {
                NumberUtils.toInt(result.a)
            } else {
                -1
            }
            // Codes other than 2 and -1 keep whatever the rule changed in context.b.
            if (code != 2 && code != -1) {
                continue
            }
            // Only an explicit "keep" result or a non-numeric result restores the saved state.
            context.b = saved
        }
        val followUps = secondary as TreeMap<Int, Any?>
        // Follow-ups run in key order against the state left by the first pass, with no snapshot
        // or restore.
        for (key in followUps.keys) {
            val result = (followUps[key] as com.google.android.gms.internal.measurement.n_2)
                .a(messaging, Collections.singletonList(argument))
            if (result is com.google.android.gms.internal.measurement.h_2) {
                NumberUtils.toInt(result.a)
            }
        }
    }

    /**
     * Under the map lock, removes observer's entry and calls a.set(false) on it, then posts a task
     * carrying this holder and the entry to the main thread. Unknown observers are ignored.
     */
    override fun a(observer: e0_2) {
        synchronized(secondary as HashMap<*, *>) {
            val adapter = (secondary as HashMap<e0_2, Y_2?>).remove(observer)
            if (adapter != null) {
                adapter.a.set(false)
                MainExecutors.mainThread().execute(RunnableLambda(23, this, adapter))
            }
        }
    }

    /**
     * Height from the view's heightSpec. -1 fills the parent minus its vertical padding and the
     * view's vertical margins. 0 and -2 use the measured height of the delegate's target, and any
     * other value is returned as is.
     */
    override fun computeHeight(): Int {
        val view = secondary as SizedView
        val heightSpec = view.heightSpec
        val fallback: View = (primary as CompositeDelegate).target as SizedView
        if (heightSpec == -1) {
            // A -1 spec falls back to the measured height when the parent is not a View or when
            // the parent wraps its height (-2).
            if (view.parent !is View) {
                return fallback.measuredHeight
            }
            val parent = view.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return fallback.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val padding = parent.paddingBottom + paddingTop
            val ownParams = view.layoutParams
            val margins = if (ownParams is ViewGroup.MarginLayoutParams) {
                ownParams.topMargin + ownParams.bottomMargin
            } else {
                0
            }
            // Example: parent height 800, padding 16 top and 16 bottom, margins 8 and 8, gives 800
            // - 16 - 32 = 752.
            return parent.height - margins - padding
        }
        if (heightSpec != 0 && heightSpec != -2) {
            return heightSpec
        }
        return fallback.measuredHeight
    }

    /**
     * Width ignores any spec. It matches the parent minus horizontal padding and margins, or uses
     * the delegate's default width when there is no View parent or the parent wraps its width.
     */
    override fun computeWidth(): Int {
        val view = secondary as SizedView
        val hasParentView = view.parent is View
        val delegate = primary as CompositeDelegate
        if (!hasParentView) {
            return delegate.defaultWidth()
        }
        val parent = view.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return delegate.defaultWidth()
        }
        val paddingLeft = parent.paddingLeft
        val padding = parent.paddingRight + paddingLeft
        val ownParams = view.layoutParams
        val margins = if (ownParams is ViewGroup.MarginLayoutParams) {
            ownParams.leftMargin + ownParams.rightMargin
        } else {
            0
        }
        // Example: parent width 1080, padding 24 on each side, no margin params, gives 1080 - 0 -
        // 48 = 1032.
        return parent.width - margins - padding
    }

    /**
     * Finds the class for classId at the default metadata version and deserializes it with the
     * components in secondary. Returns null when the finder has no match.
     */
    override fun findClassData(classId: ClassIdentifier): ClassData? {
        val components = secondary as DeserializationComponents
        val version = MetadataVersion.DEFAULT
        val found: KotlinClassResult =
            ClassFinders.findKotlinClass(primary as ClassFinder, classId, version) ?: return null
        ClassIds.of(found.kotlinClass).equals(classId)
        return components.deserializeClass(found)
    }

    /**
     * Returns the dashed style. secondary must be a LineStyleResolver or the cast throws.
     */
    override fun defaultStyle(): LineStyle {
        secondary as LineStyleResolver
        return LineStyle.Dashed
    }

    /**
     * Offsets come straight from the view held in secondary; endOffset mirrors this.
     */
    override fun startOffset(): Int {
        return (secondary as SizedView).startOffset
    }

    /**
     * Builds component changes for selecting option on the appliance in primary. Steam refresh in
     * steam mode, and any other option in wet mode, return fixed four-change lists. Otherwise the
     * registry gives the direct changes, and related changes may be appended.
     */
    override fun dependentChanges(
        option: Option,
        includeDependencies: Boolean,
        componentsUpdatedByRules: Map<*, *>
    ): List<*> {
        val programOption = option as ProgramOption
        val descriptor = programOption.componentKey()
        val key = ComponentKey.fromDescriptor(descriptor)
        val appliance = primary as SolroNix
        val steamMode = SteamModes.hasSteamMode(appliance.state().components)
        var extra: Any? = null
        // Steam refresh while in steam mode switches to the default steam program with steam mode
        // on and dry and wet mode off.
        if (steamMode && isSteamRefresh(option)) {
            return ListBuilder.of(
                ComponentChange(ComponentKey.Program.key(), ProgramName.SteamModeRubyDefaultProgram.id(), null, 12),
                ComponentChange(ComponentKey.EWX1943DryMode.key(), false, null, 12),
                ComponentChange(ComponentKey.EWX1943WetMode.key(), false, null, 12),
                ComponentChange(ComponentKey.EWX1943ASteamMode.key(), true, null, 12)
            )
        }
        val wetMode = SteamModes.hasWetMode(appliance.state().components)
        val reported = appliance.reportedState
        // In wet mode, any option other than steam refresh keeps the reported program, or the
        // default steam program if none is reported, and forces wet on and dry and steam off. The
        // option's own value is not in this list.
        if (wetMode && !isSteamRefresh(option)) {
            var programName = ProgramReader.currentProgramName(reported.components)
            if (programName == null) {
                programName = ProgramName.SteamModeRubyDefaultProgram.id()
            }
            return ListBuilder.of(
                ComponentChange(ComponentKey.Program.key(), programName, null, 12),
                ComponentChange(ComponentKey.EWX1943DryMode.key(), false, null, 12),
                ComponentChange(ComponentKey.EWX1943WetMode.key(), true, null, 12),
                ComponentChange(ComponentKey.EWX1943ASteamMode.key(), false, null, 12)
            )
        }
        val registry = secondary as RuleRegistry
        // Ordinals outside the mode and phase cases become a single change that sets the option's
        // own key to its value.
        val changes: List<*> = when (key.ordinal) {
            107, 108 -> registry.changesForModeOption(option, key)
            102, 103 -> registry.changesForPhaseOption(option, key)
            else -> SingleList.of(ComponentChange(programOption.componentKey().key, option.value, null, 12))
        }
        val collection = changes as Collection<*>
        val components = reported.components
        val programKey = ComponentKey.Program
        // Reads the reported program's current value as text, used when the option is paired with
        // the program.
        val programValue = (MapOps.getValue(components, programKey.key()) as Component).currentValue().toString()
        val currentKey: ComponentDescriptor = programOption.componentKey()
        // Only user selection options, and steam value on supporting appliances, are paired with the program.
        val pairWithProgram: Boolean =
            if (ApplianceChecks.supportsSteamValue(appliance) && currentKey == ComponentKey.SteamValue.descriptor()) {
                true
            } else if (currentKey != ComponentKey.AntiCreaseNoSteam.descriptor() &&
                currentKey != ComponentKey.EWX1493AAntiCreaseNoSteam.descriptor() &&
                currentKey != ComponentKey.PreWashPhase.descriptor() &&
                currentKey != ComponentKey.EWX1943APreWashPhase.descriptor() &&
                currentKey != ComponentKey.Stain.descriptor() &&
                currentKey != ComponentKey.EWX1943AStain.descriptor() &&
                currentKey != ComponentKey.PlusSteam.descriptor() &&
                currentKey != ComponentKey.EWX1493APlusSteam.descriptor() &&
                currentKey != ComponentKey.ExtraRinse.descriptor() &&
                currentKey != ComponentKey.WetMode.descriptor() &&
                currentKey != ComponentKey.EWX1943WetMode.descriptor() &&
                currentKey != ComponentKey.DryMode.descriptor() &&
                currentKey != ComponentKey.EWX1943DryMode.descriptor() &&
                currentKey != ComponentKey.EWX1943ASteamMode.descriptor() &&
                currentKey != ComponentKey.RinseHold.descriptor() &&
                currentKey != ComponentKey.EWX1943ARinseHold.descriptor() &&
                currentKey != ComponentKey.NightCycle.descriptor() &&
                currentKey != ComponentKey.EWX1943ANightCycle.descriptor() &&
                currentKey != ComponentKey.SteamValue.descriptor() &&
                currentKey != ComponentKey.SensorWash.descriptor() &&
                currentKey != ComponentKey.EWX1493ATcSensor.descriptor() &&
                currentKey != ComponentKey.UltraMix.descriptor() &&
                currentKey != ComponentKey.EWX1943AUltraMix.descriptor() &&
                currentKey != ComponentKey.AnalogSpinSpeed.descriptor() &&
                currentKey != ComponentKey.Soak.descriptor() &&
                currentKey != ComponentKey.SoftPlus.descriptor() &&
                currentKey != ComponentKey.EWX1493APod.descriptor()
            ) {
                TextMatch.matches(currentKey.key, ComponentGroup.UserSelections.prefix(), false)
            } else {
                false
            }
        val related: ArrayList<ComponentChange>
        // Unpaired options gather every other writable reported component that is not excluded and
        // has a non-empty value. The list then goes through the appliance rules and the
        // mode-conflict filter.
        if (!pairWithProgram) {
            val available = ArrayList<ComponentChange>()
            for (component in reported.components.values as Iterable<Component>) {
                val componentValue = component.value
                val raw: Any? = if (componentValue != null) componentValue.raw() else null
                val ownKey = programOption.componentKey().key
                val name = component.name
                // Only empty strings are skipped by the value check; non-string values, including
                // null, pass it.
                val change = if (name != ownKey && component.isWritable() && !excludedKeys().contains(name) &&
                    (raw !is String || (raw as CharSequence).length != 0)
                ) {
                    ComponentChange(name, raw, null, 12)
                } else {
                    null
                }
                if (change != null) {
                    available.add(change)
                }
            }
            related = disableConflictingModes(
                ComponentFilters.applyRules(available, appliance, programOption.componentKey()),
                programOption.componentKey()
            )
        } else {
            // Paired options send just two changes through the rules: the program at its current
            // value and the option at its new value.
            val pair = ListBuilder.of(
                ComponentChange(programKey.key(), programValue, null, 12),
                ComponentChange(programOption.componentKey().key, option.value, null, 12)
            )
            related = disableConflictingModes(
                ComponentFilters.applyRules(pair, appliance, programOption.componentKey()),
                programOption.componentKey()
            )
        }
        // Related changes are appended only when requested and when the key is not the program or
        // an pelrovo key. Otherwise only the direct changes are returned.
        if (includeDependencies && !ListBuilder.of(
                ComponentKey.Program, ComponentKey.PelrovoTankAState, ComponentKey.PelrovoTankBState,
                ComponentKey.PelrovoTankAConfiguration, ComponentKey.PelrovoTankBConfiguration
            ).contains(key)
        ) {
            extra = related
        }
        // Direct changes always come first. Related changes follow only when extra was set above;
        // otherwise the empty list is appended.
        return ListOps.plus(collection, (extra ?: EmptyCollections.EMPTY) as Iterable<*>)
    }

    /**
     * Delegates to the resolver's static rule; neither slot of this holder is read.
     */
    override fun styleFor(
        applianceType: ApplianceType,
        market: Market,
        selected: Boolean,
        position: Int,
        type: DisplayType
    ): LineStyle {
        return LineStyleResolver.resolve(applianceType, market, selected, position, type)
    }

    /**
     * Under the same lock as a(), calls a.set(false) on any previous entry for observer and stores
     * a new Y_2 for executor in its place. It then posts both old and new entries to the main
     * thread.
     */
    override fun i(executor: Executor, observer: e0_2) {
        synchronized(secondary as HashMap<*, *>) {
            val observers = secondary as HashMap<e0_2, Y_2?>
            val previous = observers[observer]
            if (previous != null) {
                previous.a.set(false)
            }
            val adapter = Y_2(executor, observer as ValueObserver)
            observers[observer] = adapter
            MainExecutors.mainThread().execute(ObserverSwapLambda(this, previous, adapter, 10))
        }
    }

    /**
     * Turns reported components into changes and appends changes for every other readable,
     * writable, non-excluded component of the appliance's reported state whose value is not an
     * empty string. Example: reporting only the program adds all other settable components at
     * their current values.
     */
    override fun completeReported(reportedComponents: List<*>): List<*> {
        val reported = reportedComponents as Iterable<ReportedComponent>
        val changes = ArrayList<ComponentChange>(SizeOps.sizeOrDefault(reported, 10))
        for (component in reported) {
            changes.add(ComponentChange(component.key(), component.value, null, 12))
        }
        // Keys are held in a list, so each contains check in the loop below scans all reported
        // keys.
        val keys = ArrayList<String>(SizeOps.sizeOrDefault(changes, 10))
        for (change in changes) {
            keys.add(change.key)
        }
        val all = (primary as SolroNix).reportedState.components.values as Iterable<Component>
        val missing = ArrayList<ComponentChange>()
        for (component in all) {
            val componentValue = component.value
            val raw: Any? = if (componentValue != null) componentValue.raw() else null
            val name = component.name
            val change = if (!keys.contains(name) && component.isReadable() && component.isWritable() &&
                !excludedKeys().contains(name) && (raw !is String || (raw as CharSequence).length != 0)
            ) {
                ComponentChange(name, raw, null, 12)
            } else {
                null
            }
            if (change != null) {
                missing.add(change)
            }
        }
        return ListOps.plus(changes, missing)
    }

    /**
     * Throws for an unattached node before touching the depth-sorted set.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            ErrorHelper.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (secondary as NodeSortedSet).add(node)
    }

    /**
     * Continuation with two behaviours: kind 12 sends crash reports once settings arrive, and any
     * other kind submits a crash task to the controller's worker.
     */
    override fun then(result: Any?): PendingTask {
        when (kind) {
            12 -> {
                val task: PendingTask
                // Null settings skip sending: a warning is logged, and a task built from a null
                // result is still returned so the chain continues.
                if ((result as AppSettings?) == null) {
                    Log.w(
                        "FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.",
                        null
                    )
                    task = TaskUtils.forResult(null)
                } else {
                    val sender = secondary as ReportSender
                    // Sends the controller's pending reports and the report store's reports on the
                    // executor in primary, combined into one task that waits for both.
                    task = TaskUtils.whenAll(
                        Arrays.asList<Task<*>>(
                            CrashController.sendPendingReports(sender.controller),
                            sender.controller.reportStore.sendReports(primary as ExecutorService, null)
                        ) as List<*>
                    )
                }
                return task
            }
            else -> {
                // Other kinds expect a CrashController in secondary and hand the possibly null
                // Boolean result to the submitted task.
                val enabled = result as Boolean?
                return (secondary as CrashController).worker.submit(CrashTaskLambda(2, this, enabled))
            }
        }
    }

    /**
     * Width matches the parent (-1). A height spec of 0 becomes wrap content (-2), and any other
     * spec passes through unchanged.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val heightSpec = (secondary as SizedView).heightSpec
        return ViewGroup.LayoutParams(-1, if (heightSpec == 0) -2 else heightSpec)
    }

    /**
     * Stores post-layout info, creating a pooled record on first use. It sets bit 8 so that a
     * later extractInfo with flag 8 returns this info.
     */
    fun setInfo(holder: ItemHolder, info: ItemInfo?) {
        val records = primary as ArrayMapCompat
        var record = records[holder] as InfoRecord?
        if (record == null) {
            record = InfoRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Resets every span entry to -1 but keeps the array and its size, and drops the full-span item
     * list.
     */
    fun clear() {
        val data = primary as IntArray?
        if (data != null) {
            Arrays.fill(data, -1)
        }
        secondary = null
    }

    override fun endOffset(): Int {
        return (secondary as SizedView).endOffset
    }

    /**
     * Makes index position valid in the span array and fills new slots with -1. The first
     * allocation gets max(position, 10) + 1 slots. Later growth doubles the length until it
     * exceeds position; example: size 11 and position 30 grows 11 to 22 to 44.
     */
    fun ensureCapacity(position: Int) {
        val data = primary as IntArray?
        if (data == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
        } else if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(data, 0, grown, 0, data.size)
            val current = primary as IntArray
            Arrays.fill(current, data.size, current.size, -1)
        }
    }

    /** Registers a predefined signature for the function built by [block] on the current class. */
    fun function(name: String, block: Callback1) {
        // Signatures go into the registry held in secondary, keyed by the full signature string
        // built below.
        val signatures = (secondary as RuleRegistry).signatures as MutableMap<String, Any?>
        val builder = FunctionBuilder(this, name)
        block.invoke(builder)
        val parameters = builder.parameters
        // Collects each parameter's descriptor from the first element of its pair, keeping
        // parameter order.
        val descriptors = ArrayList<String>(SizeOps.sizeOrDefault(parameters, 10))
        for (parameter in parameters as ArrayList<ValuePair>) {
            descriptors.add(parameter.first as String)
        }
        val returnDescriptor = builder.returnType.first as String
        val functionName = builder.name
        // Builds name(parameters)return, with each parameter mapped by DescriptorTransform. A
        // return descriptor longer than one character goes through Strings.wrap with "L" and ';'.
        // Example: name get, no parameters and return V give get()V.
        val jvmDescriptor = StringBuilder().append(functionName).append('(')
            .append(ListOps.joinToString(descriptors, "", null, null, DescriptorTransform.INSTANCE, 30))
            .append(')')
            .append(if (returnDescriptor.length > 1) Strings.wrap(';', "L", returnDescriptor) else returnDescriptor)
            .toString()
        val internalName = primary as String
        // The key is the class internal name from primary, a dot, then the JVM descriptor.
        val signature = "$internalName.$jvmDescriptor"
        val returnQualifiers = builder.returnType.second as TypeQualifiers?
        val parameterQualifiers = ArrayList<TypeQualifiers?>(SizeOps.sizeOrDefault(parameters, 10))
        for (parameter in parameters as ArrayList<ValuePair>) {
            parameterQualifiers.add(parameter.second as TypeQualifiers?)
        }
        // Qualifiers are stored in parameter order; registering the same signature again replaces
        // the earlier entry.
        signatures[signature] = PredefinedSignature(returnQualifiers, parameterQualifiers)
    }

    /**
     * Only the depth-sorted role prints its set; every other kind uses the default string.
     */
    override fun toString(): String {
        return when (kind) {
            20 -> (secondary as NodeSortedSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Reads back the snapshot wrapped by the node constructor; the cast fails for any other kind.
     */
    fun currentMetrics(): MeasureSnapshot {
        return (secondary as ObservableState).value as MeasureSnapshot
    }

    /**
     * Extends the reported components with corrective actions, then appends the dependencies
     * resolved from them. When only one of dry and wet mode is present, the other is added as
     * false. A drying time clears the humidity target, and specific programs force easy iron or
     * wet mode on.
     */
    override fun buildActions(list: ArrayList<*>, key: ComponentKey): List<*> {
        val programName = ReportedComponents.programName(list)
        val actions = ListOps.toMutableList(list)
        val dryMode = ReportedComponents.contains(list, ComponentKey.EWX1943DryMode)
        val wetMode = ReportedComponents.contains(list, ComponentKey.EWX1943WetMode)
        var hasDryingTime = false
        if (!list.isEmpty()) {
            for (item in list) {
                if ((item as ReportedComponent).key() == ComponentKey.DryingTime.key()) {
                    hasDryingTime = true
                    break
                }
            }
        }
        if (dryMode && !wetMode) {
            actions.add(BooleanComponent(ComponentKey.EWX1943WetMode.key(), false))
        }
        if (!dryMode && wetMode) {
            actions.add(BooleanComponent(ComponentKey.EWX1943DryMode.key(), false))
        }
        if (hasDryingTime) {
            actions.add(ValueComponent(ComponentKey.HumidityTarget.key(), HumidityLevel.NotSet.code()))
        }
        if (programName == ProgramName.SyntheticEasyIron.id()) {
            actions.add(BooleanComponent(ComponentKey.EWX1943AEasyIron.key(), true))
        }
        // The rinse and spin-drain programs add wet mode on.
        if (programName == ProgramName.ElnetoRinse.id() || programName == ProgramName.SpinPrDrainSpin.id()) {
            actions.add(BooleanComponent(ComponentKey.EWX1943WetMode.key(), true))
        }
        val appliance = primary as SolroNix
        // Dependencies are resolved from the extended action list, so they see every correction
        // added above. The result lists actions first, then dependencies.
        val dependencies = DependencyResolver.resolve(actions, appliance, RuleLambda(11, this))
        return ListOps.plus(ComponentLists.toChanges(actions), ComponentLists.toChanges(dependencies))
    }

    /**
     * Resolves splash attributes on the activity theme into one TypedValue and loads the drawable
     * one of them refers to. It then passes the same value to applyPostSplashTheme, which resolves
     * its own attribute into it.
     */
    fun install() {
        val value = TypedValue()
        val theme = (primary as MainActivity).theme
        theme.resolveAttribute(2130904459, value, true)
        if (theme.resolveAttribute(2130904457, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130904170, value, true)
        applyPostSplashTheme(theme, value)
    }

    companion object {

        @JvmStatic
        fun deleteDatabaseFile(path: String) {
            // In-memory databases and blank paths have no file and are skipped. A failed delete is
            // logged instead of thrown.
            if (!path.equals(":memory:", ignoreCase = true) && path.trim { it <= ' ' }.length != 0) {
                Log.w("SupportSQLite", "deleting the database file: $path")
                try {
                    SQLiteDatabase.deleteDatabase(File(path))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }

        /** Notifies position-aware nodes of [node] and its whole subtree once layout is idle. */
        @JvmStatic
        fun dispatchPositionCallbacks(node: TreeNode) {
            val delegate = node.layoutDelegate
            val state = delegate.state
            var index = 0
            // Callbacks run only for a placed, active node whose layout is idle with no pending
            // measure or layout; children are visited either way.
            if (state == LayoutState.Idle && !delegate.layoutPending && !delegate.measurePending &&
                !node.isDeactivated && node.isPlaced()
            ) {
                var chainNode: ChainNode? = node.nodeChain.head as ChainNode
                // The walk runs only if the head's aggregateKinds has bit 0x100, and it stops at
                // the first chain node whose aggregateKinds lacks it.
                if ((chainNode!!.aggregateKinds and 0x100) != 0) {
                    while (chainNode != null) {
                        if ((chainNode.kindSet and 0x100) != 0) {
                            var current: ChainNode? = chainNode
                            var stack: NodeVector? = null
                            while (current != null) {
                                // A position-aware node receives its coordinator. A delegating
                                // node with bit 0x100 is expanded into its matching delegates
                                // instead.
                                if (current is PositionAwareNode) {
                                    current.onGloballyPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
                                    var delegateNode: ChainNode? = current.delegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x100) != 0) {
                                            // A single matching delegate is followed in place
                                            // without a stack. From the second match on, the
                                            // current node and the further delegates go onto a
                                            // stack created on demand.
                                            count++
                                            if (count == 1) {
                                                current = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    // With exactly one match, the loop continues on that delegate.
                                    // Otherwise the next node is popped from the stack, and the
                                    // walk of this chain node ends when the pop yields null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack)
                            }
                        }
                        if ((chainNode.aggregateKinds and 0x100) == 0) {
                            break
                        }
                        chainNode = chainNode.child
                    }
                }
            }
            // The dispatch flag is cleared whether or not callbacks ran. Each child is then
            // handled recursively, so recursion depth follows tree depth.
            node.needsPositionDispatch = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    dispatchPositionCallbacks(content[index] as TreeNode)
                    index++
                } while (index < size)
            }
        }

        /** Keys that are never carried over as related changes. */
        @JvmStatic
        fun excludedKeys(): List<*> {
            return ListBuilder.of(
                ComponentKey.PelrovoTankAState.key(), ComponentKey.PelrovoTankBState.key(),
                ComponentKey.PelrovoTankAConfiguration.key(), ComponentKey.PelrovoTankBConfiguration.key(),
                ComponentKey.MemoryId.key(), ComponentKey.ProgramsOrder.key()
            )
        }

        /**
         * True only for a program option whose value is the steam refresh program id.
         */
        @JvmStatic
        fun isSteamRefresh(option: Option): Boolean {
            return (option as ProgramOption).componentKey() == ComponentKey.Program.descriptor() &&
                option.value == ProgramName.SteamRefresh.id()
        }

        /** Switches off the dry, wet and steam modes that conflict with the selected [descriptor]. */
        @JvmStatic
        fun disableConflictingModes(list: List<*>, descriptor: ComponentDescriptor): ArrayList<ComponentChange> {
            val items = list as Iterable<ComponentChange>
            val result = ArrayList<ComponentChange>(SizeOps.sizeOrDefault(items, 10))
            for (item in items) {
                var change = item
                val steamMode = ComponentKey.EWX1943ASteamMode
                val steamSelected = descriptor == steamMode.descriptor()
                val dryMode = ComponentKey.EWX1943DryMode
                val drySelected = descriptor == dryMode.descriptor()
                val wetMode = ComponentKey.EWX1943WetMode
                val wetSelected = descriptor == wetMode.descriptor()
                // Selecting dry or wet mode turns any steam mode change off. Selecting steam mode
                // turns any dry or wet change off, and all other changes pass through unchanged.
                // Example: with dry mode selected, steam mode true becomes false.
                if (!drySelected && !wetSelected || change.key != steamMode.descriptor().key) {
                    val isDry = change.key == dryMode.descriptor().key
                    val changeKey = change.key
                    if ((isDry || changeKey == wetMode.descriptor().key) && steamSelected) {
                        change = ComponentChange(changeKey, false, null, 12)
                    }
                } else {
                    val changeKey = change.key
                    change = ComponentChange(changeKey, false, null, 12)
                }
                result.add(change)
            }
            return result
        }
    }
}
