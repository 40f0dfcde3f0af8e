package app.care.actions

import sn.BaseSingleton

/** The care screen's one-off events that its actions send (CareViewModel.emitEvent). */
abstract class CareEvent : BaseSingleton() {
    /** The appliance's user manual can't be opened: no address for it. */
    object UserManualUnavailable : CareEvent()

    /** A warranty interstitial ([state]) is to be shown for the appliance. */
    data class WarrantyInterstitial(val state: Any?) : CareEvent()
}
