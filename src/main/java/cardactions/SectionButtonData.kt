package cardactions

import app.galbevel.LinkServicesAction
import sections.SectionData

/** A tap on the section's secondary card (kind 9, the only one built): its action goes to the screen's events. */
class SectionButtonData(private val kind: Int, private val viewModel: LinkServicesAction, private val section: SectionData) : () -> Unit {
    override fun invoke() {
        val action = section.secondaryCardAction ?: return
        viewModel.action.sendEvent(action)
    }
}
