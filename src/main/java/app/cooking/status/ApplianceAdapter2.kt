package app.cooking.status

import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.connectivity2.LabelResolver

// ApplianceAdapter in the shape app.di6.FactoryDispatcher's index 2 builds:
// one oven cavity's status with the resolver for its texts, given last.
class ApplianceAdapter2(
    val oven: OvenStatus,
    val cavityPosition: CavityPosition,
    val resources: LabelResolver,
)
