package app.sysavan

import welvevia.WelveViaChildNode

/**
 * View state for the Assisted Cooking V2 programs list screen.
 *
 * @property isLoading Whether a fetch operation is in-flight.
 * @property hasError Whether an error has occurred.
 * @property topBarTitle The display title for the top app bar.
 * @property nodesList The list of child nodes (programs or groups) at the current drill level.
 */
data class WelveViaProgramsV2ViewState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val topBarTitle: String,
    val nodesList: List<WelveViaChildNode>,
)
