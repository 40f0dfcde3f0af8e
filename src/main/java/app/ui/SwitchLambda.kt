/*
 * Packs many unrelated one-argument callbacks into a single function object, chosen by the opcode
 * given at construction. Each case casts the argument and the two captured values to the types
 * that case expects, so a mismatched opcode and captures fails with a ClassCastException. Cases
 * cover upload interval tuning, list item lookup, enum entry creation, log flushing, modifier and
 * popup updates, checkout event routing, child placement, channel reads, navigation options,
 * lifecycle observer moves, transition registration, path drawing, request removal, view creation
 * and drag handling. Cases called with a DisposableEffectScope return a disposal object for that
 * effect.
 */
package app.ui

import actions.ActionComponentHolder
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedItem
import animation.ContentTransformHolder
import animation.ContentTransitionScope
import animation.SizeTransformSpec
import callbacks.PaymentCallbackHolder
import checkoutevents.ActionDetailsReceived
import checkoutevents.ActionEvent
import checkoutevents.ActionFailed
import checkoutevents.ActionPermissionRequested
import checkoutevents.DefaultActionEventRouter
import checkoutevents.DefaultPaymentEventRouter
import checkoutevents.PaymentDetailsReceived
import checkoutevents.PaymentEvent
import checkoutevents.PaymentFailed
import checkoutevents.PaymentPermissionRequested
import checkoutevents.PaymentStateChanged
import checkoutevents.PaymentSubmitted
import checkoutlog.LogLevel
import checkoutlog.LogRegistry
import app.storage.FileCleanupTask
import com.adyen.checkout.components.core.ActionComponentData
import lazyclasses.EnumEntryTable as n_2
import components.PaymentComponent
import app.coroutines.ViewModelLaunch
import deserializing.Components
import drawing.DrawOps
import effects.DisposeAction
import enumentries.EnumEntryDescriptor
import errors.CheckoutErrorCode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import gestures.Axis
import gestures.DragDefaults
import gestures.DragDelta
import gestures.DragNode
import gestures.DragScope
import gestures.DragStopped
import gestures.PendingRequest
import gestures.RequestHolder
import gestures.ScrollDragNode
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Path
import graphics.LayerNode
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Brush
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import jobs.JobLauncher
import jobs.StartMode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import lazyclasses.LazyAnnotations
import lazyclasses.LazyClass
import listing.ItemContent
import logging.RequestLogger
import androidx.compose.ui.Modifier as UiModifier
import modifiers.ZIndexNode
import app.config.ApplianceModuleDefinitions
import naming.Identifier
import navcompose.ComposeNavigatorState
import navcompose.NavDisposal
import navgraph.StartDestinations
import androidx.navigation.NavDestination as Destination
import navigation.DestinationGraph
import navigation.HostRouteController
import navigation.NavOptionsSpec
import navigation.RouteController
import nodes.DrawingScope
import nodes.LayoutElement
import nodes.NodeLocals
import offsets.OffsetOps
import payment.PaymentViewModel
import payment.ReportErrorTask
import payment.SendDetailsTask
import payment.SubmitStateTask
import placement.MeasuredItem
import placement.PlaceScope
import platform.PlatformLocals
import androidx.compose.ui.platform.ViewConfiguration as ViewSettings
import pointer.PointerChange
import popup.PopupDisposal
import popup.PopupHost
import popup.PositionProvider
import protos.EntryProto
import requests.QueuedRequest
import requests.RequestQueue
import resolving.NameTable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.coroutines.UiScope
import sources.SourceMarkers
import tasks.CheckoutHandle
import tracking.DragVelocityTracker
import transition.DeferredAnimation
import transition.FiniteSpec
import transition.SeekableTransition
import transition.Specs
import transition.TransitionAnimation
import transition.TransitionItem
import transition.TransitionRegistry
import transition.TransitionSegment
import transition.TransitionStartTask
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import util.Checks
import util.DestinationHierarchy
import util.FloatPairs
import util.IntPairs
import util.VelocityInput
import velocity.AxisVelocityTracker
import views.ComponentStateCollector
import views.PaymentComponentView

