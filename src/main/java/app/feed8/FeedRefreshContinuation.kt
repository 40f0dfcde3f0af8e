/*
 * Sends a collector tagged 14, which wraps an action dispatcher for the section, into its view
 * model's state flow.
 */
package app.feed8

import app.dispatch.ActionDispatcher
import app.dispatch.SuspendDispatchCollector

private suspend fun refreshSection(section: SectionLoader) {
    section.state7.viewModel.stateFlow.send(
        SuspendDispatchCollector(
            14,
            ActionDispatcher(14, section),
            section.state7
        )
    )
}
