/*
 * Runs one of six two-argument bodies chosen by kind, casting first to fifth to the types each
 * branch needs. Kind 0 is the per-entry dialog content composed by DialogHost. Kinds 1 and 2 each
 * build one Datadog event from the given DatadogContext and write it through the EventBatchWriter.
 * Kind 3 composes a constraint layout whose inner content is a kind 4 instance it builds itself.
 * Any other kind reads one stored batch, sends it and hands the batch id on with a kind 3
 * DialogCallback. Kinds 3 and 4 open and close replace groups in fixed pairs, so adding or
 * removing a remembered slot shifts every later slot read.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sync4

import androidx.compose.ui.semantics.semantics
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import app.ui.ShapeDebugFiles as P4_2
import app.screens2.DialogListBridge
import adapters.ComposeBridge
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.rum.internal.domain.scope.toActionConnectivity
import com.datadog.android.rum.internal.domain.scope.toActionSchemaType
import com.datadog.android.rum.internal.domain.scope.tryFromSource
import com.datadog.android.rum.internal.utils.hasUserData
import com.datadog.android.rum.internal.domain.RumContext
import com.datadog.android.rum.model.ActionEvent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class DialogLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        0 -> {
            val p = a0 as Composer
            // With the 0xb mask leaving exactly 2 and p.skipping true, p.skipToGroupEnd() skips the body and nothing
            // below runs.
            if (((a1 as Number).toInt() and 0xb) == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                // Field order follows DialogHost's constructor call: entry, saveable state holder,
                // dialogsInTransition, navigator, destination.
                val entry = first as NavBackStackEntry
                val navigator = fourth as SyncScreen
                val dialogsInTransition = third as SnapshotStateList<NavBackStackEntry>
                // The Dz.DisposableEffects effect is keyed on entry, so it is set up before the destination
                // content is placed for the same entry.
                ComposeBridge.DisposableEffect(entry, Dz.DisposableEffects(dialogsInTransition, entry, navigator, 7) as Function1<DisposableEffectScope, DisposableEffectResult>, p, 0)
                val destination = fifth as DialogDestination
                // destination.content is cast to a three-argument function and passed with entry
                // to E1.KeyedItemContent; the result becomes the body of a restartable composable
                // lambda.
                val destContent = composableLambda(p, -497631156, true, E1.KeyedItemContent(2, destination.content as Function3<Any?, Any?, Any?, Any?>, entry))
                // The holder is the one DialogHost remembered, shared by every dialog entry; the
                // entry is passed alongside it so its content is provided per entry.
                ComposeBridge.LocalOwnersProvider(entry, second as SaveableStateHolder, destContent as Function2<Composer, Int, Unit>, p, 456)
            }
            Unit
        }
        1 -> {
            val ctx = a0 as DatadogContext
            val writer = a1 as EventBatchWriter
            val logger = first as T5.b_2
            // The thread name is read when invoke runs, so it names the thread executing this
            // write callback.
            val threadName = Thread.currentThread().name
            // Passes the fixed value 2, second's string, third's map, an empty set, fourth's Long,
            // the thread name, ctx and fifth's string to first's d.i; the other booleans and nulls
            // are fixed.
            val event = logger.d.i(
                2,
                second as String,
                null,
                third as LinkedHashMap<String, Any?>,
                emptySet<String>(),
                fourth as Long,
                threadName,
                ctx,
                true,
                fifth as String,
                false,
                true,
                null,
                null,
            )
            // The built event goes with the writer to first's b.e; this kind returns only Unit.
            logger.b.e(writer, event)
            Unit
        }
        2 -> {
            val ctx = a0 as DatadogContext
            val writer = a1 as EventBatchWriter
            // The event date is the view scope's eventTimestamp, not the time of the write.
            val date = (first as com.datadog.android.rum.internal.domain.scope.RumViewScope).eventTimestamp
            // Each invoke makes a new random action id. loadingTime is copied from the
            // ApplicationStarted event, and the four counters all start at 0.
            val meta = ActionEvent.ActionEventAction(
                type = ActionEvent.ActionEventActionType.APPLICATION_START,
                id = UUID.randomUUID().toString(),
                loadingTime = (second as com.datadog.android.rum.internal.domain.scope.RumRawEvent.ApplicationStarted).applicationStartupNanos,
                target = null,
                frustration = null,
                error = ActionEvent.Error(0L),
                crash = ActionEvent.Crash(0L),
                longTask = ActionEvent.LongTask(0L),
                resource = ActionEvent.Resource(0L),
            )
            val configuration = third as RumContext
            // A null view id or url becomes an empty string; the name is passed through unchanged.
            val view = ActionEvent.ActionEventView(id = configuration.viewId ?: "", referrer = null, url = configuration.viewUrl ?: "", name = configuration.viewName, inForeground = null)
            val userInfo = ctx.userInfo
            // usr stays null unless the user info holds any user data.
            val usr = if (userInfo.hasUserData()) {
                // The extra properties are copied with toMutableMap, so later changes to
                // ctx.userInfo's map do not reach this event.
                ActionEvent.Usr(id = userInfo.id, name = userInfo.name, email = userInfo.email, additionalProperties = userInfo.additionalProperties.toMutableMap())
            } else {
                null
            }
            val application = ActionEvent.Application(id = configuration.applicationId)
            val session = ActionEvent.ActionEventSession(id = configuration.sessionId, type = ActionEvent.ActionEventSessionType.USER, hasReplay = false)
            // ctx.source is converted with InternalLogger.UNBOUND as the logger.
            val source = ActionEvent.ActionEventSource.tryFromSource(ctx.source, InternalLogger.UNBOUND)
            val deviceInfo = ctx.deviceInfo
            val os = ActionEvent.Os(name = deviceInfo.osName, version = deviceInfo.osVersion, versionMajor = deviceInfo.osMajorVersion)
            val device = ActionEvent.Device(type = deviceInfo.deviceType.toActionSchemaType(), name = deviceInfo.deviceName, model = deviceInfo.deviceModel, brand = deviceInfo.deviceBrand, architecture = deviceInfo.architecture)
            val context = ActionEvent.Context(additionalProperties = fourth as ConcurrentHashMap<String, Any?>)
            // The session plan is fixed to PLAN_1, and no configuration or browser SDK version is
            // set.
            val dd = ActionEvent.Dd(session = ActionEvent.DdSession(plan = ActionEvent.Plan.PLAN_1), configuration = null, browserSdkVersion = null)
            val connectivity = ctx.networkInfo.toActionConnectivity()
            // Display, synthetics and ciTest stay null; every other part comes from the pieces
            // built above. The finished event is then written through fifth's DataWriter, with the
            // same batch writer and EventType.DEFAULT.
            val sdkEvent = ActionEvent(
                date = date,
                application = application,
                service = ctx.service,
                version = ctx.version,
                session = session,
                source = source,
                view = view,
                usr = usr,
                connectivity = connectivity,
                display = null,
                synthetics = null,
                ciTest = null,
                os = os,
                device = device,
                dd = dd,
                context = context,
                action = meta,
            )
            (fifth as com.datadog.android.api.storage.DataWriter<Any>).write(writer, sdkEvent, com.datadog.android.api.storage.EventType.DEFAULT)
            Unit
        }
        3 -> {
            val p = a0 as Composer
            // This kind masks with 3, while kind 0 masks with 0xb; skipping still needs p.skipping as
            // well.
            val i = (a1 as Number).toInt() and 3
            val unit = Unit
            if (i == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                (first as MutableState<Any?>).value = unit
                val scope = second as ConstraintLayoutScope
                // helpersHashCode is captured before reset so the check at the end can tell
                // whether composing the content changed the helpers.
                val helpersHashCode = scope.helpersHashCode
                // reset runs before createRefs, so the three references are handed out again in
                // each composition.
                scope.reset()
                p.startReplaceGroup(1964942670)
                // component1 to component3 give the box, inner-layout and list references, in that
                // order.
                val refs = scope.createRefs()
                val boxRef = refs.component1()
                val innerRef = refs.component2()
                val listRef = refs.component3()
                val modifier = Modifier
                p.startReplaceGroup(1864505891)
                // Remember pattern: p.rememberedValue() returns the stored slot, the Composer.Empty sentinel means
                // nothing is stored yet, and p.d0 stores the new value.
                var boxConstraintsSlot = p.rememberedValue()
                val empty = Composer.Empty
                if (boxConstraintsSlot == empty) {
                    boxConstraintsSlot = pf.BoxConstraints.d
                    p.updateRememberedValue(boxConstraintsSlot)
                }
                val boxConstraints = boxConstraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                // The box gets the remembered constraint block and a fixed height of 500.dp.
                val boxModifier = with(scope) { modifier.constrainAs(boxRef, boxConstraints as ConstrainScope.() -> Unit) }.height(500.dp)
                p.startReplaceGroup(-1003410150)
                p.startReplaceGroup(212064437)
                p.endReplaceGroup()
                // Density is read on every composition but only used to build Measurer2 when its
                // slot is empty, so a later density change does not replace the measurer.
                val density = p.consume(LocalDensity) as Density
                var measurerSlot = p.rememberedValue()
                if (measurerSlot == empty) {
                    measurerSlot = Measurer2(density)
                    p.updateRememberedValue(measurerSlot)
                }
                val measurer = measurerSlot as Measurer2
                var innerScopeSlot = p.rememberedValue()
                if (innerScopeSlot == empty) {
                    innerScopeSlot = ConstraintLayoutScope()
                    p.updateRememberedValue(innerScopeSlot)
                }
                val innerScope = innerScopeSlot as ConstraintLayoutScope
                var remeasureSlot = p.rememberedValue()
                if (remeasureSlot == empty) {
                    // Starts false and uses structural equality, so writing the same value again
                    // does not notify readers.
                    remeasureSlot = mutableStateOf(false, structuralEqualityPolicy())
                    p.updateRememberedValue(remeasureSlot)
                }
                val remeasureRequested = remeasureSlot as MutableState<Any?>
                var constraintSetSlot = p.rememberedValue()
                if (constraintSetSlot == empty) {
                    constraintSetSlot = ConstraintSetForInlineDsl(innerScope)
                    p.updateRememberedValue(constraintSetSlot)
                }
                val constraintSet = constraintSetSlot as ConstraintSetForInlineDsl
                var contentTrackerSlot = p.rememberedValue()
                if (contentTrackerSlot == empty) {
                    // neverEqualPolicy makes every write count as a change, even of the same Unit.
                    // Kind 4 writes Unit to it each time the inner content composes.
                    contentTrackerSlot = mutableStateOf(unit, neverEqualPolicy())
                    p.updateRememberedValue(contentTrackerSlot)
                }
                val contentTracker = contentTrackerSlot as MutableState<Any?>
                // The policy is rebuilt when the measurer instance changes or p.changed(257)
                // reports a change; or keeps both calls running.
                val measurerChanged = p.changedInstance(measurer) or p.changed(257)
                var measurePolicySlot = p.rememberedValue()
                if (measurerChanged || measurePolicySlot == empty) {
                    measurePolicySlot = Fb.ConstraintLayoutMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 7)
                    p.updateRememberedValue(measurePolicySlot)
                }
                val measurePolicy = measurePolicySlot as MeasurePolicy
                var helpersChangedSlot = p.rememberedValue()
                if (helpersChangedSlot == empty) {
                    // Built once; it takes the remeasure flag and constraint set and is later
                    // handed to kind 4 as third.
                    helpersChangedSlot = Fb.ConstraintHelpersChanged(remeasureRequested, constraintSet, 7)
                    p.updateRememberedValue(helpersChangedSlot)
                }
                val onHelpersChanged = helpersChangedSlot as () -> Unit
                val semanticsChanged = p.changedInstance(measurer)
                var semanticsSlot = p.rememberedValue()
                if (semanticsChanged || semanticsSlot == empty) {
                    // Rebuilt only when the measurer instance changes.
                    semanticsSlot = Fb.ConstraintLayoutSemantics(measurer, 7)
                    p.updateRememberedValue(semanticsSlot)
                }
                val layoutModifier = boxModifier.semantics(false, semanticsSlot as (Any?) -> Unit)
                val outerModifier = fifth as Modifier
                // The inner content is a kind 4 DialogLambda with first = contentTracker, second =
                // innerScope, third = onHelpersChanged, fourth = this call's fifth modifier and
                // fifth = innerRef.
                ComposeBridge.MultiMeasureLayout(layoutModifier, composableLambda(p, 1200550679, true, DialogLambda(contentTracker, innerScope, onHelpersChanged, outerModifier, innerRef, 4)) as Function2<Composer, Int, Unit>, measurePolicy, p, 48, 0)
                p.endReplaceGroup()
                // The list fills the width of fifth's modifier and takes its constraint block from
                // cd.BelowConstraint(boxRef, 6), rebuilt whenever boxRef changes.
                val listModifier = (fifth as Modifier).fillMaxWidth(1.0F)
                p.startReplaceGroup(1864522007)
                val boxRefChanged = p.changed(boxRef)
                var listConstraintsSlot = p.rememberedValue()
                if (boxRefChanged || listConstraintsSlot == empty) {
                    listConstraintsSlot = cd.BelowConstraint(boxRef, 6)
                    p.updateRememberedValue(listConstraintsSlot)
                }
                val listConstraints = listConstraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                // fourth must be a List; it goes to DialogListBridge.a with 0 and the constrained
                // modifier.
                DialogListBridge.a(0, with(scope) { listModifier.constrainAs(listRef, listConstraints as ConstrainScope.() -> Unit) }, fourth as List<*>, p)
                p.endReplaceGroup()
                // Helper layout changed during composition: notify the owner.
                if (scope.helpersHashCode != helpersHashCode) {
                    // SideEffect runs third only after the composition is applied, not in the
                    // middle of it.
                    ComposeBridge.SideEffect(third as () -> Unit, p, 0)
                }
            }
            unit
        }
        4 -> {
            val p = a0 as Composer
            val i = (a1 as Number).toInt() and 3
            val unit = Unit
            if (i == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                (first as MutableState<Any?>).value = unit
                // In the instance built by kind 3, first is the never-equal tracker, so the Unit
                // written just above always counts as a change.
                val scope = second as ConstraintLayoutScope
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                p.startReplaceGroup(-1199312827)
                // fourth is the modifier kind 3 received as fifth, here stretched to the full
                // width.
                val modifier = (fourth as Modifier).fillMaxWidth(1.0F)
                p.startReplaceGroup(654052732)
                var constraintsSlot = p.rememberedValue()
                if (constraintsSlot == Composer.Empty) {
                    constraintsSlot = pf.BoxConstraints.g
                    p.updateRememberedValue(constraintsSlot)
                }
                val constraints = constraintsSlot as (Any?) -> Unit
                p.endReplaceGroup()
                // fifth must be the ConstrainedLayoutReference that kind 3 created as innerRef, or
                // the cast fails.
                DialogListBridge.c(with(scope) { modifier.constrainAs(fifth as ConstrainedLayoutReference, constraints as ConstrainScope.() -> Unit) }, p, 0)
                p.endReplaceGroup()
                if (scope.helpersHashCode != helpersHashCode) {
                    // third is the onHelpersChanged callback remembered by kind 3.
                    ComposeBridge.SideEffect(third as () -> Unit, p, 0)
                }
            }
            unit
        }
        else -> {
            // By cast, the fields are: first the y5.b_2 worker, second the DatadogContext, third
            // B6.b_2, fourth C6.k_2 and fifth the CountDownLatch.
            val batchId = a0 as C6.a_2
            val reader = a1 as C6.f_2
            val storage = reader.b
            // storage.r must be an EventsFileReader; events are read for reader.c.
            val events = (storage.r as persistence.EventsFileReader).readEvents(reader.c)
            val metaFile = reader.a
            // Metadata is read only when a meta file exists and can be read; otherwise null
            // is passed on.
            val batchMeta = if (metaFile != null && P4_2.exists(metaFile)) (storage.x as E5.g).d(metaFile) else null
            val worker = first as y5.b_2
            val context = second as DatadogContext
            // Only a result equal to B5.f_2.SUCCESS sets success; any other result passes false
            // on.
            val success = (third as B6.b_2).c(context, events, batchMeta) == B5.f_2.SUCCESS
            // If fourth's a invokes the kind 3 DialogCallback built next with a BatchConfirmation,
            // the batch is marked read with success, a new worker is queued and this latch is
            // counted down.
            val latch = fifth as CountDownLatch
            (fourth as C6.k_2).a(batchId, DialogCallback(success, worker, latch, 3))
            Unit
        }
    }
}
