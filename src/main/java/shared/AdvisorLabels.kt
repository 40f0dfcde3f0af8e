package shared

import app.advisor.network.CallContext
import app.advisor.network.ClothingDirtiness
import app.advisor.network.ClothingType
import app.api.TextKey
import app.connectivity2.FeatureArea
import app.stepper.StepperLogger
import app.ui10.garmentLabel
import app.ui10.soilLevelLabel
import app.flow12.FlowEventHandler
import app.ui10.createUseCase as createLoggingUseCase
import core.UseCase

/** Where a step of a flow leads to next (a destination of the care advisor ...). */
interface StateUpdateTarget

/** The label key of the clothing [type]. */
fun typeLabel(type: ClothingType): TextKey = type.garmentLabel()

/** The label key of the colour group [color]. */
fun colorLabel(color: CallContext): TextKey = app.ui10.colorLabel(color)

/** The label key of the dirtiness level [dirtiness]. */
fun dirtinessLabel(dirtiness: ClothingDirtiness): TextKey = soilLevelLabel(dirtiness)

/**
 * The handler as a use case that logs its failures to [errorHandler] with the appliance
 * [applianceId], the parameters [data] and the [featureArea] (app.ui10.createUseCase).
 */
fun FlowEventHandler<*, *>.createUseCase(
    errorHandler: StepperLogger,
    applianceId: String,
    data: Map<String, Any?>,
    featureArea: FeatureArea,
): UseCase<Any?, Any?> = createLoggingUseCase(errorHandler, applianceId, data, featureArea)
