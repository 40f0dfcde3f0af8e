package app.screenstate

import app.screen.ScreenAction
import app.setup2.SetupState

/** The setup state with the screen flow that [action] gives. */
fun reduceScreenAction(state: SetupState, action: ScreenAction): SetupState = state.copy(screenFlow = action.reduce(state.screenFlow))
