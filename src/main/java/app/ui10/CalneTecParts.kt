package app.ui10

import app.appliance.model.ApplianceCategory
import app.appliance.model.CalneTec

/** The series of the product (its project). */
val CalneTec.series: String get() = project

/** The category of the product: None, as the product info names none. */
val CalneTec.category: ApplianceCategory get() = ApplianceCategory.None
