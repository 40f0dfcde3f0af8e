/*
 * Turns hood appliance data into HoodModel values, either built fresh from a full entity snapshot
 * or patched from capabilities, a replacement model or a batch of name/value metric lines.
 * withEntity reads the reported properties of a HoodEntity and fills every HoodModel field, using
 * defaults where a value is missing. withLines needs a HoodModel that already exists, such as one
 * withEntity built, and overwrites only the fields that have a matching metric line. withOrigin
 * sets feature flags from which capability keys are present. The one shared state is the
 * TimeFormatter fetched at construction, which formatTime uses to label the weekly light slots.
 */
package hood.state

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import L7.ApplianceEntity
import app.capabilities.Capabilities
import codec.JsonCodec
import app.codec.DefaultValues
import org.koin.core.context.GlobalContext as DependencyContext
import kotlin.text.orEmpty as valueOrEmpty
import app.ext.orZero as valueOrZero
import formatting.formatDuration
import hood.entity.HoodEntity
import hood.entity.NetworkInterface
import hoodmodel.ApplianceMode
import hoodmodel.ApplianceState
import hood.state.BrightnessLevels as BrightnessLevel
import hoodmodel.ConnectivityQuality
import hoodmodel.DrawerStatus
import app.brightness.FanLevel
import hoodmodel.FeatureAvailability
import hoodmodel.FilterIndication
import hoodmodel.FilterIndications
import app.brightness.FilterToggle
import app.brightness.HoodModel2 as HoodModel
import hoodmodel.HumanCentricLightEventState
import hoodmodel.LightColor
import hoodmodel.LightSlot
import hoodmodel.LocalTimeAutomaticMode
import hoodmodel.OtaState
import hoodmodel.RemoteControl
import hoodmodel.SoundVolume
import app.socket2.MetricsEntity
import app.observer.Observer
import app.payments.ops.PaymentOperations
import org.koin.core.registry.ScopeRegistry as ScopeHolder
import app.device.TimeFormatter

class HoodStateMapper : PaymentOperations {
    /**
     * This is resolved eagerly from the Koin root scope when the mapper is constructed, so Koin
     * must already be started and have a TimeFormatter registered, or construction fails.
     */
    val timeFormatter: TimeFormatter =
        (DependencyContext.get().scopeRegistry as ScopeHolder).rootScope.get(TimeFormatter::class, null, null)
    val json: JsonCodec by lazy { JsonCodec.instance }

    /**
     * Returns null unless previous is a HoodModel. Each flag depends only on whether its key
     * exists, never on its value. For example, properties holding only "drawerStatus" give
     * hasProductLight true and all three indication flags false.
     */
    override fun withOrigin(previous: Appliance?, capabilities: Capabilities): Appliance? {
        val current = previous as? HoodModel ?: return null
        val properties = capabilities.properties
        return current.copy(
            availableSettings = FilterIndications(
                combo = properties.containsKey("hoodFilterCharcIndication"),
                sound = properties.containsKey("hoodFilterGreaseIndication"),
                network = properties.containsKey("hoodFilterTvocIndication")
            ),
            hasProductLight = properties.containsKey("drawerStatus")
        )
    }

    /**
     * Ignores current and returns source when it is a HoodModel, otherwise null.
     */
    override fun withCharge(current: Appliance, source: Appliance): Appliance? =
        source as? HoodModel

