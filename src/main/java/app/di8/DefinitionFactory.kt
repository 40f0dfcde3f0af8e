/*
 * Acts as a single Koin definition function shared by many registrations: the index fixed at
 * construction picks which object one call to invoke returns. Some branches only re-resolve a type
 * from the scope, and two combine a scope lookup with a runtime parameter. Most of the rest read
 * the ActionViewModel from the scope and wrap its flowViewModel in a ScreenUseCases, FlagUseCases
 * or ProbeUseCases tagged with a ScreenId. No state is kept between calls besides the index, so
 * one instance can be invoked repeatedly.
 */
package app.di8

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.account.AccountViewState
import app.account.ApplianceDataViewModel
import app.actions2.ActionViewModel
import device.DeviceOptions as ApplianceSource
import app.connectivity2.LabelResolver
import app.care.acsnooze.AcSnoozeViewModel
import app.coroutine4.CleaningCardsScreen
import app.coroutine4.HouseholdDeleteScreen
import app.coroutine4.HouseholdMemberDetailsScreen
import app.coroutine4.HouseholdPrototypeScreen
import app.coroutine4.HouseholdScreen
import app.coroutine4.ManageHouseholdScreen
import app.coroutine4.RoomCleaningScreen
import app.coroutine4.DorreVoScreen
import app.appliance21.ButtonState as DeviceRepository
import app.flags.FlagUseCases
import app.help.HelpAction as OvenHeroButtonArgs
import app.help.OvenExpandedHeroButtonPresenterImpl as OvenHeroButtonPresenter
import app.galbevel.LinkServicesAction
import app.galbevel.UnlinkServiceAction
import app.meatball.ViewModelLoader
import app.onboarding.ScreenId
import app.store2.ProbeUseCases
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import app.screens.ScreenUseCases
import app.shell.ShellWrapperFinal
import app.shell.ShellWrapperPrimary
import app.shell.ShellWrapperSecondary
import app.spaces.ui.DetailViewModel
import app.spaces.ui.HomeViewModel
import app.spaces.ui.MissingCountryPicker
import app.spaces.ui.PlayerViewModel
import care.history.HistoryGraphViewModel
import care.history.HistorySummaryViewModel
import care.history.MonthHistoryViewModel
import care.scheduler.preset.ScheduleListViewModel
import restoredefaults.RestoreDefaultsViewModel
import visibility.OvenStartOrStopButtonPresenterImpl as OvenStartStopButtonPresenterImpl

