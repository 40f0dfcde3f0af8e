package app.analytics

/**
 * The analytics event that the care advisor reports when its clothing types have loaded and the
 * advisor opens on them (advisor.ui.LoadCategoriesFlow). No file gives its name or attributes: it is
 * reported under its own name with none (a placeholder).
 */
object AdvisorEventPlatform {
    const val NAME: String = "AdvisorEventPlatform"
}
