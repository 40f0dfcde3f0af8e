package lookup

import app.ui11.ApplianceFields
import options.ApplianceOption

/** The program component of [components] as an option that can take another program value. */
fun getProgramWrapper(components: Map<String, Any>): ApplianceOption? = ApplianceFields.getProgramWrapper(components)
