/*
 * Routes single-argument callbacks to one of many view models and handlers. Each instance is a
 * function reference bound to a receiver, and [kind] picks the branch that casts the receiver and
 * the argument and then calls the matching member. Most branches forward the argument directly and
 * return Unit. Several branches first translate the argument into something else: a state update,
 * a posted event, a new coroutine or a ToggleState. The receiver comes from the
 * FunctionReferenceImpl constructor, so the kind passed with it must match the receiver's type, or
 * the cast in the chosen branch fails.
 */
package app.callbacks

import action.UiAction
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import base.StateViewModel
import bluetooth.AdapterStateChanged
import bluetooth.BluetoothEvent
import bluetooth.ConnectionChanged
import bluetooth.DataReceived
import bluetooth.DeviceFound
import bluetooth.DeviceLost
import bluetooth.DeviceUnpaired
import bluetooth.DevicesListed
import bluetooth.LinkStatusChanged
import bluetooth.ScanStarted
import bluetooth.ScanStopped
import bluetooth.ServicesDiscovered
import catalog.CatalogNode
import catalog.CatalogOption
import choices.Choice
import choiceupdates.ChoiceUpdate
import commands.BluetoothCommand
import commands.OnAdapterStateChanged
import commands.OnConnectionChanged
import commands.OnDataReceived
import commands.OnDeviceFound
import commands.OnDeviceLost
import commands.OnDeviceUnpaired
import commands.OnDevicesListed
import commands.OnLinkStatusChanged
import commands.OnScanStarted
import commands.OnScanStopped
import commands.OnServicesDiscovered
import app.connectivity2.NetworkEvent as ConnectivityChangeType
import app.connectivity2.ConnectivityMonitor
import editor.ParameterEditorViewModel
import flags.FlagUpdate
import handlers.ToggleHandler
import input.EntryViewModel
import input.RecoveryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.CloseFlow
import numeric.NumberInputError
import numeric.NumberInputState
import numeric.NumberInputViewModel
import options.OptionsViewModel
import overview.OverviewUpdate
import overview.OverviewViewModel
import parameters.Parameter
import parameters.ParameterType
import parsing.TextParser
import picker.PickerState2 as PickerState
import picker.PickerUpdate
import picker.PickerViewModel
import planner.PlannerViewModel
import product.ProductViewModel
import reducers.ScanReducer
import regions.RegionViewModel
import results.ResultList
import scanner.ScanResult
import scanner.ScannerViewModel
import screen.ActionHost
import selection.SelectionChange
import service.BluetoothCallbackHandler
import service.SessionHandler
import session.HandleCancel
import session.HandleClose
import session.HandleCompletion
import session.HandleError
import session.HandleFailure
import session.HandleOpen
import session.HandleRetry
import session.SessionCancelled
import session.SessionClosed
import session.SessionCompleted
import session.SessionError
import session.SessionEvent
import session.SessionFailed
import session.SessionItemsLoaded
import session.SessionOpened
import session.SessionResultReady
import session.SessionRetry
import session.SessionWarning
import session.ShowItems
import session.ShowResult
import snapshot.DeviceSnapshot
import states.FeatureState
import states.StartState
import support.Logs
import support.ViewModelStates
import text.TextEntryViewModel
import toggles.ToggleHost
import toggles.ToggleState
import updates.NumberUpdate
import verification.Confirmed
import verification.Expired
import verification.Pending
import verification.Rejected
import verification.VerificationHandler
import verification.VerificationResult
import verification.Verified
import verificationsteps.Finish
import verificationsteps.OpenRoute
import verificationsteps.ShowPending
import verificationsteps.ShowRejected
import verificationsteps.ShowVerified

