package app.appliance.model

import app.home2.DefaultError

/** A plain text shown as the second line of a care appliance's home card. */
data class ApplianceStateUpdate(val text: String?) : DefaultError
