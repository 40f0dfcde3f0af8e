package app.scan.pnc

/** The command channel of the setup's flows, as ScanInputProcessor passes it on to ScanRouteFlow. */
typealias ScanOutput = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
