/*
 * Builds one terms screen from the variant number. The screen id, buttons, header, top bar and
 * presentation each branch on variant, and anything not overridden falls back to the base
 * component's defaults. The country and terms passed in are returned unchanged by the last two
 * getters, and variant 2 also uses them to build its legal header. Labels are read by key through
 * ResourceStrings, not through languageService.
 */
package app.terms

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.legal.LegalInformationUrls
import app.onboarding.ScreenId
import app.ui11.PollenModeUi
import components.action.BaseActionComponent2 as BaseActionComponent
import data.json.ModelJsonConverter
import buttons.ButtonState
import buttons.ScreenButtonsState
import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType
import app.header.LegalTermsModel
import app.header.ModelDefaults
import app.country.Country
import ui.BackButtonMode
import ui.DialogSize
import ui.ScreenState

/**
 * Terms screen; [variant] 1 is missing country terms, 2 missing required terms,
 * anything else change country terms.
 */
class TermsSection(private val languageService: LabelResolver,
                   private val country: Country,
                   private val terms: LegalInformationUrls?,
                   private val variant: Int) : BaseActionComponent(), app.handler.ScreenHandler {


    /**
     * Fixed at construction. Variant 0, like any value other than 1 or 2, gets
     * CHANGE_COUNTRY_TERMS.
     */
    private val termsId =
        when (variant) {
            1 -> ScreenId.MISSING_COUNTRY_TERMS
            2 -> ScreenId.MISSING_REQUIRED_TERMS
            else -> ScreenId.CHANGE_COUNTRY_TERMS
        }

    override fun getId(): ScreenId = termsId

    override fun getLanguageService(): LabelResolver = languageService


    /**
     * Only variant 2 replaces the base buttons, with a continue label and a log-out label. Every
     * other variant keeps super's buttons.
     */
    override fun createButtons(): ScreenButtonsState = when (variant) {
        2 -> ScreenButtonsState(
            primary = ButtonState(label = ResourceStrings.getString(key = Keys.keyOf("Continue_Button")),),
            secondary = ButtonState(label = ResourceStrings.getString(key = Keys.keyOf("Profile_LogOut")),),
        )
        else -> super.createButtons()
    }

    override fun header(): ModelJsonConverter = when (variant) {
        2 -> {
            // For variant 2 with null terms, the header is ModelDefaults.empty. Otherwise the
            // region config is built from terms and country with applyToCompose off.
            terms?.let {
                LegalTermsModel(
                    content = PollenModeUi.buildRegionConfig(terms, country, applyToCompose = false),
                    labels = ResourceStrings.getString(key = Keys.keyOf("UpdatedLegalInfo_Header"),))
            } ?: ModelDefaults.empty
        }
        else -> super.header()
    }

    /**
     * Variants 0 and 1 share the same title, but only 0 sets the inline dialog size. Any other
     * variant gets a default ScreenState with no title.
     */
    override fun topBar(): ScreenState = when (variant) {
        0 -> ScreenState(title = ResourceStrings.getString(key = Keys.keyOf("PrivacyTerms_Header")),
            contentField = DialogSize.INLINE,
            navButton = BackButtonMode.BACK
        )

        1 -> ScreenState(
            title = ResourceStrings.getString(key = Keys.keyOf("PrivacyTerms_Header")),
            navButton = BackButtonMode.BACK
        )
        else -> ScreenState()
    }

     /**
      * Only variant 0 leaves the sheet type at BottomSheetConfig's default. Every other branch,
      * including 1 and 2, is a dismissible bottom sheet.
      */
     override fun presentation(): BottomSheetConfig = when (variant) {
        0 -> BottomSheetConfig(isDismissible = true)
        1 -> BottomSheetConfig(contentField = SheetType.BOTTOM_SHEET, isDismissible = true)
        2 -> BottomSheetConfig(contentField = SheetType.BOTTOM_SHEET, isDismissible = true)
        else -> BottomSheetConfig(contentField = SheetType.BOTTOM_SHEET, isDismissible = true)

    }

    override fun getPaymentMethodModel(): LegalInformationUrls? = terms
    override fun getPaymentConfig(): Country? = country
}
