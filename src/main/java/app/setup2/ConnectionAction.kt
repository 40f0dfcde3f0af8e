package app.setup2

import app.wellbeing.reducer.Action2

/**
 * An action of the setup's connection to the cloud (the migration answer,
 * [ApplianceMigrationAction]), which [SetupActionProcessor] hands to [ScreenUpdateCoroutine] with a
 * [ConnectionRepository].
 */
interface ConnectionAction : Action2
