/*
 * Prepares WarrantyDetailsViewModel for one product before its details load. It picks an analytics
 * key from the screen that opened it, then gives both use cases the appliance found by productId;
 * the terms use case also gets a country code and context. It then derives a brand string, writes
 * it into the view model's text fields and, if warranty is visible, launches the details and terms
 * effects. The key must be set before WarrantyDetailsScreen is built, and the appliance before the
 * brand is read.
 */
package app.callback2

import app.ui10.ApplianceHelpers
import app.care.debugmenu.AppState
import app.analytics4.WarrantyDetailsScreen
import app.connectivity2.AppContext
import warranty.LoadDetailsEffect
import warranty.LoadTermsEffect
import warranty.WarrantyDetailsViewModel
import warranty.WarrantyScreenType

class LoadWarrantyDetailsCoroutine(
    private val viewModel: WarrantyDetailsViewModel,
    private val productId: String,
    private val viewSource: WarrantyScreenType,
) {
    fun invoke() {
        val viewModel = this.viewModel
        val productId = this.productId

        // WarrantiesList and ProductInformation get their own keys; any other screen type falls
        // back to the Unknown key.
        viewModel.unknownWarrantyDetailsKey =
            when (viewSource) {
                WarrantyScreenType.WarrantiesList -> "WarrantiesList.WarrantyDetails"
                WarrantyScreenType.ProductInformation -> "ProductInformation.WarrantyDetails"
                else -> "Unknown.WarrantyDetails"
            }

        viewModel.warrantyDetailsUseCase.run {
            val flowViewModel = configProvider
            // findById may find nothing, leaving the appliance null, in which case the brand falls
            // back below.
            appliance = (flowViewModel.getState() as AppState).coreState.appliances.findById(productId)
            warrantyState = WarrantyDetailsScreen(viewModel.unknownWarrantyDetailsKey)
        }

        viewModel.termsAndConditionsUseCase.run {
            val flowViewModel = this.flowViewModel
            this.appliance =
                (flowViewModel.getState() as AppState).coreState.appliances.findById(productId)
            // When the account has no country, the terms use case defaults to "GB".
            countryCode =
                (flowViewModel.getState() as AppState).coreState.account.country?.code
                    ?: "GB"
            context = AppContext.get()
        }

        val appliance =
            viewModel.warrantyDetailsUseCase.appliance

        // Localizes the appliance's brand; with no appliance or no brand, productSerialNumber is
        // used instead.
        val brand = appliance?.calneTec()
            ?.brand
            ?.let { ApplianceHelpers.localizeBrand(viewModel.warrantyDetailsSource, it) }
            ?: viewModel.productSerialNumber
        viewModel.warrantyDetailsText = brand
        // Replaces every "{brand}" placeholder, matching case exactly since ignoreCase is false.
        viewModel.extendedWarrantyFeedBody =
            viewModel.extendedWarrantyFeedBody.replace("{brand}", brand, false)

        // When warranty is not visible, only the fields above are set and nothing is loaded.
        if (viewModel.isWarrantyVisible) {
            viewModel.launchInViewModelContext(LoadDetailsEffect(viewModel))
            viewModel.launchInViewModelContext(LoadTermsEffect(viewModel))
        }
    }
}
