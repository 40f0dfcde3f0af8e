/*
 * Maps an integer screen id to the composable that a navigation destination draws. RouteContent
 * acts as a four-argument function: the host supplies a scope, the back-stack entry, the Composer
 * and change flags, and invoke branches on screenId to call one screen with owner and handler. A
 * few branches read arguments or saved state from the entry. Others keep navigation callbacks in
 * the composer's remembered slots, so the same callback object survives recomposition until owner
 * or handler is replaced. Each remembered value sits in its own keyed replace group, which keeps
 * its slot position stable.
 */
package app.appliance.nav2

import app.actions2.ActionViewModel
import app.coldstorage.BoostMode
import app.dispatch4.Platform
import app.feedback3.FeedScreens
import app.appliance.nav2.RouteContentBridges.FilterScreens
import app.main.NavigateAction
import app.main.OnboardingNavigationAction
import app.navigation9.CheckoutNavActions
import app.navigation9.NavigationCallbacks
import app.appliance.nav2.RouteContentBridges.DorreVoRunScreen
import app.appliance.nav2.RouteContentBridges.FaqScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.appliance.nav2.RouteContentBridges.CheckoutScreens
import app.appliance.nav2.RouteContentBridges.ConsentScreens
import app.appliance.nav2.RouteContentBridges.ConsentsUi
import app.appliance.nav2.RouteContentCalls.CredentialScreens
import app.appliance.nav2.RouteContentBridges.IceMakerScreen
import app.appliance.nav2.RouteContentCalls.LocationScreens
import app.appliance.nav2.RouteContentBridges.NavFocusUtils
import app.appliance.nav2.RouteContentCalls.PasswordOptionScreens
import app.appliance.nav2.RouteContentCalls.RemoteScreens
import app.appliance.nav2.RouteContentCalls.SavedNetworksScreen
import app.appliance.nav2.RouteContentCalls.ScreenGroup
import app.appliance.nav2.RouteContentBridges.SettingsScreen
import app.appliance.nav2.RouteContentBridges.SettingsScreens2
import app.appliance.nav2.RouteContentBridges.SoundsScreen
import app.screens2.showStepsIndicatorScreen
import security.conscrypt.ConscryptScreen
import app.appliance.nav2.RouteContentBridges.ColdStorageComposables
import app.appliance.nav2.RouteContentCalls.ApplianceScreens
import app.ui11.ProductInfoScreen
import app.ui11.EditApplianceNameCalls as RobotScreens
import app.ui11.UserGuideAppBar
import app.ui11.NoUserManualScreen
import androidx.compose.runtime.Composer

/**
 * Content of a navigation destination, chosen by [screenId].
 * @param owner The ActionViewModel passed on to the screens
 * @param handler The navigation controller passed on to the screens
 * @param screenId Selects the screen to render
 */

