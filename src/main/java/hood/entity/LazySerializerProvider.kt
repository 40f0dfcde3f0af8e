/*
 * Returns, on each call, one object from a fixed set chosen by index: serializers, serial
 * descriptors, configured Json instances, Compose state holders and a few plain values. Because it
 * is a () -> Any, an instance can be passed wherever a zero-argument factory is taken, so the
 * object is only built when invoke runs. This class caches nothing; keeping the result is up to
 * the caller.
 */
package hood.entity

import app.analytics4.PelrovoSettingsEventBuilder
import app.filter4.HoodUiMapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import locals.LocalValues
import app.pricing.DiscountType
import rvc.WellbeingRvcI9Capability
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import wellbeing2.WellbeingDehumidifierCapabilitiesEntity2 as WellbeingDehumidifierCapabilitiesEntity
import wellbeing2.WellbeingPurifierCapability

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
// The index selects which deferred value this provider yields
@OptIn(InternalSerializationApi::class)
class LazySerializerProvider(val index: Int) : () -> Any {
    /**
     * Any index outside 0 to 28, negative ones included, falls to the else branch and yields the
     * WellbeingRvcI9Capability object serializer.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // Subclasses and their serializers pair up by position in the two arrays. A new
            // HoodCapability subtype needs its class and its serializer at the same place in both.
            // The empty array means no class annotations.
            SealedClassSerializer(
                "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability",
                HoodCapability::class,
                arrayOf(AutoLocalTimeOffset::class, CharcoalFilterIndication::class, CharcoalFilterReminderThreshold::class, DrawerStatus::class, GreaseFilterIndication::class, GreaseFilterReminderThreshold::class, HoodPrograms::class, LightColorTemperature::class, LightIntensity::class, SoundVolume::class, TargetDuration::class, TimeZoneDatabaseName::class, TvocFilterIndication::class, TvocFilterReminderThreshold::class),
                arrayOf(AutoLocalTimeOffsetSerializer, CharcoalFilterIndicationSerializer, CharcoalFilterReminderThresholdSerializer, DrawerStatusSerializer, GreaseFilterIndicationSerializer, GreaseFilterReminderThresholdSerializer, HoodProgramsSerializer, LightColorTemperatureSerializer, LightIntensitySerializer, SoundVolumeSerializer, TargetDurationSerializer, TimeZoneDatabaseNameSerializer, TvocFilterIndicationSerializer, TvocFilterReminderThresholdSerializer),
                emptyArray(),
            )
        }
        // Each Json starts from Json.Default and is configured by the builder object. The object
        // is cast to a JsonBuilder receiver lambda, so it must implement that function type or the
        // cast throws ClassCastException.
        1 -> Json(Json.Default, HoodSerializerFactory(0) as JsonBuilder.() -> Unit)
        // A Compose state that starts at false and uses structural equality, so writing an equal
        // value does not count as a change for readers.
        2 -> mutableStateOf(false, structuralEqualityPolicy())
        3 -> Json(Json.Default, HoodSerializerFactory(10) as JsonBuilder.() -> Unit)
        4 -> Json(Json.Default, HoodSerializerFactory(12) as JsonBuilder.() -> Unit)
        5 -> PelrovoSettingsEventBuilder(null)
        6 -> mutableStateOf(false, structuralEqualityPolicy())
        7 -> mutableStateOf(false, structuralEqualityPolicy())
        8 -> mutableStateOf(false, structuralEqualityPolicy())
        // The order of DiscountType.values() becomes the element order of the enum's descriptor.
        9 -> kotlinx.serialization.internal.createSimpleEnumSerializer("com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.model.DiscountType", DiscountType.values())
        10 -> JsonPrimitive.serializer().descriptor
        11 -> JsonNull.serializer().descriptor
        // Unlike the neighbouring cases, this builds a new primitive string descriptor under the
        // JsonLiteral name instead of reading one from a serializer.
        12 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        13 -> JsonObject.serializer().descriptor
        14 -> JsonArray.serializer().descriptor
        15 -> mutableStateOf(false, structuralEqualityPolicy())
        16 -> mutableStateOf(false, structuralEqualityPolicy())
        17 -> Json(Json.Default, HoodUiMapper(8) as JsonBuilder.() -> Unit)
        18 -> Json(Json.Default, HoodUiMapper(9) as JsonBuilder.() -> Unit)
        19 -> Json(Json.Default, HoodUiMapper(10) as JsonBuilder.() -> Unit)
        20 -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierCapabilitiesEntity", WellbeingDehumidifierCapabilitiesEntity, emptyArray())
        21 -> Json(Json.Default, HoodUiMapper(11) as JsonBuilder.() -> Unit)
        22 -> Json(Json.Default, HoodUiMapper(12) as JsonBuilder.() -> Unit)
        23 -> Json(Json.Default, HoodUiMapper(13) as JsonBuilder.() -> Unit)
        24 -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray())
        25 -> {
            // LocalValues.value is read and its result dropped; the branch then yields false.
            LocalValues.value
            false
        }
        26 -> 3
        27 -> Json(Json.Default, HoodUiMapper(25) as JsonBuilder.() -> Unit)
        28 -> Json(Json.Default, HoodUiMapper(26) as JsonBuilder.() -> Unit)
        else -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9Capability", WellbeingRvcI9Capability, emptyArray())
    }
}
