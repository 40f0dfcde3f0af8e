package app.appliance.model2

/** The setup's side-effect channel (see [app.flow.ActionChannel]). */
typealias ActionChannel = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
