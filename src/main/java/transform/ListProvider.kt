/*
 * Pairs a flow view model with a settings provider, both read-only.
 */
package transform

import app.viewmodel2.FlowViewModel

class ListProvider(
    val flowViewModel: FlowViewModel,
    val settingsProvider: SettingsProvider,
)
