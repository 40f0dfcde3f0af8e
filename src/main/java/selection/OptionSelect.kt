// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package selection

import app.events.EventSink

/** The pick of option [position] of [page] ([kind] 4): sends the option. */
class OptionSelect(private val events: EventSink, private val page: provisioning.ProvisioningListPage, private val position: Int, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        page.options.getOrNull(position)?.let { events.send(it) }
        return Unit
    }
}
