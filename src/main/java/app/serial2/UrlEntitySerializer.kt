/*
 * Maps UrlEntity to a flat structure of 23 optional nullable strings and back, for any
 * kotlinx.serialization format. The descriptor fixes each key's name and index; serialize walks
 * indices 0 to 22 writing non-null values, deserialize reads whatever indices the decoder reports
 * into locals and then builds the entity, and childSerializers reports one nullable String
 * serializer per index. These are tied only by position, so adding, removing or reordering a field
 * means editing the element count, the addElement list, the serialize branch, the deserialize
 * local, case and constructor argument, and the childSerializers array together.
 */
package app.serial2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UrlEntitySerializer : GeneratedSerializer<UrlEntity> {
    /**
     * Built once when the object is initialised and shared by every call; the count 23 must equal
     * the number of addElement calls, and the descriptor takes its element descriptors from
     * childSerializers through the reference passed as the second argument.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.ixretra.oneapp.common.webshop.repo.entity.UrlEntity",
            UrlEntitySerializer,
            23,
        ).apply {
            // Every element is added as optional, so decoding accepts input that lacks any or all
            // of these keys and leaves the matching property null; the order of these calls
            // assigns the indices 0 to 22 used below.
            addElement("deviceInfoURL", true)
            addElement("notificationURL", true)
            addElement("pushViewURL", true)
            addElement("deviceLinkType", true)
            addElement("deviceCode", true)
            addElement("filterExtendedViewURL", true)
            addElement("airFilterExtendedViewURL", true)
            addElement("waterFilterExtendedViewURL", true)
            addElement("comboHobFilterExtendedView", true)
            addElement("comboHobFilter_Feed", true)
            addElement("greaseFilterExtendedView", true)
            addElement("greaseFilter_Feed", true)
            addElement("autoSenseFilterExtendedView", true)
            addElement("autoSenseFilter_Feed", true)
            addElement("evsaTecExtendedView", true)
            addElement("evsaTec_Feed", true)
            // Keys mix styles such as a trailing URL, _Feed suffixes and inner underscores; they
            // are matched exactly, so spelling and case here must match the input.
            addElement("filter_0_FeedURL", true)
            addElement("filter_5_FeedURL", true)
            addElement("sidebrush_Feed", true)
            addElement("brushroll_Feed", true)
            addElement("filter_RVC_Feed", true)
            addElement("change_filter_interstitial", true)
            // Index 22; the key contains hyphens, which a plain Kotlin identifier cannot, so the
            // property is named apFilterPromoUrl.
            addElement("Air-purifier-filterpromo", true)
        }

    /**
     * Opens one structure, writes elements in index order and closes it; endStructure must run
     * after the last element so the format can finish the structure.
     */
    override fun serialize(encoder: Encoder, value: UrlEntity) {
        // desc is read once and reused so every call below refers to the same descriptor instance.
        val desc = descriptor
        val b = encoder.beginStructure(desc)

        // Null fields are written only when the format asks for default values.
        if (b.shouldEncodeElementDefault(desc, 0) || value.deviceInfoURL != null) {
            b.encodeNullableSerializableElement(desc, 0, String.serializer(), value.deviceInfoURL)
        }

        if (b.shouldEncodeElementDefault(desc, 1) || value.notificationURL != null) {
            b.encodeNullableSerializableElement(desc, 1, String.serializer(), value.notificationURL)
        }

        if (b.shouldEncodeElementDefault(desc, 2) || value.pushViewURL != null) {
            b.encodeNullableSerializableElement(desc, 2, String.serializer(), value.pushViewURL)
        }

        if (b.shouldEncodeElementDefault(desc, 3) || value.deviceLinkType != null) {
            b.encodeNullableSerializableElement(desc, 3, String.serializer(), value.deviceLinkType)
        }

        // Example: UrlEntity(deviceCode = "x") under a format that skips defaults yields only this
        // element, index 4; under one that asks for defaults all 23 elements are written, 22 of
        // them as null.
        if (b.shouldEncodeElementDefault(desc, 4) || value.deviceCode != null) {
            b.encodeNullableSerializableElement(desc, 4, String.serializer(), value.deviceCode)
        }

        if (b.shouldEncodeElementDefault(desc, 5) || value.filterExtendedViewURL != null) {
            b.encodeNullableSerializableElement(desc, 5, String.serializer(), value.filterExtendedViewURL)
        }

        if (b.shouldEncodeElementDefault(desc, 6) || value.airFilterExtendedViewURL != null) {
            b.encodeNullableSerializableElement(desc, 6, String.serializer(), value.airFilterExtendedViewURL)
        }

        if (b.shouldEncodeElementDefault(desc, 7) || value.waterFilterExtendedViewURL != null) {
            b.encodeNullableSerializableElement(desc, 7, String.serializer(), value.waterFilterExtendedViewURL)
        }

        if (b.shouldEncodeElementDefault(desc, 8) || value.comboHobFilterExtendedView != null) {
            b.encodeNullableSerializableElement(desc, 8, String.serializer(), value.comboHobFilterExtendedView)
        }

        // Index 9 is the property comboHobFilterFeed but the key "comboHobFilter_Feed"; the
        // written key comes from the descriptor, not from the property name.
        if (b.shouldEncodeElementDefault(desc, 9) || value.comboHobFilterFeed != null) {
            b.encodeNullableSerializableElement(desc, 9, String.serializer(), value.comboHobFilterFeed)
        }

        // Index 10 writes hoodGreaseFilterExtendedView under the key "greaseFilterExtendedView";
        // the branch's index, property and descriptor position must all refer to the same element.
        if (b.shouldEncodeElementDefault(desc, 10) || value.hoodGreaseFilterExtendedView != null) {
            b.encodeNullableSerializableElement(desc, 10, String.serializer(), value.hoodGreaseFilterExtendedView)
        }

        if (b.shouldEncodeElementDefault(desc, 11) || value.hoodGreaseFilterFeed != null) {
            b.encodeNullableSerializableElement(desc, 11, String.serializer(), value.hoodGreaseFilterFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 12) || value.hoodAutoSenseFilterExtendedView != null) {
            b.encodeNullableSerializableElement(desc, 12, String.serializer(), value.hoodAutoSenseFilterExtendedView)
        }

        if (b.shouldEncodeElementDefault(desc, 13) || value.hoodAutoSenseFilterFeed != null) {
            b.encodeNullableSerializableElement(desc, 13, String.serializer(), value.hoodAutoSenseFilterFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 14) || value.hoodEvsaTecExtendedView != null) {
            b.encodeNullableSerializableElement(desc, 14, String.serializer(), value.hoodEvsaTecExtendedView)
        }

        if (b.shouldEncodeElementDefault(desc, 15) || value.hoodEvsaTecFeed != null) {
            b.encodeNullableSerializableElement(desc, 15, String.serializer(), value.hoodEvsaTecFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 16) || value.filter_0_FeedURL != null) {
            b.encodeNullableSerializableElement(desc, 16, String.serializer(), value.filter_0_FeedURL)
        }

        if (b.shouldEncodeElementDefault(desc, 17) || value.filter_5_FeedURL != null) {
            b.encodeNullableSerializableElement(desc, 17, String.serializer(), value.filter_5_FeedURL)
        }

        if (b.shouldEncodeElementDefault(desc, 18) || value.sideBrushFeed != null) {
            b.encodeNullableSerializableElement(desc, 18, String.serializer(), value.sideBrushFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 19) || value.brushrollFeed != null) {
            b.encodeNullableSerializableElement(desc, 19, String.serializer(), value.brushrollFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 20) || value.filterRvcFeed != null) {
            b.encodeNullableSerializableElement(desc, 20, String.serializer(), value.filterRvcFeed)
        }

        if (b.shouldEncodeElementDefault(desc, 21) || value.changeFilterInterstitialURL != null) {
            b.encodeNullableSerializableElement(desc, 21, String.serializer(), value.changeFilterInterstitialURL)
        }

        // Last element, index 22; a new property would need its own branch here with index 23 and
        // a matching descriptor entry.
        if (b.shouldEncodeElementDefault(desc, 22) || value.apFilterPromoUrl != null) {
            b.encodeNullableSerializableElement(desc, 22, String.serializer(), value.apFilterPromoUrl)
        }

        // Runs after all 23 conditional writes whether or not any element was written, so an
        // all-null entity in a format that skips defaults yields an empty structure.
        b.endStructure(desc)
    }

    /**
     * Decodes one structure into a new UrlEntity; elements may arrive in any order and any of them
     * may be absent.
     */
    override fun deserialize(decoder: Decoder): UrlEntity {
        val desc = descriptor
        // beginStructure must come before any element read, and the returned decoder b serves all
        // of them.
        val b = decoder.beginStructure(desc)

        // One local per element, all starting null, so a key missing from the input ends as null
        // in the result, the same as the data class default.
        var deviceInfoURL: String? = null
        var notificationURL: String? = null
        var pushViewURL: String? = null
        var deviceLinkType: String? = null
        var deviceCode: String? = null
        var filterExtendedViewURL: String? = null
        var airFilterExtendedViewURL: String? = null
        var waterFilterExtendedViewURL: String? = null
        var comboHobFilterExtendedView: String? = null
        var comboHobFilterFeed: String? = null
        var hoodGreaseFilterExtendedView: String? = null
        var hoodGreaseFilterFeed: String? = null
        var hoodAutoSenseFilterExtendedView: String? = null
        var hoodAutoSenseFilterFeed: String? = null
        var hoodEvsaTecExtendedView: String? = null
        var hoodEvsaTecFeed: String? = null
        var filter_0_FeedURL: String? = null
        var filter_5_FeedURL: String? = null
        var sideBrushFeed: String? = null
        var brushrollFeed: String? = null
        var filterRvcFeed: String? = null
        var changeFilterInterstitialURL: String? = null
        var apFilterPromoUrl: String? = null

        // Loops until the decoder reports DECODE_DONE; each returned index selects exactly one
        // branch below, and any index outside 0 to 22 throws UnknownFieldException carrying that
        // index.
        while (true) {
            when (val i = b.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current local is passed as the previous value, so if a key appears twice the
                // later value replaces the earlier one; an explicit null in the input also yields
                // null.
                0 -> deviceInfoURL = b.decodeNullableSerializableElement(desc, 0, String.serializer(), deviceInfoURL)
                1 -> notificationURL = b.decodeNullableSerializableElement(desc, 1, String.serializer(), notificationURL)
                // Example: input {"pushViewURL":"a"} gives index 2 once, sets pushViewURL to "a",
                // then DECODE_DONE follows, leaving the other 22 locals null.
                2 -> pushViewURL = b.decodeNullableSerializableElement(desc, 2, String.serializer(), pushViewURL)
                3 -> deviceLinkType = b.decodeNullableSerializableElement(desc, 3, String.serializer(), deviceLinkType)
                4 -> deviceCode = b.decodeNullableSerializableElement(desc, 4, String.serializer(), deviceCode)
                5 -> filterExtendedViewURL = b.decodeNullableSerializableElement(desc, 5, String.serializer(), filterExtendedViewURL)
                6 -> airFilterExtendedViewURL = b.decodeNullableSerializableElement(desc, 6, String.serializer(), airFilterExtendedViewURL)
                7 -> waterFilterExtendedViewURL = b.decodeNullableSerializableElement(desc, 7, String.serializer(), waterFilterExtendedViewURL)
                8 -> comboHobFilterExtendedView = b.decodeNullableSerializableElement(desc, 8, String.serializer(), comboHobFilterExtendedView)
                9 -> comboHobFilterFeed = b.decodeNullableSerializableElement(desc, 9, String.serializer(), comboHobFilterFeed)
                10 -> hoodGreaseFilterExtendedView = b.decodeNullableSerializableElement(desc, 10, String.serializer(), hoodGreaseFilterExtendedView)
                11 -> hoodGreaseFilterFeed = b.decodeNullableSerializableElement(desc, 11, String.serializer(), hoodGreaseFilterFeed)
                12 -> hoodAutoSenseFilterExtendedView = b.decodeNullableSerializableElement(desc, 12, String.serializer(), hoodAutoSenseFilterExtendedView)
                13 -> hoodAutoSenseFilterFeed = b.decodeNullableSerializableElement(desc, 13, String.serializer(), hoodAutoSenseFilterFeed)
                14 -> hoodEvsaTecExtendedView = b.decodeNullableSerializableElement(desc, 14, String.serializer(), hoodEvsaTecExtendedView)
                15 -> hoodEvsaTecFeed = b.decodeNullableSerializableElement(desc, 15, String.serializer(), hoodEvsaTecFeed)
                16 -> filter_0_FeedURL = b.decodeNullableSerializableElement(desc, 16, String.serializer(), filter_0_FeedURL)
                17 -> filter_5_FeedURL = b.decodeNullableSerializableElement(desc, 17, String.serializer(), filter_5_FeedURL)
                18 -> sideBrushFeed = b.decodeNullableSerializableElement(desc, 18, String.serializer(), sideBrushFeed)
                19 -> brushrollFeed = b.decodeNullableSerializableElement(desc, 19, String.serializer(), brushrollFeed)
                20 -> filterRvcFeed = b.decodeNullableSerializableElement(desc, 20, String.serializer(), filterRvcFeed)
                21 -> changeFilterInterstitialURL = b.decodeNullableSerializableElement(desc, 21, String.serializer(), changeFilterInterstitialURL)
                // Index 22 must stay the last case while the descriptor has 23 elements; the else
                // branch catches any index beyond it.
                22 -> apFilterPromoUrl = b.decodeNullableSerializableElement(desc, 22, String.serializer(), apFilterPromoUrl)
                else -> throw UnknownFieldException(i)
            }
        }

        // Called after DECODE_DONE and before building the result, so the decoder can finish
        // reading the structure.
        b.endStructure(desc)

        // Named arguments tie each local to its property, so this call does not depend on
        // parameter order; each call returns a new value.
        return UrlEntity(
            deviceInfoURL = deviceInfoURL,
            notificationURL = notificationURL,
            pushViewURL = pushViewURL,
            deviceLinkType = deviceLinkType,
            deviceCode = deviceCode,
            filterExtendedViewURL = filterExtendedViewURL,
            airFilterExtendedViewURL = airFilterExtendedViewURL,
            waterFilterExtendedViewURL = waterFilterExtendedViewURL,
            comboHobFilterExtendedView = comboHobFilterExtendedView,
            comboHobFilterFeed = comboHobFilterFeed,
            hoodGreaseFilterExtendedView = hoodGreaseFilterExtendedView,
            hoodGreaseFilterFeed = hoodGreaseFilterFeed,
            hoodAutoSenseFilterExtendedView = hoodAutoSenseFilterExtendedView,
            hoodAutoSenseFilterFeed = hoodAutoSenseFilterFeed,
            hoodEvsaTecExtendedView = hoodEvsaTecExtendedView,
            hoodEvsaTecFeed = hoodEvsaTecFeed,
            filter_0_FeedURL = filter_0_FeedURL,
            filter_5_FeedURL = filter_5_FeedURL,
            sideBrushFeed = sideBrushFeed,
            brushrollFeed = brushrollFeed,
            filterRvcFeed = filterRvcFeed,
            changeFilterInterstitialURL = changeFilterInterstitialURL,
            apFilterPromoUrl = apFilterPromoUrl,
        )
    }

    /**
     * UrlEntity has no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Twenty-three nullable String serializers, one for each descriptor index from 0 to 22; the
     * descriptor draws its element descriptors from this array, so its length and order must match
     * the addElement list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
}
