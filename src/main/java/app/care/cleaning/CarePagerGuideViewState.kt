/*
 * Holds keyed guide pages and an optional error; itemCount counts keys once.
 */
package app.care.cleaning

import app.flow12.PelrovoError
import state.ViewState as UiState

data class CarePagerGuideViewState(
    val pages: Map<String, CarePagerGuideContent>,
    val error: PelrovoError?,
) : UiState {
    val itemCount: Int by lazy { pages.keys.size }
}
