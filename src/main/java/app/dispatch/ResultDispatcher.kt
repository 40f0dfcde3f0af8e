package app.dispatch

import kotlinx.coroutines.flow.Flow

/** The flow SuspendDispatcher kind 12 collects, under the name its branch casts it to. */
typealias ResultDispatcher = Flow<Any?>
