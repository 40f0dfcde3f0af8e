package app.setup

import app.api.TextKey

/*
 * The screens of the product-number step of the setup (app.scan.pnc.ProductSetupContentProvider):
 * where to find the QR code or the rating plate sticker, and the errors of reading it.
 */

/** The appliance could not be reached in time. */
data class ConnectionErrorScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    override val buttonTextKey: TextKey,
) : ApplianceState() {
    override val type: SetupStep = SetupStep.CONNECTION_TIMEOUT
}

/**
 * The scanned code did not identify the appliance; [errorCodeValue] names the error for support.
 * The second button, if any, lets the user type the product number instead.
 */
data class AuthErrorScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    val errorCodeValue: Any?,
) : ApplianceState() {
    override val type: SetupStep = SetupStep.S28_COULD_NOT_IDENTIFY_DEVICE
    override val errorCode: String? get() = errorCodeValue?.toString()
}

/** The typed product number did not identify the appliance; [errorCodeValue] names the error for support. */
data class ManualAuthErrorScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey?,
    val errorCodeValue: Any?,
) : ApplianceState() {
    override val type: SetupStep = SetupStep.COULD_NOT_IDENTIFY_ENTER_MANUALLY
    override val errorCode: String? get() = errorCodeValue?.toString()
}

/**
 * Where the appliance's QR code is, asking whether the user found it; the screen's own title,
 * body texts and picture come from the appliance's setup content when there is one.
 */
data class QrInfoScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    override val imageUrl: String?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    val screenBody: List<String>?,
    override val headerText: String?,
    override val imageAltTextKeyString: String?,
    override val lottieAltTextKeyString: String?,
) : ApplianceState() {
    override val type: SetupStep = SetupStep.LOCATE_QR_CODE
    override val bodyTexts: List<Any?>? get() = screenBody
}

/**
 * Where the sticker with the product number is, asking the user to confirm it or go on without
 * it; the screen's own title, body texts and picture come from the appliance's setup content.
 */
data class QrHelpScreen(
    override val headerTextKey: TextKey,
    override val bodyTextKeys: List<TextKey>,
    override val imageUrl: String?,
    override val imageAltTextKeyString: String?,
    override val buttonTextKey: TextKey,
    override val secondaryButtonTextKey: TextKey,
    override val headerText: String?,
    val screenBody: List<String>?,
) : ApplianceState() {
    override val type: SetupStep = SetupStep.FIND_STICKER
    override val bodyTexts: List<Any?>? get() = screenBody
}
