package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The setup's side-effect channel, as the setup handlers and the settings toggles name it: the
 * shared flow that ProvisioningCoordinator.createFlow is handed (its `channel`), into which
 * effects are emitted.
 */
typealias ActionChannel = MutableSharedFlow<Any?>
