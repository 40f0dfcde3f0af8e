package creation

import app.connectivity2.LabelResolver

/** Creating a household. */
class HouseholdCreationContent(val labels: LabelResolver)
