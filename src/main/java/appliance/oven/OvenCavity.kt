/*
 * Holds one immutable snapshot of an oven cavity and derives display flags from its fields. Phase
 * (ovenState), program category and timers combine into running, cleaning, residual-heat and
 * heating-up checks. Several flags build on others: isTimeToEndVisible relies on isRunningCooking,
 * isRunningCleaning and isTemperatureLimited. Model-dependent rules resolve an OvenFamily from
 * calneTec's model, and the market from its country. Building an instance reads
 * FeatureToggleManager from app.di, so that container must be ready first.
 */
package appliance.oven

import app.appliance.model.CalneTec
import app.appliance18.TimerPlaceholder
import app.connectivity2.FeatureToggleManager
import app.filter.Temperature
import market.Market
import app.messages.MessageQueue
import app.messages.MessageQueueType
import app.oven.entity.Program
import app.ui.maps.AssistPrograms
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import appliance.oven.MelroZa as CavityPhase
import appliance.oven.ProbeInsertion as FoodProbeInsertionState
import appliance.oven.ProbeInsertion as PizzaShieldState
import appliance.oven.WaterLevel as WaterTankLevel
import appliance.oven.WaterTankImage as WaterTrayInsertionState
import appliance.oven.PreheatState as PreheatStatus

data class OvenCavity(
        val position: CavityPosition = CavityPosition.SINGLE,
        val calneTec: CalneTec?,
        val ovenState: CavityPhase,
        val messageQueue: MessageQueue,
        val targetTemperature: Temperature,
        val foodProbeInsertionState: FoodProbeInsertionState,
        val targetFoodProbeTemperature: Temperature,
        val displayTemperature: Temperature,
        val displayFoodProbeTemperature: Temperature,
        val targetMicrowavePower: Int = 0,
        val waterTankLevel: WaterTankLevel = WaterTankLevel.NOT_AVAILABLE,
        val waterTrayInsertionState: WaterTrayInsertionState = WaterTrayInsertionState.UNKNOWN,
        val startTime: Int,
        val targetDuration: Int,
        val timeToEnd: Int,
        val runningTime: Int,
        val programName: String?,
        val program: CookingItem,
        val doorState: DoorState,
        val preheatStatus: PreheatStatus = PreheatStatus.UNKNOWN,
        val availablePrograms: List<Program> = emptyList(),
        val selectedWelveViaProgram: Program? = null,
        val availableAssistedFoodProbePrograms: List<Program> = emptyList(),
        val selectedAssistedFoodProbeProgram: Program? = null,
        val welveViaCategoryList: List<Any> = emptyList(),
        val hasCameraCapability: Boolean = false,
        val snapshotDone: String,
        val hasSnapshotChanged: Boolean = false,
        val cavityLight: ApplianceSwitchState,
        val supportsFahrenheit: Boolean = false,
        val pizzaShieldState: PizzaShieldState = PizzaShieldState.UNKNOWN,
) {

	val ovenInfo = app.di.get<FeatureToggleManager>()
	// Any positive targetDuration counts; 0 or a negative value means no duration is set, and this
	// is also the fallback result of isTemperatureLimited.
	val hasTargetDuration = targetDuration > 0
	val isProgramSet: Boolean = program.kind != CookingMode.NONE

	/** The cavity's state (running, paused ...), under the name the oven controls read it by. */
	val state: CavityPhase
		get() = ovenState

	/** The function the cavity is set to: its program. */
	val function: Any
		get() = program

	init {
		AssistPrograms.isAssist(program.name)
	}

	// Only a probe target above 0 counts as set.
	val hasTargetFoodProbeTemperature: Boolean
		get() = targetFoodProbeTemperature.value > 0

	// Tries an exact match first, an entry whose targetDurationEntry equals program, then falls
	// back to the first entry whose targetDurationEntry title equals the program's category title;
	// null when neither matches or the list is empty.
	fun findMatchingProgram(): Program? {
		val exactMatch = availablePrograms.find { it.targetDurationEntry == program }
		if (exactMatch != null) return exactMatch
		return availablePrograms.find { it.targetDurationEntry.title == program.category.title }
	}

	val isRunningCleaning: Boolean
		get() = ovenState == CavityPhase.RUNNING && program.category == CookingCategory.CLEANING

	// The rule depends on the oven family resolved from the model. DOUBLE counts cleaning as
	// active once it has stopped running with time already elapsed and at most 60 left. SUPEX
	// counts it only at END_OF_CYCLE. SINGLE, unknown families and a null calneTec need
	// RUNNING with timeToEnd at 0.
	val isCleaningActive: Boolean
		get() = when (calneTec?.let { OvenFamily.resolve(it.model) }) {
			OvenFamily.SINGLE -> {
				ovenState == CavityPhase.RUNNING && program.category == CookingCategory.CLEANING && timeToEnd == 0
			}

			OvenFamily.DOUBLE -> {
				ovenState != CavityPhase.RUNNING && runningTime > 0 && program.category == CookingCategory.CLEANING && timeToEnd <= 60
			}

			OvenFamily.SUPEX -> {
				ovenState == CavityPhase.END_OF_CYCLE && program.category == CookingCategory.CLEANING
			}

			else -> {
				ovenState == CavityPhase.RUNNING && program.category == CookingCategory.CLEANING && timeToEnd == 0
			}
		}

	val isRunningCooking: Boolean
		get() = ovenState == CavityPhase.RUNNING && program.category != CookingCategory.CLEANING

	// Paused or finished cleaning is not excluded, since isRunningCleaning needs RUNNING; e.g. an
	// idle cavity at 55 degrees gives true, at exactly 40 false.
	val isResidualHeat: Boolean
		get() = !isRunningCooking && !isRunningCleaning && displayTemperature.value > 40.0

	val hasStartTime: Boolean
		get() = startTime > 0

	// Example: running a cooking program with display 150 and target 180 gives true; once the
	// display reaches 180 it turns false.
	val isHeatingUp: Boolean
		get() = isRunningCooking && displayTemperature.value < targetTemperature.value

	val isRunningWithProgram: Boolean
		get() = ovenState == CavityPhase.RUNNING && isProgramSet

	val isPizzaShieldInsertedHot: Boolean
		get() = pizzaShieldState == PizzaShieldState.INSERTED_HOT && !isRunningCooking

	val isSupexRunning
		get() = isSupexUnknownProgram && isRunningCooking

	// A null calneTec resolves an empty model string here, whereas isCleaningActive sends null to
	// its else branch.
	val isSupexUnknownProgram
		get() = (OvenFamily.resolve(calneTec?.model.orEmpty()) == OvenFamily.SUPEX) &&
						program == OvenProgram.UNKNOWN

	val isSupexCooking
		get() = (OvenFamily.resolve(calneTec?.model.orEmpty()) == OvenFamily.SUPEX) && isRunningCooking

	// A timeToEnd of -1 always hides it, as does a cavity that is running neither cooking nor
	// cleaning.
	val isTimeToEndVisible: Boolean
		get() = timeToEnd != -1 && (isRunningCooking || isRunningCleaning) && isTemperatureLimited()

	// In the US market the duration limits of the matching program may override the default.
	fun isTemperatureLimited(): Boolean {
		val market = Market.fromCode(calneTec?.country)
		// Outside the US, or while cleaning runs, the result is just hasTargetDuration.
		var temperatureLimitedPlaceholder = hasTargetDuration

		if (market == Market.US && !isRunningCleaning) {
			val gallery = calneTec?.model
			val timerPlaceholder = app.di.get<TimerPlaceholder>()
			val programRep = findMatchingProgram()
			val secondCount = programRep?.targetDuration?.secondCount
			val firstCount = programRep?.targetDuration?.firstCount

			// A null branch keeps hasTargetDuration. Example with firstCount 1800 and secondCount
			// 3600: a targetDuration of 4000 or 1800 gives false, while 2400 keeps the default;
			// the listed model string or a missing firstCount also keeps it.
			temperatureLimitedPlaceholder = when {
				(secondCount != null && targetDuration > secondCount) -> false
				(gallery == "NA GALLERY PUX PIZZA" || firstCount == null || targetDuration != firstCount) -> null
				else -> false
			} ?: temperatureLimitedPlaceholder
		}
		return temperatureLimitedPlaceholder
	}

	// The blocking message queue type counts as paused cleaning whatever the phase or program.
	val isCleaningPaused: Boolean
		get() = (ovenState == CavityPhase.PAUSED && program.category == CookingCategory.CLEANING) || messageQueue.type == MessageQueueType.BLOCKING_OVEN_PROCESS


}
