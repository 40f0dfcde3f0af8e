package advisor.ui

import app.advisor.network.ClothingType
import app.analytics.AdvisorEventPlatform
import app.analytics.AnalyticsEvent
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.core.result.ResponseState
import app.flow12.Failure
import app.flow12.Success
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import org.koin.core.context.GlobalContext

// What the care advisor's start (LoadCategoriesFlow) and apply (ShowItemsIfPresent) steps read
// from its view model under other names than the view model gives them.

/** The appliance the advisor runs for (the state's appliance id). */
internal val CareAdvisorViewModel.applianceId: String get() = uiState.value.applianceId

/** The advisor's texts (its label resolver). */
internal val CareAdvisorViewModel.resourceStrings: LabelResolver get() = stringResolver

/** The appliance selected in the app (the same as [CareAdvisorViewModel.currentAppliance]). */
internal val CareAdvisorViewModel.currentAppliance: ApplianceModel? get() = currentAppliance()

/** A clothing type the advisor offers, with the icon it is shown by (the type names its icon). */
data class AdvisorClothingType(val icon: ClothingType)

/** The advisor's start data: the clothing types offered for the appliance. */
data class AdvisorCategories(val clothingTypes: List<AdvisorClothingType>)

/** The request of the advisor's start data for the appliance [applianceId]. */
internal class AdvisorCategoriesRequest(private val viewModel: CareAdvisorViewModel, private val applianceId: String) {
    /** Fetches the clothing types offered for the appliance (the view model's fetchClothingTypes). */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(unit: Unit): ResponseState<AdvisorCategories> =
        when (val res = viewModel.buildRequest(viewModel.fetchClothingTypes).invoke(applianceId)) {
            is Success -> ResponseState.Success(AdvisorCategories((res.value as List<ClothingType>).map { AdvisorClothingType(it) }))
            is Failure -> ResponseState.Failure()
            else -> ResponseState.Failure()
        }
}

/** The request of the advisor's start data for the appliance [applianceId]. */
internal fun CareAdvisorViewModel.prepareRequest(applianceId: String): AdvisorCategoriesRequest =
    AdvisorCategoriesRequest(this, applianceId)

/** The choices of the clothing type step, each with its index (as [AdvisorState.options] lists them). */
internal fun CareAdvisorViewModel.mapToUiModel(categories: List<AdvisorClothingType>): List<AdvisorOption> =
    categories.mapIndexed { index, type -> AdvisorOption(index, type.icon.name) }

/**
 * The state with the loaded clothing types offered on the type step; the step's choices
 * ([apiPayloadUiModel]) are the ones the state lists from them ([AdvisorState.options]).
 */
internal fun AdvisorState.copy(
    isLoading: Boolean = this.isLoading,
    categories: List<AdvisorClothingType>,
    apiPayloadUiModel: List<AdvisorOption>,
): AdvisorState = copy(isLoading = isLoading, typesByCategory = categories.map { it.icon })

/** Reports [event] (the advisor opened on its loaded clothing types) to analytics. */
internal operator fun AdvisorAnalyticsUseCase.invoke(event: AdvisorEventPlatform) {
    val dispatcher = trackingDispatcher ?: GlobalContext.get().get<TrackingDispatcher>()
    dispatcher.sendEvent(AnalyticsEvent(event.NAME))
}

/** Where the advisor's applied settings go: the appliance they were chosen for. */
internal class AdvisorApplianceGroup(private val viewModel: CareAdvisorViewModel) {
    /**
     * Sends the applied settings on as the appliance's last care advisor selection (the view
     * model's loadClothingItems, in its own scope), which a later start is compared with.
     */
    val sendSettings: Unit
        get() {
            viewModel.launchInViewModelContext { viewModel.loadClothingItems() }
        }
}

/** Where the advisor's applied settings go. */
internal val CareAdvisorViewModel.applianceGroup: AdvisorApplianceGroup get() = AdvisorApplianceGroup(this)
