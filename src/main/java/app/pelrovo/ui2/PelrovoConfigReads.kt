package app.pelrovo.ui2

import app.connectivity2.LabelResolver
import app.galrora.DetergentMode
import app.galrora.PelrovoTankConfiguration
import app.galrora.TankSide
import app.pelrovo.ui.ChangeLabelData
import app.pelrovo.ui.PelrovoChangeLiquidTabData
import app.pelrovo.ui.PelrovoDataFactory
import galrora.PelrovoEstimator
import org.koin.java.KoinJavaComponent

/*
 * What PelrovoConfigHandler reads of the tank settings under the names it gives them: the view
 * model's string resolver stands for the app's tank data (its PelrovoDataFactory and
 * PelrovoEstimator, Koin singles), the change-liquid state's chosen mode is its detergent mode.
 */

/** The mode chosen in the change-liquid flow (null: none yet). */
val ChangeLiquidState.detergentMode: DetergentMode?
    get() = selectedMode

/** The tank's configuration component (its mode is its level). */
val PelrovoTankConfiguration.tankConfigurationComponent
    get() = configuration

/** The app's tank dosage estimator. */
val LabelResolver.estimator: PelrovoEstimator
    get() = KoinJavaComponent.get(PelrovoEstimator::class.java)

/** The change-liquid tabs of the [tankType] in [mode], over the modes the tank offers ([availableModes]). */
fun LabelResolver.createChangeLiquidTabData(
    tankType: TankSide,
    mode: DetergentMode,
    availableModes: List<DetergentMode>,
): PelrovoChangeLiquidTabData =
    KoinJavaComponent.get<PelrovoDataFactory>(PelrovoDataFactory::class.java).createChangeLiquidTabData(tankType, mode, availableModes)

/** The dosage guide's texts for [mode]. */
fun LabelResolver.createDosageGuideInfo(mode: DetergentMode?): ChangeLabelData =
    KoinJavaComponent.get<PelrovoDataFactory>(PelrovoDataFactory::class.java).createDosageGuideInfo(mode)

/** The text of [mode] that stands for a tank without a label and for its status: the mode's header. */
fun PelrovoEstimator.modeToIndex(mode: DetergentMode): String = headerFor(mode)

/** The label shown when the configuration arrived (the view model's pending label). */
var PelrovoViewModel.initialLabel: String
    get() = pendingLabel
    set(value) {
        pendingLabel = value
    }

/** Replaces the state with what [reduce] makes of it. */
fun PelrovoViewModel.updateState(reduce: PelrovoTankSettingsState.() -> PelrovoTankSettingsState) =
    updateState { it.reduce() }
