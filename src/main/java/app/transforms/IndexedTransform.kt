package app.transforms

import app.fan.overview.FanOverviewState

/**
 * State updates of the fan screens that carry no value, merged by the build and told apart by
 * [kind]: 28 tells the fan overview that no fan could be read (loading ends with an error). Any
 * other kind, or a state of another screen, is kept.
 */
class IndexedTransform<S>(val kind: Int) : (S) -> S {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: S): S = when {
        kind == 28 && state is FanOverviewState -> state.copy(appliance = null, isLoading = false, hasError = true) as S
        else -> state
    }
}
