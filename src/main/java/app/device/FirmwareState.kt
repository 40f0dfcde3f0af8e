package app.device

import app.account2.AccountState

/**
 * The part of the store's state that the firmware updates screen reads (app.screens2.NavScreens
 * FirmwareUpdatesScreen casts the collected state to it): the firmware section and its pending
 * update.
 */
interface FirmwareState {
    val firmware: Firmware

    /** The firmware section: the [update] the screen lists. */
    interface Firmware {
        val update: AccountState
    }
}
