package warranty

import app.hood.ui.MultiActionFunction
import app.license.WarrantyDetails
import app.warranty.WarrantyEvent
import flow.Result
import kotlinx.coroutines.CoroutineScope

/**
 * The warranty details' loads that app.callback2.LoadWarrantyDetailsCoroutine starts in the view model's context
 * once both use cases hold the appliance. [LoadDetailsEffect]: the appliance's warranty details through the view
 * model's GetWarrantyDetailsUseCase; loaded, the screen's state is built from them by the code's own transform
 * (app.hood.ui.MultiActionFunction kind 9: the purchase date, the description, one row per warranty layer; its flag is
 * the details' upgrade eligibility, a placeholder: no file names it); a failure gives [WarrantyLoadError].
 * [LoadTermsEffect]: the warranty's terms and conditions through GetWarrantyTermsAndConditionsUseCase; the details'
 * tracking records whether fetched terms (loaded) or the app's default ones (not loaded) stand. The view model keeps no
 * field for the terms' text, so nothing shows them.
 */
fun LoadDetailsEffect(viewModel: WarrantyDetailsViewModel): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.getWarrantyDetailsUseCase.invoke(Unit)
    val details = (result as? Result.Success<*>)?.value as? WarrantyDetails
    if (details != null) {
        viewModel.updateState(MultiActionFunction(viewModel, details, details.isWarrantyUpgradeEligible, 9))
    } else {
        viewModel.updateState { WarrantyLoadError.instance }
    }
}

/** See [LoadDetailsEffect]. */
fun LoadTermsEffect(viewModel: WarrantyDetailsViewModel): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.getWarrantyTermsAndConditionsUseCase.invoke(Unit)
    viewModel.getWarrantyDetailsUseCase.trackEvent(WarrantyEvent.TAC_LOADED, isDefaultTacUsed = result !is Result.Success<*>)
}
