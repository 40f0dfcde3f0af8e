package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.coroutine.timed.ApplianceRouteAction
import app.screens2.AppNavigation
import app.screens2.SettingsScreen

/**
 * The "profile" destination's content in compiled form (scope, entry, composer, changed flags):
 * the signed-in user's profile, app.screens2's SettingsScreen (HomeScreens.kt), whose entries open
 * their screens through the profile menu's handler ([ApplianceRouteAction]: household 2, account 3,
 * warranties 4, measurement units 5, licences 6, privacy and terms 7, voice control 8); the FAQ,
 * the beta program and the linked services open their routes of the graph (faqViewRoute,
 * betaProgramViewRoute, LINKED_SERVICES). Guests have their own route, "guest_profile".
 */
class ProfileScreenLambda(
    @JvmField val navController: NavHostController,
    @JvmField val trackingDispatcher: TrackingDispatcher,
    @JvmField val viewModel: ActionViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val menu = { kind: Int -> ApplianceRouteAction(trackingDispatcher, navController, kind) }
            SettingsScreen(
                navController = navController,
                onHousehold = { menu(2).invoke() },
                onAccount = { menu(3).invoke() },
                onWarranties = { menu(4).invoke() },
                onMeasurementUnits = { menu(5).invoke() },
                onOpenSourceLicenses = { menu(6).invoke() },
                onPrivacyAndTerms = { menu(7).invoke() },
                onFaq = { AppNavigation.addRoute(navController, "faqViewRoute") },
                onBetaProgram = { AppNavigation.addRoute(navController, "betaProgramViewRoute") },
                onVoiceAssistants = { menu(8).invoke() },
                onLinkServices = { AppNavigation.addRoute(navController, "LINKED_SERVICES") },
            )
        }
        composer.startReplaceGroup(1412519024)
        composableLambdaInstance(1412519024, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
