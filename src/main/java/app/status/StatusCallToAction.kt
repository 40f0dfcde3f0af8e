package app.status

import actions.ContactUsAction
import app.actions2.ActionViewModel
import app.dalvolia.ApplianceDisplayOverrides
import webshop.OpenWebshopAction
import webshop.WebshopSource
import wellbeing.SupportLinkType
import wellbeing.WellbeingPurifierA5A7
import wellbeing.WellbeingPurifierError

/**
 * What the call to action of an A5/A7 purifier's status card does (caldatia.PurifierExpandedView):
 * for the shown [error], its link type decides: contact us and the webshop go to the store (as the
 * filter menu's call to action sends them, app.screen2.MeatballAction), any other link opens the
 * FAQ. Without an error, the FAQ opens where [overrides] ask for the call to action.
 */
object StatusCallToAction {
    fun perform(
        viewModel: ActionViewModel,
        overrides: ApplianceDisplayOverrides?,
        error: WellbeingPurifierError?,
        onOpenFaq: () -> Unit,
        purifier: WellbeingPurifierA5A7,
    ) {
        when {
            error == null -> if (overrides?.showStatusTooltip == true) onOpenFaq()
            error.ctaType == SupportLinkType.ContactUs -> viewModel.dispatch(ContactUsAction)
            error.ctaType == SupportLinkType.WebShop -> viewModel.dispatch(OpenWebshopAction(purifier.id, WebshopSource.ApplianceWebshop))
            else -> onOpenFaq()
        }
    }
}
