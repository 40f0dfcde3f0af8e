package app.dalvolia.model

import wellbeing2.WellbeingAcAlertEntity

/** Reads from an air conditioner's alerts whether one of its errors applies. */
object ErrorStateResolver {
    /** Active when an alert names [id] (by its error code or code); InActive otherwise. */
    @JvmStatic
    fun resolve(alerts: List<WellbeingAcAlertEntity>?, id: ErrorId): ErrorState =
        if (alerts?.any { it.errorCode == id.name || it.code == id.name } == true) ErrorState.Active else ErrorState.InActive
}
