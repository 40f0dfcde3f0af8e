/*
 * Bundles twelve one-argument behaviours behind one function object, with kind choosing the
 * branch. Each branch casts its argument and target to the types it expects. It either returns an
 * updated copy of a state object, or it sets values on a semantics receiver or navigation builder
 * and returns Unit. ApplianceFlag builds kind 0 for an already selected list item, passing
 * isLocked as flag. A caller must pair each kind with the target type its branch casts to, or
 * invoke throws a ClassCastException.
 */
package app.hood.ui

import app.appliance32.UpdateQuietFan
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.pelrovo.ui2.PelrovoTankSettingsState
import controller.ScreenController
import kotlinx.datetime.LocalDateTime as DateTimeValue
import disposal.ControllerDisposable
import app.filter4.HoodUiMapper
import kotlin.jvm.internal.Ref
import app.pelrovo.EditLabelState
import labels.LabelKeys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.appliance24.IngredientViewState
import app.appliance24.ProvisioningState
import app.drying.sync.DorreVoViewModel
import app.drying.sync.DorreVoViewState
import app.dish.state.FendeTorViewState
import app.tablet.FendeTorUiModel
import tabletsettings.SettingUpdate
import app.elneto.WaterHardnessValue
import wellbeing.AmbientMode
import wellbeing.OnOffState3
import wellbeing.WellbeingAirPurifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.navigation.NavOptionsBuilder

/** Shared one-argument callback; [kind] selects which of the bundled behaviours runs. */
class ApplianceDisconnect : (Any?) -> Any? {
    val kind: Int
    val target: Any?
    val flag: Boolean

    /**
     * Both constructors fill the same three fields and differ only in argument order.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.target = target
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                // The node is disabled when flag is set or the item is marked disabled. It is
                // still always reported as a selected button.
                if (flag || (target as ListItem).isDisabled) {
                    semanticsPropertyReceiver.disabled()
                }
                semanticsPropertyReceiver.selected = true
                semanticsPropertyReceiver.role = Role.Button
                return Unit
            }
            1 -> {
                // Ignores the argument and copies the view model's current state at call time,
                // changing only isEnabled.
                val dorreVoViewState = (target as DorreVoViewModel).viewState().value as DorreVoViewState
                return dorreVoViewState.copy(isEnabled = flag)
            }
            2 -> {
                val fendeTorViewState = obj as FendeTorViewState
                val num = target as Int?
                val strValueOf = num?.toString()
                // A null count gives FendeTorUiModel(null, null), and 5 gives FendeTorUiModel("5",
                // 5).
                return fendeTorViewState.copy(counter = FendeTorUiModel(strValueOf, num), isDirty = flag)
            }
            3 -> {
                val fendeTorViewState2 = obj as FendeTorViewState
                val settingUpdate = target as SettingUpdate?
                val counter = if (settingUpdate != null) {
                    val num2 = settingUpdate.count
                    FendeTorUiModel(num2?.toString(), num2)
                } else {
                    FendeTorUiModel(null, null)
                }
                return fendeTorViewState2.copy(
                    isLoading = false,
                    isEditable = flag,
                    setting = settingUpdate,
                    counter = counter,
                )
            }
            4 -> {
                val dateTimeValue = obj as DateTimeValue
                (target as (Any?, Any?) -> Any?).invoke(dateTimeValue, flag)
                return Unit
            }
            5 -> {
                val provisioningState = obj as ProvisioningState
                val ingredients = provisioningState.ingredients.map { ingredientViewState ->
                    if ((target as Set<*>).contains(ingredientViewState.id)) {
                        IngredientViewState(ingredientViewState.name, ingredientViewState.id, ingredientViewState.amount, flag)
                    } else {
                        ingredientViewState
                    }
                }
                return provisioningState.copy(ingredients = ingredients)
            }
            6 -> {
                val pelrovoTankSettingsState = obj as PelrovoTankSettingsState
                // The label is read from the reference when invoke runs, so the value stored last
                // is the one used.
                val label = (target as Ref.ObjectRef<*>).element as String
                return pelrovoTankSettingsState.copy(editLabel = EditLabelState(label, flag, 2))
            }
            7 -> {
                val semanticsPropertyReceiver2 = obj as SemanticsPropertyReceiver
                semanticsPropertyReceiver2.contentDescription = (target as WaterHardnessValue).description
                semanticsPropertyReceiver2.selected = flag
                return Unit
            }
            8 -> {
                val wellbeingAirPurifier = obj as WellbeingAirPurifier
                val quietFan = (target as UpdateQuietFan).quietFan
                // A true flag switches heating off, while false keeps it. Ambient mode and on/off
                // state are reset to NotSet.
                return wellbeingAirPurifier.copyWithChanges(
                    heating = if (flag) false else wellbeingAirPurifier.heating,
                    ambientMode = AmbientMode.NotSet,
                    quietFan = quietFan,
                    onOffState = OnOffState3.NotSet,
                )
            }
            9 -> {
                val semanticsPropertyReceiver3 = obj as SemanticsPropertyReceiver
                val stateKey = if (flag) {
                    LabelKeys.keyOf("rolevalue_IsOn")
                } else {
                    LabelKeys.keyOf("rolevalue_IsOff")
                }
                // The on or off label is formatted with the resolved title as its only argument.
                val strArr = arrayOf(ResourceStrings.getString2(LabelKeys.keyOf("WiFiOn_Title")))
                semanticsPropertyReceiver3.contentDescription = (target as LabelResolver).getFormattedString(stateKey, strArr)
                return Unit
            }
            10 -> return ControllerDisposable(target as ScreenController, flag)
            else -> {
                (obj as NavOptionsBuilder).popUpTo(
                    "HoodEvsaTecTabViewRoute/" + (target as String?) + "?isEvsaTecInitialSetup=" + flag,
                    HoodUiMapper(23),
                )
                // Any kind outside 0 to 10 ends here, popping up to a concatenated route. For
                // example, target abc with flag true gives
                // HoodEvsaTecTabViewRoute/abc?isEvsaTecInitialSetup=true, and a null target is
                // written as the text null.
                return Unit
            }
        }
    }
}
