package app.care

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn

/**
 * The Tasks tab from the app's start: a user signs in on MainActivity and opens the Tasks tab of the
 * home's bottom bar; the tab loads the tasks of the account's appliances from the stand-in's task
 * service (the store's task handler app.tasks.effects.TaskListSync, TaskRepository, continuation.TaskClient)
 * and shows each in the tree's task card. Switching the task on stores it at the stand-in, and the
 * card shows it on.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class TasksFromMainActivityTest {
    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() {
        stopKoin()
    }

    private fun storedTask() = cloud.server.item("appliances", "ap-1")!!["tasks"]!!.jsonArray.single().jsonObject

    @Test
    fun showsTheStandInsTaskAndSwitchesItOn() {
        cloud.server.put("appliances", "ap-1", "tasks", Json.parseToJsonElement(
            """[{"id": "t-1", "taskId": "t-1", "applianceId": "ap-1", "title": "Night purifying", "enabled": false}]""",
        ))
        val home = AppDriver.signInAndOpenHome()
        assertTrue(AppDriver.waitForText(home, "Home_Tasks"))
        AppDriver.click(home, "Home_Tasks")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Night purifying"))
        assertTrue(cloud.server.receivedAt("/getRoutinesLegacy/ap-1").isNotEmpty())

        fun switch() = AppDriver.nodes(AppDriver.root(home)).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/putTasksLegacy/ap-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/putTasksLegacy/ap-1").single().json!!.jsonObject
        assertEquals("t-1", sent["id"]!!.jsonPrimitive.content)
        assertTrue(sent["enabled"]!!.jsonPrimitive.boolean)
        assertTrue(storedTask()["enabled"]!!.jsonPrimitive.boolean)
        AppDriver.settle { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        assertTrue(AppDriver.screenTexts(home).contains("Night purifying"))
    }

    /**
     * A task opened from its card is deleted on its edit screen (the task service is told, the list no
     * longer shows it); then a task is added from the top bar's add button: the appliance picker offers the
     * appliances that support tasks, the air purifier is chosen, the task is named on the add screen and
     * saved; the task service keeps it, and back on the Tasks tab the list shows it.
     */
    @Test
    fun deletesATaskAndAddsOne() {
        cloud.server.put("appliances", "ap-1", "tasks", Json.parseToJsonElement(
            """[{"id": "t-1", "taskId": "t-1", "applianceId": "ap-1", "title": "Night purifying", "enabled": false}]""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Night purifying")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "EditTask_Title"))
        // The stored task's Delete is enabled, as a user finds it.
        val delete = AppDriver.nodes(AppDriver.root(home)).first { it.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(it).any { t -> t.contains("Delete_Button") } }
        assertFalse(delete.config.contains(SemanticsProperties.Disabled))
        AppDriver.click(home, "Delete_Button")
        AppDriver.settle { cloud.server.receivedAt("/deleteTask/ap-1/t-1").isNotEmpty() }
        assertTrue(cloud.server.item("appliances", "ap-1")!!["tasks"]!!.jsonArray.isEmpty())
        assertTrue(AppDriver.waitForText(home, "Tasks_EmptyState_Header"))
        assertTrue(AppDriver.screenTexts(home).none { it.contains("Night purifying") })

        AppDriver.click(home, "AddTask_Button")
        AppDriver.click(home, "Air purifier")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "AddTask_Title"))
        AppDriver.type(home, "Name_Label", "Morning air")
        AppDriver.click(home, "Save_Button")
        AppDriver.settle { cloud.server.receivedAt("/createTask/ap-1").isNotEmpty() }
        val sent = cloud.server.receivedAt("/createTask/ap-1").single().json!!.jsonObject
        assertEquals("Morning air", sent["title"]!!.jsonPrimitive.content)
        assertEquals("Morning air", storedTask()["title"]!!.jsonPrimitive.content)
        AppDriver.click(home, "Back")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Morning air"))
    }
}
