/*
 * Maps a navigation destination to its screen: variant 0 shows the appliance detail screen,
 * variant 1 the weight guide, and any other variant the care wash appliance screen. The first two
 * receive an ApplianceItemData and the last a NavBackStackEntry, each cast from the untyped first
 * argument. None of the branches checks the change flags, so each call renders its screen.
 */
package app.appliance.ui4

import androidx.compose.runtime.Composer
import appliance.ApplianceItemData
import callbacks.BoundAction
import carewash.CareWashViewModel
import details.DetailedAppliance
import app.care.dryer.ScopeLocator
import kotlin.jvm.functions.Function1
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.ApplianceDetailScreens
import app.ui11.SolroNixScreenKt2 as SolroNixScreenKt
import screens.NavEntries
import app.di.definitions.CreationExtrasFactory as ViewModelExtras
import app.di.definitions.ViewModelResolver
import screens.WeightGuideScreens
import weighing.WeightGuideStatus

/** Screen content bound to a nav controller; [variant] selects the appliance detail, weight guide or care wash screen. */
class ApplianceScreenLambda(val navController: NavHostController, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (variant) {
        0 -> {
            val appliance = o1 as ApplianceItemData
            val composer = o2 as Composer
            (o3 as Number).toInt()
            // Throws ClassCastException for any appliance that is not a DetailedAppliance.
            val details = appliance as DetailedAppliance
            composer.startReplaceGroup(838673120)
            val navController = this.navController
            // The selection callback is rebuilt when the nav controller or the appliance changes;
            // or keeps both changed() calls running so that each records its value.
            val invalid = composer.changed(navController) or composer.changed(appliance)
            var onSelect = composer.rememberedValue()
            if (invalid || onSelect === Composer.Empty) {
                onSelect = BoundAction(26, navController, appliance)
                composer.updateRememberedValue(onSelect)
            }
            val callback = onSelect as Function1<Any?, Any?>
            composer.endReplaceGroup()
            ApplianceDetailScreens.applianceDetail(null, this.navController, details, callback, composer, 0)
            Unit
        }
        1 -> {
            val appliance = o1 as ApplianceItemData
            val composer = o2 as Composer
            (o3 as Number).toInt()
            val statusModel = appliance.statusModel()
            // The type check replaces a cast, so a status model of another type produces no screen
            // instead of an exception.
            val weightGuideStatus = if (statusModel is WeightGuideStatus) statusModel else null
            // Only appliances reporting a weight guide status show this screen
            if (weightGuideStatus != null) {
                WeightGuideScreens.weightGuide(this.navController, weightGuideStatus.weightGuide(), composer, 0)
            }
            Unit
        }
        else -> {
            val entry = o1 as NavBackStackEntry
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startReplaceGroup(1246108281)
            val navController = this.navController
            // The view model is looked up in the store of the entry returned here, which need not
            // be the entry passed in.
            val scopedEntry = NavEntries.resolveDestination(entry, navController, composer)
            // This inner replaceable group opens after the outer replace group and must close
            // first, as the two end calls below do.
            composer.startReplaceableGroup(-1614864554)
            val extras = ViewModelExtras.creationExtras(scopedEntry)
            val scope = ScopeLocator.current(composer)
            // Resolves a CareWashViewModel from the resolved entry's view model store, using
            // creation extras built from that entry and the scope read from the composer.
            val viewModel = ViewModelResolver.resolveViewModel(
                CareWashViewModel::class,
                scopedEntry.viewModelStore,
                null,
                extras,
                null,
                scope,
                null,
            )
            composer.endReplaceableGroup()
            composer.endReplaceGroup()
            SolroNixScreenKt.ApplianceScreen(viewModel as CareWashViewModel, navController, composer, 0)
            Unit
        }
    }
}
