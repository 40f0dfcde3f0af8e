package mappers

import app.connectivity2.LabelResolver
import app.device.TimeFormatter

/** The task mapper of dishwashers. */
class DishwasherTaskMapper(resources: LabelResolver, timeFormatter: TimeFormatter) : ApplianceTaskMapper(resources, timeFormatter)
