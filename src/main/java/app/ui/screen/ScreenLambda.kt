/*
 * Wraps three different composable bodies behind one three-argument function object; which public
 * constructor is used fixes kind. Each constructor stores its arguments in first, second, flag and
 * third. invoke casts the first argument and the composer according to kind and converts the third
 * argument to an Int. Kind 0 resolves a DishProgramAssistantViewModel for a back stack entry and
 * shows the appliance navigation host. Kind 1 draws the small command buttons for a lazy list
 * item, and kind 2 builds a clickable Modifier from remembered state.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, org.koin.core.annotation.KoinInternalApi::class)

package app.ui.screen

import actions.Callback
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.appliance13.ApplianceModel
import app.appliance5.DishProgramAssistantViewModel
import app.appliance.ui4.ButtonDataContainer
import clicks.StateClickAction
import app.ui.screen.ScreenLambdaBridge.SmallCommandButtons
import androidx.compose.foundation.Indication
import adapters.ComposeBridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composer
import app.ui.screen.ScreenLambdaBridge.ApplianceNavHost2
import org.koin.viewmodel.defaultExtras
import screens.resolveDestination
import org.koin.viewmodel.resolveViewModel
import app.selection.ApplianceOption
import click.ClickDebouncer as ApplianceStateUpdate
import app.internal.MelroZaModel

/**
 * The private constructor relies on kind matching the field types; only the three public
 * constructors set it, to 0, 1 and 2.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
) : (Any?, Any?, Any?) -> Any? {

    constructor(
        first: NavBackStackEntry,
        second: NavHostController,
        flag: Boolean,
        third: ApplianceOption,
    ) : this(0, first, second, flag, third)

    constructor(
        first: ButtonDataContainer,
        flag: Boolean,
        second: MelroZaModel,
        third: Callback,
    ) : this(1, first, second, flag, third)

    constructor(
        flag: Boolean,
        first: String,
        second: Role,
        third: () -> Unit,
    ) : this(2, first, second, flag, third)

    // kind selects which of the three bodies runs
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> invoke(p1 as ApplianceModel, p2 as Composer, (p3 as Number).toInt())
            1 -> invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
            else -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
        }

    private fun invoke(
        appliance: ApplianceModel,
        composer: Composer,
        i: Int,
    ) {
        // Group starts and ends are paired: the replace group opened here closes after the inner
        // replaceable group, which keeps the composer's groups balanced.
        composer.startReplaceGroup(1246108281)
        // The destination entry is resolved first because its viewModelStore and default extras
        // scope the view model, which is looked up in the current Koin scope.
        val instance = (first as NavBackStackEntry).resolveDestination(
            second as NavHostController,
            composer,
        )
        composer.startReplaceableGroup(-1614864554)
        val defaultViewModelCreationExtras: CreationExtras = defaultExtras(instance)
        val scope = ComposeBridge.currentKoinScope(composer, 0)
        val viewModel: ViewModel = resolveViewModel(
            DishProgramAssistantViewModel::class,
            instance.viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
        composer.endReplaceableGroup()
        composer.endReplaceGroup()
        val dishViewModel = viewModel as DishProgramAssistantViewModel
        // The navigation host receives the controller, flag and option stored at construction,
        // together with the resolved view model.
        ApplianceNavHost2(
            null,
            dishViewModel,
            second as NavHostController,
            flag,
            third as ApplianceOption,
            composer,
            0,
        )
    }

    private fun invoke(
        lazyItem: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The buttons are drawn unless the changed bits show no change and the composer can skip;
        // for example, changed 16 with skipping true jumps to the group end.
        if ((changed and 17) != 16 || !composer.skipping) {
            SmallCommandButtons(
                (first as ButtonDataContainer).items,
                flag,
                second as MelroZaModel,
                third as Callback,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int,
    ): Modifier {
        composer.startReplaceGroup(-1899315873)
        composer.startReplaceGroup(934422916)
        // The ApplianceStateUpdate is created on the first pass and kept in its slot, so
        // recompositions reuse the same instance.
        var rememberedValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedValue === empty) {
            rememberedValue = ApplianceStateUpdate()
            composer.updateRememberedValue(rememberedValue)
        }
        val applianceStateUpdate = rememberedValue as ApplianceStateUpdate
        composer.endReplaceGroup()
        val modifierCompanion = Modifier
        // The click feedback comes from LocalIndication, so it follows whatever the surrounding
        // tree provides.
        val indication = composer.consume(LocalIndication) as Indication
        composer.startReplaceGroup(934432324)
        val rememberedSource = composer.rememberedValue()
        // A fresh interaction source is made while the slot is empty and stored with
        // updateRememberedValue, so later passes reuse it.
        val interactionSource = (
            if (rememberedSource === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedSource
        ) as MutableInteractionSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(934427600)
        // The click action is rebuilt on the first pass or when the ApplianceStateUpdate instance
        // or the onClick lambda changes; otherwise the remembered StateClickAction is reused.
        val changedUpdate = composer.changedInstance(applianceStateUpdate)
        val onClick = third as () -> Unit
        val maybeChanged = changedUpdate or composer.changed(onClick)
        var rememberedValue2 = composer.rememberedValue()
        if (maybeChanged || rememberedValue2 === empty) {
            rememberedValue2 = StateClickAction(applianceStateUpdate, onClick, 4)
            composer.updateRememberedValue(rememberedValue2)
        }
        val clickAction = rememberedValue2 as () -> Unit
        composer.endReplaceGroup()
        val role = second as Role
        // flag is passed as the enabled argument and first as the click label, so a false flag
        // gives a Modifier that ignores clicks.
        val clickableModifier = modifierCompanion.clickable(
            interactionSource,
            indication,
            flag,
            first as String,
            role,
            clickAction,
        )
        composer.endReplaceGroup()
        return clickableModifier
    }
}
