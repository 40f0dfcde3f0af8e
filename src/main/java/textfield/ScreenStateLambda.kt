/*
 * A one-argument lambda that plays two roles chosen by kind. Kinds 0 and 1 handle a new text field
 * value: they accept it only under the optional length limit, then store it, mark the field
 * touched, validate it, and update the error message and the shared error flag; the two kinds
 * differ only in which validator they call. Kind 2 fills a semantics receiver: it sets the
 * disabled, heading and selected state, counts the available actions, and exposes them as custom
 * actions, as a single click action, or as a role and click derived from the one enabled callback.
 * Both constructors fill the same loosely typed fields, which invoke casts according to kind.
 */
package textfield

import accessibility.ActionFlag
import accessibility.ActionItem
import accessibility.ActionLabels
import accessibility.ActionState
import accessibility.ActionSwitch
import accessibility.CallbackAction
import accessibility.ContentSlot
import accessibility.ScaffoldParams
import accessibility.SlotLabelAction
import accessibility.TimeSelectorCallback
import accessibility.ValueSlot
import android.content.Context
import appliance.config.ValidationConfig
import callbacks.ActionLambda
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import java.io.Serializable
import kotlin.jvm.internal.Ref
import app.ui10.ContentRendererKt
import app.ui10.FieldValidation
import app.ui10.LinkAccountKt
import app.ui11.ShoppingCartUi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.input.TextFieldValue

