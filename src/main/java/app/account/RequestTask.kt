/*
 * Serves as a no-argument callback for setting, update-channel, update-mode and text-validation
 * actions, with the branch chosen by an integer kind. Each of the three constructors packs its
 * arguments into the same untyped fields, so a field's meaning depends on which constructor built
 * the object. invoke casts each field back to the type that constructor stored. The SettingItem
 * constructor fixes kind 0 and the validation constructor fixes kind 3, while the general
 * constructor takes its kind from the caller; only kinds 1 and 2 read its field layout.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.actions2.ActionViewModel
import app.core.AppResources
import core.TextResolver
import app.dialog.DialogController
import androidx.navigation.NavController as Navigator
import navigation.navigateBack
import app.settings.SettingItem
import app.settings.alert.SetShowAdaptiveLearningAlert
import app.settings.detail.SettingSelected
import app.settings.update.RequestSettingUpdate
import app.tracking.EventTracker
import app.update.UpdateChannel
import app.update.actions.ConfirmationAction
import app.update.events.SelectUpdateChannel
import app.update.events.SelectUpdateMode
import app.update.events.ShowConfirmation
import app.update.mode.UpdateMode
import app.user.UserAccount
import app.validation.Validation
import app.validation.model.ValidationRules
import kotlin.jvm.internal.Ref

class RequestTask : () -> Unit {
    @JvmField val kind: Int
    @JvmField val eventSink: Any?
    @JvmField val source: Any?
    @JvmField val enabled: Boolean
    @JvmField val stateFlow: Any?
    @JvmField val text: Any?
    @JvmField val navigator: Any?
    @JvmField val titleState: Any?
    @JvmField val callback: Any?

    constructor(
        eventSink: ActionViewModel,
        option: Enum<*>,
        enabled: Boolean,
        onResult: Function1<*, *>,
        tracker: EventTracker,
        navigator: Navigator,
        dialogController: DialogController,
        resources: AppResources,
        kind: Int,
    ) {
        this.kind = kind
        this.eventSink = eventSink
        this.source = option
        this.enabled = enabled
        // Field names do not match their contents here: stateFlow holds onResult, text holds the
        // tracker, titleState holds the dialog controller and callback holds the resources. This
        // is the mapping that kinds 1 and 2 cast back.
        this.stateFlow = onResult
        this.text = tracker
        this.navigator = navigator
        this.titleState = dialogController
        this.callback = resources
    }

    constructor(
        rules: ValidationRules,
        onValidated: Function1<*, *>,
        enabled: Boolean,
        resources: AppResources,
        validFlagRef: Ref.ObjectRef<*>,
        fieldState: MutableState<*>,
        visibleState: MutableState<*>,
        onChanged: Function1<*, *>,
        errorState: MutableState<*>,
    ) {
        // Kind 3 has no branch of its own, so invoke takes the else branch, which does the
        // validation.
        this.kind = 3
        this.source = rules
        this.eventSink = onValidated
        this.enabled = enabled
        // The Ref's element must be a MutableState<Boolean>, because invoke writes the validity
        // result into it.
        this.text = validFlagRef
        this.stateFlow = fieldState
        this.titleState = visibleState
        this.callback = onChanged
        this.navigator = errorState
    }

    constructor(
        item: SettingItem,
        eventSink: ActionViewModel,
        toggleState: MutableState<*>,
        key: String,
        account: UserAccount,
        enabled: Boolean,
        onDone: Function0<*>,
        navigator: Navigator,
    ) {
        this.kind = 0
        this.source = item
        this.eventSink = eventSink
        this.stateFlow = toggleState
        this.text = key
        this.titleState = account
        this.enabled = enabled
        this.callback = onDone
        this.navigator = navigator
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // Ordinal 0 handles a toggle setting and ordinal 1 a selection; any other ordinal
                // throws.
                val type = (source as SettingItem).type
                val ordinal = type.ordinal
                val viewModel = eventSink as ActionViewModel
                val key = text as String
                when (ordinal) {
                    0 -> {
                        val isOn = (stateFlow as MutableState<*>).value as Boolean
                        val account = titleState as UserAccount
                        val hasPlan = account.isSubscribed() || account.isTrialing()
                        // For example, a subscribed or trialing account with enabled false asks
                        // for a confirmation dialog. With enabled true no dialog is requested
                        // whatever the plan, and the adaptive-learning alert is dispatched
                        // instead.
                        val showConfirmationDialog = hasPlan && !enabled
                        // The toggle value is read from the state at invoke time. onDone runs only
                        // after the update, and any alert, has been dispatched.
                        viewModel.dispatch(RequestSettingUpdate(4, key, isOn, false, showConfirmationDialog, enabled))
                        if (enabled) {
                            viewModel.dispatch(SetShowAdaptiveLearningAlert(key))
                        }
                        (callback as Function0<*>).invoke()
                    }

                    1 -> {
                        // After the selection is dispatched, the navigator pops back.
                        viewModel.dispatch(SettingSelected(key))
                        (navigator as Navigator).navigateBack()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val channel = source as UpdateChannel
                val event = SelectUpdateChannel(channel)
                val viewModel = eventSink as ActionViewModel
                viewModel.dispatch(event)
                // The channel selection is always dispatched; the confirmation dialog is requested
                // only when enabled is true.
                if (enabled) {
                    val tracker = text as EventTracker
                    val resources = callback as AppResources
                    val onResult = stateFlow as Function1<*, *>
                    val nav = navigator as Navigator
                    val dialogController = titleState as DialogController
                    val action = ConfirmationAction(onResult, tracker, nav, dialogController, resources, 0)
                    viewModel.dispatch(ShowConfirmation(false, action))
                }
            }

            2 -> {
                val mode = source as UpdateMode
                val event = SelectUpdateMode(mode)
                val viewModel = eventSink as ActionViewModel
                viewModel.dispatch(event)
                if (enabled) {
                    val tracker = text as EventTracker
                    val resources = callback as AppResources
                    val onResult = stateFlow as Function1<*, *>
                    val nav = navigator as Navigator
                    val dialogController = titleState as DialogController
                    // Same as kind 1 except for the event type and the final ConfirmationAction
                    // argument, which is 1 instead of 0.
                    val action = ConfirmationAction(onResult, tracker, nav, dialogController, resources, 1)
                    viewModel.dispatch(ShowConfirmation(false, action))
                }
            }

            else -> {
                // Reset the input field and make it visible again
                (stateFlow as MutableState<TextFieldValue>).value = TextFieldValue("")
                (titleState as MutableState<Boolean>).value = true
                // With the field cleared, validation runs on empty input. A null result counts as
                // invalid in the flag written at the end.
                val rules = source as ValidationRules
                val onValidated = eventSink as Function1<*, *>
                val result = Validation.validate(callback as Function1<*, *>, "", rules, onValidated)
                // The resolved message is written into the error state only when enabled is false;
                // otherwise any earlier message stays.
                if (!enabled) {
                    val message = TextResolver.resolve(result?.message)
                    (navigator as MutableState<String>).value = message
                }
                ((text as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = result != null && result.isValid
            }
        }
    }
}
