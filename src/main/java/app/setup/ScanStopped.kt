package app.setup

/** The event that the Wi-Fi scan ended without results (it failed or was throttled); it carries nothing. */
object ScanStopped
