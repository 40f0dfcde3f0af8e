/*
 * Wraps a CareStoreEffect in a data class based on BaseSingleton.
 */
package care

import app.wellbeing.reducer.CareStoreEffect
import sn.BaseSingleton

internal data class CareStoreEffectWrapper(
    val effect: CareStoreEffect
) : BaseSingleton()
