package handlers

import app.coldstorage2.BaseRemoteViewModel
import coldstorage.ColdStorageViewModel

/**
 * The value-change lambdas of the cold storage screen (app.ui10.ScreenContent2): kind 3 hands the
 * zone section's value to the screen's navigation ([first] the view model, [second] onNavigate);
 * kind 4 selects a choice of the options selector ([first] the choices, [second] the view model).
 */
class ValueChangeHandler(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (second as (Any?) -> Unit).invoke(value)
            4 -> ((second as? BaseRemoteViewModel) as? ColdStorageViewModel)?.onOptionSelected(value)
        }
    }
}
