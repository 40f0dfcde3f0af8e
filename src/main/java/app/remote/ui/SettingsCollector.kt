package app.remote.ui

/**
 * The collector of the remote settings' load ([LoadSettingsCoroutine], kind 0): the screen's snackbar collector
 * [SyncTask] under the name that caller gives it (same constructor: snackbar controller, label resolver, kind).
 */
typealias SettingsCollector = SyncTask
