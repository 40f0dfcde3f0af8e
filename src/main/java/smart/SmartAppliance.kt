package smart

/** An appliance that keeps its configuration itself (read by the favorites screens: whether remote control is on). */
interface SmartAppliance {
    fun config(): Config

    /** The appliance's configuration. */
    interface Config {
        fun remoteControl(): RemoteControl
    }

    /** The appliance's remote-control setting. */
    interface RemoteControl {
        fun isEnabled(): Boolean
    }
}
