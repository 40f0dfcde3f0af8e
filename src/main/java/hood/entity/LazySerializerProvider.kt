package hood.entity

import app.analytics4.PelrovoSettingsEventBuilder
import app.filter4.HoodUiMapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import locals.LocalValues
import app.pricing.DiscountType
import rvc.WellbeingRvcI9Capability
import app.ui10.z4_2
import wellbeing.WellbeingDehumidifierCapabilitiesEntity
import wellbeing.WellbeingPurifierCapability

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
// The index selects which deferred value this provider yields
@OptIn(InternalSerializationApi::class)
class LazySerializerProvider(val index: Int) : () -> Any {
    /**
     * Each index maps to a fixed result, so callers depend on these numbers staying put;
     * renumbering a branch changes what every holder of that index gets.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // Subclass classes and their serializers are paired by position, so both arrays must
            // keep the same length and order.
            SealedClassSerializer(
                "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability",
                HoodCapability::class,
                arrayOf(HoodCapability.AutoLocalTimeOffset::class, HoodCapability.CharcoalFilterIndication::class, HoodCapability.CharcoalFilterReminderThreshold::class, HoodCapability.DrawerStatus::class, HoodCapability.GreaseFilterIndication::class, HoodCapability.GreaseFilterReminderThreshold::class, HoodCapability.HoodPrograms::class, HoodCapability.LightColorTemperature::class, HoodCapability.LightIntensity::class, HoodCapability.SoundVolume::class, HoodCapability.TargetDuration::class, HoodCapability.TimeZoneDatabaseName::class, HoodCapability.TvocFilterIndication::class, HoodCapability.TvocFilterReminderThreshold::class),
                arrayOf(AutoLocalTimeOffsetSerializer, CharcoalFilterIndicationSerializer, CharcoalFilterReminderThresholdSerializer, DrawerStatusSerializer, GreaseFilterIndicationSerializer, GreaseFilterReminderThresholdSerializer, HoodProgramsSerializer, LightColorTemperatureSerializer, LightIntensitySerializer, SoundVolumeSerializer, TargetDurationSerializer, TimeZoneDatabaseNameSerializer, TvocFilterIndicationSerializer, TvocFilterReminderThresholdSerializer),
                emptyArray(),
            )
        }
        1 -> z4_2.a(HoodSerializerFactory(0))
        2 -> mutableStateOf(false, structuralEqualityPolicy())
        3 -> z4_2.a(HoodSerializerFactory(10))
        4 -> z4_2.a(HoodSerializerFactory(12))
        5 -> PelrovoSettingsEventBuilder(null)
        6 -> mutableStateOf(false, structuralEqualityPolicy())
        7 -> mutableStateOf(false, structuralEqualityPolicy())
        8 -> mutableStateOf(false, structuralEqualityPolicy())
        9 -> kotlinx.serialization.internal.createSimpleEnumSerializer("com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.model.DiscountType", DiscountType.values())
        10 -> wC.E_2.d
        11 -> wC.w_2.d
        12 -> wC.t_2.d
        13 -> wC.B_2.d
        14 -> wC.g.d
        15 -> mutableStateOf(false, structuralEqualityPolicy())
        16 -> mutableStateOf(false, structuralEqualityPolicy())
        17 -> z4_2.a(HoodUiMapper(8))
        18 -> z4_2.a(HoodUiMapper(9))
        19 -> z4_2.a(HoodUiMapper(10))
        20 -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingDehumidifierCapabilitiesEntity", WellbeingDehumidifierCapabilitiesEntity, emptyArray())
        21 -> z4_2.a(HoodUiMapper(11))
        22 -> z4_2.a(HoodUiMapper(12))
        23 -> z4_2.a(HoodUiMapper(13))
        24 -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.WellbeingPurifierCapability", WellbeingPurifierCapability, emptyArray())
        // Reads LocalValues.value for its side effect only; this branch always yields false.
        25 -> {
            LocalValues.value
            false
        }
        // This branch yields the plain Int 3, not a serializer, so callers must not assume a
        // KSerializer from every index.
        26 -> 3
        27 -> z4_2.a(HoodUiMapper(25))
        28 -> z4_2.a(HoodUiMapper(26))
        else -> ObjectSerializer("com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.WellbeingRvcI9Capability", WellbeingRvcI9Capability, emptyArray())
    }
}
