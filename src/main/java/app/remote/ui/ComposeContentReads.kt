package app.remote.ui

import app.reader.ListItemSpec
import app.state.SettingsState
import wellbeing.RobotLanguage

// What the merged content lambda reads under other names than the classes give them.

/** The favorites list's empty state: its [header] and [body]. */
class FavoritesEmptyState(val header: String, val body: String)

/** The favorites list's empty state texts. */
val ListItemSpec.emptyState: FavoritesEmptyState
    get() = FavoritesEmptyState(staticData.emptyStateHeader, staticData.emptyStateBody)

/** The language's name as the list shows it ("" when it has none). */
val RobotLanguage.name: String? get() = text

/** The settings' account header: the signed-in user's name. */
val SettingsState.header: String get() = accountState.name
