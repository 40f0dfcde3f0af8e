/*
 * Builds a MappedStream of cavityPosition, passing itself along, over the appliance's stream from
 * lookup, or over FallbackStream(6, null) when applianceId is null.
 */
package app.checkout.models

import appliance.oven.CavityPosition
import emitters.FallbackStream
import streams.DataStream
import transforms.MappedStream

class CavityPositionMapper(
    val lookup: ApplianceLookup
) : (String?, CavityPosition) -> MappedStream {

    override fun invoke(
        applianceId: String?,
        cavityPosition: CavityPosition,
    ): MappedStream {
        val upstream: DataStream = if (applianceId != null) lookup.getAppliance(applianceId) else FallbackStream(6, null)
        return MappedStream(upstream, this, cavityPosition, 10)
    }
}
