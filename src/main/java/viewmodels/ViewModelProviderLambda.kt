package viewmodels

import androidx.activity.ComponentActivity
import app.actions2.ActionViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The lazy view model lookups of the activities, chosen by [kind]: 10 is the store's
 * [ActionViewModel] of the activity [owner] (a Koin view model, kept for the activity's life).
 */
class ViewModelProviderLambda(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10 -> (owner as ComponentActivity).getViewModel<ActionViewModel>()
        else -> throw IllegalArgumentException("No view model lookup of kind $kind")
    }
}