    override fun withEntity(
        source: ApplianceEntity,
        subscriptions: CalneTec?,
        fcmToken: Observer?
    ): Appliance? {
        // Returns null when source is not a HoodEntity or when applianceId, the appliance name or
        // the reported properties are missing. Only after those checks does any parsing happen.
        val hoodEntity = source as? HoodEntity
        val reported = hoodEntity?.properties?.reported
        val id = hoodEntity?.applianceId ?: return null
        val data = hoodEntity.applianceData
        val name = data?.name ?: return null
        reported ?: return null

        val applianceType = ApplianceType.resolve(data.type)
        // A missing model falls back to DefaultValues.defaultDateTime.
        val model = data.model ?: DefaultValues.defaultDateTime
        val connection = ConnectionState.parse(hoodEntity.connectionState)
        // Alerts without a code become empty strings, so the list keeps one entry per reported
        // alert.
        val alerts = reported.alerts?.map { it.code ?: "" } ?: emptyList()
        val networkInterface = reported.networkInterface
        val linkQuality = ConnectivityQuality.parse(networkInterface?.linkQualityIndicator)
        val otaState = OtaState.parse(networkInterface?.otaState)
        // Missing enum strings are passed as "", so each parse function chooses the fallback value
        // itself.
        val applianceState = ApplianceState.parse(reported.applianceState ?: "")
        val remote = RemoteControl.parse(reported.remoteControl ?: "")
        val timeToEnd = reported.timeToEnd

        // One light slot per entry of the weekly light settings
        val slots = ArrayList<LightSlot>()
        // The list is filled Monday to Sunday, so index 0 is Monday and index 6 is Sunday. When
        // the settings are absent the list stays empty.
        val lightSettings = reported.humanCentricLightSettings
        if (lightSettings != null) {
            slots.addAll(
                listOf(
                    lightSettings.monday,
                    lightSettings.tuesday,
                    lightSettings.wednesday,
                    lightSettings.thursday,
                    lightSettings.friday,
                    lightSettings.saturday,
                    lightSettings.sunday
                ).map { slot ->
                    LightSlot(
                        slot.level,
                        slot.minute,
                        slot.color,
                        slot.hour,
                        LightColor.parse(slot.color),
                        BrightnessLevel.parse(slot.level),
                        formatTime(slot.hour, slot.minute)
                    )
                }
            )
        }

        // A missing flag maps to NONE, which keeps "unknown" apart from a closed drawer.
        val drawerStatus = when (reported.drawerStatus) {
            true -> DrawerStatus.OPEN
            false -> DrawerStatus.CLOSE
            null -> DrawerStatus.NONE
        }

        // Arguments are positional, so their order must match the HoodModel constructor exactly. A
        // swap between two fields of the same type, such as two Ints, would still compile. Missing
        // numbers become zero and missing strings become empty. If formatDuration returns null,
        // the remaining-time text becomes "".
        return HoodModel(
            id,
            name,
            applianceType,
            model,
            subscriptions,
            connection,
            false,
            "hood_placeholder",
            alerts,
            reported.serialNumber ?: "",
            reported.productCode ?: "",
            reported.brand ?: "",
            networkInterface?.softwareVersion.valueOrEmpty(),
            networkInterface?.hardwareVersion.valueOrEmpty(),
            linkQuality,
            applianceState,
            remote,
            FilterIndication.parse(reported.hoodFilterGreaseIndication ?: ""),
            timeToEnd.valueOrZero(),
            reported.hoodCharcFilterTimer.valueOrZero(),
            reported.hoodTVOCPrepEvent ?: false,
            reported.tvocFilterTime.valueOrZero(),
            reported.autosenseEnabledDisable ?: false,
            reported.hoodAutoSwitchOffEvent ?: false,
            FilterIndication.parse(reported.hoodFilterCharcIndication.toString()),
            FilterIndication.parse(reported.hoodFilterTvocIndication.toString()),
            reported.hoodAutosenseControl ?: false,
            reported.hoodGreaseFilterTimer.valueOrZero(),
            reported.lightIntensity.valueOrZero(),
            reported.lightColorTemperature.valueOrZero(),
            reported.targetDuration.valueOrZero(),
            HumanCentricLightEventState.parse(reported.humanCentricLightEventState ?: ""),
            FanLevel.parse(reported.hoodFanLevel ?: ""),
            ApplianceMode.parse(reported.applianceMode ?: ""),
            reported.applianceLocalTimeOffset.valueOrZero(),
            LocalTimeAutomaticMode.parse(reported.localTimeAutomaticMode ?: ""),
            emptyList(),
            formatDuration(4, timeToEnd, false).valueOrEmpty(),
            null,
            null,
            false,
            SoundVolume.parse(reported.soundVolume.valueOrZero()),
            slots,
            networkInterface?.timeZoneDatabaseName.valueOrEmpty(),
            networkInterface?.timeZoneOffset.valueOrZero(),
            false,
            drawerStatus,
            null,
            otaState,
            FilterToggle.parse(reported.hoodFilterCharcEnable ?: ""),
            FeatureAvailability.UNAVAILABLE,
            false
        )
    }

