/*
 * Loads the assisted food probe screen for the view model's appliance and cavity, then keeps
 * following that appliance's updates. It first decides whether the intro shows and counts each
 * display in the probe repository's intro cache. It then writes the protein option texts into
 * foodProbeState. Only after that does it start collecting the appliance flow, which suspends
 * until the flow ends or the view model's scope is cancelled.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.callback

import app.appliance.oven.CavityMode
import app.checkout.models.ApplianceLookup
import app.connectivity2.ResourceStrings
import app.cooking.ProteinType
import app.foodprobe.ApplianceUpdateAction
import app.navigation.events.ErrorSuspendAction
import app.screens2.SettingsScreens3 as KoinHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun loadFoodProbe(viewModel: AssistedFoodProbeViewModel) {
    // Without an appliance id nothing is loaded, and foodProbeState keeps its initial empty state.
    val applianceId = viewModel.applianceId ?: return
    val cavity = CavityMode.fromName(viewModel.cavityId)
    // Check if a cooking program is already active
    val cookingInProgressInAnyOtherMoment = viewModel.applianceRepository.isProgramInCavity(applianceId, cavity)
    // The intro is shown only while nothing is cooking and it was shown fewer than two times
    val shouldShowIntroIfFirstTime = if (!cookingInProgressInAnyOtherMoment) {
        val introCounter = viewModel.probeRepository.cacheStore.introCache.getIntroCounter()
        // Example: a counter of 0 or 1 shows the intro; 2 or more does not.
        introCounter < 2
    } else {
        false
    }
    // The counter is stored only when the intro is actually shown, not on every load.
    if (shouldShowIntroIfFirstTime) {
        // count this intro display
        viewModel.probeRepository.cacheStore.introCache.putIntroCounter()
    }

    // The option texts keep this order, one row each.
    val proteinTypes = listOf(
        ProteinType.BEEF,
        ProteinType.FISH,
        ProteinType.LAMB,
        ProteinType.PORK,
        ProteinType.POULTRY,
        ProteinType.OTHER
    )
    val proteinTypeTexts = proteinTypes.map { ResourceStrings.getString2(it.text) }
    viewModel.foodProbeState.value = if (viewModel.applianceId != null) {
        // copy keeps isFoodProbeDisconnected as it stands.
        viewModel.viewState.copy(
            progress = false,
            showIntro = shouldShowIntroIfFirstTime,
            proteinTypesTexts = proteinTypeTexts
        )
    } else {
        AssistedFoodProbeViewState(progress = false, showIntro = false, isFoodProbeDisconnected = false, proteinTypesTexts = emptyList() )
    }

    // Observe the appliance for as long as the screen is active
    val applianceDetails = KoinHolder.getKoin().scopeRegistry.rootScope.get<ApplianceLookup>().getAppliance(applianceId)
    // Each emitted value goes to ApplianceUpdateAction with the view model. An upstream failure
    // goes to ErrorSuspendAction instead of escaping, and the collection then ends.
    @Suppress("UNCHECKED_CAST")
    (applianceDetails as Flow<Any?>)
        .onEach(ApplianceUpdateAction(viewModel, null, 1) as suspend (Any?) -> Unit)
        .catch(ErrorSuspendAction(13, viewModel) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .collect()
}
