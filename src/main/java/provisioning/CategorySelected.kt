package provisioning

import app.appliance.model2.ApplianceCategory
import app.wellbeing.reducer.Action2

/** The user picked [category] for the appliance to set up, from [source] (the screen it was picked on). */
data class CategorySelected(val category: ApplianceCategory, val source: String? = null) : Action2
