package app.wellbeing

import app.ac.AcFactory
import app.ac.AirPurifierModeMapper
import app.ac.AirPurifierStateMapper
import app.ac.ApplianceStateMapper
import app.ac.DeviceStateMapper
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ClimateStateFactory
import app.dalvolia.DalvoLiaStateMapper

/** Edits the schedules of the wellbeing appliances, with the state mappers of each kind. */
internal class WellbeingScheduleEditor(
    val stateMapper: ApplianceStateMapper,
    val airPurifierStateMapper: AirPurifierStateMapper,
    val airPurifierModeMapper: AirPurifierModeMapper,
    val secondStateMapper: ApplianceStateMapper,
    val thirdStateMapper: ApplianceStateMapper,
    val displayProvider: ApplianceDisplayProvider,
    val acFactory: AcFactory,
    val deviceStateMapper: DeviceStateMapper,
    val climateStateFactory: ClimateStateFactory,
    val airDimensionAdapter: AirDimensionAdapter,
    val dalvoLiaStateMapper: DalvoLiaStateMapper,
)
