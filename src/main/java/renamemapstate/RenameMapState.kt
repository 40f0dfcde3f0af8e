package renamemapstate

import app.wellbeing.reducer.State

/** The map being renamed: its [name] (none while null). */
data class RenameMapEntry(val name: String? = null)

/** The app store's state while a robot map is renamed: the [map]. */
data class RenameMapState(val map: RenameMapEntry = RenameMapEntry()) : State
