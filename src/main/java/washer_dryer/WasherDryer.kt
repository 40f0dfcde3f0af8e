package washer_dryer

import appliances.NamedStatus

/** A washer-dryer: its named status. */
interface WasherDryer {
    val status: NamedStatus
}