// Builds the dependency registered under the captured index.
class DefinitionFactory(@JvmField val capturedIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Indices 0 to 28 each map to one branch; any other value, including negatives, falls through
     * to else and yields a DetailViewModel, so a wrong index does not fail but silently builds
     * that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (capturedIndex) {
        // Branches 0 to 7 and 10 build nothing themselves: they ask the same scope for the class
        // by type with no qualifier and no parameters, so they depend on another definition for
        // that class being reachable from this scope.
        0 -> scope.get<RestoreDefaultsViewModel>(RestoreDefaultsViewModel::class, null, null) as RestoreDefaultsViewModel
        1 -> scope.get<AcSnoozeViewModel>(AcSnoozeViewModel::class, null, null) as AcSnoozeViewModel
        2 -> scope.get<HistoryGraphViewModel>(HistoryGraphViewModel::class, null, null) as HistoryGraphViewModel
        3 -> scope.get<MonthHistoryViewModel>(MonthHistoryViewModel::class, null, null) as MonthHistoryViewModel
        4 -> scope.get<HistorySummaryViewModel>(HistorySummaryViewModel::class, null, null) as HistorySummaryViewModel
        5 -> scope.get<CareSchedulerViewModel>(CareSchedulerViewModel::class, null, null) as CareSchedulerViewModel
        6 -> scope.get<SchedulerInfoAggregatorViewModel>(SchedulerInfoAggregatorViewModel::class, null, null) as SchedulerInfoAggregatorViewModel
        7 -> scope.get<ScheduleListViewModel>(ScheduleListViewModel::class, null, null) as ScheduleListViewModel
        8 -> {
            // Branches 8 and 9 are the only ones that read the parameters holder; the first
            // runtime argument must have the expected type, while LabelResolver comes from the
            // scope, so callers must pass that argument when requesting the presenter.
            val args = params.elementAt(0, OvenHeroButtonArgs::class) as OvenHeroButtonArgs
            val labelResolver = scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
            OvenHeroButtonPresenter(labelResolver, args)
        }
        9 -> {
            // Here the argument is cast to the ButtonState type imported under the
            // DeviceRepository alias, not to a repository class resolved from the scope.
            val repository = params.elementAt(0, DeviceRepository::class) as DeviceRepository
            val labelResolver = scope.get<LabelResolver>(LabelResolver::class, null, null) as LabelResolver
            OvenStartStopButtonPresenterImpl(labelResolver, repository)
        }
        10 -> scope.get<ViewModelLoader>(ViewModelLoader::class, null, null) as ViewModelLoader
        11 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            // Unlike the branches below, this one wraps the flow in FlagUseCases with
            // ScreenId.NONE and no trailing integer.
            AccountViewState(FlagUseCases(ScreenId.NONE, action.flowViewModel))
        }
        // Each ScreenUseCases branch pairs one ScreenId with an integer that is passed through
        // unchanged; for example, index 13 gives ShellWrapperPrimary a ScreenUseCases built from
        // DELETE_ACCOUNT, the shared flowViewModel and 4. Indices 13, 14 and 15 all use 4 and
        // differ only in ScreenId and wrapper type.
        12 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            PlayerViewModel(ScreenUseCases(ScreenId.MISSING_COUNTRY_CHANGE_NOT_SUPPORTED, action.flowViewModel, 3))
        }
        13 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            ShellWrapperPrimary(ScreenUseCases(ScreenId.DELETE_ACCOUNT, action.flowViewModel, 4))
        }
        14 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            ShellWrapperFinal(ScreenUseCases(ScreenId.CHANGE_COUNTRY_DELETE_ACCOUNT, action.flowViewModel, 4))
        }
        15 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            ShellWrapperSecondary(ScreenUseCases(ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT, action.flowViewModel, 4))
        }
        // These single-line branches hand the whole ActionViewModel to the screen instead of only
        // its flowViewModel.
        16 -> HouseholdPrototypeScreen(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        17 -> ManageHouseholdScreen(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        18 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            CleaningCardsScreen(ScreenUseCases(ScreenId.HOUSEHOLD_ADD_MEMBER, action.flowViewModel, 5))
        }
        19 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            RoomCleaningScreen(ScreenUseCases(ScreenId.HOUSEHOLD_JOIN_BY_INVITATION, action.flowViewModel, 7))
        }
        20 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            DorreVoScreen(ScreenUseCases(ScreenId.HOUSEHOLD_JOIN_REQUEST, action.flowViewModel, 8))
        }
        21 -> HouseholdMemberDetailsScreen(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        22 -> MissingCountryPicker(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        23 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            HouseholdScreen(ScreenUseCases(ScreenId.HOUSEHOLD_REMOVE_MEMBER, action.flowViewModel, 11))
        }
        24 -> HouseholdDeleteScreen(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        // This is the only branch that also resolves a DeviceOptions, imported as ApplianceSource;
        // both lookups must succeed in this scope or the ApplianceDataViewModel is not built.
        25 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            val applianceSource = scope.get<ApplianceSource>(ApplianceSource::class, null, null) as ApplianceSource
            ApplianceDataViewModel(action, applianceSource)
        }
        26 -> LinkServicesAction(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        27 -> UnlinkServiceAction(scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel)
        28 -> {
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            // Index 28 and the else branch use ProbeUseCases rather than ScreenUseCases, with the
            // integers 0 and 1 respectively.
            HomeViewModel(ProbeUseCases(ScreenId.ACCOUNT_COUNTRY_SELECTOR, action.flowViewModel, 0))
        }
        else -> {
            // This branch is reached for index 29 and for every index not matched above.
            val action = scope.get<ActionViewModel>(ActionViewModel::class, null, null) as ActionViewModel
            DetailViewModel(ProbeUseCases(ScreenId.MISSING_COUNTRY_SELECTOR, action.flowViewModel, 1))
        }
    }
}
