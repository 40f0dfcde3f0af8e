package app.appliance4

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The setup's side-effect channel as the setup's action handlers take it
 * (app.provisioning5.MenuOptionKindD.createFlow).
 */
typealias SetupChannel = MutableSharedFlow<Any?>
