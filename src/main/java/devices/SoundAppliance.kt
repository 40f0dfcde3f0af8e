package devices

/** An appliance whose sounds the user can set: its [volume] (null while it does not report one). */
interface SoundAppliance {
    val volume: SoundVolume?
}

/** An appliance's volume: its [level], 0 when muted (null while unknown). */
data class SoundVolume(val level: Int?)
