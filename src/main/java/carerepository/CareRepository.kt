package carerepository

import app.viewmodel2.FlowViewModel

/** The care features' view of the app store: the app's state holder, whose getState() gives the current state. */
typealias CareRepository = FlowViewModel
