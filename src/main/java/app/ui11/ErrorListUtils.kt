package app.ui11

import app.dalvolia.model.ApplianceErrorDetails
import app.dalvolia.model.ErrorId
import app.dalvolia.model.ErrorState

/** Lookups in an air conditioner's error list. */
object ErrorListUtils {
    /** Whether the error [id] is active in [list]; a null list holds no error. */
    @JvmStatic
    fun hasError(list: List<ApplianceErrorDetails>?, id: ErrorId): Boolean =
        list?.any { it.id == id && it.state == ErrorState.Active } == true
}
