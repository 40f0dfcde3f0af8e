package dialogactions

import navigation.NavRouter

/** The tasks screen's cancel buttons (kinds 23 to 26, one per mode): each goes back. */
class DismissAction(private val router: NavRouter, val kind: Int) : () -> Unit {
    override fun invoke() {
        router.back()
    }
}
