package app.dispatch4

import actions.NavigateBack
import app.actions2.ActionViewModel

/**
 * Click actions on the app store of [owner], told apart by [kind]. 17: the back action of the
 * steps indicator screen (route 27) leaves the current screen (the store's NavigateBack).
 */
class Platform(val owner: ActionViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> owner.dispatch(NavigateBack)
        }
    }
}
