/*
 * Builds the screen models for the product setup steps: camera scan, manual product-number entry,
 * authentication and connection errors, and the QR info and help screens. Each text is a key made
 * with Keys.keyOf from a fixed string ID. The class holds no state, so its methods can be called
 * in any order. The Boolean arguments only decide which keys or optional buttons are filled in,
 * and the optional ScreenContent from the feed is copied field by field into the info and help
 * screens. The companion looks up the FeedTextResolver in Koin, and appendItems builds a new
 * ItemGroup from an existing one.
 */
package app.scan.pnc

import app.api.Keys
import app.feed12.FeedTextResolver
import app.appliance.model2.ScreenContent
import app.lists.ItemGroup
import app.setup.AuthErrorScreen
import app.setup.ConnectionErrorScreen
import app.setup.ManualAuthErrorScreen
import app.setup.ManualInput
import app.setup.QrHelpScreen
import app.setup.QrInfoScreen
import app.setup.ScanScreen
import app.setup.ScanTarget
import command.BaseCommandHandler
import org.koin.core.context.GlobalContext

class ProductSetupContentProvider : QrCodeRepository, org.koin.core.component.KoinComponent {

    companion object {
        /** The feed's text, image and icon resolver, as Koin holds it. */
        @JvmStatic
        fun getSettings(): FeedTextResolver = GlobalContext.get().get()
    }

    /**
     * The new group lists group's items first and items after them, as a fresh list; group itself
     * is not touched, and an empty items gives a group with the same entries.
     */
    fun appendItems(group: ItemGroup, items: List<Any?>): ItemGroup {
        val combined = group.items + items
        return ItemGroup(combined)
    }

    /**
     * Gives a fixed scan screen in which only codeType varies; the manual-entry button is always
     * set, and both trailing flags are false, whereas createQrCodeUpload passes isLoading to them.
     */
    override fun createQrRequest(codeType: ScanTarget): ScanScreen {
        val qrScanHeader = Keys.keyOf("ScanRouterCode_Header")
        val qrScanText = Keys.keyOf("ScanRouterCode_Body")

        val manualEntryButton = Keys.keyOf("ProductSetup_EnterManually_CTA")
        val enableCameraBodyText = Keys.keyOf("EnableCamera_QR_Body")
        val gotoSettingsButton = Keys.keyOf("GotoSettings_Button")
        val enableCameraButton = Keys.keyOf("EnableCamera_Button")
        val flashlightOnAltText = Keys.keyOf("AltText_Flashlight_TurnOn")
        val flashlightOffAltText = Keys.keyOf("AltText_Flashlight_TurnOff")

        return ScanScreen(
            qrScanHeader,
            qrScanText,
            manualEntryButton,
            enableCameraBodyText,
            gotoSettingsButton,
            enableCameraButton,
            codeType,
            flashlightOnAltText,
            flashlightOffAltText,
            false,
            false
        )
    }

    override fun getQrSettings(): ConnectionErrorScreen {
        val title = Keys.keyOf("Error_ConnectionTimeout_Header")
        // The body keeps its order, with the error-code key last, as it also is on both
        // authentication error screens.
        val body = listOf(Keys.keyOf("Prov_Err_NotConnected"), Keys.keyOf("ErrorCode_Variable"))
        val button1 = Keys.keyOf("Close_Button")

        return ConnectionErrorScreen(title, body, button1)
    }

    /**
     * Only allowLocation changes the texts, by adding or dropping the second button; the
     * currentActionData of errorCode is handed to the screen unchanged.
     */
    override fun createQrCodeState(
        allowLocation: Boolean,
        errorCode: BaseCommandHandler
    ): AuthErrorScreen {
        val title = Keys.keyOf("Error_Appliance_AuthProblem_Header")
        val body = listOf(Keys.keyOf("Prov_QR_Error"), Keys.keyOf("Prov_QR_Error_2"), Keys.keyOf("ErrorCode_Variable"))
        val button1 = Keys.keyOf("TryAgain_Button")
        // With allowLocation false the screen has just the try-again button, because button2 is
        // null.
        val button2 = if (allowLocation) Keys.keyOf("ProductSetup_EnterManually_CTA") else null

        return AuthErrorScreen(
            title,
            body,
            button1,
            button2,
            errorCode.currentActionData
        )
    }



    /**
     * amberPNC is the number typed so far and is shown back on the screen; the fourth ManualInput
     * argument is always null here, and hasInfo is passed to both of the last two parameters.
     */
    override fun createQrCodeParams(
        amberPNC: String,
        isLoading: Boolean,
        showWarning: Boolean,
        hasError: Boolean,
        hasInfo: Boolean
    ): ManualInput {
        val provideProductNumber = Keys.keyOf("ProductSetup_ProductNumber_Header")
        val amberPNCRequest = Keys.keyOf("ProductSetup_ProductNumber_Body")
        val amberPNCRequestExample = Keys.keyOf("ProductSetup_PNC_Placeholder")
        val successButton = Keys.keyOf("Next_Button")
        val info = Keys.keyOf("ProductSetup_ProductNumber_Help")
        // The not-valid message exists only while hasError is true; otherwise error is null.
        val error = if(hasError) Keys.keyOf("ProductSetup_ScanBarcode_ProductIDNotValid") else null
        val camera = Keys.keyOf("AltText_CameraScan")

        return ManualInput(
            provideProductNumber,
            amberPNCRequest,
            amberPNCRequestExample,
            null,
            successButton,
            info,
            error,
            amberPNC,
            camera,
            isLoading,
            showWarning,
            hasInfo,
            hasInfo
        )

    }

