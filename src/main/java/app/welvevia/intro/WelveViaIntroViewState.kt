package app.welvevia.intro

/**
 * Intro screen state; defaults: no progress, steam oven image, no description.
 */
internal data class WelveViaIntroViewState(
    val progress: Boolean = false,
    val imageToken: String = "Image_SteamOven",
    val imageContentDescription: String? = null,
)
