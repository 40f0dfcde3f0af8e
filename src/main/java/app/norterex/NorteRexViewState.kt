package app.norterex

/**
 * What the remote-control panel of an appliance shows: whether remote control is enabled on the
 * appliance ([remoteControlEnabled]).
 */
data class NorteRexViewState(@JvmField val remoteControlEnabled: Boolean = false) {
    companion object {
        /** [state] with [remoteControlEnabled] set (the form Java callers copy it by). */
        @JvmStatic
        fun copy(state: NorteRexViewState, remoteControlEnabled: Boolean): NorteRexViewState =
            state.copy(remoteControlEnabled = remoteControlEnabled)
    }
}
