package purifier

import app.wellbeing.reducer.Action2

/**
 * A store action that changes one setting of an air purifier (its ionizer, its PM leading mode),
 * which the purifier's middleware sends to the appliance.
 */
abstract class PurifierCommand : Action2
