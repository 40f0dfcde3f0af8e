/*
 * Carries a set of optional URL and device strings as one immutable value, each defaulting to null
 * so any subset can be built or decoded. Reading and writing go through UrlEntitySerializer, which
 * uses its own literal key strings, so a key renamed only in the @SerialName annotations here has
 * no effect on encoding; both lists must be changed together.
 */
package app.serial2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several keys differ from the property names, for example "greaseFilter_Feed" maps to
 * hoodGreaseFilterFeed and "Air-purifier-filterpromo" to apFilterPromoUrl; keys are matched
 * exactly as written.
 */
@Serializable(with = UrlEntitySerializer::class)
data class UrlEntity(
    @SerialName("deviceInfoURL")
    val deviceInfoURL: String? = null,

    @SerialName("notificationURL")
    val notificationURL: String? = null,

    @SerialName("pushViewURL")
    val pushViewURL: String? = null,

    @SerialName("deviceLinkType")
    val deviceLinkType: String? = null,

    @SerialName("deviceCode")
    val deviceCode: String? = null,

    @SerialName("filterExtendedViewURL")
    val filterExtendedViewURL: String? = null,

    @SerialName("airFilterExtendedViewURL")
    val airFilterExtendedViewURL: String? = null,

    @SerialName("waterFilterExtendedViewURL")
    val waterFilterExtendedViewURL: String? = null,

    @SerialName("comboHobFilterExtendedView")
    val comboHobFilterExtendedView: String? = null,

    @SerialName("comboHobFilter_Feed")
    val comboHobFilterFeed: String? = null,

    @SerialName("greaseFilterExtendedView")
    val hoodGreaseFilterExtendedView: String? = null,

    @SerialName("greaseFilter_Feed")
    val hoodGreaseFilterFeed: String? = null,

    @SerialName("autoSenseFilterExtendedView")
    val hoodAutoSenseFilterExtendedView: String? = null,

    @SerialName("autoSenseFilter_Feed")
    val hoodAutoSenseFilterFeed: String? = null,

    @SerialName("evsaTecExtendedView")
    val hoodEvsaTecExtendedView: String? = null,

    @SerialName("evsaTec_Feed")
    val hoodEvsaTecFeed: String? = null,

    @SerialName("filter_0_FeedURL")
    val filter_0_FeedURL: String? = null,

    @SerialName("filter_5_FeedURL")
    val filter_5_FeedURL: String? = null,

    @SerialName("sidebrush_Feed")
    val sideBrushFeed: String? = null,

    @SerialName("brushroll_Feed")
    val brushrollFeed: String? = null,

    @SerialName("filter_RVC_Feed")
    val filterRvcFeed: String? = null,

    @SerialName("change_filter_interstitial")
    val changeFilterInterstitialURL: String? = null,

    @SerialName("Air-purifier-filterpromo")
    val apFilterPromoUrl: String? = null,
) {
    // Empty companion, so extensions can be declared on UrlEntity.Companion.
    companion object
}
