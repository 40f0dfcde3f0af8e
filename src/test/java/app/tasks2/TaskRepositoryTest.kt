package app.tasks2

import app.appliance.model.ApplianceType
import app.meltezo.Command
import app.meltezo.Commands
import app.meltezo.RoutineDto
import app.meltezo.TaskOrderTag
import kotlinx.coroutines.runBlocking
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
 * The task (routine) repository: from the app's Koin with no one signed in, a call fails with the
 * not-authorized error (code 0); the ECP group merge makes one schedule task of a start and an end
 * task, the start's commands before the end's.
 */
@RunWith(RobolectricTestRunner::class)
class TaskRepositoryTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutASignedInUserACallFailsAsNotAuthorized() {
        AndroidKeyStoreForTests.install()
        val repository = GlobalContext.get().get<TaskRepository>()
        val response = runBlocking { repository.deleteTask("task-1", "pk-1", null, ApplianceType.Unsupported) }
        assertFalse(response.success)
        assertEquals(0, response.errorResponse?.code)
        assertEquals("deleteTask failed: not authorized", response.errorResponse?.message)
    }

    @Test
    fun aStartAndAnEndTaskMergeIntoOneScheduleTask() {
        val on = Commands(key = "on")
        val off = Commands(key = "off")
        val end = RoutineDto(name = "group-1", title = "Evening", hasStart = false, command = Command(commandsList = listOf(off)))
        val start = RoutineDto(name = "other", title = "Evening", hasStart = true, command = Command(commandsList = listOf(on)))

        val merged = TaskRepository.mergeTasks(listOf(end, start))

        assertTrue(merged.hasStart == true && merged.hasEnd == true)
        assertEquals(TaskOrderTag.ECP_SCHEDULE, merged.orderTag)
        assertEquals(TaskOrderTag.ECP_END, end.orderTag)
        assertEquals(TaskOrderTag.ECP_START, start.orderTag)
        assertEquals("group-1", merged.name)
        assertEquals(listOf(on, off), merged.command?.commandsList)
        assertEquals(listOf(end, start), merged.group)
    }
}
