package snapshot

import states.FeatureState
import states.StartState

/** A snapshot of an appliance as the overview reads it. */
interface DeviceSnapshot {
    fun environment(): DeviceEnvironment

    fun featureState(): FeatureState

    fun startState(): StartState
}

interface DeviceEnvironment {
    fun connection(): DeviceConnection
}

interface DeviceConnection {
    fun isOffline(): Boolean

    fun isLimited(): Boolean
}