/**
 * Bound function reference whose [invoke] forwards its argument to the member of the bound
 * receiver selected by [kind].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The branch is chosen by [kind] alone. A receiver or argument of the wrong type for that
     * branch fails with ClassCastException, and any kind not listed below, including values above
     * 27, falls to the final Choice branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Unit is returned explicitly, so whatever dispatch yields never reaches the caller.
        0 -> {
            (receiver as ActionHost).actions.dispatch(p1 as UiAction)
            Unit
        }
        // Kinds 1 to 4 return whatever the called member returns instead of a forced Unit.
        1 -> (receiver as EntryViewModel).onEntryChanged(p1 as String)
        2 -> (receiver as EntryViewModel).onConfirmationChanged(p1 as String)
        3 -> (receiver as RecoveryViewModel).onIdentifierChanged(p1 as String)
        4 -> (receiver as RecoveryViewModel).onCodeChanged(p1 as String)
        5 ->
            (receiver as NumberInputViewModel).let { holder: StateViewModel ->
                val raw = p1 as String
                // An empty string is rejected before parsing with NumberInputError(1), kept apart
                // from text that fails to parse.
                if (raw.isEmpty()) {
                    holder.updateState(NumberInputError(1))
                } else {
                    val value = raw.toIntOrNull()
                    // Non-numeric text, text outside Int range (toIntOrNull gives null) and
                    // negative numbers all get NumberInputError(2). For example, "-3" and "abc"
                    // both land here, while "0" passes.
                    if (value == null || value < 0) {
                        holder.updateState(NumberInputError(2))
                    } else {
                        // The second NumberUpdate argument tells whether the value differs from
                        // the saved one: typing 12 with 12 saved gives false, while 10 saved or
                        // nothing saved (prev is null) gives true.
                        val prev = (ViewModelStates.currentState(holder) as NumberInputState).saved?.value
                        holder.updateState(NumberUpdate(value, value != prev, 2))
                    }
                }
                Unit
            }
        6 -> {
            (receiver as TextEntryViewModel).onTextChanged(p1 as String)
            Unit
        }
        7 ->
            (receiver as SessionHandler).let { host ->
                val logger = host.logger
                val tag = host.tag
                // Every session event maps to at most one posted event. Failures and errors are
                // logged as "tag - message" and also posted, whereas a warning is only logged and
                // posts nothing.
                when (val e = p1 as SessionEvent) {
                    is SessionFailed -> {
                        Logs.info(logger, "$tag - ${e.message}")
                        host.events().send(HandleFailure)
                    }
                    is SessionWarning -> Logs.info(logger, "$tag - ${e.message}")
                    is SessionResultReady -> host.events().send(ShowResult(e.result))
                    is SessionCancelled -> host.events().send(HandleCancel)
                    is SessionItemsLoaded -> host.events().send(ShowItems(ResultList(e.items)))
                    is SessionRetry -> host.events().send(HandleRetry)
                    is SessionOpened -> host.events().send(HandleOpen)
                    is SessionClosed -> host.events().send(HandleClose)
                    is SessionError -> {
                        Logs.info(logger, "$tag - ${e.message}")
                        host.events().send(HandleError)
                    }
                    is SessionCompleted -> host.events().send(HandleCompletion)
                }
                Unit
            }
        8 ->
            (receiver as BluetoothCallbackHandler).let { obj ->
                val event = p1 as BluetoothEvent
                // Each event is logged through its string form before conversion, so the log entry
                // exists even if the later send throws.
                Logs.info(obj.logger, "BluetoothService.Callback with event $event")
                // Each event becomes the command of the matching name with its fields copied.
                // ServicesDiscovered also drops null entries from its service list before passing
                // it on.
                val command: BluetoothCommand = when (event) {
                    is ConnectionChanged -> OnConnectionChanged(event.device, event.connected)
                    is DeviceFound -> OnDeviceFound(event.device)
                    is DeviceLost -> OnDeviceLost(event.device)
                    is LinkStatusChanged -> OnLinkStatusChanged(event.status)
                    is ServicesDiscovered -> OnServicesDiscovered(event.address, event.services.filterNotNull())
                    is DataReceived -> OnDataReceived(event.address, event.characteristic, event.payload)
                    is ScanStarted -> OnScanStarted
                    is ScanStopped -> OnScanStopped
                    is DevicesListed -> OnDevicesListed(event.devices)
                    is AdapterStateChanged -> OnAdapterStateChanged(event.state)
                    is DeviceUnpaired -> OnDeviceUnpaired(event.device)
                }
                // The command is sent to whatever events.value holds at the moment of this call.
                obj.events.value.send(command)
                Unit
            }
        9 -> {
            (receiver as RegionViewModel).onSelectionChanged(p1 as SelectionChange)
            Unit
        }
        // Returns the parser's result to the caller, unlike most branches.
        10 -> (receiver as TextParser).parse(p1 as String)
        11 -> (receiver as VerificationHandler).let { h ->
            val it = p1 as VerificationResult
            val close = CloseFlow
            val session = h.session
            // Verified and Confirmed are handled the same way: the session is closed, then an
            // embedded handler posts CloseFlow and a standalone one shows the token.
            when (it) {
                is Verified -> {
                    session.close()
                    if (h.isEmbedded) h.events().send(close) else h.events().send(ShowVerified(it.token))
                }
                is Rejected -> {
                    // A rejection also closes the session before the reason is shown.
                    session.close()
                    h.events().send(ShowRejected(it.reason))
                }
                is Pending -> h.events().send(ShowPending(it.reference))
                is Expired -> {
                    // Expiry leaves the session open. Embedded handlers post Finish, and others
                    // navigate to the stored return route.
                    if (h.isEmbedded) h.events().send(Finish) else h.events().send(OpenRoute(h.returnRoute))
                }
                is Confirmed -> {
                    session.close()
                    if (h.isEmbedded) h.events().send(close) else h.events().send(ShowVerified(it.token))
                }
            }
            Unit
        }
        // Focus entering the embedded view
        12 -> FocusInteropProperties.of(receiver as FocusPropertiesModifierNode).enter(p1 as FocusDirection)
        // Focus leaving the embedded view
        13 -> FocusInteropProperties.of(receiver as FocusPropertiesModifierNode).exit(p1 as FocusDirection)
        14 ->
            (receiver as OverviewViewModel).let { b ->
                val it = p1 as DeviceSnapshot
                // Offline and limited connectivity both count as unavailable.
                val unavailable =
                    it.environment().connection().isOffline() || it.environment().connection().isLimited()
                val featureDisabled = it.featureState() != FeatureState.ENABLED
                val notReady = it.startState() != StartState.ReadyToStart
                // The not-ready flag comes before the feature-disabled flag here, the reverse of
                // the order in which they are computed. For an online device with the feature
                // ENABLED but a start state other than ReadyToStart, the call is OverviewUpdate(b,
                // false, true, false).
                b.updateState(OverviewUpdate(b, unavailable, notReady, featureDisabled))
                Unit
            }
        15 ->
            (receiver as ConnectivityMonitor).let { obj ->
                val it = p1 as ConnectivityChangeType
                // The previous type is read before any update, so the log line shows the old and
                // new values together.
                val prev = obj.lastChangeType
                val logMsg = "CMS: New ConnectivityChangeType arrived: $it. The previous was: $prev"
                Logs.info(obj.logger, logMsg)
                // Work restarts when monitoring has not started or when the type differs. While
                // started, a repeated type is only logged: two identical events in a row lead to
                // one dispatch.
                if (!obj.isStarted || obj.lastChangeType != it) {
                    // The pending job and the previous change job are both cancelled with the log
                    // message as cause, and the retry delay goes back to its initial value before
                    // the new change is dispatched.
                    obj.pendingJob?.cancel(CancellationException(logMsg, null))
                    obj.retryDelay = obj.initialRetryDelay
                    obj.changeJob?.cancel(CancellationException(logMsg, null))
                    // dispatchChange runs in a new scope on Dispatchers.Default. The job is kept
                    // so that the next differing change can cancel it.
                    obj.changeJob = CoroutineScope(Dispatchers.Default).launch {
                        obj.dispatchChange(it)
                    }
                    // lastChangeType is recorded after launching, and isStarted is left unchanged
                    // here.
                    obj.lastChangeType = it
                }
                Unit
            }
        16 ->
            (receiver as ScannerViewModel).let { obj ->
                val result = p1 as ScanResult
                // Each scan result becomes a ScanReducer state update.
                obj.updateState(ScanReducer(12, result))
                Unit
            }
        // Kinds 17 to 20 share one handler, each passing the entered code to onCodeEntered.
        17, 18, 19, 20 ->
            (receiver as ScannerViewModel).let { obj ->
                val code = p1 as String
                obj.onCodeEntered(code)
                Unit
            }
        21 ->
            (receiver as ParameterEditorViewModel).let { obj ->
                val it = p1 as Parameter
                obj.onParameterSelected(it)
                Unit
            }
        22 ->
            (receiver as PlannerViewModel).let { obj ->
                val it = p1 as Parameter
                obj.onParameterChanged(it)
                Unit
            }
        // Toggle state for a TOGGLE parameter, null for any other parameter type
        23 ->
            (receiver as ProductViewModel).let { obj: ToggleHost ->
                val it = p1 as Parameter
                if (it.type == ParameterType.TOGGLE) {
                    // The toggle is checked only when the first option's code is "Misc_Yes".
                    // first() throws NoSuchElementException if a TOGGLE parameter has no options,
                    // and that option must be a Parameter.
                    val checked =
                        (it.options.first() as Parameter)
                            .code == "Misc_Yes"
                    // The change handler is bound to this view model and this parameter.
                    val onChange = ToggleHandler(5, obj, it)
                    ToggleState(checked, onChange)
                } else
                    null
            }
        24 ->
            (receiver as ProductViewModel).let { obj ->
                val it = p1 as Parameter
                // applyParameter runs inside the block given to obj.launch, and this branch
                // returns Unit without using that block's result.
                obj.launch {
                    obj.applyParameter(it)
                }
                Unit
            }
        25 ->
            (receiver as PickerViewModel).let { host ->
                val it = p1 as CatalogNode
                // The loading flag is set before anything else and is not cleared in this branch,
                // even when the tree is null or no match is found.
                host.loadingFlag().set(true)
                (host.screenState().value as PickerState).tree?.let { catalog ->
                    val prevRoot = host.repository().profile().region().code()
                    val oldPath = (host.screenState().value as PickerState).path
                    // Gives the index of the selected node in the current path, or -1 when the
                    // node is not on it.
                    val prevPath = oldPath.indexOf(
                        it.id
                    )
                    val treeChildren = PickerViewModel.childrenOf(
                        it.id,
                        catalog
                    )
                    // locate yields an index and catalog pair for the node, or null, in which case
                    // no state update is made.
                    val switchResult = catalog.locate(
                        it.groupId, it.id,
                        it.kind, treeChildren
                    )
                    if (switchResult != null) {
                        val matchedIndex = switchResult.first
                        val matchedCatalog = switchResult.second
                        // Takes the first option of the matched catalog along with its index, so
                        // leafIndex is always 0. With no options it falls back to
                        // CatalogOption.DEFAULT, also at index 0.
                        val matchedLeaf = (catalog.optionsFor(matchedCatalog).withIndex().firstOrNull() as IndexedValue<*>?)
                            ?.let { leaf -> Pair(leaf.index, leaf.value) }
                            ?: Pair(0, CatalogOption.DEFAULT)
                        val leafIndex = (matchedLeaf.first as Number).toInt()
                        val leafCatalog = matchedLeaf.second as CatalogOption
                        // The new path is built from the matched catalog and leaf, together with
                        // the region code read before the update.
                        val newPath = host.buildPath(
                            matchedCatalog, leafCatalog,
                            it.id, prevRoot, catalog
                        )
                        val newTreeChildren = catalog.positionOf(
                            matchedCatalog, leafCatalog, it.id
                        )
                        // A single PickerUpdate carries the previous path index and children
                        // alongside the new path and position, so the state receives old and new
                        // values together.
                        host.updateState(
                            PickerUpdate(
                                catalog,
                                newTreeChildren,
                                prevPath,
                                matchedCatalog,
                                newPath,
                                treeChildren,
                                matchedIndex,
                                leafCatalog,
                                leafIndex,
                                it.id
                            )
                        )
                    }
                }
                Unit
            }
        26, 27 ->
            (receiver as OptionsViewModel).let { obj ->
                val it = p1 as Boolean
                // Kinds 26 and 27 both post FlagUpdate(27, value) with the Boolean as received.
                obj.updateState(FlagUpdate(27, it))
                Unit
            }
        else ->
            (receiver as OptionsViewModel).let { obj ->
                val it = p1 as Choice
                // The catch-all branch wraps the Choice and this view model in a ChoiceUpdate.
                obj.updateState(ChoiceUpdate(
                    3, it, obj
                ))
                Unit
            }
    }
}
