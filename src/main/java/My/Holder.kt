/*
 * Wraps one delegate object and exposes it through many unrelated interfaces: consent and legal
 * text, a CameraX options bundle, RecyclerView item animation, SharedPreferences edits, a map
 * whose values are either one item or a HashedSet, log-record JSON, grid scroll queries,
 * ContentInfo building, menu options and crash handling. The constructor that is called decides
 * what the delegate holds. Each method casts the delegate to the type it needs, so a method works
 * only on a Holder built by the matching constructor, and any other pairing throws
 * ClassCastException. putValue, removeValue and removeScope share the same HashedMap, while the
 * ContentInfo setters must run before build.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_CHECK_FOR_ERASED")

package My

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.internal.TargetConfig
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.RecyclerView
import animation.MotionSpec
import animation.SpecProvider
import animation.SpringMotion
import app.appliance.model.Appliance
import calls.ServiceCall
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsWrapper
import app.appliance13.PresenceCheck
import collection.HashedMap
import collection.HashedSet
import com.google.android.material.behavior.SwipeDismissBehavior
import commands.CommandEntry
import compat.ApplianceRequest
import compat.ContentInfoApi
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import components.ComponentLists
import componentvalue.ComponentValue
import app.consent.text.ConsentTextProvider3 as ConsentTextProvider
import constraints.DefaultTagConstraints
import constraints.TagConstraints
import android.view.ContentInfo as PlatformContentInfo
import crash.CrashController
import crash.TaskUtils
import crash.UncaughtExceptionCallable
import diagnostics.InternalLog
import com.datadog.android.core.internal.utils.JsonSerializer as JsonConversions
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesDynamicRanges
import entries.ComponentEntry
import grid.GridItemInfo
import grid.GridScrollState
import app.appliance6.ApplianceHub
import inject.InstanceHolder
import inject.InstanceSource
import java.util.UUID
import java.util.concurrent.TimeoutException
import json.JsonDict
import app.api.Keys
import legal.Checkbox as LegalCheckbox
import app.legal.LegalInformationItem
import app.legal.LegalInformationUrls
import localization.LabelLookup
import app.connectivity2.LabelResolver
import logging.LogLevel
import logging.LogTarget
import logs.LogRecord
import logs.LogUser
import measurement.LogBridge
import measurement.MeasurementService
import meatball.ManualItemType
import meatball.RoutineListState as MeatballAction
import meatball.MeatballItemType
import meatball.MeatballOption
import meatball.ValueItemType
import persistence.EventsDatabase
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as ItemPosition
import androidx.recyclerview.widget.DefaultItemAnimator as ListAnimator
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerItem
import remote.RemoteRequest
import remote.RemoteServiceClient
import remote.RemoteServiceProxy
import remote.ResultCallback
import requests.ConsentRequest
import appliance.rules.ComponentRule
import scrolling.GridScrollSource
import serialization.EventSerializer
import settings.SettingsProvider
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.camera.core.Preview as CameraUseCase
import app.elneto.HasCalneTec
import app.elneto.StatusProvider
import tasks.TaskSource as PendingTask
import tasks.TaskSource
import terms.LegalTextSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import util.Checks
import util.ComponentChecks
import util.ComponentFilters

/**
 * Single adapter class whose behaviour depends entirely on the object stored in delegate; the
 * interfaces it implements are served by different delegates, never by one instance at once.
 */