class ScreenStateLambda : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val primaryFlag: Boolean
    /**
     * Holds the max length ref for kinds 0 and 1, and the nullable selected flag for kind 2.
     */
    @JvmField val payload: Serializable?
    @JvmField val dependency: Any?
    @JvmField val callback: Any?
    @JvmField val secondaryFlag: Boolean
    /**
     * Holds the error flag ref for kinds 0 and 1, and the secondary callback for kind 2.
     */
    @JvmField val holder: Any?
    @JvmField val subject: Any?
    @JvmField val extra: Any?
    @JvmField val output: Any?

    constructor(
        limitLength: Boolean,
        maxLength: Ref.IntRef,
        config: ValidationConfig,
        formatter: (Any?) -> Any?,
        keepErrorText: Boolean,
        labelResolver: LabelResolver,
        hasError: Ref.BooleanRef,
        valueState: MutableState<*>,
        touchedState: MutableState<*>,
        errorState: MutableState<*>,
        kind: Int,
    ) {
        // Serves kinds 0 and 1. maxLength is kept as the ref itself, so later changes to its
        // element apply to the next edit.
        this.kind = kind
        primaryFlag = limitLength
        payload = maxLength
        dependency = config
        callback = formatter
        secondaryFlag = keepErrorText
        holder = hasError
        subject = valueState
        extra = touchedState
        output = errorState
    }

    /**
     * Always builds kind 2, the semantics variant; selected, the callbacks, context, labels and
     * state labels may all be null.
     */
    constructor(
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        selected: Boolean?,
        clickAction: (() -> Any?)?,
        primaryCallback: TimeSelectorCallback?,
        secondaryCallback: TimeSelectorCallback?,
        context: Context?,
        labels: ActionLabels?,
        stateLabels: Pair<*, *>?,
    ) {
        kind = 2
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        payload = selected
        dependency = clickAction
        callback = primaryCallback
        holder = secondaryCallback
        subject = context
        extra = labels
        output = stateLabels
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val value = p1 as TextFieldValue
                val limitLength = primaryFlag
                val text = value.annotatedString
                // The new value is dropped when the limit is on and the counted characters exceed
                // maxLength: with a limit of 10, an 11-character edit leaves every state
                // unchanged, while a 10-character one passes.
                if (!limitLength || ShoppingCartUi.countCharacters(text.text) <= (payload as Ref.IntRef).element) {
                    (subject as MutableState<Any?>).value = value
                    val touched = true
                    (extra as MutableState<Any?>).value = touched
                    // Validation runs on the plain text, so annotations do not affect the result.
                    val result = FieldValidation.validate(text.text, dependency as ValidationConfig, callback as (Any?) -> Any?)
                    // With keepErrorText set, the message state is left as it was, but the error
                    // flag below is always refreshed.
                    if (!secondaryFlag) {
                        val message = ResourceStrings.resolve(result?.error)
                        (output as MutableState<Any?>).value = message
                    }
                    // A null result sets the flag to false.
                    val isError = result != null && result.isError
                    (holder as Ref.BooleanRef).element = isError
                }
                Unit
            }
            1 -> {
                val value = p1 as TextFieldValue
                val limitLength = primaryFlag
                val text = value.annotatedString
                if (!limitLength || ShoppingCartUi.countCharacters(text.text) <= (payload as Ref.IntRef).element) {
                    (subject as MutableState<Any?>).value = value
                    val touched = true
                    (extra as MutableState<Any?>).value = touched
                    // Same steps as kind 0, but validation goes through LinkAccountKt instead of
                    // FieldValidation.
                    val result = LinkAccountKt.validate(text.text, dependency as ValidationConfig, callback as (Any?) -> Any?)
                    if (!secondaryFlag) {
                        val message = ResourceStrings.resolve(result?.error)
                        (output as MutableState<Any?>).value = message
                    }
                    val isError = result != null && result.isError
                    (holder as Ref.BooleanRef).element = isError
                }
                Unit
            }
            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // primaryFlag marks the node disabled and secondaryFlag marks it as a heading;
                // secondaryFlag is also passed to isActionEnabled below.
                if (primaryFlag) {
                    receiver.disabled()
                }
                val secondary = secondaryFlag
                if (secondary) {
                    receiver.heading()
                }
                val selected = payload as Boolean?
                if (selected != null) {
                    val booleanValue: Boolean = selected
                    receiver.selected = booleanValue
                    // When selected is non-null, output must be a Pair of strings, with first as
                    // the description for true and second for false; a null selected leaves both
                    // properties unset.
                    val stateLabels = output as Pair<*, *>
                    receiver.stateDescription = (if (booleanValue) stateLabels.first else stateLabels.second) as String
                }
                // In kind 2, callback holds the primary TimeSelectorCallback.
                val primary = callback as TimeSelectorCallback?
                val primaryEnabled = ContentRendererKt.isActionEnabled(secondary, primary)
                var secondarySlotAction: CustomAccessibilityAction? = null
                // A callback counts toward the action total only when isActionEnabled accepts it
                // together with the heading flag.
                val enabledPrimary = if (primaryEnabled) primary else null
                val secondaryCallback = holder as TimeSelectorCallback?
                val enabledSecondary = if (ContentRendererKt.isActionEnabled(secondary, secondaryCallback)) secondaryCallback else null
                val clickAction = dependency as (() -> Any?)?
                // More than one available action is exposed as custom actions, a single one as the click action.
                val size = listOfNotNull(clickAction, enabledPrimary, enabledSecondary).size
                if (size != 0) {
                    if (size != 1) {
                        receiver.role = Role.Button
                        val labels = extra as ActionLabels?
                        val primaryAction = if (primary != null) ContentRendererKt.customAction(primary, labels?.primaryLabel) else null
                        val secondaryAction = if (secondaryCallback != null) ContentRendererKt.customAction(secondaryCallback, labels?.secondaryLabel) else null
                        val clickCustomAction: CustomAccessibilityAction?
                        val clickLabel = labels?.clickLabel
                        // The click action becomes a custom action only when a click label exists;
                        // without one it is left out of the list.
                        if (clickAction != null && clickLabel != null) {
                            // ActionLambda wraps the click action into the handler form that the
                            // custom action takes.
                            val lambda = ActionLambda(13, clickAction)
                            clickCustomAction = CustomAccessibilityAction(clickLabel, lambda)
                        } else {
                            clickCustomAction = null
                        }
                        val primarySlot: ContentSlot?
                        if (primary is ContentSlot) {
                            primarySlot = primary
                        } else {
                            primarySlot = null
                        }
                        val primarySlotLabels = primarySlot?.labels
                        val primarySlotLabel = primarySlotLabels?.label
                        val primarySlotAction: CustomAccessibilityAction?
                        if (primarySlot != null && primarySlotLabels != null && primarySlotLabel != null) {
                            val slotAction = SlotLabelAction(primarySlotLabels, 0)
                            primarySlotAction = CustomAccessibilityAction(primarySlotLabel, slotAction)
                        } else {
                            primarySlotAction = null
                        }
                        val secondarySlot: ContentSlot?
                        if (secondaryCallback is ContentSlot) {
                            secondarySlot = secondaryCallback
                        } else {
                            secondarySlot = null
                        }
                        if (secondarySlot != null) {
                            val slotLabels = secondarySlot.labels
                            if (slotLabels != null) {
                                val label = slotLabels.label
                                if (label != null) {
                                    val slotAction = SlotLabelAction(slotLabels, 1)
                                    secondarySlotAction = CustomAccessibilityAction(label, slotAction)
                                }
                            }
                        }
                        // listOfNotNull drops every missing action, so the present ones keep the
                        // order primary, secondary, click, primary slot, secondary slot.
                        val list = listOfNotNull(primaryAction, secondaryAction, clickCustomAction, primarySlotAction, secondarySlotAction)
                        receiver.customActions = list
                    } else if (clickAction != null) {
                        receiver.role = Role.Button
                        // A single click action gets the Button role and becomes the node's click
                        // handler, with no label.
                        receiver.onClick(label = null, action = ActionLambda(11, clickAction) as () -> Boolean)
                    } else if (ContentRendererKt.isActionEnabled(secondary, primary) || ContentRendererKt.isActionEnabled(secondary, secondaryCallback)) {
                        // The primary callback is preferred when it is enabled; otherwise the
                        // secondary one is used.
                        var target: TimeSelectorCallback? = primary
                        if (!ContentRendererKt.isActionEnabled(secondary, primary)) {
                            target = null
                        }
                        if (target == null) {
                            if (ContentRendererKt.isActionEnabled(secondary, secondaryCallback)) {
                                target = secondaryCallback
                            } else {
                                target = null
                            }
                        }
                        if (target != null) {
                            // The target's type decides the role and toggle state: ActionFlag
                            // gives a button, ActionItem gives a content description without a
                            // role, ScaffoldParams gives a switch and ActionSwitch a checkbox with
                            // their checked value, and ContentSlot gives a button only when it has
                            // labels; any other type sets nothing.
                            val state: ActionState?
                            if (target is ActionFlag) {
                                val role = Role.Button
                                val onClick = target.onClick
                                val disabled = target.disabled
                                state = ActionState(disabled, onClick, role, null, null)
                            } else if (target is ActionItem) {
                                // This branch needs a non-null Context in subject, since the cast
                                // to Context throws on null.
                                val text = (subject as Context).getString(2131827581)
                                val onClick = target.onClick
                                val disabled = target.disabled
                                state = ActionState(disabled, onClick, null, text, null)
                            } else if (target is ScaffoldParams) {
                                val action = CallbackAction(target, 4)
                                val role = Role.Switch
                                val checked = target.checked
                                val disabled = target.disabled
                                state = ActionState(disabled, action, role, null, checked)
                            } else if (target is ActionSwitch) {
                                val action = CallbackAction(target, 5)
                                val role = Role.Checkbox
                                val checked = target.checked
                                val disabled = target.disabled
                                state = ActionState(disabled, action, role, null, checked)
                            } else if (target is ContentSlot) {
                                val slotLabels = target.labels
                                // A ContentSlot without labels is never disabled and gets no role.
                                val disabled = if (slotLabels != null) slotLabels.disabled else false
                                val action = CallbackAction(target, 6)
                                val role = if (slotLabels != null) Role.Button else null
                                state = ActionState(disabled, action, role, null, null)
                            } else {
                                state = null
                            }
                            // The chosen state is applied: the disabled flag, role, description
                            // and toggle are set only when present, while the click handler is
                            // always installed.
                            if (state != null) {
                                if (state.disabled) {
                                    receiver.disabled()
                                }
                                val role = state.role
                                if (role != null) {
                                    receiver.role = role as Role
                                }
                                val description = state.description
                                if (description != null) {
                                    receiver.contentDescription = description
                                }
                                val checked = state.checked
                                if (checked != null) {
                                    receiver.toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                                }
                                val onClick = state.onClick
                                receiver.onClick(label = null, action = ActionLambda(12, onClick) as () -> Boolean)
                            }
                        }
                    }
                }
                // This runs last on every kind 2 call, so a ValueSlot secondary callback overrides
                // any selected value set from payload above.
                if (secondaryCallback is ValueSlot) {
                    receiver.selected = secondaryCallback.value
                }
                Unit
            }
        }
    }
}
