/*
 * Maps a numeric destination index to one Compose screen and the view model that feeds it, for use
 * as a composable body in the navigation graph. ScreenDestination implements Function4, so an
 * instance can be invoked with an animation scope, a back stack entry, the current Composer and a
 * further number. Every branch of invoke follows the same order: get the ViewModelStoreOwner from
 * the composer, fail if it is absent, build creation extras from it, fetch a scope handle, resolve
 * the view model class for that index, cast it to the type the screen expects, then call the
 * screen. The companion object holds one prebuilt instance for each index from 0 to 19, so callers
 * pick a screen by choosing a constant.
 */
package app.navigation8

import app.account.ApplianceDataViewModel
import androidx.compose.animation.AnimatedContentScope
import app.coroutine4.CleaningCardsScreen
import app.coroutine4.HouseholdDeleteScreen
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.coroutine4.RoomCleaningScreen
import app.coroutine4.DorreVoScreen
import app.di.ViewModelFactories
import androidx.compose.runtime.Composer
import app.lambda.ViewModelStoreProvider
import app.galbevel.LinkServicesAction
import app.galbevel.UnlinkServiceAction
import androidx.navigation.NavBackStackEntry
import app.navigation8.DestinationScreens.ActionButton
import app.navigation8.DestinationScreens.ApplianceCard
import app.navigation8.DestinationScreens.ContentSection
import app.navigation8.DestinationScreens.ContentWrapper
import app.navigation8.DestinationScreens.DataPanel
import app.navigation8.DestinationScreens.HeaderSection
import app.navigation8.DestinationScreens.MemberDetailsScreen
import app.navigation8.DestinationScreens.PrototypeScreen
import app.navigation8.DestinationScreens.ShowMainContent
import app.navigation8.DestinationScreens.StateContent
import app.screens2.creationExtras
import app.navigation8.resolveViewModel
import app.shell.ShellWrapperBase
import app.shell.ShellWrapperFinal
import app.shell.ShellWrapperPrimary
import app.shell.ShellWrapperSecondary
import app.spaces.ui.CountryPickerBase
import app.spaces.ui.DetailViewModel
import app.spaces.ui.HomeViewModel
import app.spaces.ui.LoginState
import app.spaces.ui.LoginViewModel
import app.spaces.ui.MissingCountryPicker
import app.spaces.ui.PlayerViewModel
import app.navigation8.DestinationScreens.ContentScreen
import app.navigation8.DestinationScreens.DrawPreview
import app.navigation8.DestinationScreens.LoginScreen
import app.navigation8.DestinationScreens.showHobScreen
import app.ui6.ItemToggleBase
import app.ui6.OnboardingDoneViewModel
import app.ui6.OnboardingViewModel

