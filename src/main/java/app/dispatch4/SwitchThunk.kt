/*
 * Holds one target and a kind, and on invoke runs the body for that kind against the target,
 * returning its result or Unit. The bodies read state such as the snackbar state, list sizes, a
 * feature flag or text length, call view model actions, launch coroutines, or build iterators and
 * serializer descriptors. ApplianceCollector uses kind 0 as its snapshotFlow producer, so the
 * state reads in that body decide when the flow emits.
 */
package app.dispatch4

import kotlinx.serialization.descriptors.withContext
import app.care.acsnooze.AcSnoozeViewModel
import app.care.acsnooze.AntiCreaseNotifier
import app.care.acsnooze.StateUpdateAction
import kotlinx.coroutines.CoroutineScope as ActionHandler
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.ui.components2.ButtonData
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager as FeatureFlags
import app.billing.ui.ShortDelayCoroutine
import app.camera.snapshot.DetailViewModel
import app.camera.snapshot.SnapshotRefresher
import devicekeys.ApplianceKey
import app.appliance13.ApplianceModel
import app.uievent.ShowDialog
import app.settings.pelrovo.DialogVariant
import dispatch.ActionDispatcher
import app.coldstorage4.ApplianceController
import app.coldstorage4.MiddleDrawerViewModel
import forms.FormField
import app.fridge.control2.HowToChangeFridgeFilterViewState
import app.help.HelpAction
import helpui.HelpContent
import holders.ValueHolder
import input.InputState
import kotlinx.coroutines.launch
import app.setup.SecondApplianceFound
import ota.FeatureFlagHolder
import app.productdetails.ContentType
import app.productdetails.ProductDetailsViewModel
import app.actions7.StateViewModel
import app.viewmapper.ProgramGroup
import restoredefaults.RestoreDefaultsCoroutine
import restoredefaults.RestoreDefaultsViewModel
import app.map3.RoomMapEditorA as RoomMapEditorViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import screens.ScreenAction
import androidx.compose.ui.focus.FocusManager as SessionHelper
import app.snackbar.SnackbarController
import app.comments.TaskAction as TaskAction
import app.fridge.holidaytask.TaskViewModel
import timers.TimerState
import viewmodels.ViewModelScopes

/**
 * Kind-dispatched thunk; each kind is one former lambda body.
 */
class SwitchThunk(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Read inside snapshotFlow by ApplianceCollector; a change to the controller's state value
        // produces a new emission.
        0 -> (target as SnackbarController).state.current()
        1 -> (target as SecondApplianceFound).appliances.size
        // The refresh runs in the view model's scope, so it is cancelled when that view model is
        // cleared.
        2 -> { val vm = target as DetailViewModel; vm.viewModelScope.launch { SnapshotRefresher(vm)() }; Unit }
        3 -> { (target as Activity).window.clearFlags(8192); Unit }
        4 -> ((target as HowToChangeFridgeFilterViewState).items as Collection<*>).size
        5 -> { (target as ButtonData).onClick.invoke(); Unit }
        6 -> { (target as SessionHelper).clearFocus(); Unit }
        7 -> { (target as ApplianceController).dismiss(); Unit }
        // Assigns a copied dialog instead of changing the current one in place, so observers of
        // vm.dialog receive a new value.
        8 -> { val vm = target as MiddleDrawerViewModel; val dialog = vm.currentDialog().copy(true, false); vm.dialog.value = dialog; Unit }
        9 -> { val vm = target as RoomMapEditorViewModel; vm.geometryOps.measure(vm.mapState.points) }
        10 -> { (target as ActionHandler).launch(block = ShortDelayCoroutine(2, null)); Unit }
        11 -> HelpContent.forAction(target as HelpAction)
        12 -> androidx.compose.runtime.mutableStateOf((target as FormField).initialValue, androidx.compose.runtime.structuralEqualityPolicy())
        13 -> { (target as TaskViewModel).onAction(TaskAction.CLOSE); Unit }
        14 -> { val action = target as ScreenAction; action.handler.invoke(action.argument); Unit }
        // Reading the Lazy value creates the flag manager on first use.
        15 -> (((target as FeatureFlagHolder).flags as Lazy<*>).value as FeatureFlags).isEnabled(FeatureFlag.FLAG_OTA_FEATURE_VISIBILITY)
        16 -> (target as ValueHolder).state.read()
        // True only when the input buffer holds no characters.
        17 -> (target as InputState).buffer.text.length() == 0
        18 -> target as Map<*, *>
        // Drops groups that have no programs and returns a new list; groups.value itself is left
        // unchanged.
        19 -> ((target as StateViewModel).groups.value as Iterable<*>).filter { !((it as ProgramGroup).programs as Collection<*>).isEmpty() }
        // Order matters here: the selected snooze option is recorded, the state is updated, and
        // only then is the notifier coroutine started.
        20 -> { val vm = target as AcSnoozeViewModel; vm.onSnoozeOptionSelected(DialogVariant.primary); vm.updateState(StateUpdateAction(vm, 0)); ViewModelScopes.launchIn(vm) { AntiCreaseNotifier(vm).notifyUser() }; Unit }
        21 -> { val update = lambdas.LambdaGroup<restoredefaults.RestoreDefaultsViewState, restoredefaults.RestoreDefaultsViewState>(5); val vm = target as RestoreDefaultsViewModel; vm.updateState(update); ViewModelScopes.launchIn(vm) { RestoreDefaultsCoroutine(vm)() }; Unit }
        22 -> (target as Array<Any?>).iterator()
        23 -> (target as Iterable<*>).iterator()
        24 -> (target as Int) > 86400
        // Strictly greater than 86400, as in kind 24; a null duration counts as 0, so it gives
        // false.
        25 -> ((target as TimerState).durationSeconds ?: 0) > 86400
        // Builds an open polymorphic descriptor whose elements come from the serializer and ties
        // it to the serializer's base class.
        26 -> { val ctx = target as kotlinx.serialization.PolymorphicSerializer<*>; kotlinx.serialization.descriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", kotlinx.serialization.descriptors.PolymorphicKind.OPEN) { polymorphicElements(ctx)(this) }.withContext(ctx.baseClass) }
        27 -> { (target as ProductDetailsViewModel).select(ContentType.Repair, null); Unit }
        28 -> (target as SchedulerInfoAggregatorViewModel).getAppliance()
        else -> {
            // Kind 29 and any other kind not listed above treat the target as a SerialDescriptor
            // and return its hash code.
            val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptor
            descriptorHashCode(descriptor)
        }
    }
}
