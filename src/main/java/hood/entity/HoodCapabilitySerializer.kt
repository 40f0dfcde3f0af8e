package hood.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * The serializer of one hood capability ([HoodCapability]) in a list such as a program's affected
 * capabilities: the concrete capability is picked by its serial name among the fourteen kinds a
 * hood reports. Subclasses and their serializers are paired by position. (Branch 0 of
 * [LazySerializerProvider] builds the same serializer.)
 */
@OptIn(InternalSerializationApi::class)
val HoodCapabilitySerializer: KSerializer<HoodCapability> by lazy(LazyThreadSafetyMode.PUBLICATION) {
    SealedClassSerializer(
        "com.ixretra.oneapp.taste.hood.data.entity.HoodCapability",
        HoodCapability::class,
        arrayOf(AutoLocalTimeOffset::class, CharcoalFilterIndication::class, CharcoalFilterReminderThreshold::class, DrawerStatus::class, GreaseFilterIndication::class, GreaseFilterReminderThreshold::class, HoodPrograms::class, LightColorTemperature::class, LightIntensity::class, SoundVolume::class, TargetDuration::class, TimeZoneDatabaseName::class, TvocFilterIndication::class, TvocFilterReminderThreshold::class),
        arrayOf(AutoLocalTimeOffsetSerializer, CharcoalFilterIndicationSerializer, CharcoalFilterReminderThresholdSerializer, DrawerStatusSerializer, GreaseFilterIndicationSerializer, GreaseFilterReminderThresholdSerializer, HoodProgramsSerializer, LightColorTemperatureSerializer, LightIntensitySerializer, SoundVolumeSerializer, TargetDurationSerializer, TimeZoneDatabaseNameSerializer, TvocFilterIndicationSerializer, TvocFilterReminderThresholdSerializer),
        emptyArray(),
    )
}
