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

/**
 * One lambda class serves three roles, picked by kind: 0 and 1 handle a text change through
 * FieldValidation or LinkAccountKt, and any other kind sets up the semantics of an action row.
 */
class ScreenStateLambda : (Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val primaryFlag: Boolean
    @JvmField val payload: Serializable?
    @JvmField val dependency: Any?
    @JvmField val callback: Any?
    @JvmField val secondaryFlag: Boolean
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
     * The action-row constructor always sets kind to 2, so invoke takes the else branch for
     * objects built this way.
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
                val value = p1 as y1.z_2
                val limitLength = primaryFlag
                val text = value.a
                // A change longer than the limit is dropped whole: the value, touched and error
                // states all keep their previous contents. With maxLength 10, an 11-character edit
                // is ignored, while a 10-character edit is accepted.
                if (!limitLength || ShoppingCartUi.countCharacters(text.a) <= (payload as Ref.IntRef).element) {
                    (subject as MutableState<Any?>).value = value
                    // The field is marked as touched before validation, so an accepted edit always
                    // flags it, even when the text is valid.
                    val touched = true
                    (extra as MutableState<Any?>).value = touched
                    val result = FieldValidation.validate(text.a, dependency as ValidationConfig, callback as (Any?) -> Any?)
                    // With keepErrorText set, the shown message stays as it was and only the error
                    // flag below is updated.
                    if (!secondaryFlag) {
                        val message = ResourceStrings.resolve(result?.error)
                        (output as MutableState<Any?>).value = message
                    }
                    // A null validation result counts as no error.
                    val isError = result != null && result.isError
                    (holder as Ref.BooleanRef).element = isError
                }
                Unit
            }
            1 -> {
                val value = p1 as y1.z_2
                val limitLength = primaryFlag
                val text = value.a
                // This branch follows the same rules as kind 0 and differs only in the validator
                // it calls.
                if (!limitLength || ShoppingCartUi.countCharacters(text.a) <= (payload as Ref.IntRef).element) {
                    (subject as MutableState<Any?>).value = value
                    val touched = true
                    (extra as MutableState<Any?>).value = touched
                    val result = LinkAccountKt.validate(text.a, dependency as ValidationConfig, callback as (Any?) -> Any?)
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
                val receiver = p1 as q1.l_2
                // primaryFlag and secondaryFlag add their node properties before any action is
                // chosen, and secondaryFlag also feeds each isActionEnabled check.
                if (primaryFlag) {
                    q1.v_2.c(receiver)
                }
                val secondary = secondaryFlag
                if (secondary) {
                    q1.v_2.f(receiver)
                }
                val selected = payload as Boolean?
                if (selected != null) {
                    val booleanValue: Boolean = selected
                    q1.v_2.f(receiver)
                    val stateLabels = output as Pair<*, *>
                    // first is used as the label when selected is true, second when it is false.
                    q1.v_2.o(receiver, (if (booleanValue) stateLabels.first else stateLabels.second) as String)
                }
                val primary = callback as TimeSelectorCallback?
                val primaryEnabled = ContentRendererKt.isActionEnabled(secondary, primary)
                var secondarySlotAction: q1.e_2? = null
                val enabledPrimary = if (primaryEnabled) primary else null
                val secondaryCallback = holder as TimeSelectorCallback?
                val enabledSecondary = if (ContentRendererKt.isActionEnabled(secondary, secondaryCallback)) secondaryCallback else null
                val clickAction = dependency as (() -> Any?)?
                // More than one available action is exposed as custom actions, a single one as the click action.
                val size = listOfNotNull(clickAction, enabledPrimary, enabledSecondary).size
                if (size != 0) {
                    // Two or more actions are all listed as custom actions. Primary and secondary
                    // are included here even when they are not enabled, since only their non-null
                    // state is checked.
                    if (size != 1) {
                        q1.v_2.m(receiver, 0)
                        val labels = extra as ActionLabels?
                        val primaryAction = if (primary != null) ContentRendererKt.customAction(primary, labels?.primaryLabel) else null
                        val secondaryAction = if (secondaryCallback != null) ContentRendererKt.customAction(secondaryCallback, labels?.secondaryLabel) else null
                        val clickCustomAction: q1.e_2?
                        val clickLabel = labels?.clickLabel
                        // A click action without a click label is left out of the custom action
                        // list.
                        if (clickAction != null && clickLabel != null) {
                            val lambda = ActionLambda(13, clickAction)
                            clickCustomAction = q1.e_2(clickLabel, lambda)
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
                        val primarySlotAction: q1.e_2?
                        if (primarySlot != null && primarySlotLabels != null && primarySlotLabel != null) {
                            val slotAction = SlotLabelAction(primarySlotLabels, 0)
                            primarySlotAction = q1.e_2(primarySlotLabel, slotAction)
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
                                    secondarySlotAction = q1.e_2(label, slotAction)
                                }
                            }
                        }
                        // The order of this list sets the order in which the custom actions are
                        // offered.
                        val list = listOfNotNull(primaryAction, secondaryAction, clickCustomAction, primarySlotAction, secondarySlotAction)
                        val customActions = q1.k_2.v
                        customActions.a(receiver, list)
                    } else if (clickAction != null) {
                        q1.v_2.m(receiver, 0)
                        q1.v_2.h(receiver, null, ActionLambda(11, clickAction))
                    } else if (ContentRendererKt.isActionEnabled(secondary, primary) || ContentRendererKt.isActionEnabled(secondary, secondaryCallback)) {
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
                            val state: ActionState?
                            if (target is ActionFlag) {
                                val role = q1.i_2(0)
                                val onClick = target.onClick
                                val disabled = target.disabled
                                state = ActionState(disabled, onClick, role, null, null)
                            } else if (target is ActionItem) {
                                // The Context in subject is cast without a null check, so an
                                // ActionItem target requires a non-null context.
                                val text = (subject as Context).getString(2131827581)
                                val onClick = target.onClick
                                val disabled = target.disabled
                                state = ActionState(disabled, onClick, null, text, null)
                            } else if (target is ScaffoldParams) {
                                val action = CallbackAction(target, 4)
                                val role = q1.i_2(2)
                                val checked = target.checked
                                val disabled = target.disabled
                                state = ActionState(disabled, action, role, null, checked)
                            } else if (target is ActionSwitch) {
                                val action = CallbackAction(target, 5)
                                val role = q1.i_2(1)
                                val checked = target.checked
                                val disabled = target.disabled
                                state = ActionState(disabled, action, role, null, checked)
                            } else if (target is ContentSlot) {
                                val slotLabels = target.labels
                                // A ContentSlot without labels is treated as enabled and gets no
                                // role.
                                val disabled = if (slotLabels != null) slotLabels.disabled else false
                                val action = CallbackAction(target, 6)
                                val role = if (slotLabels != null) q1.i_2(0) else null
                                state = ActionState(disabled, action, role, null, null)
                            } else {
                                state = null
                            }
                            if (state != null) {
                                if (state.disabled) {
                                    q1.v_2.c(receiver)
                                }
                                val role = state.role
                                if (role != null) {
                                    q1.v_2.m(receiver, role.a)
                                }
                                val description = state.description
                                if (description != null) {
                                    q1.v_2.i(receiver, description)
                                }
                                val checked = state.checked
                                if (checked != null) {
                                    // Only ScaffoldParams and ActionSwitch set checked, so only
                                    // those targets report an On or Off state.
                                    q1.v_2.q(receiver, if (checked) r1.a_2.On else r1.a_2.Off)
                                }
                                val onClick = state.onClick
                                q1.v_2.h(receiver, null, ActionLambda(12, onClick))
                            }
                        }
                    }
                }
                // The value of a ValueSlot is applied whatever branch ran above, even when no
                // actions were found.
                if (secondaryCallback is ValueSlot) {
                    q1.v_2.n(receiver, secondaryCallback.value)
                }
                Unit
            }
        }
    }
}
