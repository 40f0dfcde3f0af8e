package app.fridge.control

/**
 * What the fridge's command handlers emit, under the name they give it: the fridge actions
 * ([ApplianceAction]: BuildAndSendCommand, SendCommands, ProcessStabilisingTemperatureState ...).
 */
typealias BridgeResult = ApplianceAction
