/*
 * Collects the same command channel three times in order, each time through a CollectorAdapter
 * with its own code. The first pass uses an ApplianceActionHandler that holds the navigation and
 * both state holders. The next two passes use snackbar collectors with codes 3 and 4.
 */
package app.appliance.ui3

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.ApplianceActionHandler
import app.actions.SnackbarEventCollector
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController

suspend fun powerModeCollectSuspend(collectFlowHost: CommandChannel, navigator: NavController,
                                    sharedFlow: SnackbarController, rdfSubjectLabel: LabelResolver, pendingNavigation: MutableState<Any?>, deepLinkParams: MutableState<Any?>) {
    // Both casts to MutableState<Boolean> are unchecked because of type erasure, so they cannot
    // fail here whatever the states hold.
    collectFlowHost.collect(CollectorAdapter(ApplianceActionHandler(navigator, sharedFlow, rdfSubjectLabel, pendingNavigation as MutableState<Boolean>, deepLinkParams as MutableState<Boolean>), 1))
    collectFlowHost.collect(CollectorAdapter(SnackbarEventCollector(sharedFlow, rdfSubjectLabel, 3), 2))
    collectFlowHost.collect(CollectorAdapter(SnackbarEventCollector(sharedFlow, rdfSubjectLabel, 4), 3))
}
