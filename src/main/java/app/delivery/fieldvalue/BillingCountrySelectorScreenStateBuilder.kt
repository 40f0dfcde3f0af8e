/*
 * Describes the billing-country picker screen. It passes the label resolver, the country list and
 * the current selection on to RoomTypeScreen, fixes the screen id, and builds a titled state with
 * a close button.
 */
package app.delivery.fieldvalue

import country.Country
import labels.LabelKeys
import app.connectivity2.LabelResolver
import localization.LabelTexts
import app.onboarding.ScreenId
import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType
import app.ui11.RoomTypeScreen
import ui.CloseButtonMode
import ui.ScreenState

data class BillingCountrySelectorScreenStateBuilder(
    override val languageService: LabelResolver,
    override val countryList: List<BillingCountry>,
    override val selectedCountry: Country?,
) : RoomTypeScreen() {

    override val id: ScreenId = ScreenId.BILLING_COUNTRY_SELECTOR

    /**
     * This is a getter, so each read creates a new bottom-sheet config.
     */
    override val headerState: BottomSheetConfig
        get() = BottomSheetConfig(SheetType.BOTTOM_SHEET)

    override fun buildSearchState(): ScreenState {
        return ScreenState(
            title = LabelTexts.text(LabelKeys.key("AccountManagement_Country")),
            closeButtonState = CloseButtonMode.CLOSE
        )
    }
}
