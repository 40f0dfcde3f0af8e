package feed.entity

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The data of one item of the (first) feed service: the card's texts and images, the usage figures
 * of the appliance it is about (cleaned air, working hours, sessions ...), a comparison with other
 * countries, a care suggestion or a web shop offer. Every field may be absent and is then null.
 * Read and written by [FeedItemDataSerializer], which keeps the wire names.
 */
@Serializable(with = FeedItemDataSerializer::class)
data class FeedItemData(
    val pncId: String? = null,
    val cardTitle: String? = null,
    val cardDescription: String? = null,
    val iconUrl: String? = null,
    val imageUrls: List<String>? = null,
    val extendedViewTitle: String? = null,
    val extendedViewDescription: String? = null,
    val hasWebShop: Boolean? = null,
    val webShopDescription: String? = null,
    val cleanedAirCubicMeter: Int? = null,
    val workingHours: Float? = null,
    val pM2_5ParticleRemovedMicrograms: Float? = null,
    val humidificationHours: Float? = null,
    val humidityAverage: Float? = null,
    val pitstopCount: Int? = null,
    val cleanedAreaSquareMeter: Int? = null,
    val sessionCount: Int? = null,
    val header: String? = null,
    val body: String? = null,
    val payload: Payload? = null,
    val cleaningDurationTicks: Long? = null,
    val age: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val minCountry: FeedCountryGlobalComparison? = null,
    val maxCountry: FeedCountryGlobalComparison? = null,
    val previous: Float? = null,
    val current: Float? = null,
    val relativeDifference: Float? = null,
    val action: String? = null,
    val careSuggestionType: String? = null,
    val careSuggestion: CareSuggestion? = null,
    val url: String? = null,
    val deviceType: String? = null,
    val applianceName: String? = null,
    val discountCode: String? = null,
    val expiryDate: DateTimeValue? = null,
    val applianceId: String? = null,
) {
    /**
     * The constructor the serializer calls: [seen0] and [seen1] mark which of the 38 elements were
     * read (bits 0-31 and 32-37); an element not read stays null, as its default.
     */
    constructor(
        seen0: Int,
        seen1: Int,
        pncId: String?, cardTitle: String?, cardDescription: String?, iconUrl: String?, imageUrls: List<String>?, extendedViewTitle: String?, extendedViewDescription: String?, hasWebShop: Boolean?, webShopDescription: String?, cleanedAirCubicMeter: Int?, workingHours: Float?, pM2_5ParticleRemovedMicrograms: Float?, humidificationHours: Float?, humidityAverage: Float?, pitstopCount: Int?, cleanedAreaSquareMeter: Int?, sessionCount: Int?, header: String?, body: String?, payload: Payload?, cleaningDurationTicks: Long?, age: Int?, startDate: String?, endDate: String?, minCountry: FeedCountryGlobalComparison?, maxCountry: FeedCountryGlobalComparison?, previous: Float?, current: Float?, relativeDifference: Float?, action: String?, careSuggestionType: String?, careSuggestion: CareSuggestion?, url: String?, deviceType: String?, applianceName: String?, discountCode: String?, expiryDate: DateTimeValue?, applianceId: String?,
    ) : this(pncId, cardTitle, cardDescription, iconUrl, imageUrls, extendedViewTitle, extendedViewDescription, hasWebShop, webShopDescription, cleanedAirCubicMeter, workingHours, pM2_5ParticleRemovedMicrograms, humidificationHours, humidityAverage, pitstopCount, cleanedAreaSquareMeter, sessionCount, header, body, payload, cleaningDurationTicks, age, startDate, endDate, minCountry, maxCountry, previous, current, relativeDifference, action, careSuggestionType, careSuggestion, url, deviceType, applianceName, discountCode, expiryDate, applianceId)

    companion object {
        /** The serializers of the elements that have no plain one: index 4 is the list of image urls. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(38).also {
            it[4] = ListSerializer(String.serializer())
        }
    }
}
