package app.export

import app.account2.ExportStatusItem
import app.exportrequest.RequestState
import dispatch.ActionDispatcher

/** The export requests of [items] whose status names [state], in list order. */
fun ActionDispatcher.filterRequestsByState(items: List<ExportStatusItem>, state: RequestState): List<ExportStatusItem> =
    items.filter { RequestState.parse(it.status) == state }
