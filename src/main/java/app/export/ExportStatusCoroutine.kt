/*
 * Turns status and detail responses into UI state actions on the collector. run picks the handler
 * by action type, and both handlers fetch through the dispatcher's payload. When no export is
 * active, an idle signal goes to the second shared flow. Status results are checked in a fixed
 * order: a ready request with files, then an in-progress request, then the user's country details.
 */
package app.export

import app.account2.ExportDetail
import app.account2.ExportStatusItem
import app.actions3.LoadDetail
import app.actions3.LoadStatus
import app.api.ApiResponse
import app.care.debugmenu.AppState
import dispatch.ActionDispatcher
import app.export.effect.ExportIdle
import app.exportprogress.ProgressStatus
import app.exportrequest.RequestState
import app.flow3.StatusSource
import app.household.ui.PrimaryButtonProgressState
import app.household.ui.UpdateStateAction
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.export.filterRequestsByState
import app.export.user

class ExportStatusCoroutine(
    private val action: Action2,
    private val dispatcher: ActionDispatcher,
    private val dispatcher2: MutableSharedFlow<Any>,
    private val appState: AppState,
) {
    /**
     * Actions other than LoadStatus and LoadDetail fall through without emitting anything.
     */
    suspend fun run(collector: FlowCollector<Any?>) {
        when (action) {
            is LoadStatus -> {
                // The cast expects the payload to be a StatusSource; any other type throws
                // ClassCastException.
                val payload = dispatcher.payload as StatusSource
                handleStatus(collector, payload.fetchStatuses())
            }
            is LoadDetail -> {
                val payload = dispatcher.payload as StatusSource
                handleDetail(collector, payload.fetchDetail())
            }
        }
    }

    private suspend fun handleStatus(
        collector: FlowCollector<Any?>,
        result: ApiResponse<*>,
    ) {
        if (result.success) {
            @Suppress("UNCHECKED_CAST")
            val data = result.data as List<ExportStatusItem>?
            val active = data?.let { dispatcher.filterRequestsByState(it, RequestState.IN_PROGRESS) }
            val completed = data?.let { dispatcher.filterRequestsByState(it, RequestState.READY) }

            // Only the first READY item is looked at. If it has no files, control falls through to
            // the in-progress check, even when later READY items do have files.
            if (completed != null && completed.isNotEmpty()) {
                val first = completed.first()
                val files = first.files
                if (files != null && files.isNotEmpty()) {
                    val percentage = ProgressStatus.READY
                    val url = first.url
                    // The files list is passed as the third argument as well as being the
                    // condition above.
                    val size = first.files
                    collector.emit(
                        UpdateStateAction(percentage, url, size)
                    )
                    return
                }
            }

            // The id of the last in-progress item is reported; for in-progress ids [a, b], b is
            // emitted.
            if (active != null && !active.isEmpty()) {
                val last = active.last()
                val id = last.id
                collector.emit(
                    UpdateStateAction(
                        ProgressStatus.IN_PROGRESS,
                        null,
                        null,
                        null,
                        null,
                        id,
                    )
                )
                return
            }

            // Reached when no ready request has files and none is in progress, so the user's
            // country and export info fill the state.
            val countryDetails = appState.coreState.user
            val name = countryDetails.country
            val url = countryDetails.exportInfo
            val percentage = ProgressStatus.BEFORE_EXPORT
            collector.emit(
                UpdateStateAction(
                    percentage,
                    null,
                    null,
                    name,
                    url,
                    null,
                )
            )
        } else {
            // A failed response emits a default state and signals idle, and the collector gets no
            // progress status.
            collector.emit(UpdateStateAction())
            dispatcher2.emit(ExportIdle)
        }
    }

    private suspend fun handleDetail(
        collector: FlowCollector<Any?>,
        result: ApiResponse<*>,
    ) {
        if (result.success) {
            val data = result.data as ExportDetail?
            val status = data?.status ?: ""
            val requestState = RequestState.Companion.parse(status)
            val inProgress = requestState == RequestState.IN_PROGRESS

            if (inProgress) {
                val percentage = ProgressStatus.IN_PROGRESS
                val id = data?.id
                collector.emit(
                    UpdateStateAction(
                        percentage,
                        null,
                        null,
                        null,
                        null,
                        id,
                    )
                )
                return
            }
        }
        // Reached on a failed response, a missing detail, or any state other than in progress: the
        // button progress is turned off and idle is signalled.
        collector.emit(PrimaryButtonProgressState(false))
        dispatcher2.emit(ExportIdle)
    }
}
