/*
 * Effect that carries the message and button text keys for an accepted OTA.
 */
package continuation2

import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

data class OTAAcceptedSideEffect(val message: TextKey, val buttonKey: TextKey):CareStoreEffect
