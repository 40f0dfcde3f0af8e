package input.session

/**
 * A running network scan as a composition effect holds it: [callback] stops it, and runs when the
 * effect leaves composition (app.screen.ActionRunnable, kind 8).
 */
class WifiScanner(@JvmField val callback: () -> Unit)
