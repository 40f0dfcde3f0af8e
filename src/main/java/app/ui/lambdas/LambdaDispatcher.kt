/*
 * Implements one `(Any?) -> Any?` function object whose behaviour is fixed at construction by the
 * integer `kind`, which never changes afterwards, so each instance always runs the same branch.
 * `invoke` casts its argument to the type that branch expects. It then does one of three things:
 * returns a derived value, returns a copy of a state object with one or two flags changed, or
 * configures a builder or semantics receiver in place and returns `Unit`. An argument of the wrong
 * type makes the cast throw `ClassCastException`. Any `kind` outside 0..28 falls through to the
 * last branch.
 */
package app.ui.lambdas

import advisor.ui.AdvisorState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.appliance.task.ConstantProvider
import app.care.lowertemperature.LowerTemperatureViewState
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.fan.control.DeviceState
import app.ui10.HardnessFormat
import app.viewmapper.ApplianceSection
import kotlinx.serialization.json.JsonBuilder
import names.ClassNames
import capability.ApplianceCode
import parsing.parse
import reflect.Classifier
import warranty.WarrantyEventBase
import warranty.WarrantyEventEmpty
import warranty.WarrantyStateBase
import warranty.WarrantyStateBaseSealed
import warranty.WarrantyStateEmpty
import warranty.WarrantyStateInitial

/**
 * Runs the body of one of several small lambdas, chosen by [kind].
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    // Always selects the semantics lambda with the button role and click action.
    constructor(owner: Function0<*>) : this(23)

    /**
     * The branch is chosen only by `kind`. Negative values and values above 28 land in the `else`
     * branch rather than failing.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Destructuring takes only `component1` of the `ApplianceCode`. The value of
                // `parse()` on the converted code becomes the lambda's result.
                val (code) = arg as ApplianceCode
                val codeInt = HardnessFormat.toCodeValue(code)
                codeInt.parse()
            }
            1 -> {
                // Kinds 1 and 2 give the same ordering: Controls 0, Pelrovo 1, Pods 2, Options 3,
                // and every other section 4.
                when (arg as ApplianceSection) {
                    // Used as a sort key, sorting [Options, Controls, Pods] yields Controls (0),
                    // Pods (2), Options (3). Sections not listed share key 4 and sort after all of
                    // these.
                    ApplianceSection.Controls -> 0
                    ApplianceSection.Options -> 3
                    ApplianceSection.Pelrovo -> 1
                    ApplianceSection.Pods -> 2
                    else -> 4
                }
            }
            2 -> {
                when (arg as ApplianceSection) {
                    ApplianceSection.Controls -> 0
                    ApplianceSection.Options -> 3
                    ApplianceSection.Pelrovo -> 1
                    ApplianceSection.Pods -> 2
                    else -> 4
                }
            }
            3 -> {
                // Returns whatever name `ClassNames` produces for the given classifier.
                ClassNames.nameOf(arg as Classifier)
            }
            4 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // Sets the accessibility role and returns `Unit`, because this branch is a
                // receiver-configuring block, not a mapper.
                semantics.role = Role.Image
                Unit
            }
            5 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.heading()
                Unit
            }
            6 -> {
                val builder = arg as NavArgumentBuilder
                // The navigation argument is declared boolean with default `true`, so a route that
                // omits it receives `true`.
                builder.type = NavType.BoolType
                builder.defaultValue = true
                Unit
            }
            7 -> {
                // Only checks the type. No option is set, so navigation keeps its default options.
                arg as NavOptionsBuilder
                Unit
            }
            8 -> {
                val builder = arg as NavOptionsBuilder
                // Pops the back stack down to the `landingnew` route but keeps that entry because
                // `inclusive` is false.
                builder.popUpTo("landingnew") { inclusive = false }
                builder.launchSingleTop = true
                Unit
            }
            9 -> {
                val options = arg as PopUpToBuilder
                // Matches the `inclusive = false` used inside kind 8, as a standalone
                // `PopUpToBuilder` block.
                options.inclusive = false
                Unit
            }
            10 -> {
                val state = arg as AdvisorState
                // Kinds 10 and 11 form an off/on pair for `loadingWifiNetwork`. Every other field
                // of the state is carried over unchanged.
                state.copy(loadingWifiNetwork = false)
            }
            11 -> {
                val state = arg as AdvisorState
                state.copy(loadingWifiNetwork = true)
            }
            12 -> {
                val state = arg as AdvisorState
                state.copy(connectedDevice = false)
            }
            13 -> {
                // The incoming state only passes the type check. The result is
                // `WarrantyStateInitial` whatever the current state was, and kinds 14 and 15
                // follow the same pattern.
                arg as WarrantyStateBaseSealed
                WarrantyStateInitial
            }
            14 -> {
                arg as WarrantyStateBase
                WarrantyStateEmpty
            }
            15 -> {
                arg as WarrantyEventBase
                WarrantyEventEmpty
            }
            16 -> {
                arg as DeviceState
                // Discards every field of the input and returns a `DeviceState` built entirely
                // from constructor defaults.
                DeviceState()
            }
            17 -> {
                val state = arg as DeviceState
                state.copy(pendingDynamicFocus = false)
            }
            18 -> {
                val state = arg as DeviceState
                state.copy(pendingRestart = false)
            }
            19 -> {
                val state = arg as DeviceState
                state.copy(pendingRestart = true)
            }
            20 -> {
                val state = arg as DeviceState
                state.copy(pendingRestart = true)
            }
            21 -> {
                val state = arg as DeviceState
                // Changes both flags in a single copy, so no intermediate state with just one of
                // them changed is produced.
                state.copy(pendingRestart = false, pendingDynamicFocus = true)
            }
            22 -> {
                val json = arg as JsonBuilder
                // Makes the configured `Json` skip keys that have no matching property instead of
                // failing the decode.
                json.ignoreUnknownKeys = true
                Unit
            }
            // Kind 23 is the one the Function0 constructor picks. It marks the node as a button and
            // installs a click action with no label, built from ConstantProvider(14).
            23 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.role = Role.Button
                semantics.onClick(null, ConstantProvider(14) as () -> Boolean)
                Unit
            }
            24 -> {
                val field = arg as SelleZaFieldUiModel
                // Maps the field model to its `label`, for example to extract display text.
                field.label
            }
            25 -> {
                val state = arg as LowerTemperatureViewState
                // Kind 25 turns `showLoadingIndicator` on, and kinds 26 and 27 turn it off.
                state.copy(showLoadingIndicator = true)
            }
            26 -> {
                val state = arg as LowerTemperatureViewState
                state.copy(showLoadingIndicator = false)
            }
            27 -> {
                val state = arg as LowerTemperatureViewState
                state.copy(showLoadingIndicator = false)
            }
            28 -> {
                val state = arg as LowerTemperatureViewState
                // Kind 28 and the `else` branch form the on/off pair for
                // `showPreviousCommandLoadingIndicator`.
                state.copy(showPreviousCommandLoadingIndicator = true)
            }
            else -> {
                // Reached for kind 29 and for any other unmatched value, all treated as
                // `LowerTemperatureViewState`.
                val state = arg as LowerTemperatureViewState
                state.copy(showPreviousCommandLoadingIndicator = false)
            }
        }
    }
}
