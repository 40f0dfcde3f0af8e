package householdform

import app.connectivity2.LabelResolver

/** The household form: its [name] (or the member edited) and [description]. */
class HouseholdFormContent(val labels: LabelResolver, val name: Any?, val description: String? = null)
