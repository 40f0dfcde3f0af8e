/*
 * Supplies the settings section for one appliance, taking the appliance, composer and change flags
 * as untyped arguments. Callbacks handed to SettingsSection.render are cached in the composer's
 * remembered slots and rebuilt only when one of their inputs reports a change, so recompositions
 * otherwise pass the same instances. Variant 0 adds the operating state and a setting-change
 * callback. Any other variant passes null for both and builds a different action handler. Neither
 * variant checks the change flags, so the section renders on every call.
 */
package app.appliance.ui4

import app.cavity.ActionHandler3 as ActionHandler
import androidx.compose.runtime.Composer
import appliance.ApplianceItemData
import carewash.CareWashViewModel
import app.reader.FavoriteEditViewModel
import kotlin.jvm.functions.Function1
import androidx.navigation.NavHostController
import app.screens2.SettingsSection2 as SettingsSection

/** Settings section content for an appliance; [variant] 0 includes the operating state and action handler. */
class ApplianceCardLambda(
    val careWashViewModel: CareWashViewModel,
    val navController: NavHostController,
    val favoriteEditViewModel: FavoriteEditViewModel,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (variant) {
        0 -> {
            val appliance = o1 as ApplianceItemData
            val composer = o2 as Composer
            (o3 as Number).toInt()
            val statusModel = appliance.statusModel()
            val operatingState = appliance.statusModel().operatingState()
            // Each replace group with its fixed key wraps one remembered slot. The changed() and
            // rememberedValue() calls must come in the same order on every composition because the
            // composer matches slots by position.
            composer.startReplaceGroup(838851201)
            val viewModel = this.careWashViewModel
            val viewModelChanged = composer.changed(viewModel)
            var onSettingChange = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, so the first composition
            // always builds the callback.
            if (viewModelChanged || onSettingChange === empty) {
                onSettingChange = CareWashCallback(viewModel, 2)
                composer.updateRememberedValue(onSettingChange)
            }
            val settingCallback = onSettingChange as Function1<Any?, Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(838859361)
            val viewModelChangedAgain = composer.changed(viewModel)
            val navController = this.navController
            // Uses or rather than || so that every changed() call runs and records its current
            // value; short-circuiting would leave later inputs unrecorded and misreport them on
            // the next composition.
            val invalid = viewModelChangedAgain or composer.changed(navController) or composer.changed(appliance)
            var onAction = composer.rememberedValue()
            if (invalid || onAction === empty) {
                // The handler is rebuilt when the view model, nav controller or appliance changes;
                // for example, a new appliance object yields a new handler bound to it.
                onAction = ActionHandler(viewModel, navController, appliance, 22)
                composer.updateRememberedValue(onAction)
            }
            val actionCallback = onAction as Function1<Any?, Any?>
            composer.endReplaceGroup()
            val favoriteEditViewModel = this.favoriteEditViewModel
            SettingsSection.render(
                viewModel,
                this.navController,
                statusModel,
                operatingState,
                settingCallback,
                actionCallback,
                favoriteEditViewModel,
                false,
                composer,
                0,
                128,
            )
            Unit
        }
        else -> {
            val appliance = o1 as ApplianceItemData
            val composer = o2 as Composer
            (o3 as Number).toInt()
            val statusModel = appliance.statusModel()
            composer.startReplaceGroup(838419300)
            val viewModel = this.careWashViewModel
            // Here the handler depends only on the view model and the appliance, so a new nav
            // controller alone does not rebuild it.
            val invalid = composer.changed(viewModel) or composer.changed(appliance)
            var onAction = composer.rememberedValue()
            if (invalid || onAction === Composer.Empty) {
                onAction = ApplianceCallback(viewModel, appliance, 1)
                composer.updateRememberedValue(onAction)
            }
            val actionCallback = onAction as Function1<Any?, Any?>
            composer.endReplaceGroup()
            val favoriteEditViewModel = this.favoriteEditViewModel
            // Passes null in place of the operating state and the setting callback that variant 0
            // supplies.
            SettingsSection.render(
                viewModel,
                this.navController,
                statusModel,
                null,
                null,
                actionCallback,
                favoriteEditViewModel,
                false,
                composer,
                0,
                152,
            )
            Unit
        }
    }
}
