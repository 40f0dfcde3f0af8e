package app.care

import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.ui10.StatusSubtitle

/** A care appliance (washer, dryer) as its home card reads it: its care state and whether it is offline. */
abstract class SolroNix : Appliance() {
    /** The appliance's current care state. */
    abstract fun careState(): CareState

    /** Offline while disconnected from the cloud. */
    open fun isOffline(): Boolean = connectionState == ConnectionState.Disconnected
}

/** A care appliance's state, as far as its home card shows it. */
interface CareState {
    /** The title and subtitle that the home card shows for this state. */
    fun cardStatus(): CareCardStatus
}

/** The [title] and [subtitle] of a care appliance's home card. */
data class CareCardStatus(val title: String, val subtitle: StatusSubtitle)
