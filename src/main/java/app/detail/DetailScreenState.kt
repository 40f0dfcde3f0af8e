package app.detail

/** A detail screen's state (SettingsContent index 18): what its content is now. */
data class DetailScreenState(val content: DetailContent? = null)

/** The content of a detail screen. */
sealed interface DetailContent

/** The detail loaded: its [model]. */
data class LoadedDetail(val model: DetailModel) : DetailContent

/** The header of a loaded detail: its icon, title and subtitle. */
data class DetailModel(val icon: Int, val title: String, val subtitle: String? = null)
