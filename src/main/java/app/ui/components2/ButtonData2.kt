package app.ui.components2

import app.galbevel.LinkServicesAction

/**
 * A tap on the linked services section's primary card (kind 16, the only one built; another shape
 * of [ButtonData]): the screen's events get [PRIMARY_CARD].
 */
class ButtonData2(private val kind: Int, private val viewModel: LinkServicesAction) : () -> Unit {
    override fun invoke() {
        viewModel.action.sendEvent(PRIMARY_CARD)
    }

    companion object {
        const val PRIMARY_CARD = "primaryCard"
    }
}
