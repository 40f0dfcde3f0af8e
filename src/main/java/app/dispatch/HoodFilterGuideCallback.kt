/*
 * Maps one call to a result chosen by kind: kind 0 builds a FilterResetViewState from resolved
 * strings, and every other kind returns an EffectDisposer holding the view model; the argument is
 * ignored.
 */
package app.dispatch

import app.api.Keys
import app.brightness.FilterKind
import app.connectivity2.ResourceStrings
import app.effect.EffectDisposer

/**
 * Builds the singular filter reset state, or the dispose handler of the screen effect.
 */
class HoodFilterGuideCallback(val viewModel: FilterResourcesHolder, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The title comes from the filter type's title key and the description from the
                // holder, both requested with false.
                val p = FilterKind.titleKey(viewModel.filterType, false)
                val s = ResourceStrings.resolve(p)
                val s2 = viewModel.filterDescription(false)

                val text = ResourceStrings.resolve(Keys.textKey("ResetFilters_Singular_Header"))
                val buttonText = ResourceStrings.resolve(Keys.textKey("ResetFilters_Singular_CTA"))
                return FilterResetViewState(s, s2, text, buttonText)
            }

            else -> {
                return EffectDisposer(12, viewModel)
            }
        }
    }
}