class Holder : InstanceSource, AccessibilityViewCommand, PresenceCheck, EventSerializer, SpecProvider, GridScrollSource,
    ServiceCall, ComponentRule, Shape, ApplianceRequest, LegalTextSource {

    /**
     * Set once by a constructor and never replaced; every method reaches its data only through a
     * cast of this field.
     */
    @JvmField
    val delegate: Any

    /**
     * Stores any object as is, for the methods whose delegate (RecyclerView, CrashController,
     * RemoteRequest, Path and others) no dedicated constructor builds.
     */
    constructor(delegate: Any) {
        this.delegate = delegate
    }

    /**
     * Builds the consent text provider that getLinks, getItems, getAttributes, getSessionId,
     * getIdentifier, getConsentItems and getDefaults cast back.
     */
    constructor(urls: LegalInformationUrls) {
        delegate = ConsentTextProvider(urls)
    }

    /**
     * Used by isPresent, which checks the map through ComponentChecks.
     */
    constructor(allComponents: Map<*, *>) {
        delegate = allComponents
    }

    /**
     * Picks a fresh delegate by code, e.g. 1 gives the HashedMap used by putValue, 12 gives an
     * access-ordered LinkedHashMap (third argument true), and any unlisted code such as 3 falls
     * through to a plain HashSet.
     */
    constructor(kind: Int) {
        when (kind) {
            1 -> delegate = HashedMap()
            2 -> {
                // retrieveOption throws IllegalArgumentException when the option is absent, so
                // each empty catch below turns a missing option into null.
                val bundle = MutableOptionsBundle.create()
                delegate = bundle
                var targetName: Any? = null
                var targetClass: Any? = null
                try {
                    targetClass = bundle.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                }
                // A target class already set to anything other than the Preview class is rejected;
                // null or Preview passes and Preview is then written in.
                val cls = targetClass as Class<*>?
                if (cls != null && cls != CameraUseCase::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $cls")
                }
                val mutableBundle = delegate as MutableOptionsBundle
                mutableBundle.insertOption<Class<*>>(TargetConfig.OPTION_TARGET_CLASS, CameraUseCase::class.java)
                try {
                    targetName = mutableBundle.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                }
                // A name is generated only when none was present, so an existing target name is
                // kept.
                if (targetName == null) {
                    // Default target name: use case class name plus a random suffix
                    val name = "${CameraUseCase::class.java.canonicalName}-${UUID.randomUUID()}"
                    mutableBundle.insertOption(TargetConfig.OPTION_TARGET_NAME, name)
                }
            }
            // Insertion-ordered set, unlike the HashSet of the default branch.
            4 -> delegate = LinkedHashSet<Any?>()
            6 -> delegate = PendingTask()
            10 -> delegate = DefaultTagConstraints()
            // Initial capacity 0, load factor 0.75 and access order, so reads move an entry to the
            // end of iteration order.
            12 -> delegate = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            25 -> delegate = Any()
            else -> delegate = HashSet<Any?>()
        }
    }

    /**
     * Delegate for putString and remove; the flag is not stored.
     */
    constructor(prefs: SharedPreferences, flag: Boolean) {
        delegate = prefs
    }

    /**
     * Kept so the menu-item builders can cast it, though they resolve labels through LabelLookup.
     */
    constructor(languageService: LabelResolver) {
        delegate = languageService
    }

    /**
     * Starts a platform ContentInfo builder; setFlags, setLinkUri and setExtras fill it before
     * build turns it into a ContentInfoCompat.
     */
    constructor(data: ClipData, source: Int) {
        delegate = ContentInfoApi.newBuilder(data, source)
    }

    /**
     * Spring motion whose third parameter is fixed at 0.01; get(Int) hands it back.
     */
    constructor(f1: Float, f2: Float) {
        delegate = SpringMotion(f1, f2, 0.01f)
    }

    companion object {
        /**
         * Volatile so a Holder stored by one thread is seen by readers on other threads.
         */
        @JvmField
        @Volatile
        var instance: Holder? = null

        /**
         * Returns dynamic ranges read from camera characteristics only on API 33 and above when
         * the device reports profiles; on lower APIs or with no profiles it returns
         * DynamicRangeDefaults.defaultRanges.
         */
        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsWrapper): Holder {
            val sdk = Build.VERSION.SDK_INT
            var ranges: Holder? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    ranges = Holder(ProfilesDynamicRanges(profiles))
                }
            }
            return ranges ?: DynamicRangeDefaults.defaultRanges
        }

        /**
         * Returns null for any appliance that is not HasCalneTec; otherwise builds a value-type
         * option whose title comes from the info title and whose value falls back to an empty
         * string when hardness is null.
         */
        @JvmStatic
        fun createWaterHardnessItem(appliance: Appliance): MeatballOption? {
            return if (appliance is HasCalneTec) {
                val info = appliance.getInfo()
                val hardness = appliance.getInfo().hardness
                MeatballOption(
                    ValueItemType,
                    action = MeatballAction.ChangeWaterHardness,
                    title = LabelLookup.resolve(info.title),
                    testTag = "WelveMexTypeDependent water hardness button",
                    value = hardness ?: ""
                )
            } else {
                null
            }
        }
    }

    /**
     * Takes the Context from the InstanceHolder delegate and opens EventsDatabase with its schema
     * version and a fixed database name; each call builds a new instance.
     */
    override fun get(): Any {
        val context = (delegate as InstanceHolder).instance as Context
        val f = Integer.valueOf(EventsDatabase.schemaVersion)
        return EventsDatabase(f, context, "com.google.android.datatransport.events")
    }

    /**
     * Ignores the index and returns the SpringMotion built by the two-float constructor.
     */
    override fun get(i: Int): MotionSpec = delegate as SpringMotion

    /**
     * Handles an item appearing: with a known earlier position that differs from the new one it
     * animates a move, otherwise it hides the view (alpha 0) and queues it as a pending addition
     * for the animator to fade in.
     */
    fun setAlpha(holder: RecyclerItem, before: ItemPosition?, after: ItemPosition) {
        val recyclerView = delegate as RecyclerView
        // Marked not recyclable so the holder is not reused while its animation is pending.
        holder.setRecyclable(false)
        val animator = recyclerView.T0 as ListAnimator
        if (before != null) {
            // A move is animated only when left or top changed; e.g. before (0,40) and after
            // (0,40) falls through to the fade-in path.
            if (before.left != after.left || before.top != after.top) {
                val g = animator.animateMove(holder, before.left, before.top, after.left, after.top)
                // The further RecyclerView call is made only when animateMove returns true.
                if (g) {
                    recyclerView.V()
                }
                return
            }
        }
        // Clears any running animation before alpha is forced to 0, so the fade starts from a
        // known state.
        animator.resetAnimation(holder)
        holder.itemView.setAlpha(0f)
        animator.pendingAdditions.add(holder)
        recyclerView.V()
    }

    override fun getLinks(): LinkedHashMap<*, *> {
        val consentTextProvider = delegate as ConsentTextProvider
        return consentTextProvider.links()
    }

    /**
     * Handles an item leaving: if the holder is removed or its position is unchanged it is queued
     * for a removal animation; otherwise it is laid out at the target and a move is animated from
     * the old spot.
     */
    fun animateDisappearance(holder: RecyclerItem, before: ItemPosition, after: ItemPosition?) {
        val recyclerView = delegate as RecyclerView
        recyclerView.g.l(holder)
        recyclerView.h(holder)
        holder.setRecyclable(false)
        val animator = recyclerView.T0 as ListAnimator
        val i = before.left
        val i2 = before.top
        val view = holder.itemView
        // With no after-info the view's current left and top act as the target, e.g. before
        // (0,100) with view at (0,100) counts as unchanged and takes the removal path.
        val i3 = if (after == null) view.left else after.left
        val i4 = if (after == null) view.top else after.top
        if (holder.isRemoved() || (i == i3 && i2 == i4)) {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            recyclerView.V()
            return
        }
        // The view is placed at the target first so animateMove can translate it back from the old
        // coordinates.
        view.layout(i3, i4, view.width + i3, view.height + i4)
        val g = animator.animateMove(holder, i, i2, i3, i4)
        if (g) {
            recyclerView.V()
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk asynchronously, so no
     * result is reported.
     */
    fun putString(key: String, value: String?) {
        val editor = (delegate as SharedPreferences).edit().putString(key, value)
        editor.apply()
    }

    override fun getItems(): List<*> {
        val consentTextProvider = delegate as ConsentTextProvider
        return listOf(consentTextProvider.termsItem())
    }

    /**
     * Same asynchronous apply() as putString; removing an absent key leaves the preferences
     * unchanged.
     */
    fun remove(key: String) {
        val editor = (delegate as SharedPreferences).edit().remove(key)
        editor.apply()
    }

    /**
     * Removes one value under key: a missing key gives false, a HashedSet loses the value and the
     * key is dropped once the set becomes empty, and a single stored value is removed only when it
     * equals value.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = delegate as HashedMap
        val current = map.get(key) ?: return false
        if (current is HashedSet) {
            val removed = current.remove(value)
            if (removed && current.isEmpty()) {
                map.remove(key)
            }
            return removed
        }
        if (current == value) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes key wherever it appears as a value across the whole map: sets lose it and are
     * dropped when emptied, and single values are dropped only if identical to key.
     */
    fun removeScope(key: Any?) {
        val map = delegate as HashedMap
        val metadata = map.metadata
        // The loop runs over metadata groups 0 through size minus 2, so a metadata array of size 1
        // or less skips all work.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Each metadata long describes a group of 8 slots; skip groups with no occupied slot
                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Full groups scan 8 slots, but the last group scans 7: for i below lastIndex
                    // the inverted difference is non-negative and shifts to 0, while at i equal to
                    // lastIndex it is -1 and shifts to 1.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A low byte below 128 marks a slot the loop treats as holding an entry;
                        // other slots are skipped.
                        if ((slot and 255L) < 128L) {
                            // Slot index is group times 8 plus position in the group, e.g. group 2
                            // slot 3 gives 19.
                            val index = (i shl 3) + j
                            val value = map.values[index]
                            val removed = if (value is HashedSet) {
                                value.remove(key)
                                value.isEmpty()
                            } else {
                                value === key
                            }
                            if (removed) {
                                map.removeValueAt(index)
                            }
                        }
                        // Shifting by one byte brings the next slot's metadata into the low byte.
                        slot = slot shr 8
                    }
                    // Only the shortened last group has fewer than 8 slots, so reaching it ends
                    // the scan.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Picks a log level from severity and the two flags, then passes up to three message
     * arguments; severity 1 gives debug, 2 an error variant, 4 info, 5 a warning variant, and
     * every other value (3 included, since severity 3 maps to 2) gives verbose.
     */
    fun logMessage(severity: Int, text: String, messages: List<*>, isSuccess: Boolean, isError: Boolean) {
        val bridge = delegate as LogBridge
        val transitionInfo = when (severity - 1) {
            // Each branch checks that the MeasurementService log is initialized before reading the
            // level from it.
            0 -> (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.debug
            // isSuccess takes priority: it selects the service variant whatever isError says;
            // otherwise isError picks the client variant over the plain one.
            1 -> if (isSuccess) {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.serviceError
            } else if (!isError) {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.error
            } else {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.clientError
            }
            3 -> (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.info
            4 -> if (isSuccess) {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.serviceWarning
            } else if (!isError) {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.warning
            } else {
                (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.clientWarning
            }
            else -> (bridge.owner as MeasurementService).log.also { MeasurementService.checkInitialized(it) }.verbose
        }
        // One to three messages go as arguments; an empty list or more than three logs only the
        // text and drops the messages. The single-message call takes the message before the text.
        when (messages.size) {
            1 -> transitionInfo.logOne(messages[0], text)
            2 -> transitionInfo.logTwo(text, messages[0], messages[1])
            3 -> transitionInfo.logThree(text, messages[0], messages[1], messages[2])
            else -> transitionInfo.log(text)
        }
    }

    override fun getAttributes(): LinkedHashMap<*, *> {
        val consentTextProvider = delegate as ConsentTextProvider
        return consentTextProvider.attributes()
    }

    override fun getSessionId(): String {
        val consentTextProvider = delegate as ConsentTextProvider
        return consentTextProvider.sessionId()
    }

    /**
     * Builds the platform ContentInfo after the setters have filled the builder and converts it to
     * the compat type.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((delegate as ContentInfo.Builder).build())
    }

    override fun getSpanCount(): Int {
        val state = delegate as GridScrollState
        return state.layoutInfo().spanCount
    }

    /**
     * Dismisses the child when the behavior allows it by sliding it one full width sideways,
     * hiding it and notifying the listener; returns false without changes otherwise.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(child)) {
            // Layout direction 1 is right-to-left.
            val isRtl = ViewCompat.getLayoutDirection(child) == 1
            val swipeDir = behavior.r
            // Moves left (negative width) when the behavior value is 0 in RTL or 1 in LTR,
            // otherwise right, e.g. width 300, value 1, LTR gives -300.
            val to = if (swipeDir == 0 && isRtl || swipeDir == 1 && !isRtl) -child.width else child.width
            ViewCompat.offsetLeftAndRight(child, to)
            child.setAlpha(0f)
            // The listener is optional; without one the view is still moved and hidden.
            behavior.listener?.onDismiss(child)
            return true
        }
        return false
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoApi.setExtras(delegate as ContentInfo.Builder, extras)
    }

    /**
     * Uses the first visible item's index, or 0 when nothing is visible.
     */
    override fun getCurrentPosition(): Int {
        val state = delegate as GridScrollState
        val positioned = (state.layoutInfo().visibleItems as List<*>).firstOrNull() as GridItemInfo?
        return positioned?.index ?: 0
    }

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoApi.setLinkUri(delegate as ContentInfo.Builder, linkUri)
    }

    /**
     * Forwards the option lookup to the ApplianceHub delegate unchanged.
     */
    override fun resolveOption(option: CommandEntry, onlyThisAppliance: Boolean, componentsUpdatedByRules: Map<*, *>): List<*> {
        val hub = delegate as ApplianceHub
        return hub.resolveOption(option, onlyThisAppliance, componentsUpdatedByRules)
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Passes both values straight to requestScroll on the grid state.
     */
    override fun setRange(start: Int, end: Int) {
        val state = delegate as GridScrollState
        state.requestScroll(start, end)
    }

    override fun deduplicate(reportedComponents: List<*>): List<*> = ComponentLists.deduplicate(reportedComponents)

    /**
     * Offset from the scroll position state, used by getPositionOffset to subtract the current
     * scroll.
     */
    override fun getVerticalOffset(): Int {
        val state = delegate as GridScrollState
        return state.position.offset.intValue()
    }

    /**
     * Ignores size, direction and density and always outlines the stored Path.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(delegate as Path)
    }

    override fun isPresent() = ComponentChecks.isSatisfied(delegate as Map<*, *>)

    override fun getIdentifier(): String {
        val consentTextProvider = delegate as ConsentTextProvider
        return consentTextProvider.identifier()
    }

    /**
     * Returns the privacy item followed by an unchecked checkbox item whose label has the link
     * text in place of the placeholder and whose links map holds one entry.
     */
    override fun getConsentItems(request: ConsentRequest): List<*> {
        val consentTextProvider = delegate as ConsentTextProvider
        val privacyItem = consentTextProvider.privacyItem()
        val checkbox = LegalCheckbox(false)
        consentTextProvider.languageService()
        val checkboxText = LabelLookup.resolve(Keys.of("PrivacyAndTerms_AgreePrivacy_Checkbox"))
        val placeholder = Keys.of("PrivacyAndTerms_Body_Placeholder2")
        val linkText = consentTextProvider.linkLabel(Keys.of("PrivacyAndTerms_Body_Placeholder_US"))
        // Put the link text in place of the body placeholder in the checkbox label
        val body = ConsentTextProvider.replacePlaceholder(checkboxText, placeholder.entry.defaultText as String, linkText)
        // mapOf receives the single pair returned by linkFor, so the map has exactly one link.
        val links = mapOf(consentTextProvider.linkFor(Keys.of("PrivacyAndTerms_Body_Placeholder_US")))
        return listOf(privacyItem, LegalInformationItem(checkbox, body, links))
    }

    /**
     * Converts a LogRecord to a JSON string: tags are cleaned and capped, attributes and user
     * attributes sanitized, fixed fields written, and non-reserved attributes appended last.
     */
    override fun toJsonString(item: Any): String {
        val record = item as LogRecord
        val tags = record.tags.split(",")
        val constraints = delegate as DefaultTagConstraints
        val sanitizedTags = ArrayList<String>()
        for (tag in tags) {
            var sanitized: String? = tag
            // Transforms run in order on each tag; once one returns null the rest are skipped and
            // the tag is dropped with an error log, while a changed tag is kept with a warning.
            for (transform in constraints.tagTransforms as Iterable<(String) -> String?>) {
                sanitized = if (sanitized == null) null else transform(sanitized)
            }
            if (sanitized == null) {
                InternalLog.instance.log(LogLevel.ERROR, LogTarget.USER, "\"$tag\" is an invalid tag, and was ignored.", null)
            } else if (sanitized != tag) {
                InternalLog.instance.log(
                    LogLevel.WARN,
                    LogTarget.USER,
                    "tag \"$tag\" was modified to \"$sanitized\" to match our constraints.",
                    null
                )
            }
            if (sanitized != null) {
                sanitizedTags.add(sanitized)
            }
        }
        // Only the first 100 cleaned tags are kept, e.g. 105 valid tags log a warning that 5 were
        // discarded.
        val n = sanitizedTags.size - 100
        if (n > 0) {
            InternalLog.instance.log(LogLevel.WARN, LogTarget.USER, "too many tags were added, $n had to be discarded.", null)
        }
        val ddTagsStr = sanitizedTags.take(100).joinToString(",")
        val attributes = (delegate as TagConstraints).sanitizeAttributes(record.attributes)
        // Attributes with blank keys are dropped after sanitizing.
        val validAttributes = attributes.filter { !it.key.isBlank() }
        val sourceUser = record.user
        var user: LogUser? = null
        if (sourceUser != null) {
            // User attributes are sanitized under the "usr" prefix, separately from the record
            // attributes.
            val userAttributes = (delegate as TagConstraints).sanitizeAttributes(
                sourceUser.attributes,
                "usr",
                "user extra information"
            )
            user = LogUser(sourceUser.id, sourceUser.name, sourceUser.email, userAttributes)
        }
        val extraAttributes = validAttributes.toMutableMap()

        val json = JsonDict()
        json.add("status", record.status.toJson())
        json.addProperty("service", record.service)
        json.addProperty("message", record.message)
        json.addProperty("date", record.date)
        val logger = record.logger
        val loggerJson = JsonDict()
        loggerJson.addProperty("name", logger.name)
        val threadName = logger.threadName
        // thread_name is written only when present; name and version are always written.
        if (threadName != null) {
            loggerJson.addProperty("thread_name", threadName)
        }
        loggerJson.addProperty("version", logger.version)
        json.add("logger", loggerJson)
        val internalsJson = JsonDict()
        val deviceJson = JsonDict()
        deviceJson.addProperty("architecture", record.internals.device.architecture)
        internalsJson.add("device", deviceJson)
        json.add("_dd", internalsJson)
        // The usr object is added only when the record has a user, and each of id, name and email
        // only when non-null.
        if (user != null) {
            val userJson = JsonDict()
            val id = user.id
            if (id != null) {
                userJson.addProperty("id", id)
            }
            val name = user.name
            if (name != null) {
                userJson.addProperty("name", name)
            }
            val email = user.email
            if (email != null) {
                userJson.addProperty("email", email)
            }
            for ((key, value) in user.attributes) {
                // Attributes named by a reserved user key are skipped so they cannot clash with
                // id, name or email.
                if (key !in LogUser.reservedKeys) {
                    userJson.add(key, JsonConversions.toJsonElement(value))
                }
            }
            json.add("usr", userJson)
        }
        val network = record.network
        // The network object, including the optional sim_carrier, signal and bandwidth fields, is
        // written only when the record has network info; connectivity is always included.
        if (network != null) {
            val networkJson = JsonDict()
            val client = network.client
            val clientJson = JsonDict()
            val carrier = client.simCarrier
            if (carrier != null) {
                val carrierJson = JsonDict()
                val carrierId = carrier.id
                if (carrierId != null) {
                    carrierJson.addProperty("id", carrierId)
                }
                val carrierName = carrier.name
                if (carrierName != null) {
                    carrierJson.addProperty("name", carrierName)
                }
                clientJson.add("sim_carrier", carrierJson)
            }
            val signalStrength = client.signalStrength
            if (signalStrength != null) {
                clientJson.addProperty("signal_strength", signalStrength)
            }
            val downlink = client.downlinkKbps
            if (downlink != null) {
                clientJson.addProperty("downlink_kbps", downlink)
            }
            val uplink = client.uplinkKbps
            if (uplink != null) {
                clientJson.addProperty("uplink_kbps", uplink)
            }
            clientJson.addProperty("connectivity", client.connectivity)
            networkJson.add("client", clientJson)
            json.add("network", networkJson)
        }
        val error = record.error
        // error is added only when present, with each of kind, message and stack only if non-null.
        if (error != null) {
            val errorJson = JsonDict()
            val kind = error.kind
            if (kind != null) {
                errorJson.addProperty("kind", kind)
            }
            val errorMessage = error.message
            if (errorMessage != null) {
                errorJson.addProperty("message", errorMessage)
            }
            val stack = error.stack
            if (stack != null) {
                errorJson.addProperty("stack", stack)
            }
            json.add("error", errorJson)
        }
        json.addProperty("ddtags", ddTagsStr)
        for ((key, value) in extraAttributes) {
            // Record attributes that use reserved keys are skipped so they cannot collide with the
            // fixed fields written above.
            if (key !in LogRecord.reservedKeys) {
                json.add(key, JsonConversions.toJsonElement(value))
            }
        }
        return json.toString()
    }

    /**
     * Adds value under key: an absent key stores the value directly, a second distinct value turns
     * the entry into a HashedSet holding both, and an existing set just gains the value. E.g.
     * put(k,a) stores a, then put(k,b) stores {a,b}.
     */
    fun putValue(key: Any?, value: Any?) {
        var computedValue = value
        val map = delegate as HashedMap
        val i = map.findInsertIndex(key)
        // A negative index means the key is absent; its bitwise inverse is the free slot
        val absent = i < 0
        val v = if (absent) null else map.values[i]
        if (v != null) {
            if (v is HashedSet) {
                v.add(value)
                computedValue = v
            } else if (v !== value) {
                val set = HashedSet()
                set.add(v)
                set.add(value)
                computedValue = set
            } else {
                computedValue = v
            }
        }
        if (absent) {
            // Writing into the free slot from findInsertIndex places a new key and its value
            // together.
            val itemIndex = i.inv()
            map.keys[itemIndex] = key
            map.values[itemIndex] = computedValue
        } else {
            map.values[i] = computedValue
        }
    }

    /**
     * Returns an exact offset for a visible item; otherwise estimates it from the average visible
     * item size plus spacing. E.g. sizes 100, 120 and 110 with spacing 10 give 120 per item, so
     * position 8 from start 5 with scroll offset 30 gives 3 times 120 minus 30, which is 330.
     */
    override fun getPositionOffset(position: Int): Float {
        val layoutInfo = (delegate as GridScrollState).layoutInfo()
        // With no visible items it returns 0, which also keeps the average from dividing by zero.
        if ((layoutInfo.visibleItems as List<*>).isEmpty()) {
            return 0.0f
        }
        val items = layoutInfo.visibleItems as List<*>
        val itemInfo = items.firstOrNull { (it as GridItemInfo).index == position } as GridItemInfo?
        if (itemInfo != null) {
            return itemInfo.offset.toFloat()
        }
        // Estimate the offset from the average size of the visible items
        var total = 0
        for (i in 0 until items.size) {
            total += (items[i] as GridItemInfo).size
        }
        // Integer division truncates the average before spacing is added.
        val averageSize = total / items.size + layoutInfo.spacing
        return ((position - getStartIndex()) * averageSize).toFloat() - getVerticalOffset()
    }

    override fun getStartIndex(): Int {
        val state = delegate as GridScrollState
        return state.position.index.intValue()
    }

    /**
     * Returns null unless the appliance is a StatusProvider; the value is the brightness level
     * truncated to an integer string, e.g. 72.9 gives "72", and a missing brightness gives "0".
     */
    fun createBrightnessItem(current: Appliance): MeatballOption? {
        if (current !is StatusProvider) {
            return null
        }
        val meatballAction = MeatballAction.ChangeDisplayBrightness
        val key = Keys.of("MenuItem_DisplayBrightness")
        delegate as LabelResolver
        val s = LabelLookup.resolve(key)
        val brightness = current.status.brightness
        val s2 = (brightness?.level() ?: 0.0f).toInt().toString()
        return MeatballOption(
            ValueItemType,
            action = meatballAction,
            title = s,
            testTag = "WelveMexTypeDependent display brightness button",
            value = s2
        )
    }

    /**
     * FAQ menu option with a fixed test tag and no value field.
     */
    fun createFaqItem(): MeatballOption {
        val meatballItemType = MeatballItemType(false)
        val meatballAction = MeatballAction.ShowFaq
        val key = Keys.of("MenuItem_FAQ")
        delegate as LabelResolver
        val s = LabelLookup.resolve(key)
        return MeatballOption(meatballItemType, action = meatballAction, title = s, testTag = "WelveMexView faq button")
    }

    fun createNotificationsItem(): MeatballOption {
        val meatballItemType = MeatballItemType(false)
        val meatballAction = MeatballAction.TuneNotifications
        val key = Keys.of("MenuItem_Notifications")
        delegate as LabelResolver
        val s = LabelLookup.resolve(key)
        return MeatballOption(meatballItemType, action = meatballAction, title = s, testTag = "WelveMexView notifications button")
    }

    /**
     * Applies the hub's component rules to the list, then drops every entry whose key equals the
     * EconomyEco option key.
     */
    override fun filterEconomy(list: ArrayList<*>, b: ComponentValue): List<*> {
        val filtered = ComponentFilters.applyRules(delegate as ApplianceHub, list) as Iterable<*>
        val arrayList = ArrayList<Any?>()
        for (element in filtered) {
            if ((element as ComponentEntry).key != componentvalue.OptionKey.EconomyEco.key()) {
                arrayList.add(element)
            }
        }
        return arrayList
    }

    /**
     * User manual option built with the dedicated manual item type rather than a MeatballItemType.
     */
    fun createUserManualItem(): MeatballOption {
        val meatballAction = MeatballAction.ShowUserManual
        val key = Keys.of("MenuItem_UserGuide")
        delegate as LabelResolver
        val s = LabelLookup.resolve(key)
        return MeatballOption(ManualItemType, action = meatballAction, title = s, testTag = "WelveMexView user manual button")
    }

    /**
     * Checks the delegate type but always returns an empty map.
     */
    override fun getDefaults(): Map<String, String> {
        delegate as ConsentTextProvider
        return emptyMap()
    }

    /**
     * Under the controller's lock, submits the exception handling to the controller's worker and
     * waits for it, so a second crash on another thread waits for the first to finish.
     */
    fun handleUncaughtException(dataString: SettingsProvider, th: Thread, ex: Throwable) {
        val controller = delegate as CrashController
        synchronized(controller) {
            val str = "Handling uncaught exception \"$ex\" from thread ${th.name}"
            // Log level 3 is Log.DEBUG, so the message is printed only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            // The time is captured before submission so the report carries when the crash was
            // handled, not when the worker ran.
            val l = System.currentTimeMillis()
            val task = controller.worker.submit(UncaughtExceptionCallable(controller, l, ex, th, dataString))
            try {
                TaskUtils.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * Fills a parcel from the proxy with a callback binder wrapping the task source and then the
     * caller name before handing it on with code 2; parcel values are read back in write order, so
     * these two writes keep their order.
     */
    override fun writeToParcel(destAccessibilityService: Any?, destInfo: Any?) {
        val serviceId = destAccessibilityService as RemoteServiceClient
        val accessibilityService = destInfo as TaskSource
        val destService = delegate as RemoteRequest
        val callback = ResultCallback(accessibilityService)
        val proxy = serviceId.service() as RemoteServiceProxy
        val destInfoParcel = proxy.b()
        destInfoParcel.writeStrongBinder(callback)
        destInfoParcel.writeString(destService.callerName)
        proxy.c(destInfoParcel, 2)
    }
}
