package app.appliance.nav

import app.actions2.ActionViewModel
import app.setup.ListItem
import app.viewmodel2.FlowViewModel

/** The store that events are posted on; the same object as [ActionViewModel.dispatcher]. */
internal val ActionViewModel.hub: FlowViewModel get() = dispatcher

/** Whether the setup list row is enabled ([ListItem.isEnabled]). */
internal val ListItem.enabled: Boolean get() = isEnabled