    /**
     * The contact button is always present, but its slot moves: with allowLocation it is button2
     * after the manual-entry button, and without it it becomes button1 and button2 is null.
     */
    override fun createQrCodeResult(allowLocation: Boolean, errorCode: BaseCommandHandler): ManualAuthErrorScreen {
        val title = Keys.keyOf("Error_Appliance_AuthProblem_Header")
        val body = listOf(Keys.keyOf("Prov_QR_Error_Manually"), Keys.keyOf("Prov_QR_Error_2"), Keys.keyOf(
            "ErrorCode_Variable"))
        val button1 = if (allowLocation) Keys.keyOf("ProductSetup_EnterManually_CTA") else Keys.keyOf("Button_ContactUs")
        val button2 = if (allowLocation) Keys.keyOf("Button_ContactUs") else null

        return ManualAuthErrorScreen(
            title,
            body,
            button1,
            button2,
            errorCode.currentActionData
        )
    }

    /**
     * The fixed title, body and yes/no buttons are always set, while the feed fields are all null
     * when result is null.
     */
    override fun fetchQrCodeInfo(result: ScreenContent?): QrInfoScreen {
        val title = Keys.keyOf("ProductSetup_QR_Header")
        val body = listOf(
            Keys.keyOf("ProductSetup_QR_Body"),
            Keys.keyOf("ProductSetup_QR_DidYouFind"))
        val button1 = Keys.keyOf("Yes_Button")
        val button2 = Keys.keyOf("No_Button")


        val screenBody = result?.bodyTexts
        val screenTitle = result?.headerText
        val url = result?.imageUrl
        val altText = result?.imageAltTextKeyString
        
        val lottieDescription = result?.lottieAltTextKeyString

        // QrInfoScreen takes the feed body before the feed title, and the image URL before the
        // buttons, so keep this order if arguments are added.
        return QrInfoScreen(title, body, url, button1, button2, screenBody, screenTitle, altText, lottieDescription)
    }

    /**
     * For a plate target the sticker header and product-number body are chosen, otherwise the QR
     * header and QR body; for example a plate with allowLocation false gives
     * ProductSetup_ScanSticker, ProductSetup_ProductNumber_Body and no manual-entry button.
     */
    override fun createQrCodeUpload(isLoading: Boolean, codeType: ScanTarget, allowLocation: Boolean): ScanScreen {
        val qrScanHeader = if(codeType.isPlate()) Keys.keyOf("ProductSetup_ScanSticker") else Keys.keyOf("ProductSetup_QRCode_Header")
        val qrScanText = if(codeType.isPlate()) Keys.keyOf("ProductSetup_ProductNumber_Body") else Keys.keyOf("ProductSetup_QR_Body")

        val manualEntryButton = if (allowLocation) Keys.keyOf("ProductSetup_EnterManually_CTA") else null
        val enableCameraBodyText = Keys.keyOf("EnableCamera_QR_Body")
        val gotoSettingsButton = Keys.keyOf("GotoSettings_Button")
        val enableCameraButton = Keys.keyOf("EnableCamera_Button")
        val flashlightOnAltText = Keys.keyOf("AltText_Flashlight_TurnOn")
        val flashlightOffAltText = Keys.keyOf("AltText_Flashlight_TurnOff")

        return ScanScreen(
            qrScanHeader,
            qrScanText,
            manualEntryButton,
            enableCameraBodyText,
            gotoSettingsButton,
            enableCameraButton,
            codeType,
            flashlightOnAltText,
            flashlightOffAltText,
            isLoading,
            isLoading
        )
    }

    /**
     * Like fetchQrCodeInfo, but the second button is continue-without instead of no, and a null
     * result leaves all four feed fields null.
     */
    override fun fetchQrCodeInfoDetails(result: ScreenContent?): QrHelpScreen {
        val title = Keys.keyOf("ProductSetup_ProductNumber_Help_Header")
        val body = listOf(
            Keys.keyOf("ProductSetup_ProductNumber_Body"),
            Keys.keyOf("ProductSetup_ConfirmSticker"))
        val button1 = Keys.keyOf("Yes_Button")
        val button2 = Keys.keyOf("ContinueWithout_Button")

        val screenBody = result?.bodyTexts
        val screenTitle = result?.headerText
        val altText = result?.imageAltTextKeyString
        val url = result?.imageUrl

        // The argument order differs from QrInfoScreen: the alt text comes right after the URL,
        // and the feed title comes before the feed body.
        return QrHelpScreen(title, body, url, altText, button1, button2, screenTitle, screenBody)
    }
}
