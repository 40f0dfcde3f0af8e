/*
 * Immutable snapshot of the options screen's title, choices, selection and loading flag.
 */
package app.veltedex

import welvevia.WelveViaChildNode

data class WelveViaOptionsViewState(
    val isLoading: Boolean,
    val topBarTitle: String,
    val listOfOptions: List<WelveViaChildNode>,
    val selectedOption: WelveViaChildNode?,
)
