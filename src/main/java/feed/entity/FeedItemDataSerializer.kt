/*
 * Converts FeedItemData to and from any kotlinx.serialization format as one structure of 38
 * optional, nullable elements, each with a fixed index. The descriptor fixes the name and position
 * of every element, and serialize, deserialize and childSerializers all address elements by those
 * same positions, so the four lists must change together. serialize writes an element only when it
 * is non-null or the format asks for defaults. deserialize reads elements in whatever order the
 * decoder yields them, records which indices appeared in two bitmasks, and passes both masks with
 * the values to the FeedItemData constructor. Nested values go to PayloadSerializer,
 * FeedCountryGlobalComparisonSerializer, CareSuggestionSerializer, LocalDateTimeSerializer and a
 * list serializer taken from FeedItemData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package feed.entity

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, and calls such as shouldEncodeElementDefault are experimental, so both opt-ins are needed
 * for the declarations below to compile.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeedItemDataSerializer : GeneratedSerializer<FeedItemData> {
    /**
     * Passing this object as the second argument lets the library descriptor take element types
     * from childSerializers when it needs them. The 38 is the element count and must equal the
     * number of addElement calls below. The string is the serial name formats report for the type,
     * and it does not depend on this Kotlin package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ixretra.oneapp.common.feed.repo.entity.FeedItemData", FeedItemDataSerializer, 38).apply {
            // Every element is added with optional set to true, so decoding never fails because an
            // element is missing. The order of these calls assigns indices 0 through 37, and
            // reordering them would shift every index used in serialize, deserialize and
            // childSerializers.
            addElement("pncId", true)
            addElement("cardTitle", true)
            addElement("cardDescription", true)
            addElement("iconUrl", true)
            // Index 4 is the only collection element. Its serializer is read from
            // FeedItemData.childSerializers rather than built in this object.
            addElement("imageUrls", true)
            addElement("extendedViewTitle", true)
            addElement("extendedViewDescription", true)
            addElement("hasWebShop", true)
            addElement("webShopDescription", true)
            addElement("cleanedAirCubicMeter", true)
            addElement("workingHours", true)
            // The serialized key is exactly this text, so input must use this spelling with its
            // underscore. Renaming the Kotlin property alone does not change the key.
            addElement("pM2_5ParticleRemovedMicrograms", true)
            addElement("humidificationHours", true)
            addElement("humidityAverage", true)
            addElement("pitstopCount", true)
            addElement("cleanedAreaSquareMeter", true)
            addElement("sessionCount", true)
            addElement("header", true)
            addElement("body", true)
            // Index 19, whose content is encoded and decoded entirely by PayloadSerializer.
            addElement("payload", true)
            addElement("cleaningDurationTicks", true)
            addElement("age", true)
            addElement("startDate", true)
            addElement("endDate", true)
            // minCountry and maxCountry, indices 24 and 25, share one serializer and differ only
            // by key and index.
            addElement("minCountry", true)
            addElement("maxCountry", true)
            addElement("previous", true)
            addElement("current", true)
            addElement("relativeDifference", true)
            addElement("action", true)
            addElement("careSuggestionType", true)
            // Index 31 is the last element tracked in the first deserialize bitmask.
            addElement("careSuggestion", true)
            // Index 32 is the first element tracked in the second bitmask.
            addElement("url", true)
            addElement("deviceType", true)
            addElement("applianceName", true)
            addElement("discountCode", true)
            // Index 36 is the only date-time element and is handled by the app's
            // LocalDateTimeSerializer.
            addElement("expiryDate", true)
            // Index 37 is the last element. Adding another one means raising the count of 38 and
            // extending serialize, childSerializers and deserialize at the same position.
            addElement("applianceId", true)
    }
    
    /**
     * Needed for the unchecked cast of the list serializer at index 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FeedItemData) {
        // Every element write must happen between beginStructure and the endStructure call at the
        // end of this method.
        val composite = encoder.beginStructure(descriptor)
        val output = composite
        // An element is written when the format asks for defaults or when the value is non-null,
        // so null is treated as the default here. For example, with a format that does not encode
        // defaults, pncId = null is left out entirely, while pncId = "A1" is written under the key
        // pncId.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.pncId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.pncId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.cardTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.cardTitle)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.cardDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cardDescription)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.iconUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.iconUrl)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.imageUrls != null) {
            // The stored serializer is typed loosely, so it is cast to a list-of-strings
            // serializer. If the entry at position 4 ever held another type, the mismatch would
            // surface only at runtime.
            output.encodeNullableSerializableElement(descriptor, 4, FeedItemData.childSerializers[4] as KSerializer<List<String>>, value.imageUrls)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.extendedViewTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.extendedViewTitle)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.extendedViewDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.extendedViewDescription)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hasWebShop != null) {
            // Only null counts as the default, so hasWebShop = false is still written even when
            // defaults are not encoded.
            output.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.hasWebShop)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.webShopDescription != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.webShopDescription)
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || value.cleanedAirCubicMeter != null) {
            // Int elements such as this one, and indices 14 to 16 and 21, go through the built-in
            // Int serializer, so a value of 0 is written like any other.
            output.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), value.cleanedAirCubicMeter)
        }

        if (output.shouldEncodeElementDefault(descriptor, 10) || value.workingHours != null) {
            // Float elements at indices 10 to 13 and 26 to 28 use the built-in Float serializer,
            // and their representation depends on the format.
            output.encodeNullableSerializableElement(descriptor, 10, Float.serializer(), value.workingHours)
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || value.pM2_5ParticleRemovedMicrograms != null) {
            output.encodeNullableSerializableElement(descriptor, 11, Float.serializer(), value.pM2_5ParticleRemovedMicrograms)
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || value.humidificationHours != null) {
            output.encodeNullableSerializableElement(descriptor, 12, Float.serializer(), value.humidificationHours)
        }

        if (output.shouldEncodeElementDefault(descriptor, 13) || value.humidityAverage != null) {
            output.encodeNullableSerializableElement(descriptor, 13, Float.serializer(), value.humidityAverage)
        }

        if (output.shouldEncodeElementDefault(descriptor, 14) || value.pitstopCount != null) {
            output.encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.pitstopCount)
        }

        if (output.shouldEncodeElementDefault(descriptor, 15) || value.cleanedAreaSquareMeter != null) {
            output.encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.cleanedAreaSquareMeter)
        }

        if (output.shouldEncodeElementDefault(descriptor, 16) || value.sessionCount != null) {
            output.encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.sessionCount)
        }

        if (output.shouldEncodeElementDefault(descriptor, 17) || value.header != null) {
            output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.header)
        }

        if (output.shouldEncodeElementDefault(descriptor, 18) || value.body != null) {
            output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.body)
        }

        if (output.shouldEncodeElementDefault(descriptor, 19) || value.payload != null) {
            // When the payload is non-null, PayloadSerializer writes its entire content at index
            // 19. A null payload is written only when the format encodes defaults.
            output.encodeNullableSerializableElement(descriptor, 19, PayloadSerializer, value.payload)
        }

        if (output.shouldEncodeElementDefault(descriptor, 20) || value.cleaningDurationTicks != null) {
            // cleaningDurationTicks is the only Long element, so values beyond the Int range are
            // kept.
            output.encodeNullableSerializableElement(descriptor, 20, Long.serializer(), value.cleaningDurationTicks)
        }

        if (output.shouldEncodeElementDefault(descriptor, 21) || value.age != null) {
            output.encodeNullableSerializableElement(descriptor, 21, Int.serializer(), value.age)
        }

        if (output.shouldEncodeElementDefault(descriptor, 22) || value.startDate != null) {
            output.encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.startDate)
        }

        if (output.shouldEncodeElementDefault(descriptor, 23) || value.endDate != null) {
            output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.endDate)
        }

        if (output.shouldEncodeElementDefault(descriptor, 24) || value.minCountry != null) {
            // Both country comparisons are delegated to FeedCountryGlobalComparisonSerializer and
            // are written independently of each other.
            output.encodeNullableSerializableElement(descriptor, 24, FeedCountryGlobalComparisonSerializer, value.minCountry)
        }

        if (output.shouldEncodeElementDefault(descriptor, 25) || value.maxCountry != null) {
            output.encodeNullableSerializableElement(descriptor, 25, FeedCountryGlobalComparisonSerializer, value.maxCountry)
        }

        if (output.shouldEncodeElementDefault(descriptor, 26) || value.previous != null) {
            output.encodeNullableSerializableElement(descriptor, 26, Float.serializer(), value.previous)
        }

        if (output.shouldEncodeElementDefault(descriptor, 27) || value.current != null) {
            output.encodeNullableSerializableElement(descriptor, 27, Float.serializer(), value.current)
        }

        if (output.shouldEncodeElementDefault(descriptor, 28) || value.relativeDifference != null) {
            output.encodeNullableSerializableElement(descriptor, 28, Float.serializer(), value.relativeDifference)
        }

        if (output.shouldEncodeElementDefault(descriptor, 29) || value.action != null) {
            output.encodeNullableSerializableElement(descriptor, 29, String.serializer(), value.action)
        }

        if (output.shouldEncodeElementDefault(descriptor, 30) || value.careSuggestionType != null) {
            output.encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.careSuggestionType)
        }

        if (output.shouldEncodeElementDefault(descriptor, 31) || value.careSuggestion != null) {
            // CareSuggestionSerializer writes the nested object. careSuggestionType at index 30 is
            // a separate string element, and neither element is checked against the other here.
            output.encodeNullableSerializableElement(descriptor, 31, CareSuggestionSerializer, value.careSuggestion)
        }

        if (output.shouldEncodeElementDefault(descriptor, 32) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 32, String.serializer(), value.url)
        }

        if (output.shouldEncodeElementDefault(descriptor, 33) || value.deviceType != null) {
            output.encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.deviceType)
        }

        if (output.shouldEncodeElementDefault(descriptor, 34) || value.applianceName != null) {
            output.encodeNullableSerializableElement(descriptor, 34, String.serializer(), value.applianceName)
        }

        if (output.shouldEncodeElementDefault(descriptor, 35) || value.discountCode != null) {
            output.encodeNullableSerializableElement(descriptor, 35, String.serializer(), value.discountCode)
        }

        if (output.shouldEncodeElementDefault(descriptor, 36) || value.expiryDate != null) {
            // expiryDate is written in whatever form LocalDateTimeSerializer produces, and
            // deserialize reads it back through the same serializer.
            output.encodeNullableSerializableElement(descriptor, 36, LocalDateTimeSerializer, value.expiryDate)
        }

        if (output.shouldEncodeElementDefault(descriptor, 37) || value.applianceId != null) {
            // The last element, index 37. Any element added after it must also be written before
            // endStructure.
            output.encodeNullableSerializableElement(descriptor, 37, String.serializer(), value.applianceId)
        }

        // Closes the structure opened by beginStructure. Skipping it would leave formats such as
        // JSON with an unterminated object.
        composite.endStructure(descriptor)
    }
    
    /**
     * FeedItemData has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    
    /**
     * Needed for the unchecked cast of the list serializer at position 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i is the serializer for element i. Each entry is wrapped in nullable because every
        // property is nullable. The descriptor builds its element descriptors from this array, so
        // its order and its length of 38 must match the addElement calls.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, (FeedItemData.childSerializers[4] as KSerializer<List<String>>).nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, PayloadSerializer.nullable, Long.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, FeedCountryGlobalComparisonSerializer.nullable, FeedCountryGlobalComparisonSerializer.nullable, Float.serializer().nullable, Float.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, String.serializer().nullable, CareSuggestionSerializer.nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, LocalDateTimeSerializer.nullable, String.serializer().nullable)
    }
    
    /**
     * Needed for the unchecked cast of the list serializer in the index 4 branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeedItemData {
        // Decoding of elements must happen between this call and endStructure after the loop.
        val composite = decoder.beginStructure(descriptor)
        // Bitmasks of the elements read (indices 0-31 and 32-37), handed to the constructor
        var seen0 = 0
        // Only the low six bits of seen1 are used, one for each of indices 32 to 37.
        var seen1 = 0
        // Each local starts at null, and that is the value the constructor receives for any
        // element the input lacks.
        var pncId: String? = null
        var cardTitle: String? = null
        var cardDescription: String? = null
        var iconUrl: String? = null
        var imageUrls: List<String>? = null
        var extendedViewTitle: String? = null
        var extendedViewDescription: String? = null
        var hasWebShop: Boolean? = null
        var webShopDescription: String? = null
        var cleanedAirCubicMeter: Int? = null
        var workingHours: Float? = null
        var pM2_5ParticleRemovedMicrograms: Float? = null
        var humidificationHours: Float? = null
        var humidityAverage: Float? = null
        var pitstopCount: Int? = null
        var cleanedAreaSquareMeter: Int? = null
        var sessionCount: Int? = null
        var header: String? = null
        var body: String? = null
        var payload: Payload? = null
        var cleaningDurationTicks: Long? = null
        var age: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var minCountry: FeedCountryGlobalComparison? = null
        var maxCountry: FeedCountryGlobalComparison? = null
        var previous: Float? = null
        var current: Float? = null
        var relativeDifference: Float? = null
        var action: String? = null
        var careSuggestionType: String? = null
        var careSuggestion: CareSuggestion? = null
        var url: String? = null
        var deviceType: String? = null
        var applianceName: String? = null
        var discountCode: String? = null
        // DateTimeValue is the import alias for kotlinx.datetime.LocalDateTime.
        var expiryDate: DateTimeValue? = null
        var applianceId: String? = null
        val input = composite
        // The loop ends only when the decoder reports that no elements remain.
        var readMore = true
        while (readMore) {
            // The decoder returns the index of the next element present in the input, in input
            // order rather than index order, so any subset and any ordering of keys is accepted.
            val index = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, the signal that the structure has no more
            // elements.
            if (index == -1) {
                readMore = false
            }
            else {
                when (index) {
                    0 -> {
                        // The current value is passed as the previous value, which a format may
                        // use when an element appears more than once. A repeated key overwrites
                        // the earlier read and sets the same bit again.
                        pncId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), pncId)
                        // Index i sets bit i of seen0: index 0 sets 0x1, which is 1 shl 0.
                        seen0 = seen0 or 0x1
                    }
                    1 -> {
                        cardTitle = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), cardTitle)
                        seen0 = seen0 or 0x2
                    }
                    2 -> {
                        cardDescription = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cardDescription)
                        seen0 = seen0 or 0x4
                    }
                    3 -> {
                        iconUrl = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
                        seen0 = seen0 or 0x8
                    }
                    4 -> {
                        imageUrls = input.decodeNullableSerializableElement(descriptor, 4, FeedItemData.childSerializers[4] as KSerializer<List<String>>, imageUrls)
                        // Index 4 sets 0x10, which is 16 or 1 shl 4.
                        seen0 = seen0 or 0x10
                    }
                    5 -> {
                        extendedViewTitle = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), extendedViewTitle)
                        seen0 = seen0 or 0x20
                    }
                    6 -> {
                        extendedViewDescription = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), extendedViewDescription)
                        seen0 = seen0 or 0x40
                    }
                    7 -> {
                        hasWebShop = input.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), hasWebShop)
                        seen0 = seen0 or 0x80
                    }
                    8 -> {
                        webShopDescription = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), webShopDescription)
                        seen0 = seen0 or 0x100
                    }
                    9 -> {
                        cleanedAirCubicMeter = input.decodeNullableSerializableElement(descriptor, 9, Int.serializer(), cleanedAirCubicMeter)
                        // Index 9 sets 0x200, which is 512 or 1 shl 9.
                        seen0 = seen0 or 0x200
                    }
                    10 -> {
                        workingHours = input.decodeNullableSerializableElement(descriptor, 10, Float.serializer(), workingHours)
                        seen0 = seen0 or 0x400
                    }
                    11 -> {
                        pM2_5ParticleRemovedMicrograms = input.decodeNullableSerializableElement(descriptor, 11, Float.serializer(), pM2_5ParticleRemovedMicrograms)
                        seen0 = seen0 or 0x800
                    }
                    12 -> {
                        humidificationHours = input.decodeNullableSerializableElement(descriptor, 12, Float.serializer(), humidificationHours)
                        seen0 = seen0 or 0x1000
                    }
                    13 -> {
                        humidityAverage = input.decodeNullableSerializableElement(descriptor, 13, Float.serializer(), humidityAverage)
                        seen0 = seen0 or 0x2000
                    }
                    14 -> {
                        pitstopCount = input.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), pitstopCount)
                        seen0 = seen0 or 0x4000
                    }
                    15 -> {
                        cleanedAreaSquareMeter = input.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), cleanedAreaSquareMeter)
                        seen0 = seen0 or 0x8000
                    }
                    16 -> {
                        sessionCount = input.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), sessionCount)
                        seen0 = seen0 or 0x10000
                    }
                    17 -> {
                        header = input.decodeNullableSerializableElement(descriptor, 17, String.serializer(), header)
                        seen0 = seen0 or 0x20000
                    }
                    18 -> {
                        body = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), body)
                        seen0 = seen0 or 0x40000
                    }
                    19 -> {
                        payload = input.decodeNullableSerializableElement(descriptor, 19, PayloadSerializer, payload)
                        seen0 = seen0 or 0x80000
                    }
                    20 -> {
                        cleaningDurationTicks = input.decodeNullableSerializableElement(descriptor, 20, Long.serializer(), cleaningDurationTicks)
                        // Index 20 sets 0x100000, which is 1 shl 20.
                        seen0 = seen0 or 0x100000
                    }
                    21 -> {
                        age = input.decodeNullableSerializableElement(descriptor, 21, Int.serializer(), age)
                        seen0 = seen0 or 0x200000
                    }
                    22 -> {
                        startDate = input.decodeNullableSerializableElement(descriptor, 22, String.serializer(), startDate)
                        seen0 = seen0 or 0x400000
                    }
                    23 -> {
                        endDate = input.decodeNullableSerializableElement(descriptor, 23, String.serializer(), endDate)
                        seen0 = seen0 or 0x800000
                    }
                    24 -> {
                        minCountry = input.decodeNullableSerializableElement(descriptor, 24, FeedCountryGlobalComparisonSerializer, minCountry)
                        seen0 = seen0 or 0x1000000
                    }
                    25 -> {
                        maxCountry = input.decodeNullableSerializableElement(descriptor, 25, FeedCountryGlobalComparisonSerializer, maxCountry)
                        seen0 = seen0 or 0x2000000
                    }
                    26 -> {
                        previous = input.decodeNullableSerializableElement(descriptor, 26, Float.serializer(), previous)
                        seen0 = seen0 or 0x4000000
                    }
                    27 -> {
                        current = input.decodeNullableSerializableElement(descriptor, 27, Float.serializer(), current)
                        seen0 = seen0 or 0x8000000
                    }
                    28 -> {
                        relativeDifference = input.decodeNullableSerializableElement(descriptor, 28, Float.serializer(), relativeDifference)
                        seen0 = seen0 or 0x10000000
                    }
                    29 -> {
                        action = input.decodeNullableSerializableElement(descriptor, 29, String.serializer(), action)
                        seen0 = seen0 or 0x20000000
                    }
                    30 -> {
                        careSuggestionType = input.decodeNullableSerializableElement(descriptor, 30, String.serializer(), careSuggestionType)
                        seen0 = seen0 or 0x40000000
                    }
                    31 -> {
                        careSuggestion = input.decodeNullableSerializableElement(descriptor, 31, CareSuggestionSerializer, careSuggestion)
                        // Bit 31 is the sign bit. The literal 0x80000000 would be a Long in
                        // Kotlin, so Int.MIN_VALUE supplies the same bit pattern as an Int.
                        seen0 = seen0 or Int.MIN_VALUE
                    }
                    32 -> {
                        url = input.decodeNullableSerializableElement(descriptor, 32, String.serializer(), url)
                        // For indices 32 to 37 the bit is index minus 32 in seen1. For example,
                        // index 32 sets 0x1 and index 35 sets 0x8.
                        seen1 = seen1 or 0x1
                    }
                    33 -> {
                        deviceType = input.decodeNullableSerializableElement(descriptor, 33, String.serializer(), deviceType)
                        seen1 = seen1 or 0x2
                    }
                    34 -> {
                        applianceName = input.decodeNullableSerializableElement(descriptor, 34, String.serializer(), applianceName)
                        seen1 = seen1 or 0x4
                    }
                    35 -> {
                        discountCode = input.decodeNullableSerializableElement(descriptor, 35, String.serializer(), discountCode)
                        seen1 = seen1 or 0x8
                    }
                    36 -> {
                        expiryDate = input.decodeNullableSerializableElement(descriptor, 36, LocalDateTimeSerializer, expiryDate)
                        // LocalDateTimeSerializer decides which date-time text it accepts. Any
                        // error it raises propagates out of deserialize before the structure is
                        // closed.
                        seen1 = seen1 or 0x10
                    }
                    37 -> {
                        applianceId = input.decodeNullableSerializableElement(descriptor, 37, String.serializer(), applianceId)
                        seen1 = seen1 or 0x20
                    }
                    else -> {
                        // Any other index lands here and aborts decoding, including negative codes
                        // other than DECODE_DONE such as CompositeDecoder.UNKNOWN_NAME.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Reached only after DECODE_DONE, so the decoder has consumed the entire structure.
        composite.endStructure(descriptor)
        // The values follow the two masks in descriptor order. For example, input containing only
        // pncId and url gives seen0 = 0x1 and seen1 = 0x1, with every other value null.
        return FeedItemData(seen0, seen1, pncId, cardTitle, cardDescription, iconUrl, imageUrls, extendedViewTitle, extendedViewDescription, hasWebShop, webShopDescription, cleanedAirCubicMeter, workingHours, pM2_5ParticleRemovedMicrograms, humidificationHours, humidityAverage, pitstopCount, cleanedAreaSquareMeter, sessionCount, header, body, payload, cleaningDurationTicks, age, startDate, endDate, minCountry, maxCountry, previous, current, relativeDifference, action, careSuggestionType, careSuggestion, url, deviceType, applianceName, discountCode, expiryDate, applianceId)
    }
}
