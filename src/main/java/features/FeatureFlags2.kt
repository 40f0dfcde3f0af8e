package features

/**
 * The setup's feature switches, in the shape the wellbeing setup flow reads them
 * ([FeatureFlags] is the crash reporter's). [waitEnabled]: after joining the appliance's Wi-Fi the
 * setup waits longer and asks for a new connection instead of going on with the pairing.
 */
data class FeatureFlags2(val waitEnabled: Boolean = false) {
    fun isWaitEnabled(): Boolean = waitEnabled
}
