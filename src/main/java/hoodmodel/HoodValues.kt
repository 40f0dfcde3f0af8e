package hoodmodel

import app.brightness.BrightnessLevel

/*
 * The values a cooker hood reports, as the hood state mapper reads them from the cloud's
 * properties: each reported text is kept under its own name (UNKNOWN when the hood reports none),
 * as ApplianceState and ApplianceMode beside them do.
 */

/** The quality of the hood's network link, as its network interface reports it. */
class ConnectivityQuality private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is ConnectivityQuality && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: ConnectivityQuality = ConnectivityQuality("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): ConnectivityQuality {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else ConnectivityQuality(name)
        }
    }
}

/** The state of a firmware update of the hood. */
class OtaState private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is OtaState && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: OtaState = OtaState("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): OtaState {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else OtaState(name)
        }
    }
}

/** Whether the hood may be controlled from the app. */
class RemoteControl private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is RemoteControl && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    /** Whether the user has enabled remote control on the hood. */
    val isEnabled: Boolean get() = name.equals("ENABLED", ignoreCase = true)

    companion object {
        @JvmField
        val UNKNOWN: RemoteControl = RemoteControl("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): RemoteControl {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else RemoteControl(name)
        }
    }
}

/** How full one filter of the hood is, as the hood indicates it. */
class FilterIndication private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is FilterIndication && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: FilterIndication = FilterIndication("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): FilterIndication {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty() || name == "null") UNKNOWN else FilterIndication(name)
        }
    }
}

/** The state of the hood's human centric light event. */
class HumanCentricLightEventState private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is HumanCentricLightEventState && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: HumanCentricLightEventState = HumanCentricLightEventState("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): HumanCentricLightEventState {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else HumanCentricLightEventState(name)
        }
    }
}

/** Whether the hood sets its local time by itself. */
class LocalTimeAutomaticMode private constructor(val name: String) {
    override fun equals(other: Any?): Boolean = other is LocalTimeAutomaticMode && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val UNKNOWN: LocalTimeAutomaticMode = LocalTimeAutomaticMode("UNKNOWN")

        @JvmStatic
        fun parse(value: String?): LocalTimeAutomaticMode {
            val name = value?.trim().orEmpty()
            return if (name.isEmpty()) UNKNOWN else LocalTimeAutomaticMode(name)
        }
    }
}

/** The volume of the hood's sounds, as the level it reports. */
data class SoundVolume(val level: Int) {
    companion object {
        @JvmStatic
        fun parse(level: Int): SoundVolume = SoundVolume(level)
    }
}

/** The colour of the hood's light, as the colour value it reports. */
data class LightColor(val value: Int) {
    companion object {
        @JvmStatic
        fun parse(value: Int): LightColor = LightColor(value)
    }
}

/** Whether the hood's drawer is open; NONE for a hood without one (or that has not said). */
enum class DrawerStatus {
    OPEN,
    CLOSE,
    NONE,
}

/** Whether a feature of the hood can be used. */
enum class FeatureAvailability {
    AVAILABLE,
    UNAVAILABLE,
}

/** Which filter indications the hood's capabilities offer: charcoal (combo), grease and TVOC. */
data class FilterIndications(
    val combo: Boolean,
    val sound: Boolean,
    val network: Boolean,
)

/**
 * One slot of the hood's weekly light plan: its reported level, start minute, colour and start
 * hour, the colour and level read from them, and the start time as text.
 */
data class LightSlot(
    val level: Int,
    val minute: Int,
    val color: Int,
    val hour: Int,
    val lightColor: LightColor,
    val brightness: BrightnessLevel,
    val time: String,
)
