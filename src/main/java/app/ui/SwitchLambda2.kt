/*
 * Packs nine separate two-argument behaviours into one function object. The constructor stores an
 * integer selector and three untyped captures, and invoke casts its arguments and those captures
 * to whatever the branch for that selector expects. Selector 0 reads a stored batch, uploads it
 * and confirms the read. Selectors 1, 2, 5, 7 and every value outside 0 to 7 emit Compose UI, 3
 * applies a drag delta to a scroll, 4 computes lazy-grid column sizes and positions, and 6 turns a
 * telemetry event into a payload and writes it. Only branch 4 returns something other than Unit,
 * and a capture of the wrong type fails at its cast with ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.camera.core.impl.c0_2
import api.BatchEventWriter
import logging.LogLevel
import logging.LogTarget
import colors.ColorValue
import composables.ComposableBlock
import containers.ContainerState
import containers.Containers
import context.SdkContext
import dimens.Dimens
import grid.GridColumns
import grid.GridSlots
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layouts.ContentPadding
import layouts.HorizontalSpacing
import logging.Loggers
import app.payment.LinkedHashMapCreator
import app.payment.PropertiesMapCreator
import metadata.MetadataFileReader
import model.ConfigAction
import model.ConfigApplication
import model.ConfigEvent
import model.ConfigSession
import model.ConfigSource
import model.ConfigTelemetry
import model.DebugAction
import model.DebugApplication
import model.DebugEvent
import model.DebugSession
import model.DebugSource
import model.DebugSources
import model.DebugTelemetry
import model.DebugView
import model.TelemetryConfiguration
import model.ConfigView as TrackingUtils
import tracking.ViewTrackingStrategy
import panels.PanelState
import panels.PanelStyle
import panels.Panels
import persistence.EventsFileReader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import app.ui11.ScreenHelpers
import scrolling.ScrollHost
import scrolling.ScrollLogic
import scrolling.ScrollSession
import app.ui.ShapeDebugFiles as ShapeDebugScreens
import storage.BatchId
import storage.BatchReader
import storage.EventDataWriter
import styles.StyleSpec
import telemetry.TelemetryEvent
import texts.FormattedTexts
import theme.ContentLocals
import theme.ThemedContentLambda
import tracing.TracerState
import tracking.ActivityViewStrategy
import types.TelemetryType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Constraints
import widgets.ContentLambda
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Declared with arity 2 so it can stand wherever a two-argument function is expected. Callers must
 * pair the selector with captures of the types that branch casts to.
 */
