package app.map3

import app.viewmodel2.FlowViewModel
import appliance.config.GeometryOps

class RoomMapEditor(
    val flowViewModel: FlowViewModel,
    val geometryOps: GeometryOps,
)
