package coroutine

import app.api.ApiResponse
import app.appliance.model.ApplianceType

/** An API response whose data the appliance repository reads by casting. */
typealias RawApiResponse = ApiResponse<Any?>

/** The appliance type's name as the cloud gives it (its code). */
internal fun ApplianceType.typeName(): String = code