/** Single-argument lambda whose behaviour is selected by [opcode]. */
class SwitchLambda(
   val opcode: Int,
   val capturedFirst: Any?,
   val capturedSecond: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
 override fun invoke(p1: Any?): Any? {
   when (opcode) {
     0 -> {
       val p = p1 as FileCleanupTask
       // A true result means slow down: cleanup(false) runs and the interval grows by ten percent,
       // otherwise it shrinks by ten percent.
       val hasCertainty = (capturedFirst as UploadCheck).shouldSlowDown()
       val state = capturedSecond as UploadScheduler
       if (hasCertainty) {
         p.cleanup(false)
         // Example: an interval of 1000 becomes 1100, capped at maxInterval.
         val m10 = (state.interval * 1.1).roundToLong()
         state.interval = min(state.maxInterval, m10)
       } else {
         p.cleanup(true)
         // Example: 1000 becomes 900, floored at minInterval; at 5, 4.5 rounds back up to 5, so
         // very small intervals stay put.
         val m10 = (state.interval * 0.9).roundToLong()
         state.interval = max(state.minInterval, m10)
       }

       return Unit
     }

     1 -> {
       val index: Int = (p1 as Number).toInt()
       // The argument is an index into the captured list; List.get throws
       // IndexOutOfBoundsException when it is out of range.
       val item: Any? = (capturedSecond as List<*>).get(index)
       return (capturedFirst as ApplianceModuleDefinitions).invoke(index, item)
     }

     2 -> {
       val name = p1 as Identifier
       val entries = capturedFirst as n_2
       // A name with no proto in the map yields null instead of a descriptor.
       val proto = (entries.d as LinkedHashMap<*, *>).get(name) as EntryProto?
       var tmp1: EnumEntryDescriptor? = null
       if (proto != null) {
         val tmp = capturedSecond as LazyClass
         // The descriptor's annotations come from a LazyAnnotations built on the class's storage
         // manager and the found proto.
         tmp1 = EnumEntryDescriptor.create(
           (tmp.context.components as Components).storageManager, tmp, name,
           entries.r as NameTable,
           LazyAnnotations((tmp.context.components as Components).storageManager, ProviderLambda(2, tmp, proto)),
           SourceMarkers.NONE
         )
       }

       return tmp1
     }

     3 -> {
       val p = p1 as Throwable?
       val requestLog: String = (capturedSecond as java.lang.StringBuilder).toString()
       val logger = capturedFirst as RequestLogger
       // The builder is read when the callback runs, so text appended before then is included;
       // trimmed text gets one newline before the flush.
       val tmp: String = requestLog.trim()
       logger.buffer.append(tmp).append('\n')
       logger.flush()
       return Unit
     }

     4 -> {
       // The incoming modifier comes first in the chain and the captured one is appended after it.
       val tmp = (p1 as UiModifier).then(capturedSecond as UiModifier)
       (capturedFirst as LayoutElement).setModifier(tmp)
       return Unit
     }

     5 -> {
       val it = p1 as DisposableEffectScope?
       val tmp = capturedFirst as PopupHost
       // The provider must be set before updatePosition so the new position uses it.
       tmp.setPositionProvider(capturedSecond as PositionProvider)
       tmp.updatePosition()
       return PopupDisposal()
     }

     6 -> {
       val event = p1 as ActionEvent
       val router = (capturedFirst as ActionComponentHolder).eventRouter as DefaultActionEventRouter
       val callback = capturedSecond as CheckoutHandle
       val level = LogLevel.VERBOSE
       if (LogRegistry.logger.isLoggable(level)) {
         val name = DefaultActionEventRouter::class.java.name
         // Tag rule: drop any nested-class part after '$', then the package, then a trailing "Kt";
         // here this gives "CO.DefaultActionEventRouter", and an empty simple name falls back to
         // the full class name.
         val simpleName = name.substringBefore('$').substringAfterLast('.')
         val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
         LogRegistry.logger.log(level, tag, "Event received " + event, null)
       }

       // Details and failures each start a background task on the payment view model; other event
       // types fall through to Unit.
       if (event is ActionDetailsReceived) {
         val data: ActionComponentData = event.data
         val viewModel = callback.target as PaymentViewModel
         ViewModelLaunch.launchOnBackground(viewModel, SendDetailsTask(viewModel, data, null))
       } else if (event is ActionFailed) {
         val error: CheckoutHandle = event.error
         val viewModel = callback.target as PaymentViewModel
         ViewModelLaunch.launchOnBackground(viewModel, ReportErrorTask(viewModel, error, null))
       } else if (event is ActionPermissionRequested) {
         val unhandled = CheckoutErrorCode.PERMISSION_REQUEST_NOT_HANDLED
         throw NullPointerException()
       }

       return Unit
     }

     7 -> {
       val measure = p1 as PlaceScope
       // The z-index is read from the node each time placement runs.
       val b = (capturedSecond as ZIndexNode).zIndex
       val it = capturedFirst as MeasuredItem
       val c = IntPairs.pack(0, 0)
       // beginPlacement runs before placeAt, and the item lands at the origin shifted by its
       // apparentOffset.
       PlaceScope.beginPlacement(measure, it)
       it.placeAt((IntOffset(c) + it.apparentOffset), b, null)
       return Unit
     }

     8 -> {
       val buf = p1 as ByteBuffer
       // The byte count goes back through the IntRef; a ReadableByteChannel returns -1 at end of
       // stream and may return 0.
       val read = (capturedSecond as ReadableByteChannel).read(buf)
       (capturedFirst as Ref.IntRef).element = read
       return Unit
     }

     9 -> {
       val measure = p1 as PlaceScope
       val b = (capturedSecond as BlockGraphicsLayerModifier).layerBlock
       // Places the item at the origin with the captured layer block applied.
       PlaceScope.placeWithLayer(measure, capturedFirst as MeasuredItem, 0, 0, b, 4)
       return Unit
     }

     10 -> {
       val measure = p1 as PlaceScope
       val b = (capturedSecond as LayerNode).layerBlock
       // Same as the layer placement above, but the block comes from a LayerNode.
       PlaceScope.placeWithLayer(measure, capturedFirst as MeasuredItem, 0, 0, b, 4)
       return Unit
     }

     11 -> {
       val navOptions = p1 as NavOptionsSpec
       val target = navOptions.options
       // Enter and exit animations are set to 0, so this navigation has none.
       target.enterAnim = 0
       target.exitAnim = 0
       val dest = capturedFirst as Destination
       if (dest is DestinationGraph) {
         val rootMarker = Destination.ROOT_MARKER
         // Walks the destination's hierarchy; meeting the current entry's destination stops
         // without setting any pop-up.
         val iterator = DestinationHierarchy.of(dest).iterator()
         while (true) {
           val hasNext = iterator.hasNext()
           val controller: RouteController = capturedSecond as HostRouteController
           if (!hasNext) {
             val startMarker = DestinationGraph.START_MARKER
             // Pop up to the graph's start destination, keeping its state.
             navOptions.popUpToId = StartDestinations.find(controller.graph()).id
             navOptions.popUpToInclusive = false
             navOptions.saveState = true
             break
           }

           val n = iterator.next()
           val currentEntry = controller.currentEntry()
           if (n == (if (currentEntry != null) currentEntry.destination else null)) {
             break
           }
         }
       }

       return Unit
     }

     12 -> {
       val it = p1 as DisposableEffectScope?
       val tmp: RouteController = capturedFirst as HostRouteController
       val owner = capturedSecond as LifecycleOwner

       // The observer moves only when the owner changed: it is removed from the old lifecycle and
       // added to the new one, so it never stays registered with both.
       if (owner != tmp.lifecycleOwner) {
         val previousOwner = tmp.lifecycleOwner
         val observer = tmp.lifecycleObserver

         if (previousOwner != null) {
           val lifecycle: Lifecycle? = previousOwner.lifecycle
           lifecycle?.removeObserver(observer)
         }

         tmp.lifecycleOwner = owner
         owner.lifecycle.addObserver(observer)
       }

       return NavDisposal(0)
     }

     13 -> {
       val it = p1 as DisposableEffectScope?
       val tmp = capturedFirst as MutableState<*>
       val state = capturedSecond as ComposeNavigatorState
       // Nothing happens when the effect enters; the returned action holds the state and the
       // navigator state.
       return DisposeAction(4, tmp, state)
     }

     14 -> {
       val onEvent = p1 as PaymentEvent
       val router = (capturedFirst as PaymentComponent).eventRouter
       val tmp1 = capturedSecond as PaymentCallbackHolder
       router as DefaultPaymentEventRouter
       val level = LogLevel.VERBOSE
       if (LogRegistry.logger.isLoggable(level)) {
         val name = DefaultPaymentEventRouter::class.java.name
         val simpleName = name.substringBefore('$').substringAfterLast('.')
         val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
         LogRegistry.logger.log(level, tag, "Event received " + onEvent, null)
       }

       // Same tag rule as the action events; submitted states start a SubmitStateTask, and state
       // changes deliberately do nothing.
       if (onEvent is PaymentDetailsReceived) {
         val data: ActionComponentData = onEvent.data
         val viewModel = tmp1.viewModel as PaymentViewModel
         ViewModelLaunch.launchOnBackground(viewModel, SendDetailsTask(viewModel, data, null))
       } else if (onEvent is PaymentFailed) {
         val error: CheckoutHandle = onEvent.error
         val viewModel = tmp1.viewModel as PaymentViewModel
         ViewModelLaunch.launchOnBackground(viewModel, ReportErrorTask(viewModel, error, null))
       } else if (onEvent is PaymentStateChanged) {
         // State changes need no handling here.
       } else if (onEvent is PaymentSubmitted) {
         val state = onEvent.state
         val viewModel = tmp1.viewModel as PaymentViewModel
         ViewModelLaunch.launchOnBackground(viewModel, SubmitStateTask(viewModel, state, null))
       } else if (onEvent is PaymentPermissionRequested) {
         val unhandled = CheckoutErrorCode.PERMISSION_REQUEST_NOT_HANDLED
         throw NullPointerException()
       }

       return Unit
     }

     15 -> {
       val measure = p1 as PlaceScope
       // Unlike the node-based placement, the z-index is read from the animated item's state, so
       // it follows the animation.
       val b = (capturedSecond as AnimatedItem).zIndexState.floatValue()
       val it = capturedFirst as MeasuredItem
       val offset = IntPairs.pack(0, 0)
       PlaceScope.beginPlacement(measure, it)
       it.placeAt((IntOffset(offset) + it.apparentOffset), b, null)
       return Unit
     }

     16 -> {
       val segment = p1 as TransitionSegment
       val scope = capturedFirst as ContentTransitionScope
       val initial = segment.initialState()
       val sizeMap = scope.targetSizeMap
       val initialHolder = sizeMap.lookup(initial) as MutableState<*>?
       val initialSize = if (initialHolder != null) (initialHolder.value as IntSize).packedValue else 0L
       var targetSize = 0L
       val targetHolder = sizeMap.lookup(segment.targetState()) as MutableState<*>?
       if (targetHolder != null) {
         targetSize = (targetHolder.value as IntSize).packedValue
       }

       val transform = (capturedSecond as ContentTransformHolder).sizeTransformState.value as SizeTransformSpec?
       if (transform != null) {
         // A user-supplied spec wins when it returns non-null; otherwise the default spring is
         // used.
         val spec = transform.sizeAnimationSpec.invoke(IntSize(initialSize), IntSize(targetSize)) as FiniteSpec?
         if (spec != null) {
           return spec
         }
       }

       return Specs.spring(0.0f, null, 7)
     }

     17 -> {
       val it = p1 as DisposableEffectScope?
       val registry = capturedFirst as TransitionRegistry
       val items = registry.items
       val item = capturedSecond as TransitionItem
       // Registering the item also marks the registry active; the returned action receives the
       // registry and the item.
       items.add(item)
       registry.activeState.value = true
       return DisposeAction(6, registry, item)
     }

     18 -> {
       val p = p1 as DisposableEffectScope?
       val start = StartMode.UNDISPATCHED
       val s = capturedSecond as SeekableTransition
       val task = TransitionStartTask(s, null)
       // The start task runs in the captured UI scope with the UNDISPATCHED start mode.
       JobLauncher.launch(capturedFirst as UiScope, null, start, task, 1)
       return NavDisposal(1)
     }

     19 -> {
       val it = p1 as DisposableEffectScope?
       val tmp = capturedFirst as SeekableTransition
       val children = tmp.children
       val child = capturedSecond as SeekableTransition
       // The child is added when the effect enters, and the returned action receives both
       // transitions.
       children.add(child)
       return DisposeAction(7, tmp, child)
     }

     20 -> {
       val it = p1 as DisposableEffectScope?
       val tmp = capturedFirst as SeekableTransition
       // Nothing is registered on entry; only the returned action receives the deferred animation.
       return DisposeAction(8, tmp, capturedSecond as DeferredAnimation)
     }

     21 -> {
       val it = p1 as DisposableEffectScope?
       val tmp = capturedFirst as SeekableTransition
       val animations = tmp.animations
       val animation = capturedSecond as TransitionAnimation
       // The animation is added when the effect enters, and the returned action receives the
       // transition and the animation.
       animations.add(animation)
       return DisposeAction(9, tmp, animation)
     }

     22 -> {
       val scope = p1 as DrawingScope
       // Content is drawn first, so the outline path is painted on top of it.
       scope.drawContent()
       DrawOps.drawPath(
         scope,
         (capturedFirst as Outline.Generic).path, capturedSecond as Brush,
         0.0f, null, 60
       )
       return Unit
     }

     23 -> {
       val scope = p1 as DrawingScope
       // As above, but with a plain Path instead of a generic outline.
       scope.drawContent()
       DrawOps.drawPath(
         scope,
         capturedFirst as Path, capturedSecond as Brush,
         0.0f, null, 60
       )
       return Unit
     }

     24 -> {
       val p = p1 as Throwable?
       val request = capturedSecond as QueuedRequest
       (capturedFirst as RequestQueue).remove(request)
       return Unit
     }

     25 -> {
       val p = p1 as Context
       // A new view is created on every call, so the comparison below finds no component on it
       // yet.
       val view = PaymentComponentView(p, null, 6, 0)
       val component = capturedFirst as PaymentComponent
       val owner = capturedSecond as LifecycleOwner

       if (component != view.componentRef.get()) {
         view.componentRef = WeakReference(component)
         val collector = ComponentStateCollector(view, component, owner, null)
         val events = component.events
         // flowWithLifecycle collects events only while the lifecycle is at least STARTED, and
         // launchIn ties collection to the owner's lifecycleScope.
         events.onEach(collector as suspend (Any?) -> Unit).flowWithLifecycle(owner.lifecycle)
           .launchIn(owner.lifecycleScope)
         // 0 is View.VISIBLE.
         view.visibility = 0
       }

       return view
     }

     26 -> {
       val index: Int = (p1 as Number).toInt()

       val d: Any? = (capturedSecond as List<*>).get(index)

       // Like the indexed case above, but only the item is passed on.
       return (capturedFirst as ItemContent).invoke(d)
     }

     27 -> {
       val p = p1 as Throwable?

       (capturedFirst as RequestHolder).requests.remove(capturedSecond as PendingRequest)

       return Unit
     }

     28 -> {
       val event = p1 as PointerChange

       val tracker = capturedFirst as DragVelocityTracker

       // The final pointer change is added before the velocity is computed.
       VelocityInput.addChange(tracker, event)

       val key = PlatformLocals.viewSettings
       val node = capturedSecond as DragNode
       val maxVelocity = (NodeLocals.currentValueOf(node, key) as ViewSettings).maxFlingVelocity()

       val limit = FloatPairs.pack(maxVelocity, maxVelocity)

       // Both limit components must be positive; the x and y limits are the same max fling
       // velocity.
       if (!(Velocity(limit).x > 0.0f) || !(Velocity(limit).y > 0.0f)) {
         Checks.fail(
           "maximumVelocity should be a positive value. You specified=" + Velocity(limit).toString()
         )
         throw NullPointerException()
       }

       val xLimit = Velocity(limit).x
       val xTracker = tracker.xAxis as AxisVelocityTracker
       // Each axis velocity is computed against the limit, so it is clamped to plus or minus the
       // max fling velocity.
       val xVelocity = xTracker.calculate(xLimit)
       val yLimit = Velocity(limit).y
       val yTracker = tracker.yAxis as AxisVelocityTracker
       val velocity = FloatPairs.pack(xVelocity, yTracker.calculate(yLimit))

       // Clears both axes' samples and the position so the next gesture starts from empty; this
       // runs even when no event is sent.
       xTracker.samples.fill(null)
       xTracker.index = 0
       yTracker.samples.fill(null)
       yTracker.index = 0
       tracker.packedPosition = 0L

       val events = node.events

       if (events != null) {
         val marker = DragDefaults.marker
         // NaN components become 0 before the stop event is offered.
         val stopped = FloatPairs.pack(
           if (Velocity(velocity).x.isNaN()) 0.0f else Velocity(velocity).x,
           if (!Velocity(velocity).y.isNaN()) Velocity(velocity).y else 0.0f
         )
         // No stop event is sent when the node has no events channel.
         events.offer(DragStopped(stopped))
       }

       return Unit
     }

     else -> {
       val delta = (p1 as DragDelta).delta

       val node = capturedSecond as ScrollDragNode

       // A reversed node flips the delta; for example delta (3, -5) reversed gives (-3, 5), and a
       // vertical node then drags by 5.
       val scaled = OffsetOps.times(if (node.reverseDirection) -1.0f else 1.0f, delta)

       val axis = node.orientation
       val marker = DragDefaults.marker

       val amount = if (axis == Axis.Vertical)
         OffsetOps.y(scaled)
       else
         OffsetOps.x(scaled)

       (capturedFirst as DragScope).dragBy(amount)
       return Unit
     }
   }
 }
}
