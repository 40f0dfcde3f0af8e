/*
 * Builds the warranty interstitial's text from a warranty state and the warranty details, and
 * keeps the extended-warranty landing page for the continue button. refreshWarrantyState fetches
 * the extended-warranty config and stores its landing page in warrantyId. It then picks a header
 * and body for the state and adds the shared button, coverage and current-warranty labels.
 * applianceId, applianceName and the region are captured at construction, while
 * getCurrentAppliance rereads the app state each call. onContinueClick yields a null continueUrl
 * until a refresh has succeeded.
 */
package app.warranty.interstitial

import app.api.Keys
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.config8.Dispatcher
import app.analytics.AnalyticsTracker
import app.connectivity2.ResourceStrings
import app.connectivity2.StringResolver
import flow.Response.Success
import app.license.ExtendedWarrantyConfig
import app.license.WarrantyDetails
import app.selection.ApplianceSelection
import app.store.TextResourceProvider
import app.text.StringComposables
import app.ui10.ApplianceHelpers
import app.warranty.ExtendWarrantyState
import app.warranty.WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState
import app.warranty.WarrantyState
import app.warranty.data.WarrantyConfig
import app.warranty.data.WarrantyRepository
import app.warranty.storage.CoverageTypes
import app.warranty.storage.NotificationScheduler
import checkout.StatefulViewModel
import com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase.GetWarrantyDetailsCacheUseCase
import com.ixretra.oneapp.common.warranty.domain.usecase.GetExtendedWarrantyConfigUseCase
import app.warranty.ExtendWarrantyState.instance as ExtendWarrantyState
import app.warranty.WarrantyAlmostExpiredState.instance as WarrantyAlmostExpiredState
import app.warranty.WarrantyExpiredState.instance as WarrantyExpiredState

class WarrantyInterstitialViewModel(
    dispatcher: Dispatcher,
    private val resourceProvider: TextResourceProvider,
    val warrantyDetailsCache: GetWarrantyDetailsCacheUseCase,
    private val stringResolver: StringResolver,
    private val warrantyRepository: WarrantyRepository,
    val notificationScheduler: NotificationScheduler,
    val analyticsTracker: AnalyticsTracker,
    private val extendedConfigUseCase: GetExtendedWarrantyConfigUseCase,
    private val warrantyConfig: WarrantyConfig
) : StatefulViewModel<WarrantyInterstitialViewState>(WarrantyInterstitialViewState(), dispatcher) {

    /**
     * Set only by a successful config fetch in refreshWarrantyState.
     */
    var warrantyId: String? = null
        private set
    /**
     * Built on first access from whatever appliance is current then; null if none.
     */
    val selectedAppliance: ApplianceSelection? by lazy { getCurrentAppliance()?.let { ApplianceSelection(it) } }
    /**
     * Captured once; if it is null here, refreshWarrantyState always returns early.
     */
    private val applianceId: String? = getCurrentAppliance()?.id
    private val applianceName = getCurrentAppliance()?.name.orEmpty()
    /**
     * The region name, or empty when there is none; the cast throws if the state is not an
     * AppState.
     */
    private val extraCoverageRegion = (this.resourceProvider.getState() as AppState).coreState.accountState.region?.name.orEmpty()

    suspend fun refreshWarrantyState(state: WarrantyState, warrantyDetails: WarrantyDetails) {
        val appliance = applianceId ?: return

        // Assigned on each refresh from the live current appliance, not from the captured id.
        extendedConfigUseCase.appliance = getCurrentAppliance()

        val extendedConfig = extendedConfigUseCase.getExtendedWarrantyConfig()

        // A failed fetch leaves both the state and warrantyId unchanged.
        if (extendedConfig !is Success) {
            return
        }

        warrantyId = (extendedConfig as Success<ExtendedWarrantyConfig>).data.landingPageUrl

        // Title and description depend on the warranty event; other states keep the current ones
        val baseState = when (state) {
            ExtendWarrantyState -> WarrantyInterstitialViewState(
                title = StringComposables.getString(stringResolver, "Warranty_PeaceOfMind_Header"),
                description = stringResolver.getFormattedString(
                    Keys.keyOf("Warranty_PeaceOfMind_Body"),
                    applianceName
                )
            )
            // The expiry bodies take the formatted expiration date, which is empty when it is
            // unknown.
            WarrantyAlmostExpiredState -> WarrantyInterstitialViewState(
                title = StringComposables.getString(stringResolver, "Warranty_ExpiryReminder_Header"),
                description = stringResolver.getFormattedString(
                    Keys.keyOf("Warranty_ExpiryReminder_Body"),
                    applianceName,
                    getFormattedWarrantyDate(warrantyDetails)
                )
            )
            WarrantyExpiredState -> WarrantyInterstitialViewState(
                title = StringComposables.getString(stringResolver, "WarrantyEnded_Header"),
                description = stringResolver.getFormattedString(
                    Keys.keyOf("WarrantyEnded_Body"),
                    applianceName,
                    getFormattedWarrantyDate(warrantyDetails)
                )
            )
            else -> uiState.value
        }

        // Shared labels are applied to every state, so a NotAvailable event keeps its old text but
        // still gets the button and coverage lines.
        val newState = baseState.copy(
            buttonText = StringComposables.getString(stringResolver, "ExtendWarranty_CTA"),
            info = WarrantyInfo(
                title = ResourceStrings.getString(Keys.keyOf("ExtendedWarranty_Protect_Title")),
                descriptions = listOf(
                    ResourceStrings.getString(Keys.keyOf("ExtendedWarranty_Protect_AccidentalDamage")),
                    stringResolver.getFormattedString(
                        Keys.keyOf("ExtendedWarranty_Protect_ExtraCoverage"),
                        extraCoverageRegion
                    ),
                    ResourceStrings.getString(Keys.keyOf("ExtendedWarranty_Protect_RepairCosts"))
                )
            ),
            currentWarrantyTitle = ResourceStrings.getString(Keys.keyOf("ExtendedWarranty_CurrentWarranty_Title")),
            currentWarrantyType = ResourceStrings.getString(Keys.keyOf("ManufacturerWarranty_Header")),
        )
        updateState { newState }
    }

    /**
     * Formats the expiration date of the first layer whose type is in CoverageTypes.types; returns
     * empty when any link in that chain is missing.
     */
    fun getFormattedWarrantyDate(warrantyDetails: WarrantyDetails?): String {
        val layers = warrantyDetails?.layers ?: return ""
        val coverage = layers.firstOrNull { it.type in CoverageTypes.types }
        val date = coverage?.expirationDate

        return date?.let {
            ApplianceHelpers.formatPurchaseDate(
                it,
                warrantyRepository
            )
        }.orEmpty()
    }

    /** The primary button: asks the screen to open the extended-warranty page ([warrantyId], the config's landing page). */
    fun onContinueClick() {
        updateState { it.copy(continueUrl = warrantyId) }
    }

    /**
     * Reads the live current source each call, so results may differ between calls; the cast
     * throws for a non-AppState.
     */
    fun getCurrentAppliance(): Appliance? {
        return (resourceProvider.getState() as AppState).coreState.applianceListState.currentSource
    }
}
