package app.comments

import androidx.lifecycle.SavedStateHandle
import app.actions2.ActionViewModel
import app.coldstorage.ProfileType
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.device.TimeFormatter
import app.device.maps.DurationFormatter
import app.tasks2.TaskRepository
import app.auth2.AuthRepository
import continuation.TaskRemoteApi
import app.meltezo.RoutineDto
import app.appliance.model.ApplianceType
import app.usecases.AddFridgeFoodProgramTaskUseCase
import app.usecases.RemoveFridgeFoodProgramTaskUseCase
import app.usecases.UpdateFridgeFoodProgramTaskUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The fridge food program task editor (built as the store screens' factory builds it, from the
 * app's Koin): a predefined task can always be saved, a custom one only with a name and a time
 * picked off zero.
 */
@RunWith(RobolectricTestRunner::class)
class TaskEditViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aCustomTaskNeedsANameAndATimeToBeSaved() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        // The app has no task service (no TaskRemoteApi); with no signed-in user it is never called.
        val tasks = TaskRepository(object : TaskRemoteApi {
            override suspend fun createTask(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType) = TODO()
            override suspend fun putTasks(token: String, entity: RoutineDto) = TODO()
            override suspend fun putTasksLegacy(token: String, applianceId: String, entity: RoutineDto, applianceType: ApplianceType) = TODO()
            override suspend fun getRoutines(token: String, applianceId: String, applianceType: ApplianceType) = TODO()
            override suspend fun getRoutinesLegacy(token: String, applianceId: String, applianceType: ApplianceType) = TODO()
            override suspend fun deleteTask(token: String, taskId: String, pk: String, tasks: List<RoutineDto>?, applianceType: ApplianceType) = TODO()
            override suspend fun updateTasks(token: String, tasks: ArrayList<RoutineDto>, applianceType: ApplianceType?) = TODO()
        }, koin.get<AuthRepository>())
        val model = TaskEditViewModel(
            koin.get<ActionViewModel>(), koin.get<LabelResolver>(), koin.get<TimeFormatter>(), koin.get<TrackingDispatcher>(),
            koin.get<DurationFormatter>(),
            // As the store screens' factory builds them; the app's Koin has no definition of them.
            AddFridgeFoodProgramTaskUseCase(tasks), UpdateFridgeFoodProgramTaskUseCase(tasks), RemoveFridgeFoodProgramTaskUseCase(tasks),
            SavedStateHandle(mapOf("applianceId" to "F1", "taskId" to "T1")),
        )
        fun canSave() = model.getState().isSaveButtonEnabled

        model.onTypeChanged(ProfileType.CUSTOM.ordinal)
        assertFalse(canSave())
        model.onNameChanged("Party")
        assertFalse(canSave())
        model.onHoursChanged(2, "2")
        assertTrue(canSave())
        model.onNameChanged("")
        assertFalse(canSave())

        // An unknown type is taken as predefined, which can always be saved.
        model.onTypeChanged(7)
        assertEquals(ProfileType.PREDEFINED, model.getState().selectedFoodType)
        assertTrue(canSave())
    }
}
