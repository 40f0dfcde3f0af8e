/*
 * Maps an integer kind to one action on a bound receiver, so a single function-reference class can
 * stand in for many zero-argument callbacks. invoke casts the receiver to the type that kind
 * expects. It then does one of four things: forwards to one method, launches a coroutine job,
 * writes a state holder, or, for kind 3, runs a three-pass walk over node sets held by a Q0.h_2
 * receiver. Those passes share the receiver's sets c and f: the first two passes fill them and the
 * third reads them, so the pass order matters.
 */
package app.composables

import L0.q_2
import Q0.A_2
import Q0.y_2
import actions.CloseAction
import analytics.AnalyticsAction
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.viewModelScope
import confirm.ConfirmViewModel
import details.DetailsLoadJob
import details.DetailsViewModel
import app.dialogs.DialogState
import dismiss.CloseViewModel
import editor.EditorViewModel
import host.RouterHost
import info.InfoViewModel
import j1.n_2
import jobs.launchJob
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import listing.ListViewModel
import app.animation.LogLevel2 as MessageType
import messages.UiMessage
import navigation.EventSink
import options.selectedOption
import panel.PanelLoadJob
import panel.PanelViewModel
import program.ProgramStateUpdate
import program.ProgramViewModel
import app.screens2.I4_2
import selection.SelectionState
import selection.SelectionViewModel
import sheet.SheetViewModel
import status.InitialLoadJob
import app.zallemex.RefreshCoroutine
import status.StatusUpdatesJob
import timer.TimerViewModel
import wizard.StepViewModel
import wizard.WizardViewModel

/**
 * Bound function reference that runs one of several receiver actions, selected by [kind].
 */
class DispatchingFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * Each branch casts receiver to the type its kind needs, so a receiver of another type throws
     * ClassCastException. Block branches return Unit, one-call branches return that call's result,
     * and kind 28 returns a String. Every kind from 0 to 28 has its own branch, so only values
     * outside that range, such as 29 or -1, reach the final title lookup.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Returns the selected option's label, or an empty string when selectedOption gives
            // null or the label is null; uiState().value must be a SelectionState or the cast
            // throws.
            28 -> {
                val viewModel = receiver as SelectionViewModel
                (viewModel.uiState().value as SelectionState)
                    .let { selectedOption(it) }
                    ?.label ?: ""
            }
            // The click is tracked before the URL is checked, so it is recorded even when opening
            // fails.
            11 -> {
                val viewModel = receiver as InfoViewModel
                val action = AnalyticsAction.LEARN_MORE
                val tracker = viewModel.analytics
                tracker.trackClick(action, null)
                val url = viewModel.learnMoreUrl
                val errorMessage = viewModel.errorMessage
                // A missing URL and an opener that returns false both show the same error message.
                if (url == null) {
                    viewModel.showMessage(UiMessage(errorMessage, MessageType.ERROR))
                } else if (!viewModel.urlOpener.open(url)) {
                    viewModel.showMessage(UiMessage(errorMessage, MessageType.ERROR))
                }
                Unit
            }
            // The load job runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            8  -> {
                val viewModel = receiver as PanelViewModel
                viewModel.viewModelScope.launch(block = PanelLoadJob(viewModel, null))
                Unit
            }
            // Flips the flag: true becomes false, false becomes true.
            9  -> {
                val expanded = (receiver as PanelViewModel).isExpanded
                expanded.value = !expanded.value
                Unit
            }
            // The refresh is launched on the refresher's own scope and not awaited. dialogState is
            // then replaced with a default DialogState whose first two properties are overwritten
            // by copy.
            0  -> {
                val viewModel = receiver as OvenCookingViewModel
                val refresher = viewModel.refresher
                refresher.scope.launch(block = RefreshCoroutine(refresher, null))
                viewModel.dialogState.value = DialogState().copy(true, "")
                Unit
            }
            // Starts the initial-load job, then the status-updates job, then calls observeStatus,
            // in that order.
            1  -> {
                val viewModel = receiver as OvenCookingViewModel
                launchJob(viewModel, InitialLoadJob(viewModel, null))
                launchJob(viewModel, StatusUpdatesJob(viewModel, null))
                viewModel.observeStatus()
                Unit
            }
            // Writes a copy of the current state with only isSheetVisible changed to false.
            22 -> {
                val viewModel = receiver as ListViewModel
                val current = viewModel.currentState()
                val state = viewModel.state
                state.value = current.copy(isSheetVisible = false)
                Unit
            }
            // Launches DetailsLoadJob in viewModelScope, the same pattern kind 8 uses for the
            // panel.
            2  -> {
                val viewModel = receiver as DetailsViewModel
                viewModel.viewModelScope.launch(block = DetailsLoadJob(viewModel, null))
                Unit
            }
            // Kinds 10 and 12 through 27 each forward to one method. Several kinds share a target:
            // 15 and 16 both reset, 17 and 18 both press back, and 24 and 26 both stop the timer.
            13 -> (receiver as EditorViewModel).save()
            14 -> (receiver as EditorViewModel).cancel()
            15 -> (receiver as EditorViewModel).reset()
            16 -> (receiver as EditorViewModel).reset()
            17 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            18 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            19 -> (receiver as WizardViewModel).next()
            20 -> (receiver as StepViewModel).confirm()
            21 -> (receiver as StepViewModel).back()
            24 -> (receiver as TimerViewModel).stop()
            25 -> (receiver as TimerViewModel).pause()
            12 -> (receiver as CloseViewModel).close()
            26 -> (receiver as TimerViewModel).stop()
            27 -> (receiver as TimerViewModel).resume()
            23 -> (receiver as TimerViewModel).start()
            10 -> (receiver as ConfirmViewModel).confirm()


            // c is invoked only when O0() on f returns y_2.Inactive; for any other value this
            // branch does nothing.
            4  -> {
                val manager = receiver as Q0.n_2
                if (manager.f.O0() == y_2.Inactive) {
                    manager.c.invoke()
                }
                Unit
            }

            // Hides the sheet by writing a copy of the current state with only isVisible set to
            // false.
            5  -> {
                val viewModel = receiver as SheetViewModel
                val newState = viewModel.currentState().copy(isVisible = false)
                viewModel.state.value = newState
                Unit
            }

            // Dispatches CloseAction through the router's sink; the sink must be an EventSink or
            // the cast throws.
            6  -> {
                val router = (receiver as RouterHost).router
                val action = CloseAction
                (router.sink as EventSink).channel.dispatch(action)
                Unit
            }

            // Passes a ProgramStateUpdate built from this view model and the value 4 to
            // updateState.
            7  -> {
                val viewModel = receiver as ProgramViewModel
                viewModel.updateState(ProgramStateUpdate(viewModel, 4))
                Unit
            }

            // Kind 3 makes three passes over the receiver's sets, in the order e, d, then c. Pass
            // one adds A_2 nodes to c. Pass two checks membership in c and records matches in f.
            // Pass three reads f, and only after that is b() called on c and f. Swapping the
            // passes would test c or f before they are filled.
            3  -> {
                val manager = receiver as Q0.h_2

                // Collect the focus targets reachable from every invalidated properties node.
                val propertiesNodes = manager.e
                // Each set keeps elements in b and one metadata byte per slot in a, eight bytes
                // packed into each Long; a byte below 128 marks a slot whose element is read, at
                // index group * 8 + slot.
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // The last group index is metadata size minus 2, so a metadata array of size 1
                // gives -1 and the whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = propertiesMetadata[group]
                        // Only groups that hold at least one occupied slot are scanned.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives eight slots for every group before the last and seven for the
                            // last. With a last group of 1: for group 0, (0 - 1).inv() is 0, so
                            // the count is 8; for group 1, (0).inv() ushr 31 is 1, so the count is
                            // 7.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // The low byte of word belongs to the current slot; word is
                                // shifted right by eight after each slot.
                                if ((word and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as Q0.r_2 as q_2
                                    val selfNode = propertiesNode.a
                                    // Only nodes whose r0 is true are walked: first their own
                                    // chain starting at the node itself, then their children.
                                    if (selfNode.r0) {
                                        var node: q_2? = selfNode
                                        var branches: A0.d_2<q_2>? = null
                                        // A_2 nodes found on the walk are added to c; an n_2 with
                                        // bit 0x400 set in g_2 is expanded through its t0 list
                                        // instead.
                                        while (node != null) {
                                            if (node is A_2) {
                                                targetNodes.a(node)
                                            } else if ((node.g_2 and 0x400) != 0 && node is n_2) {
                                                var delegate: q_2? = node.t0
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.g_2 and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = A0.d_2(arrayOfNulls<q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                branches.b(node)
                                                                node = null
                                                            }
                                                            branches.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.y
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // A node that is neither A_2 nor an expandable n_2, or
                                            // an n_2 with zero or several flagged delegates, gets
                                            // its successor from j1.f_2.f(branches); exactly one
                                            // match skips this step via continue.
                                            node = j1.f_2.f(branches)
                                        }
                                        val attachedNode = propertiesNode.a
                                        // Re-reads the attachment flag before visiting children
                                        // and throws IllegalStateException if r0 is false.
                                        if (!attachedNode.r0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // The child walk starts from a 16-slot array: the first
                                        // child y is pushed, or when y is null, j1.f_2.b is given
                                        // the stack and the node instead.
                                        val stack = A0.d_2(arrayOfNulls<q_2>(16))
                                        val firstChild = attachedNode.y
                                        if (firstChild == null) {
                                            j1.f_2.b(stack, attachedNode)
                                        } else {
                                            stack.b(firstChild)
                                        }
                                        while (stack.n()) {
                                            val popped = stack.p(stack.g - 1)
                                            // A popped node without bit 0x400 in r is not examined
                                            // itself; it is passed back to j1.f_2.b with the stack
                                            // and the loop moves on.
                                            if ((popped.r and 0x400) == 0) {
                                                j1.f_2.b(stack, popped)
                                                continue
                                            }
                                            var child: q_2? = popped
                                            // Along the sibling chain through y, only the first
                                            // node with bit 0x400 in g_2 is expanded, in the same
                                            // way as the node's own chain. The break then ends the
                                            // sibling scan, so later siblings in this chain are
                                            // not examined.
                                            while (child != null) {
                                                if ((child.g_2 and 0x400) != 0) {
                                                    var childBranches: A0.d_2<q_2>? = null
                                                    while (child != null) {
                                                        if (child is A_2) {
                                                            targetNodes.a(child)
                                                        } else if ((child.g_2 and 0x400) != 0 && child is n_2) {
                                                            var delegate: q_2? = child.t0
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.g_2 and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (childBranches == null) {
                                                                            childBranches = A0.d_2(arrayOfNulls<q_2>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            childBranches.b(child)
                                                                            child = null
                                                                        }
                                                                        childBranches.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.y
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = j1.f_2.f(childBranches)
                                                    }
                                                    break
                                                }
                                                child = child.y
                                            }
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group has fewer than eight slots, so a count other
                            // than eight ends the pass.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                propertiesNodes.b()

                // Recompute the state reported to every invalidated event node.
                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                // f collects A_2 nodes that this pass finds already present in c; pass three uses
                // f to force notification.
                val invalidatedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = eventMetadata[group]
                        // Same group filter and slot counting as the first pass, applied to d's
                        // metadata.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as Q0.d_2
                                    val eventModifierNode = eventNode as q_2
                                    val selfNode = eventModifierNode.a
                                    // An event node whose r0 is false is set to y_2.Inactive
                                    // without any walk.
                                    if (!selfNode.r0) {
                                        eventNode.A(y_2.Inactive)
                                    } else {
                                        // requiresUpdate starts true and turns false once any
                                        // reached A_2 is already in c, because that target is then
                                        // added to f for pass three. hasMultipleTargets turns true
                                        // at the second A_2 reached.
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var lastTarget: A_2? = null
                                        var node: q_2? = selfNode
                                        var branches: A0.d_2<q_2>? = null
                                        while (node != null) {
                                            if (node is A_2) {
                                                val target = node
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.c(target)) {
                                                    invalidatedTargets.a(target)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((node.g_2 and 0x400) != 0 && node is n_2) {
                                                var delegate: q_2? = node.t0
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.g_2 and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (branches == null) {
                                                                branches = A0.d_2(arrayOfNulls<q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                branches.b(node)
                                                                node = null
                                                            }
                                                            branches.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.y
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = j1.f_2.f(branches)
                                        }
                                        val attachedNode = eventModifierNode.a
                                        if (!attachedNode.r0) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val stack = A0.d_2(arrayOfNulls<q_2>(16))
                                        val firstChild = attachedNode.y
                                        if (firstChild == null) {
                                            j1.f_2.b(stack, attachedNode)
                                        } else {
                                            stack.b(firstChild)
                                        }
                                        while (stack.n()) {
                                            val popped = stack.p(stack.g - 1)
                                            if ((popped.r and 0x400) == 0) {
                                                j1.f_2.b(stack, popped)
                                            } else {
                                                var child: q_2? = popped
                                                while (child != null) {
                                                    // Mirrors the child walk of pass one, but tallies
                                                    // the targets it reaches instead of collecting them
                                                    // into c.
                                                    if ((child.g_2 and 0x400) != 0) {
                                                        var childBranches: A0.d_2<q_2>? = null
                                                        while (child != null) {
                                                            if (child is A_2) {
                                                                val target = child
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedTargets.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((child.g_2 and 0x400) != 0 && child is n_2) {
                                                                var delegate: q_2? = child.t0
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.g_2 and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (childBranches == null) {
                                                                                childBranches = A0.d_2(arrayOfNulls<q_2>(16))
                                                                            }
                                                                            if (child != null) {
                                                                                childBranches.b(child)
                                                                                child = null
                                                                            }
                                                                            childBranches.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.y
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = j1.f_2.f(childBranches)
                                                        }
                                                        break
                                                    }
                                                    child = child.y
                                                }
                                            }
                                        }
                                        // The state depends on how many targets were seen. Two or
                                        // more defer to Q0.g.p(eventNode). Exactly one uses its
                                        // O0(), falling back to y_2.Inactive when that is null.
                                        // None gives y_2.Inactive. For example, a single target
                                        // not in c whose O0() returns S yields A(S).
                                        if (requiresUpdate) {
                                            val state = if (hasMultipleTargets) {
                                                Q0.g.p(eventNode)
                                            } else if (lastTarget != null) {
                                                lastTarget.O0() ?: y_2.Inactive
                                            } else {
                                                y_2.Inactive
                                            }
                                            eventNode.A(state)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.b()

                // Refresh every collected target and notify the ones whose state changed.
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = targetMetadata[group]
                        // Same group filter and slot counting as the earlier passes, applied to
                        // c's metadata.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val targetNode = targetElements[(group shl 3) + slot] as A_2
                                    // Targets whose r0 is false are skipped, but b() is still
                                    // called on the set afterwards.
                                    if (targetNode.r0) {
                                        // The state is read before and after R0(). Q0.g.B runs
                                        // when the two differ or when pass two put the node in f,
                                        // so a target can be notified even if its state did not
                                        // change.
                                        val previousState = targetNode.O0()
                                        targetNode.R0()
                                        if (previousState != targetNode.O0() || invalidatedTargets.c(targetNode)) {
                                            Q0.g.B(targetNode)
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // b() is called on f only after pass three has finished reading it, and manager.b
                // runs after all sets are handled.
                targetNodes.b()
                invalidatedTargets.b()
                manager.b.invoke()
                // If g() returns false for any of the three sets, I4_2.k is called with a message
                // naming that set; each set is checked on its own.
                if (!propertiesNodes.g()) {
                    I4_2.k("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    I4_2.k("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.g()) {
                    I4_2.k("Unprocessed FocusTarget nodes")
                }
                Unit
            }

            else -> (receiver as SelectionViewModel).title()
        }
}
