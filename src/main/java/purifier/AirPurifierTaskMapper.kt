package purifier

import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import mappers.ApplianceTaskMapper

/** The task mapper of air purifiers. */
class AirPurifierTaskMapper(resources: LabelResolver, timeFormatter: TimeFormatter) : ApplianceTaskMapper(resources, timeFormatter)
