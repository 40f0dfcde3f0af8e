/*
 * Chooses the single status line shown for one oven cavity by testing conditions in a fixed
 * priority order and returning the text of the first that holds. A ServiceCodeText and a
 * CavityHolder are fetched from Koin on every call, with the oven or cavity as parameters.
 * Heating-up and running programs of type WelveViaProgramV2 get their text from CookingRepository,
 * blocking the caller meanwhile. Most other branches localize a fixed text key, and any branch
 * that yields null ends as an empty string.
 */
package app.cooking.status

import app.api.textKey
import app.appliance.model.ConnectionState
import appliance.programs.CavityHolder
import app.cooking.status.ServiceCodeText as ApplianceStateUpdate
import app.connectivity2.LabelResolver
import app.connectivity2.localized
import appliance.oven.WelveViaProgramV2
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.LockState
import appliance.oven.OvenStatus
import appliance.oven.PreheatState
import app.programs.ProgramChecker
import app.sensor.CookingRepository
import app.ui10.isOvenCapable
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import ovens.CavityValidator
import app.cooking.status.getPowerState
import app.cooking.status.applianceType

/**
 * The cavity position is fixed per instance, so each provider reports on one cavity of one oven.
 */
class OvenStatusProvider(
    labelResolver: LabelResolver,
    statusHolder: StatusHolder,
    private val context: DelayTimeText,
    cavityValidator: CavityValidator,
	private val oven: OvenStatus,
    private val cavityPosition: CavityPosition,
) : KoinComponent {

    /**
     * The order of the checks decides the result. An oven passing isOvenCapable always gets the
     * ServiceCodeText description, and a paused cleaning wins over an active one. A finished cycle
     * is checked before the connection, so a disconnected oven whose cycle ended still reports the
     * finish.
     */
    fun buildStatusText(): String {
	    val stateUpdate = get<ApplianceStateUpdate> { parametersOf(oven) }
	    val cavity = oven.cavityFor(cavityPosition)
	    val cavityHolder = get<CavityHolder> { parametersOf(cavity) }
	    return when {
		    isOvenCapable(oven) -> stateUpdate.describe()
		    cavity.isCleaningPaused -> textKey("Oven_State_CheckAppliance_Body").localized()
		    cavity.isCleaningActive -> textKey("Oven_State_CleaningDone").localized()
		    // With residual heat, the cooling text and the timer-finished text are joined on two
		    // lines; otherwise only the timer-finished text is shown.
		    oven.isCycleEndReady(cavity) -> if (cavity.isResidualHeat)
			    "${textKey("CoolingDown_Status").localized()}" +
					    "\n${textKey("Remote_TimerFinished_NoCounter").localized()}" else
			    textKey("Remote_TimerFinished_NoCounter").localized()

		    oven.isDisconnected || oven.connectionState == ConnectionState.NotSet -> textKey("Appliance_Unavailable_Body").localized()
		    else -> {
			    // Remote control counts as disabled unless it is enabled or only temporarily locked
			    var disabled = oven.getPowerState() != LockState.ENABLED && oven.getPowerState() != LockState.TEMPORARY_LOCKED
			    // This device type also treats NOT_SAFETY_RELEVANT_ENABLED as enabled. For
			    // example, in that state a CASSIA_PUX oven goes on to the cavity checks, while any
			    // other oven shows the remote-control-disabled text.
			    if (oven.applianceType?.deviceTypeTag == "CASSIA_PUX") {
				    disabled = disabled && oven.getPowerState() != LockState.NOT_SAFETY_RELEVANT_ENABLED
			    }
			    val program = cavity.program
			    when {
				    disabled -> textKey("Oven_RcDisabled_Body").localized()
				    cavity.isSupexRunning -> textKey("Status_MonitorOnly_Oven_Body").localized()
				    // This check reads the cavity through the Koin CavityHolder rather than the
				    // local cavity, and it needs both preheat running and the stone-baked pizza
				    // program.
				    cavityHolder.cavity.preheatStatus == PreheatState.PRE_HEAT_RUNNING && cavityHolder.cavity.program == CavityUnknownKind.STONE_BAKED_PIZZA -> textKey("Status_HeatingPizzaStone_Body").localized()
				    // A set start time is rendered by DelayTimeText, with false as its second
				    // argument.
				    cavity.hasStartTime -> context.formatStartDelay(cavity.startTime, false)
				    cavity.isProgramSet -> textKey("Microwave_MonitorOnly_Body").localized()
				    program == CavityUnknownKind.STONE_BAKED_PIZZA && !cavity.isRunningCooking && !cavity.isPizzaShieldInsertedHot -> textKey("Status_Pizza_MonitorOnly_Body").localized()
				    cavity.isHeatingUp -> {
					    val id = oven.id
					    get<LabelResolver>()
					    if (program is WelveViaProgramV2) {
						    val name = program.name
						    // Blocks until the program status text has been loaded
						    runBlocking {
							    val repository = get<CookingRepository>()
							    val checker = get<ProgramChecker>()
							    // The third argument is true when ProgramChecker does not support
							    // the program at this cavity position.
							    repository.getStatusText(id, name, !checker.isSupported(id, name, cavityPosition))
						    }
					    } else {
						    textKey("Status_HeatingUp_Title").localized()
					    }
				    }
				    cavity.isResidualHeat -> textKey("CoolingDown_Status").localized()
				    CavityValidator.isCavityUsable(oven, cavity) -> if (cavity.isRunningCooking) textKey("Status_Oven_FillWaterTank_Body").localized() else textKey("Status_Oven_FillTankToStart_Body").localized()
				    cavity.isPizzaShieldInsertedHot -> textKey("Status_PizzaStoneHot_Body").localized()
				    // When the state is not startable, cleaning shows the self-clean text and
				    // cooking with a WelveViaProgramV2 fetches repository text as in the
				    // heating-up case. Cooking with any other program yields null and so an empty
				    // string, and any other state has its own string key localized.
				    !cavity.ovenState.isStartable() -> when {
					    cavity.isRunningCleaning -> textKey("SelfClean_Status_Body").localized()
					    cavity.isRunningCooking -> {
						    val id = oven.id
						    if (program is WelveViaProgramV2) {
							    val name = program.name
							    runBlocking {
								    val repository = get<CookingRepository>()
								    val checker = get<ProgramChecker>()
								    repository.getStatusText(id, name, !checker.isSupported(id, name, cavityPosition))
							    }
						    } else {
							    null
						    }
					    }
					    else -> cavity.ovenState.stringKey.localized()
				    }
				    else -> null
			    }
		    }
	    } ?: ""
    }
}
