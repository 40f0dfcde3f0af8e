package focus

import androidx.compose.ui.focus.FocusManager

/**
 * The focus of the zone editor's screen, as app.commands.ZoneStateCollector hands it to its tap
 * action: a Compose [FocusManager] (like [FocusHandle]).
 */
typealias FocusHandler = FocusManager
