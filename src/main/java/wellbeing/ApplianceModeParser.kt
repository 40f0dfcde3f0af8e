package wellbeing

/**
 * The companion of [AirMode] (`AirMode.Companion`): reads a mode the appliance reports, with the
 * product-aware rules of [SwitchRouter]. [AirMode]'s static parse methods hand on to it.
 */
class ApplianceModeParser {

    /** Matches the numeric code; a missing current mode counts as [AirMode.NotSet]. */
    fun parseMode(
        incomingMode: String?,
        isSmartWMProduct: Boolean,
        dryOnlyProduct: Boolean,
        remoteWindowsType: AirMode?,
        productLine: String?
    ): AirMode = SwitchRouter.parseMode(
        incomingMode,
        isSmartWMProduct,
        dryOnlyProduct,
        remoteWindowsType ?: AirMode.NotSet,
        productLine
    )

    /** Matches the wire string. */
    fun parseModeLenient(
        incomingMode: String?,
        isSmartWMProduct: Boolean,
        remoteWindowsType: AirMode?,
        productLine: String?
    ): AirMode = SwitchRouter.parseModeLenient(incomingMode, isSmartWMProduct, remoteWindowsType, productLine)

    /** Matches the wire string with no current mode known. */
    fun parseModeFallback(incomingMode: String?, isSmartWMProduct: Boolean, productLine: String?): AirMode =
        SwitchRouter.parseModeFallback(incomingMode, isSmartWMProduct, productLine)
}
