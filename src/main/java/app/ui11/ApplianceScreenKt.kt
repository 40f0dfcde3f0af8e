/*
 * Renders the pager screen for the second-appliance-found state, reads the scheduler action from
 * navigation arguments, and picks a view mapper for an appliance. ScreenContent takes the
 * appliance from the page model at the pager's current page and gives that one appliance to both
 * the nav bar and the background pane, so changing page changes both slots together.
 * createApplianceMapper dispatches on the appliance subtype, and washing machines branch again on
 * whether isCombinedAppliance reports them as combined.
 */
@file:JvmName("ApplianceScreenKt")
package app.ui11

import androidx.compose.runtime.Composable
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance13.DishwasherAppliance
import app.appliance13.TumbleDryerAppliance
import app.appliances.WashingMachineAppliance
import app.appliance13.WasherDryerAppliance
import app.connectivity2.LabelResolver
import app.home.PagerScaffold
import app.mapper.ApplianceMapper
import app.mapper.ComposedApplianceMapper
import app.mapper.base.BaseApplianceMapper
import app.mapper.dishwasher.DishwasherMapper
import app.mapper.ref.ApplianceRef
import app.mapper.washer.WasherMapper
import app.mapper.wrapped.WrappedApplianceMapper
import app.navigation13.SchedulerAction
import app.pager.rememberPageState
import app.programs.ProgramKey
import app.setup.SecondApplianceFound
import app.setup.AppliancePageModel
import componentvalue.OptionKey
import androidx.navigation.NavBackStackEntry as BackStackEntry

@Composable
fun ScreenContent(
    screenState: SecondApplianceFound,
    viewModel: ActionViewModel
) {
    // This is read when the screen composes; the back handler gets the value as it was then,
    // telling it whether the provisioning list had entries.
    val hasProvisioningItems = viewModel.actionHandler.value.provisioningState.state.items.isNotEmpty()
    val labelResolver = LabelResolver()
    // The page count comes lazily from pageModels, so the pager always has exactly one page per
    // page model.
    val pagerState = rememberPageState { screenState.pageModels.size }
    // The cast expects the model at the current page to be an AppliancePageModel; any other type
    // throws ClassCastException. The current page must also be a valid index into pageModels.
    val appliance = (screenState.pageModels[pagerState.currentPage] as AppliancePageModel).appliance
    PagerScaffold(
        navBar = {
            ApplianceNavBar(pagerState, labelResolver, screenState, viewModel, appliance)
        },
        backgroundPane = {
            ApplianceBackgroundPane(labelResolver, screenState, pagerState, viewModel, appliance)
        },
        navBarTransform = screenState.navBarTransform,
        layoutState = screenState.layoutState(),
        onBack = { viewModel.onBackPressed(hasProvisioningItems) },
        showLoaderForModelFetch = true,
    )
}

@Composable
fun schedulerAction(entry: BackStackEntry): SchedulerAction {
    // There are three ways to get SCHEDULER_VIEW_ADD: no arguments bundle, no "from" entry, or a
    // value that matches no enum name. Matching ignores case, so "scheduler_view_add" resolves to
    // SCHEDULER_VIEW_ADD.
    val arguments = entry.arguments
    return if (arguments == null) SchedulerAction.SCHEDULER_VIEW_ADD
    else arguments.getString("from")?.let { e ->
        SchedulerAction.entries.firstOrNull { it.name.equals(e, ignoreCase = true) }
    } ?: SchedulerAction.SCHEDULER_VIEW_ADD
}

// Picks the view mapper that matches the appliance type
fun createApplianceMapper(appliance: Appliance): ApplianceMapper {
    // Only the WasherMapper and DishwasherMapper branches use this reference.
    val applianceRef = ApplianceRef(appliance)
    // The first matching type check wins, and any appliance type not listed falls through to a
    // plain BaseApplianceMapper.
    return when (appliance) {
        is WashingMachineAppliance -> if (isCombinedAppliance(appliance)) {
            // A combined washing machine passes 1 as the last argument, while a
            // WasherDryerAppliance passes 0 for the same parameter.
            ComposedApplianceMapper(appliance, BaseApplianceMapper(appliance), 1)
        } else {
            WasherMapper().apply {
                this.appliance = appliance
                this.applianceRef = applianceRef
                // The option keys the washer mapper works with, given as their key strings.
                optionKeys = listOf(
                    OptionKey.EWX1493AAntiCreaseNoSteam.key,
                    OptionKey.EWX1493APlusSteam.key,
                    OptionKey.EWX1943ARinseHold.key,
                    OptionKey.EWX1943AStain.key,
                    OptionKey.ExtraRinse.key,
                    OptionKey.EWX1943APreWashPhase.key
                )
                // The program keys placed in the mapper's steamPrograms list.
                steamPrograms = kotlin.collections.listOf(
                    ProgramKey.SteamRefreshPRFreshScent.key,
                    ProgramKey.SteamDewrinklerPrSteamCashmere.key,
                    ProgramKey.SteamRefresh.key,
                    ProgramKey.Sanitise60AntiAllergyVapour.key,
                    ProgramKey.SteamDewrinklerPRVaporRefresh.key
                )
            }
        }

        is DishwasherAppliance -> DishwasherMapper(appliance, applianceRef)
        is WasherDryerAppliance -> ComposedApplianceMapper(appliance, BaseApplianceMapper(appliance), 0)
        is TumbleDryerAppliance -> WrappedApplianceMapper(BaseApplianceMapper(appliance))
        else -> BaseApplianceMapper(appliance)
    }
}
