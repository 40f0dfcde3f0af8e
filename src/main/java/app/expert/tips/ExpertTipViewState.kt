/*
 * Expert tip screen state: loading flag, optional error, category list.
 */
package app.expert.tips

import state.ViewState

data class ExpertTipViewState (
    val isLoading: Boolean = false,
    val error: String? = null,
    val interstitials: List<ExpertTipContentCategory> = emptyList(),
 ) : ViewState
