package app.screens2

import app.account2.AccountState
import app.care.debugmenu.AppState

// What the firmware updates screen (NavScreens.kt FirmwareUpdatesScreen) reads of the store's
// state: the store holds the app state, whose account part carries the firmware update consent.

/** The firmware section of the account: the account state whose consent the screen shows ([update]). */
class FirmwareSection(val update: AccountState)

/** The app state's firmware section: its account state. */
val AppState.firmware: FirmwareSection
    get() = FirmwareSection(accountState)