class SwitchLambda2(
    owner: Any?,
    captured: Any?,
    extra: Any?,
    selector: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; any value not matched by 0 to 7, negatives included, falls to
     * the final column-layout branch.
     */
    @JvmField val selector: Int
    /**
     * owner, captured and extra have no fixed meaning: each branch reinterprets them, so the same
     * slot can hold a telemetry event in one instance and a Modifier in another.
     */
    @JvmField val owner: Any?
    @JvmField val captured: Any?
    @JvmField val extra: Any?
    init {
        this.selector = selector
        this.owner = owner
        this.captured = captured
        this.extra = extra
    }
    /**
     * Dispatches on selector, then casts p1 and p2 per branch; arguments that do not fit the
     * chosen branch throw ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(this.selector) {
            0 -> {
                // p1 is the batch id later handed to confirmBatchRead, and p2 the reader that
                // holds the batch file, the optional metadata file and the storage they belong to.
                val contextStorage = p1 as BatchId
                val resultWrapper = p2 as BatchReader
                val countdownLatch = this.extra as CountDownLatch
                val storage = resultWrapper.storage
                try {
                    val features = (storage.eventsReader as EventsFileReader).readEvents(resultWrapper.batchFile)
                    val requestDescription = resultWrapper.metadataFile
                    // Metadata bytes are read only when the batch names a metadata file and that
                    // file exists; otherwise null is uploaded alongside the events.
                    val mappedFeatures = if (requestDescription != null && ShapeDebugScreens.exists(requestDescription)) (storage.metadataReader as MetadataFileReader).readBytes(requestDescription) else null
                    val dataManager = this.owner as UploadRunnable
                    val pHashes = this.captured as SdkContext
                    val data = dataManager.uploader.upload(pHashes, features, mappedFeatures)
                    val value = UploadResultLambda(0, data, dataManager)
                    // The upload result is wrapped in UploadResultLambda and confirmed under the
                    // same batch id that was read. If reading or uploading throws, this
                    // confirmation is skipped and the exception still propagates after the finally
                    // block.
                    dataManager.storage.confirmBatchRead(contextStorage, value)
                }
                finally {
                    // the waiting caller is released even when reading or uploading fails
                    countdownLatch.countDown()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Compose skipping rule: when the low two bits of changed equal 2 and the composer
                // reports it may skip, the group is skipped; otherwise the text is emitted again.
                if (!(((changed and 3) == 2) && composer.skipping)) {
                    val captures = this.extra as Array<Any?>
                    // The callee receives its own copy of the captured argument array, so nothing
                    // it does to the array reaches the array held in extra.
                    val copied = Arrays.copyOf(captures, captures.size)
                    FormattedTexts.show(this.owner as String, this.captured as String, composer, copied)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((((changed and 3) == 2) && composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                else {
                    val host = this.extra as ScrollHost
                    val state = this.owner as ContainerState
                    // Wraps a ContentLambda over the scroll host and container state in a
                    // restartable composable lambda, which becomes the Container's content.
                    val content = androidx.compose.runtime.internal.composableLambda(composer, 1156688164, true, ContentLambda(3, host, state))
                    Containers.Container(state, this.captured as Modifier, content, composer, 384)
                }
            }
            3 -> {
                // Drag handler that scrolls only the part of the drag not yet applied. Example:
                // totalDrag 10 and y 25 give 15; if the scroll consumes 12, totalDrag becomes 22,
                // so the next call scrolls from 22 rather than 10.
                val y = (p1 as Number).toFloat()
                val totalDrag = this.owner as Ref.FloatRef
                val accumulated = y - totalDrag.element
                val nestedScroll = this.captured as ScrollLogic
                // reverseIfNeeded is applied both before scrolling and to the consumed amount,
                // keeping totalDrag in the same sign convention as y.
                val offset = nestedScroll.toOffset(nestedScroll.reverseIfNeeded(accumulated))
                val session = this.extra as ScrollSession
                val sessionLogic = session.logic
                val consumed = nestedScroll.reverseIfNeeded(nestedScroll.offsetToFloat(
                    ScrollLogic.performScroll(sessionLogic, sessionLogic.scope, offset, 1)))
                totalDrag.element = (totalDrag.element + consumed)
            }
            4 -> {
                val density = p1 as Density
                val constraints = (p2 as Constraints).value
                // An unbounded width leaves no finite space to divide into columns, so the grid
                // refuses to measure.
                if (Constraints(constraints).maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Direction is fixed to left-to-right, so start and end padding resolve as left
                // and right here whatever the real layout direction.
                val direction = LayoutDirection.Ltr
                val padding = this.owner as ContentPadding
                val endPadding = padding.calculateEndPadding(direction)
                val horizontalPadding = padding.calculateStartPadding(direction) + endPadding
                // Example: maxWidth 400 px, with 8 dp start and 8 dp end padding at density 2,
                // gives 32 px of padding and 368 px available for columns and spacing.
                val availableWidth = Constraints(constraints).maxWidth - density.roundToPx(horizontalPadding)
                val insets = this.extra as HorizontalSpacing
                val spacing = density.roundToPx(insets.spacing())
                val sizes = (this.captured as GridColumns).cellSizes(density, availableWidth, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // positions has one slot per column size and is handed to arrange with those
                // sizes; the same array then goes into the returned GridSlots.
                insets.arrange(density, availableWidth, sizes, direction, positions)
                return GridSlots(sizes, positions)
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((((changed and 3) == 2) && composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                else {
                    // Same skip rule as the other UI branches; when not skipping, the panel is
                    // emitted from the three captures with a changed mask of 0.
                    Panels.Panel((this.owner as PanelState), (this.captured as PanelStyle), (this.extra as ComposableBlock), composer, 0)
                }
            }
            6 -> {
                // maps a telemetry event to its payload and writes it
                val sdkCore = p1 as SdkContext
                val event = p2 as BatchEventWriter
                val legacyCallback = this.owner as TelemetryEvent
                // Event time is shifted by the server offset. Example: timestamp 1000 with offset
                // 50 yields 1050, which every payload built below uses.
                val legacy = legacyCallback.eventTime.timestamp + sdkCore.time.serverTimeOffset
                var payload: Any? = null
                val delegate = legacyCallback.type
                // Exactly one payload kind is built per telemetry type. INTERCEPTOR_SETUP only
                // sets d on the captured c0_2 and leaves payload null, and an unlisted type
                // throws.
                if (delegate == TelemetryType.DEBUG) {
                    val mapper = this.captured as c0_2
                    val action = (this.owner as TelemetryEvent).message
                    val data = c0_2.e(sdkCore)
                    val set = LinkedHashMapCreator(15)
                    val runnable = sdkCore.source
                    val r = try {
                        DebugSources.fromJson(runnable)
                    } catch (e: NoSuchElementException) {
                        Loggers.unbound.log(LogLevel.ERROR, LogTarget.USER, String.format(Locale.US, "You are using an unknown source %s for your events", runnable), e)
                        null
                    }
                    // An unrecognised source string is logged as an error and the event is still
                    // sent, with ANDROID as its source.
                    val o = r ?: DebugSource.ANDROID
                    val process = data.applicationId
                    val d = DebugApplication(process)
                    val mapping = data.sessionId
                    val channel = DebugSession(mapping)
                    val diff = data.viewId
                    // View and action parts are added only when their ids are present; application
                    // and session are always filled.
                    val cb = if (diff == null) null else DebugView(diff)
                    val sent = data.actionId
                    val h = if (sent == null) null else DebugAction(sent)
                    val callback = DebugTelemetry(action)
                    val packet = sdkCore.sdkVersion
                    val debugEvent = DebugEvent(set, legacy, "dd-sdk-android", o, packet, d, channel, cb, h, null, callback)
                    payload = debugEvent
                }
                else if (delegate == TelemetryType.ERROR) {
                    val mapper = this.captured as c0_2
                    val owner = this.owner as TelemetryEvent
                    // Error telemetry is built entirely by c0_2.b from the corrected time,
                    // message, stack and kind.
                    payload = c0_2.b(mapper, sdkCore, legacy, owner.message, owner.stack, owner.kind)
                }
                else if (delegate == TelemetryType.CONFIGURATION) {
                    val destination = (this.owner as TelemetryEvent).configuration
                    if (destination == null) {
                        // A configuration event that carries no configuration is not dropped: it
                        // is turned into the error payload with a fixed message and no stack or
                        // kind.
                        payload = c0_2.b(this.captured as c0_2, sdkCore, legacy, "Trying to send configuration event with null config", null, null)
                    }
                    else {
                        val mapper = this.captured as c0_2
                        val act = destination.core
                        val info = destination.tracing
                        val throwable = destination.views
                        val handler = destination.logs
                        // The view tracking strategy is reported only for an ActivityViewStrategy;
                        // any other strategy, or missing view settings, reports null.
                        val pollId = if ((throwable?.strategy) is ActivityViewStrategy) ViewTrackingStrategy.ACTIVITYVIEWTRACKINGSTRATEGY else null
                        val data = c0_2.e(sdkCore)
                        val map = PropertiesMapCreator(15)
                        val runnable = sdkCore.source
                        val hVar = try {
                            // first throws NoSuchElementException when no ConfigSource has a
                            // matching JSON value, which leads to the logged fallback to ANDROID
                            // below.
                            ConfigSource.values().first { ConfigSource.jsonValue(it) == runnable }
                        } catch (e: NoSuchElementException) {
                            Loggers.unbound.log(LogLevel.ERROR, LogTarget.USER, String.format(Locale.US, "You are using an unknown source %s for your events", runnable), e)
                            null
                        }
                        val h = hVar ?: ConfigSource.ANDROID
                        val packet = sdkCore.sdkVersion
                        val extra = ConfigApplication(data.applicationId)
                        val comp = ConfigSession(data.sessionId)
                        val callback = data.viewId
                        val method = if (callback == null) null else TrackingUtils(callback)
                        val j = data.actionId
                        val k = if (j == null) null else ConfigAction(j)
                        // Sample rates are converted to Long, dropping any fractional part;
                        // without view settings both are null.
                        val i3 = throwable?.sampleRate?.toLong()
                        val i5 = throwable?.telemetrySampleRate?.toLong()
                        val scheme = (act?.proxy != null)
                        val instance = throwable?.trackErrors
                        val record = throwable?.trackInteractions
                        // These flags record only whether a setting is present (proxy, encryption,
                        // logs config, listener), not what it holds.
                        val weight = (throwable?.encryption != null)
                        val metadata = (handler != null)
                        val enabledFeatures = (throwable?.listener != null)
                        val minWeight = act?.batchSize?.windowMillis()
                        val maxWeight = act?.uploadFrequency?.intervalMillis()
                        val push = throwable?.vitalsFrequency?.periodMillis()
                        // Tracing counts as enabled only when a tracing config exists and
                        // TracerState.registered is also true.
                        val logEnabled = (info != null) && TracerState.registered
                        // mapper.d is the same field the INTERCEPTOR_SETUP branch sets to true, so
                        // a setup event handled before a configuration event changes what that
                        // configuration reports.
                        val configuration = TelemetryConfiguration(i3, i5, scheme, instance, weight, pollId, record, push, metadata, mapper.d, logEnabled, enabledFeatures, minWeight, maxWeight)
                        val network = ConfigTelemetry(configuration)
                        payload = ConfigEvent(map, legacy, h, packet, extra, comp, method, k, network)
                    }
                }
                else if (delegate == TelemetryType.INTERCEPTOR_SETUP) {
                    (this.captured as c0_2).d = true
                }
                else {
                    throw NoWhenBranchMatchedException()
                }
                // Nothing is written when no payload was built, which happens only for
                // INTERCEPTOR_SETUP.
                if (payload != null) {
                    val accumulator = this.extra as EventDataWriter
                    accumulator.write(event, payload)
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((((changed and 3) == 2) && composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                else {
                    // Reads the current color from the State, which makes this group depend on
                    // that State, and provides it as the content color to everything inside.
                    val color = (this.owner as State<*>).value as ColorValue
                    val provided = ContentLocals.contentColor.provide(ColorValue.box(color.packed))
                    val content = this.extra as ComposableBlock
                    val padding = this.captured as ContentPadding
                    // The padding and content are wrapped in a restartable composable lambda and
                    // run under the provided content color.
                    adapters.ComposeBridge.CompositionLocalProvider(provided, androidx.compose.runtime.internal.composableLambda(composer, -1699085201, true, ThemedContentLambda(padding, content, 1)) as (Composer, Int) -> Unit, composer, 56)
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (!(((changed and 3) == 2) && composer.skipping)) {
                    // Adds vertical row padding to the caller's modifier before height is
                    // constrained to intrinsic max and the style is applied.
                    val modifier = (this.owner as Modifier).padding(vertical = androidx.compose.ui.unit.Dp(Dimens.rowPadding))
                    val translatable = (this.captured as StyleSpec)
                    val styles = ScreenHelpers.withStyle(modifier.height(IntrinsicSize.Max), translatable)
                    val entries = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val used = composer.compoundKeyHash
                    val eval = composer.currentCompositionLocalMap
                    // The modifier is materialized against the current composer before the node
                    // starts, so it is resolved in this composition's context.
                    val match = composer.materialize(styles)
                    val code = ComposeUiNode.Constructor
                    // Starts a layout node: a new one is created while inserting, otherwise the
                    // existing node at this position is reused. This must be paired with the
                    // endNode call below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(code)
                    }
                    else {
                        composer.useNode()
                    }
                    // Measure policy and composition locals are set on the node each time this
                    // runs.
                    Updater<ComposeUiNode>(composer).set(entries, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(eval, ComposeUiNode.SetResolvedCompositionLocals)
                    val factory = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is reapplied only on insertion or when it differs from
                    // the remembered value.
                    if (composer.inserting || composer.rememberedValue() != used) {
                        composer.updateRememberedValue(used); composer.apply(used, factory)
                    }
                    Updater<ComposeUiNode>(composer).set(match, ComposeUiNode.SetModifier)
                    val a = ColumnScopeInstance
                    val index = 6
                    (this.extra as ComposableBlock).call(a, composer, index)
                    // Closes the node opened by startReusableNode after the content has emitted
                    // its children into it.
                    composer.endNode()
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch except 4 ends here, so callers receive Unit from them.
        return Unit
    }
}
