package app.filter3

import app.filters.FilterViewModel
import app.store.FilterStore

/** The filter notice's dismiss ([kind] 1) in the shape app.settings2.ContentLambda builds it: hands [model] the reset event of [kind]. */
class FilterResetAction2(private val store: FilterStore, private val model: FilterViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.onEvent(app.filters.events.FilterEvent(kind))
    }
}
