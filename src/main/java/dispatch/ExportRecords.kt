package dispatch

import app.account2.ExportStatusItem
import app.exportrequest.RequestState

/*
 * The data export requests as the dispatcher's filterByKind reads them: a request's state is
 * decoded from its status.
 */

/** The request's state as the cloud names it. */
val ExportStatusItem.typeCode: String? get() = status

/** The state named [value]; UNKNOWN for a name the list does not hold. */
fun RequestState.Companion.fromValue(value: String?): RequestState = parse(value)
