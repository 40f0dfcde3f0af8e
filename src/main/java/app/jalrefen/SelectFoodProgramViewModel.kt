/*
 * Builds the program-selection state for one appliance and turns the chosen program into a
 * navigation request. On creation it shows progress and looks up the appliance by the saved id in
 * the store's AppState. It then picks program lists by appliance type: built-in bottom freezers
 * get four food programs, the listed freestanding types get vacation mode unless it is UNKNOWN,
 * and anything else gets the empty state. selectFoodProgram changes the selection, and
 * navigateToTask reads it to write a route into x.
 */
package app.jalrefen

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.coldstorage.FoodProgram
import app.coldstorage.FridgeAppliance
import app.coldstorage.ModeCardInfo
import app.coldstorage.PowerState
import app.coldstorage.VacationMode
import app.ui10.ApplianceHelpers
import kotlinx.coroutines.launch
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf

class SelectFoodProgramViewModel(
   private val storeViewModel: ActionViewModel,
   savedStateHandle: SavedStateHandle
) : ApplianceRemoval() {

   /**
    * This can be null if the saved state lacks the key; navigateToTask then does nothing.
    */
   private val applianceId = savedStateHandle.get<String>("applianceId")
   /**
    * With structural equality, assigning a state equal to the current one does not notify
    * observers.
    */
   private val state = mutableStateOf(
      SelectFoodProgramForTaskViewState(),
      structuralEqualityPolicy()
   )

   init {
      viewModelScope.launch {
         // Every state built below leaves progress at its default of false, so assigning it clears
         // this flag.
         state.value = currentState().copy(progress = true)
         // A missing appliance, or one that is not a FridgeAppliance, gives null and therefore the
         // empty default state.
         val appliance = (storeViewModel.actionHandler.state.value as AppState).coreState.applianceState.appliances
            ?.find { it.id == applianceId } as? FridgeAppliance

         state.value = appliance?.let { currentAppliance ->
            val calneTec = currentAppliance.calneTec

            when {
               ApplianceHelpers.isBuiltInBottomFreezer(calneTec) -> {
                  // Multi-chill gets the first three programs, the fridge list only DOUGH_PROVING,
                  // and the selection starts at MARINATE, the first of the four.
                  SelectFoodProgramForTaskViewState(
                     foodPrograms = listOf(
                        FoodProgram.MARINATE,
                        FoodProgram.DEFROST,
                        FoodProgram.LEFT_OVER,
                        FoodProgram.DOUGH_PROVING
                     ),
                     multiChillProgramsList = listOf(
                        FoodProgram.MARINATE,
                        FoodProgram.DEFROST,
                        FoodProgram.LEFT_OVER
                     ),
                     fridgePrograms = listOf(FoodProgram.DOUGH_PROVING),
                     selectedFoodProgram = listOf(
                        FoodProgram.MARINATE,
                        FoodProgram.DEFROST,
                        FoodProgram.LEFT_OVER,
                        FoodProgram.DOUGH_PROVING
                     ).first()
                  )
               }

               ApplianceHelpers.isFreestandingBottomFreezer(calneTec) ||
               ApplianceHelpers.isFreestandingRefrigerator(calneTec) ||
               ApplianceHelpers.isFreestandingFreezer(calneTec) ||
               ApplianceHelpers.isFreestandingMultidoor(calneTec) -> {
                  // An UNKNOWN vacation mode gives the empty default state, with the selection
                  // left at NONE.
                  if (currentAppliance.vacationMode == PowerState.UNKNOWN) {
                     SelectFoodProgramForTaskViewState()
                  } else {
                     SelectFoodProgramForTaskViewState(
                        foodPrograms = listOf(VacationMode.VACATION_MODE),
                        fridgePrograms = listOf(VacationMode.VACATION_MODE),
                        multiChillProgramsList = emptyList(),
                        selectedFoodProgram = listOf(VacationMode.VACATION_MODE).first()
                     )
                  }
               }

               else -> SelectFoodProgramForTaskViewState()
            }
         } ?: SelectFoodProgramForTaskViewState()
      }
   }

   override fun currentState(): SelectFoodProgramForTaskViewState = state.value

   override fun navigateToTasks() {
      // Of the routes written here, only the task-list route sets isBackToExpandedView.
      x.value = defaultNavigation().copy(needsProcessing = true, destination = "tasks", isBackToExpandedView = true)
   }

   override fun navigateToTask() {
      applianceId?.let { currentApplianceId ->
         currentState().selectedFoodProgram.apply {
            // Only FoodProgram and VacationMode selections navigate; any other ModeCardInfo, such
            // as the NONE default, leaves x unchanged.
            when (this) {
               is FoodProgram -> {
                  // For example, applianceId a1 with DEFROST yields
                  // jalreFenViewRoute?applianceId=a1&selectedFoodProgram=DEFROST&taskId=, with
                  // taskId left empty.
                  x.value = defaultNavigation().copy(
                     needsProcessing = true, destination =
                     Uri.Builder()
                        .path("jalreFenViewRoute")
                        .appendQueryParameter("applianceId", currentApplianceId)
                        .appendQueryParameter("selectedFoodProgram", this.name)
                        .appendQueryParameter("taskId", "")
                        .build()
                        .toString()
                  )
               }

               is VacationMode -> {
                  // Vacation mode has its own route and carries no program name.
                  x.value = defaultNavigation().copy(
                     needsProcessing = true, destination = Uri.Builder()
                        .path("jalreFenViewHolidayModeRoute")
                        .appendQueryParameter("applianceId", currentApplianceId)
                        .appendQueryParameter("taskId", "")
                        .build()
                        .toString()
                  )
               }

               else -> {

               }
            }
         }
      }

   }

   override fun selectFoodProgram(selectedFoodProgram: ModeCardInfo) {
      // Replaces only the selection; the program lists and progress flag stay as init built them.
      state.value = currentState().copy(selectedFoodProgram = selectedFoodProgram)
   }
}
