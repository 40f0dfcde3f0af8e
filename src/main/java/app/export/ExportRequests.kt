package app.export

import app.account2.ExportStatusItem
import app.exportrequest.RequestState
import app.state.CoreState
import dispatch.ActionDispatcher

/** The export requests of [items] that stand in [state]. */
fun ActionDispatcher.filterByKind(items: List<ExportStatusItem>, state: RequestState): List<ExportStatusItem> =
    items.filter { RequestState.parse(it.status) == state }

/** What the data export screen shows of the user before an export is asked for. */
class ExportUser(val country: String?, val exportInfo: String?)

/** The user's country code; the tree gives no address of the export information. */
val CoreState.user: ExportUser get() = ExportUser(accountState.country?.code, null)
