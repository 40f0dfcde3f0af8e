package webshop.model

/**
 * The web shop pages of one appliance ([deviceId], [deviceName]): its info, notification and push
 * pages, and the shop pages of its filters, brushes and other consumables, each null where the shop
 * has none.
 */
data class WebshopDevice(
    val deviceId: String?,
    val deviceName: String?,
    val deviceInfoURL: String?,
    val notificationURL: String?,
    val pushViewURL: String?,
    val filterExtendedViewURL: String?,
    val airFilterExtendedViewURL: String?,
    val waterFilterExtendedViewURL: String?,
    val comboHobFilterExtendedView: String?,
    val comboHobFilterFeed: String?,
    val hoodGreaseFilterExtendedView: String?,
    val hoodGreaseFilterFeed: String?,
    val hoodAutoSenseFilterExtendedView: String?,
    val hoodAutoSenseFilterFeed: String?,
    val hoodEvsaTecExtendedView: String?,
    val hoodEvsaTecFeed: String?,
    val filter0FeedURL: String?,
    val filter5FeedURL: String?,
    val sideBrushFeed: String?,
    val brushrollFeed: String?,
    val changeFilterInterstitialURL: String?,
    val apFilterPromoUrl: String?,
)