class RouteContent(val owner: ActionViewModel, val handler: NavHostController, val screenId: Int) :
    Function4<Any, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Takes the controller first and only reorders its arguments into the primary constructor, so
     * both forms build the same object.
     */
    constructor(handler: NavHostController, owner: ActionViewModel, screenId: Int) : this(owner, handler, screenId)

    /**
     * Called each time the destination composes; the back-stack entry it receives is read only by
     * the branches for ids 4, 22 and 24.
     */
    override fun invoke(
        scope: Any,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // screenId is fixed at construction, so a given RouteContent always takes the same branch;
        // any value outside 0 to 29 falls to the else branch.
        when (screenId) {
            // Plain branches keep no remembered state: they pass a leading 0, owner, handler and
            // composer straight through.
            0 -> app.ui10.ProfileScreens.ApplianceDataMenu(0, owner, handler, composer)

            // Ids 1 and 2 call the same screen and differ only in the BoostMode, ExtraCool here
            // and ExtraFreeze below; the trailing 384 is passed through unchanged.
            1 -> CheckoutScreens.ColdStorageBoostScreen(
                owner,
                handler,
                BoostMode.ExtraCool,
                composer,
                384
            )

            2 -> CheckoutScreens.ColdStorageBoostScreen(
                owner,
                handler,
                BoostMode.ExtraFreeze,
                composer,
                384
            )

            3 -> IceMakerScreen(0, owner, handler, composer)

            4 -> {
                // get returns null when the key was never set in the entry's saved state, and the
                // elvis turns that into false before it reaches showFilterNavHost.
                val isFridgeResetFilterSuccessful =
                    it.savedStateHandle.get<Boolean>("isFridgeResetFilterSuccessful") ?: false
                FilterScreens.showFilterNavHost(0, owner, handler, composer, isFridgeResetFilterSuccessful)
            }

            5 -> FeedScreens.FeedRoute(0, owner, handler, composer)

            6 -> LocationScreens.showLinkedAccountsScreen(0, owner, handler, composer)

            7 -> SavedNetworksScreen(0, owner, handler, composer)

            8 -> SettingsScreens2.LightsAndControlsMenu(0, owner, handler, composer)

            9 -> SoundsScreen(0, owner, handler, composer)

            10 -> ColdStorageComposables.ColdStorageScreen(0, owner, handler, composer)

            11 -> app.units.MeasurementUnitsRoute.show(0, owner, handler, composer)

            12 -> RemoteScreens.showLegalInfo(0, owner, handler, composer)

            13 -> {
                // Remembered action, recreated when the controller changes
                composer.startReplaceGroup(-836237439)
                // The action is rebuilt only when handler changed or the stored value is identical
                // to Composer.Empty. Otherwise the stored one is reused.
                val handlerChanged = composer.changedInstance(handler)
                // Reads the single slot held by this group; the group key keeps that slot apart
                // from the slots of other branches.
                var action = composer.rememberedValue()
                if (handlerChanged || action === Composer.Empty) {
                    action = CheckoutNavActions(handler, 15)
                    // Writes into the same slot that rememberedValue just read, so the next
                    // composition finds this instance and reuses it.
                    composer.updateRememberedValue(action)
                }
                // Closing the group before SettingsScreen runs keeps the screen's own slots
                // outside the remembered-action group.
                composer.endReplaceGroup()
                // The slot value is typed Any?, so it is cast back to the no-argument callback
                // SettingsScreen takes; the else branch shows the same screen with a
                // NavigateAction instead.
                SettingsScreen(owner, handler, action as () -> Unit, composer, 0)
            }

            14 -> FaqScreen(0, owner, handler, composer)

            15 -> SettingsScreens2.AppLicencesMenu(0, owner, handler, composer)

            16 -> ScreenGroup.showScreen(0, owner, handler, composer)

            17 -> SavedNetworksScreen(0, owner, handler, composer)

            18 -> RobotScreens.showNotificationsScreen(0, owner, handler, composer)

            19 -> {
                // Same remember pattern as id 13 under a different group key, but the stored
                // object is a NavigationCallbacks built from handler and 6.
                composer.startReplaceGroup(-836004882)
                val handlerChanged = composer.changedInstance(handler)
                var callbacks = composer.rememberedValue()
                if (handlerChanged || callbacks === Composer.Empty) {
                    callbacks = NavigationCallbacks(handler, 6)
                    composer.updateRememberedValue(callbacks)
                }
                composer.endReplaceGroup()
                // The second argument is null, and the remembered callbacks are cast to a function
                // that takes one nullable argument.
                ProductInfoScreen(owner, null, handler, callbacks as (Any?) -> Unit, composer, 0)
            }

            20 -> ApplianceScreens.ApplianceScreen(0, owner, handler, composer)

            21 -> UserGuideAppBar(0, owner, handler, composer)

            22 -> {
                // arguments may be null and getString returns null for a missing key; orEmpty maps
                // both cases to an empty string, so showTopNavBar always gets a non-null id.
                val applianceId = it.arguments
                    ?.getString("applianceId")
                    .orEmpty()
                NavFocusUtils.showTopNavBar(owner, handler, applianceId, null, composer, 0)
            }

            23 -> ConscryptScreen.showConscryptScreen(0, owner, handler, composer)

            24 -> {
                // getBoolean already yields false for a missing key, so the elvis default applies
                // only when the entry has no arguments bundle at all.
                val shouldAddPrivacyTerms = it.arguments?.getBoolean("showPasswordOption")
                    ?: false
                composer.startReplaceGroup(1722141295)
                // or is used rather than || so that both changedInstance calls run on every
                // composition; each call reads and updates its own slot, and skipping the second
                // would shift every later slot.
                val primaryChanged = composer.changedInstance(owner) or composer.changedInstance(handler)
                var primaryCtaNavActions = composer.rememberedValue()
                // changedInstance compares by identity, so a new owner or handler object rebuilds
                // the action even if it is equal to the old one.
                if (primaryChanged || primaryCtaNavActions === Composer.Empty) {
                    primaryCtaNavActions = OnboardingNavigationAction(owner, handler, 0)
                    composer.updateRememberedValue(primaryCtaNavActions)
                }
                composer.endReplaceGroup()
                // A second group with its own key holds the secondary callback, so the two
                // remembered values are stored and invalidated independently; besides argument
                // order, the only input that differs from the primary is the integer, 1 instead of
                // 0.
                composer.startReplaceGroup(1722147675)
                val secondaryChanged = composer.changedInstance(handler) or composer.changedInstance(owner)
                var secondaryCtaNavActions = composer.rememberedValue()
                if (secondaryChanged || secondaryCtaNavActions === Composer.Empty) {
                    secondaryCtaNavActions = OnboardingNavigationAction(handler, owner, 1)
                    composer.updateRememberedValue(secondaryCtaNavActions)
                }
                composer.endReplaceGroup()
                // The first argument is null; the flag read from the arguments and both remembered
                // callbacks are passed as no-argument actions.
                PasswordOptionScreens.showPasswordOptions(
                    null,
                    handler,
                    shouldAddPrivacyTerms,
                    primaryCtaNavActions as () -> Unit,
                    secondaryCtaNavActions as () -> Unit,
                    composer,
                    0
                )
            }

            25 -> {
                // Ids 25 to 27 repeat the two-group pattern of id 24 without reading the
                // back-stack entry; here the integers are 2 and 3.
                composer.startReplaceGroup(1722158619)
                val primaryChanged = composer.changedInstance(handler) or composer.changedInstance(owner)
                var primaryCtaNavActions = composer.rememberedValue()
                if (primaryChanged || primaryCtaNavActions === Composer.Empty) {
                    primaryCtaNavActions = OnboardingNavigationAction(handler, owner, 2)
                    composer.updateRememberedValue(primaryCtaNavActions)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1722161986)
                val secondaryChanged = composer.changedInstance(handler) or composer.changedInstance(owner)
                var secondaryCtaNavActions = composer.rememberedValue()
                if (secondaryChanged || secondaryCtaNavActions === Composer.Empty) {
                    secondaryCtaNavActions = OnboardingNavigationAction(handler, owner, 3)
                    composer.updateRememberedValue(secondaryCtaNavActions)
                }
                composer.endReplaceGroup()
                // The argument order differs from the other screen calls: 0 comes first, then the
                // two callbacks, null and handler, with composer last.
                CredentialScreens.showCredentialOptions(
                    0,
                    primaryCtaNavActions as () -> Unit,
                    secondaryCtaNavActions as () -> Unit,
                    null,
                    handler,
                    composer
                )
            }

            26 -> {
                composer.startReplaceGroup(1722182623)
                val primaryChanged = composer.changedInstance(handler) or composer.changedInstance(owner)
                var primaryCtaNavActions = composer.rememberedValue()
                if (primaryChanged || primaryCtaNavActions === Composer.Empty) {
                    primaryCtaNavActions = OnboardingNavigationAction(handler, owner, 4)
                    composer.updateRememberedValue(primaryCtaNavActions)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1722179915)
                // Only handler is tracked here because CheckoutNavActions is built from handler
                // alone, so a new owner leaves this callback in place.
                val secondaryChanged = composer.changedInstance(handler)
                var secondaryCtaNavActions = composer.rememberedValue()
                if (secondaryChanged || secondaryCtaNavActions === Composer.Empty) {
                    secondaryCtaNavActions = CheckoutNavActions(handler, 25)
                    composer.updateRememberedValue(secondaryCtaNavActions)
                }
                composer.endReplaceGroup()
                // Ids 26 and 27 both use this screen; here the boolean is true and the trailing
                // integers are 384 and 8, against false, 0 and 12 for id 27.
                showStepsIndicatorScreen(
                    primaryCtaNavActions as () -> Unit,
                    secondaryCtaNavActions as () -> Unit,
                    true,
                    null,
                    composer,
                    384,
                    8
                )
            }

            27 -> {
                composer.startReplaceGroup(1722189512)
                // Platform is built from owner alone, so only owner's identity decides whether the
                // primary callback is rebuilt.
                val primaryChanged = composer.changedInstance(owner)
                var primaryCtaNavActions = composer.rememberedValue()
                if (primaryChanged || primaryCtaNavActions === Composer.Empty) {
                    primaryCtaNavActions = Platform(owner, 17)
                    composer.updateRememberedValue(primaryCtaNavActions)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1722192321)
                val secondaryChanged = composer.changedInstance(owner) or composer.changedInstance(handler)
                var secondaryCtaNavActions = composer.rememberedValue()
                if (secondaryChanged || secondaryCtaNavActions === Composer.Empty) {
                    // Tracks both owner and handler, since this OnboardingNavigationAction is
                    // built from both, with the integer 5.
                    secondaryCtaNavActions = OnboardingNavigationAction(owner, handler, 5)
                    composer.updateRememberedValue(secondaryCtaNavActions)
                }
                composer.endReplaceGroup()
                showStepsIndicatorScreen(
                    primaryCtaNavActions as () -> Unit,
                    secondaryCtaNavActions as () -> Unit,
                    false,
                    null,
                    composer,
                    0,
                    12
                )
            }

            // Makes the same showLegalInfo call as id 12.
            28 -> RemoteScreens.showLegalInfo(0, owner, handler, composer)

            29 -> app.voice.alexa.AlexaLinkingProgressScreens.AlexaLinkingProgressScreen(0, owner, handler, composer)

            else -> {
                // Every id not listed above lands here, for example screenId 30 or -1, and shows
                // SettingsScreen as id 13 does, but with a NavigateAction built from handler and
                // 10, remembered under its own group key.
                composer.startReplaceGroup(899511878)
                val handlerChanged = composer.changedInstance(handler)
                var action = composer.rememberedValue()
                if (handlerChanged || action === Composer.Empty) {
                    action = NavigateAction(handler, 10)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                SettingsScreen(owner, handler, action as () -> Unit, composer, 0)
            }
        }
    }
}
