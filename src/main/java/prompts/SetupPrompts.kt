package prompts

/** Asks for a mapping run of robot [deviceId] before it starts cleaning. */
data class MapSetupPrompt(val deviceId: String)

/** Asks for the mop setup of robot [deviceId] before it starts cleaning. */
data class MopSetupPrompt(val deviceId: String)
