package components.action

import app.alerts2.AccountAlert
import app.api.Keys
import app.component.ComponentSource
import app.connectivity2.LabelResolver
import app.country.Country
import app.legal.LegalInformationUrls
import app.onboarding.ScreenId
import app.payment.PaymentModel
import app.payment.PaymentModelState
import app.ui11.PollenModeUi
import buttons.ButtonState
import buttons.ScreenButtonsState
import data.json.ModelJsonConverter
import region.Region
import sheetconfig.BottomSheetConfig
import ui.ScreenState

/**
 * BaseActionComponent in the shape that the country flow's screens (app.terms.TermsSection) extend:
 * the same screen component, whose parts are named [getId], [getLanguageService], [createButtons],
 * [header], [topBar] and [presentation]. The buttons and the header default to what
 * BaseActionComponent gives (the region's agree or next button; the legal information's region
 * config), read through these names.
 */
abstract class BaseActionComponent2 : ComponentSource {

    /** Which screen of the flow this is. */
    abstract fun getId(): ScreenId

    /** The labels of the screen. */
    abstract fun getLanguageService(): LabelResolver

    /** The country the screen is for; it picks the button's key. */
    abstract fun getPaymentConfig(): Country?

    /** The legal information that the header shows, if any. */
    abstract fun getPaymentMethodModel(): LegalInformationUrls?

    /** The screen's top bar. */
    abstract fun topBar(): ScreenState

    /** How the screen is presented (a sheet or not, dismissible or not). */
    abstract fun presentation(): BottomSheetConfig

    /** Only the first button: "IAgree_Button" in the EU, "Next_Button" elsewhere. */
    open fun createButtons(): ScreenButtonsState =
        ScreenButtonsState(
            primary = ButtonState(
                getLanguageService().getStringFromKey2(
                    key = when (Region.resolve(getPaymentConfig())) {
                        Region.EU -> Keys.keyOf("IAgree_Button")
                        else -> Keys.keyOf("Next_Button")
                    }
                ),
            )
        )

    /** The legal information's region config, or the shared empty model without one. */
    open fun header(): ModelJsonConverter {
        val country = getPaymentConfig()
        return getPaymentMethodModel()
            ?.takeIf { country != null }
            ?.let { PaymentModel(addressBook = PollenModeUi.buildRegionConfig(model = it, country = country!!, applyToCompose = false)) }
            ?: PaymentModelState.EMPTY
    }

    override fun getButtonsState(): ScreenButtonsState = createButtons()

    override fun accountAlert(): AccountAlert? = null

    override fun modelConverter(): ModelJsonConverter = header()
}
