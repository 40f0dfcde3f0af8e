package hood.entity

/*
 * The capabilities a hood reports, each a range (default, max, min, step) read by its own
 * serializer. [LightSettingsBase] is their common base and LightSettingsVariant1..13 and
 * [HoodPrograms] are the capabilities themselves (the companion of each names its serializer);
 * these are the names the serializers and the capability list use for them.
 */

typealias HoodCapability = LightSettingsBase
typealias RangeCapability = LightSettingsBase

typealias LightIntensity = LightSettingsVariant1
typealias SoundVolume = LightSettingsVariant2
typealias TargetDuration = LightSettingsVariant3
typealias TimeZoneDatabaseName = LightSettingsVariant4
typealias TvocFilterIndication = LightSettingsVariant5
typealias TvocFilterReminderThreshold = LightSettingsVariant6
typealias AutoLocalTimeOffset = LightSettingsVariant7
typealias CharcoalFilterIndication = LightSettingsVariant8
typealias CharcoalFilterReminderThreshold = LightSettingsVariant9
typealias DrawerStatus = LightSettingsVariant10
typealias GreaseFilterIndication = LightSettingsVariant11
typealias GreaseFilterReminderThreshold = LightSettingsVariant12
typealias LightColorTemperature = LightSettingsVariant13
