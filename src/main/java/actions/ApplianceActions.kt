package actions

import app.wellbeing.reducer.Action2

/** Opens the details of the appliance [applianceId] (from its menu; null when the menu has no appliance id). */
data class ApplianceDetailsAction(val applianceId: String?) : Action2

/** Opens the contact form of the service (from an appliance's menu or one of its alerts). */
object ContactUsAction : Action2

/** Makes the appliance [applianceId] the selected one, whose screens the app shows. */
data class SelectApplianceAction(val applianceId: String) : Action2