    /**
     * The time string is not zero-padded, so hour 7 and minute 5 are passed as "7:5:00", with
     * "HH:mm" as the target pattern.
     */
    fun formatTime(hour: Int, minute: Int): String =
        timeFormatter.formatTimeWithPattern("$hour:$minute:00", "HH:mm")

    /**
     * Each field comes from the first line whose name matches. A field keeps its value from
     * current when no line has that name or when the value does not parse, so a batch of one line
     * changes at most one field. Returns null when current is not a HoodModel.
     */
    override fun withLines(
        current: Appliance,
        lines: ArrayList<*>,
        fcmToken: Observer?
    ): Appliance? {
        // The cast is unchecked. An element that is not a MetricsEntity fails with
        // ClassCastException when its name is read inside the lookups below.
        @Suppress("UNCHECKED_CAST")
        val metrics = lines as ArrayList<MetricsEntity>
        val hood = current as? HoodModel
        val usage = metrics.firstOrNull { it.name == "applianceState" }?.let { ApplianceState.parse(it.value) }
        val connection = metrics.firstOrNull { it.name == "connectivityState" }?.let { ConnectionState.parse(it.value) }
        // The networkInterface line is looked up and decoded again for each field derived from it:
        // link quality, time zone name, offset and OTA state.
        val netIface = metrics.firstOrNull { it.name == "networkInterface" }
            ?.let { JsonCodec.instance.decode(it.value, NetworkInterface.serializer()) }
        val linkQuality = netIface?.linkQualityIndicator?.let { ConnectivityQuality.parse(it) }

        val tz = metrics.firstOrNull { it.name == "networkInterface" }
            ?.let { JsonCodec.instance.decode(it.value, NetworkInterface.serializer()).timeZoneDatabaseName }
        val autoOffset = metrics.firstOrNull { it.name == "networkInterface" }
            ?.let { JsonCodec.instance.decode(it.value, NetworkInterface.serializer()).timeZoneOffset }
        val otaState = metrics.firstOrNull { it.name == "networkInterface" }
            ?.let { JsonCodec.instance.decode(it.value, NetworkInterface.serializer()).otaState }
            ?.let { OtaState.parse(it) }

        val remote = metrics.firstOrNull { it.name == "remoteControl" }?.let { RemoteControl.parse(it.value) }
        val greaseFilter = metrics.firstOrNull { it.name == "hoodFilterGreaseIndication" }?.let { FilterIndication.parse(it.value) }

        // toIntOrNull turns a non-numeric value such as "abc" into null, so the old number is kept
        // instead of being replaced with zero.
        val timeToEnd = metrics.firstOrNull { it.name == "timeToEnd" }?.value?.toIntOrNull()
        val charcFilterTimer = metrics.firstOrNull { it.name == "hoodCharcFilterTimer" }?.value?.toIntOrNull()
        val tvocFilterTime = metrics.firstOrNull { it.name == "tvocFilterTime" }?.value?.toIntOrNull()
        val greaseFilterTimer = metrics.firstOrNull { it.name == "hoodGreaseFilterTimer" }?.value?.toIntOrNull()
        val lightIntensity = metrics.firstOrNull { it.name == "lightIntensity" }?.value?.toIntOrNull()
        val lightColorTemperature = metrics.firstOrNull { it.name == "lightColorTemperature" }?.value?.toIntOrNull()
        val targetDuration = metrics.firstOrNull { it.name == "targetDuration" }?.value?.toIntOrNull()

        // toBoolean gives false for any text other than "true", in any letter case. A line that is
        // present therefore always overwrites the old flag, even when its value is garbage.
        val tvocPrep = metrics.firstOrNull { it.name == "hoodTVOCPrepEvent" }?.value?.toBoolean()
        val autosenseEnabled = metrics.firstOrNull { it.name == "autosenseEnabledDisable" }?.value?.toBoolean()
        val autoSwitchOff = metrics.firstOrNull { it.name == "hoodAutoSwitchOffEvent" }?.value?.toBoolean()

        val filterCharc = metrics.firstOrNull { it.name == "hoodFilterCharcIndication" }?.let { FilterIndication.parse(it.value) }
        val filterTvoc = metrics.firstOrNull { it.name == "hoodFilterTvocIndication" }?.let { FilterIndication.parse(it.value) }
        val autosenseControl = metrics.firstOrNull { it.name == "hoodAutosenseControl" }?.value?.toBoolean()
        val humanCentric = metrics.firstOrNull { it.name == "humanCentricLightEventState" }?.let { HumanCentricLightEventState.parse(it.value) }
        val fanLevel = metrics.firstOrNull { it.name == "hoodFanLevel" }?.let { FanLevel.parse(it.value) }
        val applianceMode = metrics.firstOrNull { it.name == "applianceMode" }?.let { ApplianceMode.parse(it.value) }
        val localTimeOffset = metrics.firstOrNull { it.name == "applianceLocalTimeOffset" }?.value?.toIntOrNull()
        val localTimeAutomatic = metrics.firstOrNull { it.name == "localTimeAutomaticMode" }?.let { LocalTimeAutomaticMode.parse(it.value) }
        val soundVolume = metrics.firstOrNull { it.name == "soundVolume" }?.value?.toIntOrNull()?.let { SoundVolume.parse(it) }
        // A present line gives only OPEN or CLOSE, never NONE. An absent line keeps the old
        // status.
        val drawerStatus = metrics.firstOrNull { it.name == "drawerStatus" }?.let {
            if (java.lang.Boolean.parseBoolean(it.value)) DrawerStatus.OPEN else DrawerStatus.CLOSE
        }

        val filterToggle = metrics.firstOrNull { it.name == "hoodFilterCharcEnable" }?.let { FilterToggle.parse(it.value) }

        // All lines are parsed before this check, so a non-hood model still returns null.
        if (hood == null) return null

        // A time to end of zero clears the formatted remaining time
        val timeToEndText = if (timeToEnd != 0) formatDuration(4, timeToEnd, false) ?: hood.timeToEndText else null

        // timeToEndText is the only field without an "?: hood" fallback. A line with 0 clears it
        // to null while timeToEnd becomes 0. When no timeToEnd line exists, timeToEnd is null,
        // which is not 0, so formatDuration is called with null, and the old text is kept if that
        // call returns null.
        return hood.copy(
            usage = usage ?: hood.usage,
            connection = connection ?: hood.connection,
            linkQuality = linkQuality ?: hood.linkQuality,
            remote = remote ?: hood.remote,
            filterGrease = greaseFilter ?: hood.filterGrease,
            timeToEnd = timeToEnd ?: hood.timeToEnd,
            hoodCharcFilterTimer = charcFilterTimer ?: hood.hoodCharcFilterTimer,
            tvocFilterTime = tvocFilterTime ?: hood.tvocFilterTime,
            greaseFilterTimer = greaseFilterTimer ?: hood.greaseFilterTimer,
            lightIntensity = lightIntensity ?: hood.lightIntensity,
            lightColorTemperature = lightColorTemperature ?: hood.lightColorTemperature,
            targetDuration = targetDuration ?: hood.targetDuration,
            tvocPrep = tvocPrep ?: hood.tvocPrep,
            autosenseEnabled = autosenseEnabled ?: hood.autosenseEnabled,
            autoSwitchOff = autoSwitchOff ?: hood.autoSwitchOff,
            filterCharc = filterCharc ?: hood.filterCharc,
            filterTvoc = filterTvoc ?: hood.filterTvoc,
            autosenseControl = autosenseControl ?: hood.autosenseControl,
            humanCentric = humanCentric ?: hood.humanCentric,
            fanLevel = fanLevel ?: hood.fanLevel,
            applianceMode = applianceMode ?: hood.applianceMode,
            localTimeOffset = localTimeOffset ?: hood.localTimeOffset,
            localTimeAutomatic = localTimeAutomatic ?: hood.localTimeAutomatic,
            timeToEndText = timeToEndText,
            timezoneDatabaseName = tz ?: hood.timezoneDatabaseName,
            autoLocalTimeOffset = autoOffset ?: hood.autoLocalTimeOffset,
            soundVolume = soundVolume ?: hood.soundVolume,
            drawerStatus = drawerStatus ?: hood.drawerStatus,
            otaState = otaState ?: hood.otaState,
            filterToggle = filterToggle ?: hood.filterToggle,
        )
    }
}
