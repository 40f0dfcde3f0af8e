/*
 * Wraps an oven status, exposing it as a read-only property.
 */
package app.cooking.status

import appliance.oven.OvenStatus
import app.connectivity2.LabelResolver

class OvenHolder(
	resources: LabelResolver,
	val oven: OvenStatus
)
