package app.setup

import app.appliance.model2.ScreenFlowState

/**
 * Whether the setup flow is the shortened one (its reset step comes one step earlier). No file
 * says which flows are, so none is (placeholder).
 */
internal val ScreenFlowState.isShortenedFlow: Boolean get() = false
