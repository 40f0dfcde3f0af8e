package result

import app.flow12.OptionalValue
import app.flow12.Success

/** The outcome of a use case that succeeded and gives nothing back. */
@JvmField
val SuccessUnit: OptionalValue = Success(Unit)
