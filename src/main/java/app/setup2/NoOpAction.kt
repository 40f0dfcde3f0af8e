package app.setup2

import app.wellbeing.reducer.Action2

/** An action of the setup that asks for nothing; [SetupActionProcessor] answers it with [SetupFlowLambda] kind 2. */
interface NoOpAction : Action2
