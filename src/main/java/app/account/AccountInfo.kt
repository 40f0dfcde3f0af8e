package app.account

/**
 * An entry's key and view, as a robot map row hands them to its tap (app.cleaning.ui.RouteLauncher
 * kind 0): the [key] the route names (the map's id, null when it has none yet) and whether the
 * entry opens in the detailed view ([detailed]) or in the first-save view.
 */
class AccountInfo(
    @JvmField val key: String?,
    @JvmField val detailed: Boolean,
)
