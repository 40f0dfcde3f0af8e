/*
 * A two-argument function object whose kind selects one of ten branches, each casting target and
 * both arguments to the types that branch expects. The branches forward connection results on a
 * background coroutine, request a render, react to lifecycle events, reorder presets, reset setup
 * state, check a flow's coroutine context, set window flags, update a start time, forward wheel
 * picker changes and select a cart item. Each branch returns Unit except kind 5, which returns an
 * Int count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.connectivity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import alexa.LinkingFailed
import checkout3.ShoppingCartViewModel
import app.effects.handleEffect
import app.appliance.viewmodel.LifecycleEventViewModel
import app.render.TriangleSurfaceView
import dorraLio.DorraLioViewModel2 as DorraLioViewModel
import wheelpicker.WheelPickerDataIndexBased
import care.scheduler.preset.PresetsViewModel
import app.setup.SetupViewModel
import app.household.ui.ResetAction
import app.setup.state.SetupComponent
import app.shapes.TriangleType
import app.viewmodel.launchAction
import app.viewmodel.launchTask
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import alexa.LinkingFailed.instance as LinkingFailed

/**
 * kind and target must be paired by whoever builds the router: a target or argument of the wrong
 * type throws ClassCastException at the first cast of the chosen branch.
 */
class CallbackRouter(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = p1 as OperationResult
                val errorMessage = p2 as String
                val emitter = target as ThrottleResultEmitter
                // The emit runs in a fresh scope on Dispatchers.Default, so invoke returns without
                // waiting and nothing here cancels the launched job.
                CoroutineScope(Dispatchers.Default).launch {
                    emitter.emitConnectionResult(result, errorMessage)
                }
                Unit
            }
            1 -> {
                // These casts only check the argument types; the triangle values are unused, and a
                // render is requested for any pair.
                p1 as TriangleType
                p2 as TriangleType
                // The view is read from the shared Ref at call time, so a view stored after this
                // router was built is still reached; a null element skips the render.
                val surfaceView = (target as Ref.ObjectRef<TriangleSurfaceView?>).element
                surfaceView?.requestRender()
                Unit
            }
            2 -> {
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                val viewModel = target as LifecycleEventViewModel
                // The last event is stored for every event, not only on resume.
                viewModel.lifecycleState = event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val lastEffect = viewModel.lastEffect
                    if (lastEffect != null) {
                        handleEffect(lastEffect, viewModel.eventHandler, viewModel.payoffLabelResolver.value)
                        // Clearing after handling makes a pending effect replay once, on the first
                        // resume after it was stored.
                        viewModel.lastEffect = null
                    }
                }
                Unit
            }
            3 -> {
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                val viewModel = target as PresetsViewModel
                // Both indices are passed unchanged; the move runs asynchronously through
                // launchAction.
                viewModel.launchAction { viewModel.movePreset(fromIndex, toIndex) }
                Unit
            }
            4 -> {
                p1 as LifecycleOwner
                // Only ON_START triggers the reset; ResetAction is dispatched before LinkingFailed
                // each time the owner starts.
                if (p2 as Lifecycle.Event == Lifecycle.Event.ON_START) {
                    val repository = (target as SetupViewModel).repository
                    val events = (repository.component as SetupComponent).events
                    events.dispatch(ResetAction)
                    events.dispatch(LinkingFailed)
                }
                Unit
            }
            5 -> {
                // Counts the context elements shared with the collector; an emission from another job is rejected.
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                // For the Job key, the emitting job is walked up through ScopeCoroutine parents
                // until it reaches the collector's job or a job that is not a ScopeCoroutine.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    while (emissionParentJob != null) {
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        // A missing parent handle yields null, which ends the walk.
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    // After the walk the value is the collector's job, a non-scope job or null;
                    // anything other than the collector's job throws. If both jobs are null they
                    // match and nothing is thrown.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job only adds to the count when the collector has one: count 2 with no
                    // collect job stays 2.
                    if (collectJob != null) count + 1 else count
                } else {
                    // Other elements must be the very same instance as the collector's; a mismatch
                    // returns Int.MIN_VALUE, and if that value is passed back as count, each later
                    // element adds at most one, so the total stays far below zero.
                    if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
            }
            6 -> {
                p1 as LifecycleOwner
                if (p2 as Lifecycle.Event == Lifecycle.Event.ON_START) {
                    (target as Activity).window.setFlags(8192, 8192)
                }
                Unit
            }
            7 -> {
                // The index argument is unused; only the new text is applied.
                p1 as Int
                val newValue = p2 as String
                val viewModel = target as DorraLioViewModel
                val startTime = viewModel.currentState().startTime
                // Without a start time the change is ignored.
                if (startTime != null) {
                    val updatedStartTime = startTime.copy(time = newValue)
                    val state = viewModel.currentState()
                    val duration = viewModel.currentState().duration
                    // shouldCheckForModification becomes true when the stored remaining seconds
                    // differ from the seconds computed from the duration and the updated start
                    // time.
                    viewModel.viewState.value = state.copy(
                        startTime = updatedStartTime,
                        shouldCheckForModification =
                            viewModel.remainingSeconds != viewModel.timeInSeconds(duration, updatedStartTime)
                    )
                }
                Unit
            }
            8 -> {
                val selection = p1 as Int
                val value = p2 as String
                (target as WheelPickerDataIndexBased<String>).onValueChange.invoke(value, selection)
                Unit
            }
            else -> {
                // The string argument is unused; only the Int is passed to selectItem.
                p1 as String
                val totalErrors = p2 as Int
                val viewModel = target as ShoppingCartViewModel
                viewModel.launchTask { viewModel.selectItem(totalErrors) }
                Unit
            }
        }
    }
}
