package dorraLio

/** The dialog that asks to stop the running timer; shown while [isVisible]. */
data class ApplianceRequest(val isVisible: Boolean)

/** The dialog that asks to change the running timer; shown while [isVisible]. */
data class ApplianceRemoval(val isVisible: Boolean)
