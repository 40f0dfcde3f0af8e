package app.setup2

import app.wellbeing.reducer.Action2

/**
 * Setup action sent when the setup flow should move on to its next screen (after a successful
 * step, or when the options ask to navigate once setup is done).
 */
data object NavigateAction : Action2
