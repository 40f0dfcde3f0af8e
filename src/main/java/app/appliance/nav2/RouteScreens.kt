package app.appliance.nav2

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation13.SchedulerAction

/**
 * The appliance routes' screens in the compiled form that ComposableRouteHandler calls them in,
 * under the holder names and with the parameter names its calls give (Kotlin cannot name a Java
 * method's parameters); each hands the call on through the Java bridge [RouteBridges].
 */
object RouteScreens {

    /** app.actions6.OvenProgramsUi. */
    object OvenProgramsUi {
        fun Screen(navController: NavController, composer: Composer, changed: Int) =
            RouteBridges.ovenProgramsScreen(navController, composer, changed)
    }

    /** app.ui11.ApplianceScreens3. */
    object ApplianceScreens3 {
        fun ShowMenuScreen(
            navController: NavController,
            applianceId: String,
            isEvsaTecInitialSetup: Boolean,
            isFromEvsaTecFeed: Boolean,
            composer: Composer,
            changed: Int,
        ) = RouteBridges.showMenuScreen(navController, applianceId, isEvsaTecInitialSetup, isFromEvsaTecFeed, composer, changed)
    }

    /** app.ui11.HowItWorksScreens (no app click action: the route opens it for the scheduler action alone). */
    object HowItWorksScreens {
        fun ShowHowItWorksScreen(
            navController: NavController,
            appClickAction: Any?,
            schedulerViewAction: SchedulerAction,
            composer: Composer,
            changed: Int,
        ) = RouteBridges.showHowItWorksScreen(navController, schedulerViewAction, composer, changed)
    }

    /** app.ui11.ScreenComposables3 (a null view model is taken from Koin, the screen's default). */
    object ScreenComposables3 {
        fun ShowApplianceScreen(navController: NavController, viewModel: Any?, composer: Composer, changed: Int) =
            RouteBridges.showApplianceScreen(navController, composer, changed)
    }

    /** caldatia.SchedulerViewScreens. */
    object SchedulerViewScreens {
        fun SchedulerView(
            navController: NavController,
            schedulerSlotId: String?,
            viewModel: Any?,
            schedulerAction: SchedulerAction,
            composer: Composer,
            changed: Int,
        ) = RouteBridges.schedulerView(navController, schedulerSlotId, viewModel, schedulerAction, composer, changed)
    }

    /** app.ui10.ScreenComposables (the oven's power level picker, its WattsScreen; a null label resolver is taken from Koin). */
    object ScreenComposables {
        fun PowerLevelScreen(navController: NavController, labelResolver: app.connectivity2.LabelResolver?, composer: Composer, changed: Int) =
            RouteBridges.powerLevelScreen(navController, labelResolver, composer, changed)
    }

    /** app.ui10's TimerHeaderScreen. */
    fun TimerHeaderScreen(navController: NavController, composer: Composer, changed: Int) =
        RouteBridges.timerHeaderScreen(navController, composer, changed)

    /** app.ui11's showChangeToDuctDialog. */
    fun showChangeToDuctDialog(
        navController: NavController,
        applianceId: String,
        isEvsaTecInitialSetup: Boolean,
        isFromEvsaTecFeed: Boolean,
        composer: Composer,
        changed: Int,
    ) = RouteBridges.showChangeToDuctDialog(navController, applianceId, isEvsaTecInitialSetup, isFromEvsaTecFeed, composer, changed)

    /** The scheduler action that the route's "from" argument names (app.ui11's schedulerAction). */
    fun resolveSchedulerView(entry: NavBackStackEntry, composer: Composer): SchedulerAction =
        RouteBridges.resolveSchedulerView(entry, composer)
}