// Destination wired into the navigation graph; index selects which screen and view model are shown
class ScreenDestination(@JvmField val index: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Number, Unit> {

    /**
     * Runs inside composition, since the Composer is threaded through to each screen call. It
     * returns nothing and exits right after the chosen screen is emitted. The index is a val set
     * at construction, so the same instance always renders the same branch across recompositions.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        stack: NavBackStackEntry,
        composer: Composer,
        trigger: Number,
    ) {
        // Branches match the exact index value. Their listed order, with 2 before 0 and 1, has no
        // effect because each constant appears once. Indices 0 to 18 each have their own branch,
        // and every other value, including 19, negative numbers and larger numbers, falls to the
        // else branch.
        when (index) {
            2 -> {
                // Looks up the ViewModelStoreOwner through the composer. This has to come first
                // because both the creation extras and the store passed to resolveViewModel are
                // taken from it.
                val owner = ViewModelStoreProvider.provideInstance(composer)
                // Fails fast with IllegalStateException when no owner is in scope, so nothing
                // below runs and no screen is drawn. The message names LocalViewModelStoreOwner,
                // the composition local callers must supply.
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Extras derived from this owner are handed to resolveViewModel alongside its
                // store, so both come from the same owner.
                val extras = creationExtras(owner)
                // The scope handle is passed as dependencyScope. It is read after the owner check,
                // so a missing owner throws before this lookup happens.
                val session = ViewModelFactories.provideScopeHandle(composer)
                // Resolves LoginViewModel against the owner's store with key, qualifier and
                // parameters all null. Every branch passes these three as null and differs only in
                // modelClass and in the screen called afterwards.
                val resolved = resolveViewModel(
                    modelClass = LoginViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                // The cast needs the resolved instance to be a LoginState, otherwise a
                // ClassCastException is thrown during composition. Branch 14 relies on the same
                // cast for PlayerViewModel. The trailing 0 is passed straight through to the
                // screen, as in every branch except 18 and the else branch.
                LoginScreen(resolved as LoginState, composer, 0)
                return
            }

            // Index 0, the value held by HomeRoute, resolves HomeViewModel.
            0 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = HomeViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                // ContentScreen takes a CountryPickerBase, so HomeViewModel must be one for this
                // cast to pass. Branch 13 draws the same screen from DetailViewModel, and the two
                // differ only in which view model class is resolved.
                ContentScreen(resolved as CountryPickerBase, composer, 0)
                return
            }

            // Index 1, held by OnboardingRoute, resolves OnboardingViewModel.
            1 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = OnboardingViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                // StateContent takes an ItemToggleBase and is shared with branch 17, which feeds
                // it OnboardingDoneViewModel instead.
                StateContent(resolved as ItemToggleBase, composer, 0)
                return
            }

            // Index 3, held by ListRoute, resolves ShellWrapperFinal.
            3 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = ShellWrapperFinal::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                // showHobScreen is reached from three branches, 3, 15 and 16. Each resolves a
                // different shell wrapper class, and each class must be a ShellWrapperBase for
                // this cast to pass.
                showHobScreen(resolved as ShellWrapperBase, composer, 0)
                return
            }

            // Index 4, held by SearchRoute. The resolved class and the cast target are both
            // HouseholdPrototypeScreen, so the cast only checks that the resolver returned that
            // exact type.
            4 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = HouseholdPrototypeScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                PrototypeScreen(resolved as HouseholdPrototypeScreen, composer, 0)
                return
            }

            // Index 5, held by MenuRoute, resolves CleaningCardsScreen and hands it to
            // ContentWrapper, with the same type on both sides of the cast.
            5 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = CleaningCardsScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ContentWrapper(resolved as CleaningCardsScreen, composer, 0)
                return
            }

            // Index 6, held by SearchResultsRoute, pairs HouseholdMemberDetailsScreen with
            // MemberDetailsScreen.
            6 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = HouseholdMemberDetailsScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                MemberDetailsScreen(resolved as HouseholdMemberDetailsScreen, composer, 0)
                return
            }

            // Index 7, held by FilterRoute, pairs RoomCleaningScreen with DataPanel.
            7 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = RoomCleaningScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                DataPanel(resolved as RoomCleaningScreen, composer, 0)
                return
            }

            // Index 8, held by CartRoute, pairs DorreVoScreen with ShowMainContent.
            8 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = DorreVoScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ShowMainContent(resolved as DorreVoScreen, composer, 0)
                return
            }

            // Index 9, held by CartSummaryRoute, pairs HouseholdDeleteScreen with HeaderSection.
            9 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = HouseholdDeleteScreen::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                HeaderSection(resolved as HouseholdDeleteScreen, composer, 0)
                return
            }

            // Index 10, held by CheckoutRoute, pairs LinkServicesAction with ActionButton.
            10 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = LinkServicesAction::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ActionButton(resolved as LinkServicesAction, composer, 0)
                return
            }

            // Index 11, held by CheckoutSummaryRoute, pairs UnlinkServiceAction with
            // ContentSection.
            11 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = UnlinkServiceAction::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ContentSection(resolved as UnlinkServiceAction, composer, 0)
                return
            }

            // Index 12, held by ProfileRoute, pairs MissingCountryPicker with DrawPreview.
            12 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = MissingCountryPicker::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                DrawPreview(resolved as MissingCountryPicker, composer, 0)
                return
            }

            // Index 13, held by DetailRoute, resolves DetailViewModel but draws the same
            // ContentScreen as index 0. For the cast to succeed, DetailViewModel must also be a
            // CountryPickerBase.
            13 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = DetailViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ContentScreen(resolved as CountryPickerBase, composer, 0)
                return
            }

            // Index 14, held by PlayerRoute, resolves PlayerViewModel and reuses LoginScreen from
            // index 2.
            14 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = PlayerViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                LoginScreen(resolved as LoginState, composer, 0)
                return
            }

            // Index 15, held by ListDetailRoute, resolves ShellWrapperSecondary for showHobScreen.
            15 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = ShellWrapperSecondary::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                showHobScreen(resolved as ShellWrapperBase, composer, 0)
                return
            }

            // Index 16, held by ListFilterRoute, resolves ShellWrapperPrimary for showHobScreen.
            16 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = ShellWrapperPrimary::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                showHobScreen(resolved as ShellWrapperBase, composer, 0)
                return
            }

            // Index 17, held by OnboardingDoneRoute, resolves OnboardingDoneViewModel for the
            // StateContent screen also used by index 1.
            17 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = OnboardingDoneViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                StateContent(resolved as ItemToggleBase, composer, 0)
                return
            }

            // Index 18, held by SettingsRoute, is one of two branches that resolve
            // ApplianceDataViewModel.
            18 -> {
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = ApplianceDataViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                // ApplianceCard takes an extra Boolean. This branch passes false and the else
                // branch passes true. Both pass 48 as the last argument, not the 0 used by every
                // other screen call. Otherwise the two branches are identical, so that flag is all
                // that separates them.
                ApplianceCard(resolved as ApplianceDataViewModel, false, composer, 48)
                return
            }

            else -> {
                // Reached for every index outside 0 to 18. That means SettingsAdvancedRoute's 19,
                // but also any other value given to the constructor, such as -1 or 42. All of
                // these render the same card with true, because no index is rejected.
                val owner = ViewModelStoreProvider.provideInstance(composer)
                if (owner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = creationExtras(owner)
                val session = ViewModelFactories.provideScopeHandle(composer)
                val resolved = resolveViewModel(
                    modelClass = ApplianceDataViewModel::class,
                    store = owner.viewModelStore,
                    key = null,
                    extras = extras,
                    qualifier = null,
                    dependencyScope = session,
                    parameters = null
                )
                ApplianceCard(resolved as ApplianceDataViewModel, true, composer, 48)
                return
            }
        }
    }

    companion object {
        /**
         * The names carry no behaviour; only the number passed in decides the branch. For example,
         * HomeRoute's 0 draws ContentScreen from HomeViewModel.
         */
        @JvmField val HomeRoute = ScreenDestination(0)
        @JvmField val OnboardingRoute = ScreenDestination(1)
        @JvmField val LoginRoute = ScreenDestination(2)
        @JvmField val ListRoute = ScreenDestination(3)
        @JvmField val SearchRoute = ScreenDestination(4)
        @JvmField val MenuRoute = ScreenDestination(5)
        @JvmField val SearchResultsRoute = ScreenDestination(6)
        @JvmField val FilterRoute = ScreenDestination(7)
        @JvmField val CartRoute = ScreenDestination(8)
        @JvmField val CartSummaryRoute = ScreenDestination(9)
        @JvmField val CheckoutRoute = ScreenDestination(10)
        @JvmField val CheckoutSummaryRoute = ScreenDestination(11)
        @JvmField val ProfileRoute = ScreenDestination(12)
        @JvmField val DetailRoute = ScreenDestination(13)
        @JvmField val PlayerRoute = ScreenDestination(14)
        @JvmField val ListDetailRoute = ScreenDestination(15)
        @JvmField val ListFilterRoute = ScreenDestination(16)
        @JvmField val OnboardingDoneRoute = ScreenDestination(17)
        /**
         * Index 18 renders ApplianceCard with false.
         */
        @JvmField val SettingsRoute = ScreenDestination(18)
        /**
         * Index 19 has no branch of its own and is served by else, which renders ApplianceCard
         * with true.
         */
        @JvmField val SettingsAdvancedRoute = ScreenDestination(19)
    }
}
