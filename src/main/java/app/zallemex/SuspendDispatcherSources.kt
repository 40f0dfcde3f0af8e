package app.zallemex

import kotlinx.coroutines.flow.Flow

// The upstream flows that SuspendDispatcher's kinds 0, 2, 3, 11 and 14 collect, under the names its
// branches cast them to. Each is a flow of the values the kind's collector maps (results, program
// lists, appliances ...); the branches only collect them.

/** The flow SuspendDispatcher kind 0 collects (results whose data is passed on). */
internal typealias AppLifecycle = Flow<Any?>

/** The flow SuspendDispatcher kinds 2, 3 and 11 collect. */
internal typealias ConnectivityState = Flow<Any?>

/** The flow SuspendDispatcher kind 14 collects. */
internal typealias FillElementCompanion = Flow<Any?>
