package app.routines

import kotlinx.serialization.json.boolean
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsActions
import android.content.ComponentName
import android.content.Intent
import android.content.DialogInterface
import android.app.TimePickerDialog
import org.robolectric.shadows.ShadowDialog
import android.content.BroadcastReceiver
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.CloudStandIn
import cloud.RoutineRoutes
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ShadowGeofencing

/**
 * A routine place's geofence, from the app's start (the stand-in seeded with stubs/cloud/sample.json):
 * a user signs in; the manifest's geofence receiver is handed the system's transition (the phone
 * arrived at the place of routine "rt-1"); the routine service (the stand-in) receives the
 * routine's geofence trigger, which runs the routine there: its action stops the air purifier. A
 * dwell (no arrival or departure) is not reported.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class GeofenceFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    @Test
    fun anArrivalAtARoutinesPlaceTriggersTheRoutine() {
        AppDriver.signInAndOpenHome()

        // The receiver as the manifest declares it.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val component = ComponentName(app, "com.ixretra.oneapp.core.service.GeofenceBroadcastReceiver")
        val declared = app.packageManager.getReceiverInfo(component, 0)
        val receiver = Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver

        // The system's geofence transition: the place's geofence (request id "routine,place") entered.
        val geofence = Geofence.Builder()
            .setRequestId("rt-1,pl-1")
            .setCircularRegion(59.33, 18.06, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .build()
        val intent = Intent().setComponent(component)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra(
                "com.google.android.location.intent.extra.geofence_list",
                arrayListOf(SafeParcelableSerializer.serializeToBytes(geofence as SafeParcelable)),
            )
        receiver.onReceive(app, intent)

        AppDriver.settle { cloud.server.receivedAt("/triggerGeofence").isNotEmpty() }
        val sent = cloud.server.receivedAt("/triggerGeofence").single()
        assertEquals("POST", sent.method)
        assertTrue(sent.headers.toString(), sent.headers.entries.any { it.key.equals("Authorization", true) && it.value.isNotBlank() })
        val properties = Json.parseToJsonElement(sent.body).jsonObject["properties"]!!.jsonObject
        assertEquals("rt-1", properties["routineId"]!!.jsonPrimitive.content)
        assertEquals("pl-1", properties["placeId"]!!.jsonPrimitive.content)
        assertEquals("Arrive", properties["value"]!!.jsonPrimitive.content)
        // The routine service ran the routine's action: the air purifier's stop.
        val reported = cloud.server.item("appliances", "ap-1")!!["properties"]!!.jsonObject["reported"]!!.jsonObject
        assertEquals("STOP", reported["executeCommand"]!!.jsonPrimitive.content)

        // A dwell in the place is no transition the receiver reports: the routine service gets nothing more.
        receiver.onReceive(app, Intent(intent).putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL))
        AppDriver.settle(1_500) { cloud.server.receivedAt("/triggerGeofence").size > 1 }
        assertEquals(1, cloud.server.receivedAt("/triggerGeofence").size)
    }

    /**
     * The user's routines, from the app's start: the routine service (the stand-in) holds routine "rt-1"; a
     * user signs in, opens the Tasks tab and its routines card; the routines page lists the routine in its
     * card, and its switch turns it off at the routine service.
     */
    @Test
    fun listsTheRoutinesAndSwitchesOneOff() {
        cloud.server.add("routines", Json.parseToJsonElement(
            """{"id": "rt-1", "userId": "u-1", "active": true, "metadata": {"name": "Leaving home"}, "actions": []}""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Leaving home"))
        assertTrue(cloud.server.receivedAt("/getAll").isNotEmpty())

        fun switch() = AppDriver.nodes(AppDriver.root(home)).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        switch().config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/update").isNotEmpty() }
        val sent = Json.parseToJsonElement(cloud.server.receivedAt("/update").single().body).jsonObject
        assertEquals("rt-1", sent["id"]!!.jsonPrimitive.content)
        assertEquals(false, sent["active"]!!.jsonPrimitive.boolean)
        assertEquals(false, cloud.server.item("routines", "rt-1")!!["active"]!!.jsonPrimitive.boolean)
        AppDriver.settle { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
    }

    /**
     * A routine edited, from the app's start: the routine service holds routine "rt-1" (a place's trigger, an
     * appliance's stop); a user opens it from the routines page, the editor shows its trigger and action, the
     * changed name is saved (PUT /update) with the trigger and action kept, and the list shows the new name.
     * With its action removed, the routine is refused as the code refuses it: its save button is disabled.
     */
    @Test
    fun editsARoutinesNameAndRefusesOneWithoutAnAction() {
        cloud.server.add("routines", Json.parseToJsonElement(
            """{"id": "rt-1", "userId": "u-1", "active": true, "metadata": {"name": "Leaving home"},
               "triggers": [{"type": "geofence", "triggerId": "tr-1", "properties": {"placeId": "pl-1"}}],
               "actions": [{"type": "Stop", "actionId": "ac-1", "properties": {"applianceId": "ap-1"}}]}""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "Leaving home")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("geofence", "Stop")))
        AppDriver.type(home, "Name_Label", "Leaving work")
        AppDriver.click(home, "Routine_Save")
        AppDriver.settle { cloud.server.receivedAt("/update").isNotEmpty() }
        val sent = Json.parseToJsonElement(cloud.server.receivedAt("/update").single().body).jsonObject
        assertEquals("Leaving work", sent["metadata"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("tr-1", sent["triggers"]!!.jsonArray.single().jsonObject["triggerId"]!!.jsonPrimitive.content)
        assertEquals("ac-1", sent["actions"]!!.jsonArray.single().jsonObject["actionId"]!!.jsonPrimitive.content)
        assertEquals("Leaving work", cloud.server.item("routines", "rt-1")!!["metadata"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Leaving work"))

        AppDriver.click(home, "Leaving work")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.clickLabel(home, "Delete_Button Stop")
        AppDriver.settle { AppDriver.screenTexts(home).none { it == "Stop" } }
        val save = AppDriver.nodes(AppDriver.root(home)).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(it).any { text -> text.contains("Routine_Save") }
        }
        assertTrue(save.config.contains(SemanticsProperties.Disabled))
        assertEquals(1, cloud.server.receivedAt("/update").size)
    }

    /**
     * A routine deleted, from the app's start: the routine service holds routine "rt-1"; a user opens it from the
     * routines page, and the editor's delete removes it at the routine service (DELETE /delete/rt-1); the routines
     * page no longer lists it.
     */
    @Test
    fun deletesARoutineFromItsEditor() {
        cloud.server.add("routines", Json.parseToJsonElement(
            """{"id": "rt-1", "userId": "u-1", "active": true, "metadata": {"name": "Leaving home"}, "actions": []}""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "Leaving home")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.click(home, "Delete_Button")

        AppDriver.settle { cloud.server.receivedAt("/delete/rt-1").isNotEmpty() }
        assertEquals("DELETE", cloud.server.receivedAt("/delete/rt-1").single().method)
        assertEquals(null, cloud.server.item("routines", "rt-1"))
        AppDriver.settle { AppDriver.screenTexts(home).none { it.contains("Leaving home") } }
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).none { it.contains("Leaving home") || it.contains("Name_Label") })
    }

    /**
     * A routine that the routine service no longer holds, from the app's start: its editor's delete gets the
     * service's 404, and the editor stays open with the code's message ("Snackbar_DeleteTask_Err").
     */
    @Test
    fun tellsWhenARoutineIsNotDeleted() {
        cloud.server.add("routines", Json.parseToJsonElement(
            """{"id": "rt-1", "userId": "u-1", "active": true, "metadata": {"name": "Leaving home"}, "actions": []}""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "Leaving home")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        cloud.server.remove("routines", "rt-1")
        AppDriver.click(home, "Delete_Button")

        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Snackbar_DeleteTask_Err"))
        assertEquals("DELETE", cloud.server.receivedAt("/delete/rt-1").single().method)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("Name_Label") })
    }

    /**
     * A routine created, from the app's start: a user opens the routines page and adds a routine; in the editor,
     * "add action" opens the add-action screen, whose appliance action opens the appliance picker; the dishwasher
     * picked, its action's screen (start or stop) is saved and the editor shows the action; the routine, named,
     * is saved: the routine service receives it (POST /create) with the dishwasher's start, holds it, and the
     * routines page lists it.
     */
    @Test
    fun createsARoutineWithOneActionByClicks() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "AddRoutine_CTA")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.click(home, "Routine_AddAction")
        AppDriver.click(home, "Routine_ControlAppliance")
        AppDriver.click(home, "Dishwasher")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Routine_WhatDo"))
        AppDriver.click(home, "Routine_Save")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("Dishwasher"))
        AppDriver.type(home, "Name_Label", "Morning dishes")
        AppDriver.click(home, "Routine_Save")

        AppDriver.settle { cloud.server.receivedAt("/create").isNotEmpty() }
        val sent = Json.parseToJsonElement(cloud.server.receivedAt("/create").single().body).jsonObject
        assertEquals("Morning dishes", sent["metadata"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        val action = sent["actions"]!!.jsonArray.single().jsonObject
        assertEquals("Start", action["type"]!!.jsonPrimitive.content)
        assertEquals("dw-1", action["properties"]!!.jsonObject["applianceId"]!!.jsonPrimitive.content)
        assertTrue(cloud.server.items("routines").toString(), cloud.server.items("routines").any {
            it["metadata"]?.jsonObject?.get("name")?.jsonPrimitive?.content == "Morning dishes"
        })
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Morning dishes"))
        assertTrue(cloud.server.receivedAt("/update").isEmpty())
    }

    /**
     * A routine with a time trigger, from the app's start: in the editor of a new routine with the dishwasher's
     * start, the day-and-time entry opens the add-event screen; a repeating event at 08:30 on Mondays is picked
     * (its time through the time picker) and saved, and the editor shows it; the routine, named and saved, reaches
     * the routine service (POST /create) with its time trigger as a cron schedule, and runs when that time is reached.
     */
    @Test
    fun createsARoutineWithATimeTriggerByClicks() {
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "AddRoutine_CTA")
        AppDriver.click(home, "Routine_AddAction")
        AppDriver.click(home, "Routine_ControlAppliance")
        AppDriver.click(home, "Dishwasher")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Routine_WhatDo"))
        AppDriver.click(home, "Routine_Save")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.click(home, "AddEvent_DayTime")
        AppDriver.click(home, "Routine_Repeat")
        AppDriver.click(home, "TimeSelector_Empty")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(8, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "08:30"))
        AppDriver.click(home, "MO")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "[MO]"))
        AppDriver.click(home, "Event_Save")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("08:30", "Dishwasher")))
        AppDriver.type(home, "Name_Label", "Monday dishes")
        AppDriver.click(home, "Routine_Save")

        AppDriver.settle { cloud.server.receivedAt("/create").isNotEmpty() }
        val sent = Json.parseToJsonElement(cloud.server.receivedAt("/create").single().body).jsonObject
        val trigger = sent["triggers"]!!.jsonArray.single().jsonObject
        assertEquals("time", trigger["type"]!!.jsonPrimitive.content)
        assertEquals("0 30 8 ? * MON *", trigger["properties"]!!.jsonObject["cronSchedule"]!!.jsonPrimitive.content)
        assertEquals("dw-1", sent["actions"]!!.jsonArray.single().jsonObject["properties"]!!.jsonObject["applianceId"]!!.jsonPrimitive.content)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Monday dishes"))

        // The routine service's clock reaches the trigger's time (a Monday, 08:30 on the phone): the routine runs
        // and starts the dishwasher; a minute before, nothing ran.
        fun dishwasherCommand() = cloud.server.item("appliances", "dw-1")!!["properties"]!!.jsonObject["reported"]!!.jsonObject["executeCommand"]
        val monday = java.time.ZonedDateTime.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY)).withHour(8).withMinute(30)
        RoutineRoutes.runDue(cloud.server, monday.minusMinutes(1))
        assertEquals(null, dishwasherCommand())
        RoutineRoutes.runDue(cloud.server, monday)
        assertEquals("START", dishwasherCommand()?.jsonPrimitive?.content)

        // Reopened, the routine shows its time trigger read back from its cron schedule, and its day-and-time
        // entry opens the add-event screen on that time and day.
        AppDriver.click(home, "Monday dishes")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).contains("08:30"))
        AppDriver.click(home, "AddEvent_DayTime")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "[MO]"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).any { it.contains("08:30") })
    }

    /**
     * A routine with a place trigger, from the app's start: the routine service keeps the user's place "Summer
     * house"; in the editor of a new routine with the dishwasher's start, "AddEvent_LeaveArrive" opens the add-event
     * screen, which lists the place; its arrive picked, the editor shows the place, and the routine, named and saved,
     * reaches the routine service (POST /create) with the place's trigger.
     */
    @Test
    fun createsARoutineWithAPlaceTriggerByClicks() {
        cloud.server.keep("PUT", "/routine/api/v1/places", null, Json.parseToJsonElement(
            """[{"type": "Feature", "geometry": {"type": "Point", "coordinates": [18.06, 59.33]},
                "properties": {"placeId": "pl-2", "userId": "user-1", "name": "Summer house", "description": ""}}]""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "AddRoutine_CTA")
        AppDriver.click(home, "Routine_AddAction")
        AppDriver.click(home, "Routine_ControlAppliance")
        AppDriver.click(home, "Dishwasher")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Routine_WhatDo"))
        AppDriver.click(home, "Routine_Save")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.click(home, "AddEvent_LeaveArrive")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Summer house"))
        AppDriver.click(home, "Arrive")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.screenTexts(home).containsAll(listOf("Summer house", "Dishwasher")))
        AppDriver.type(home, "Name_Label", "Dishes at the house")
        AppDriver.click(home, "Routine_Save")

        AppDriver.settle { cloud.server.receivedAt("/create").isNotEmpty() }
        val trigger = Json.parseToJsonElement(cloud.server.receivedAt("/create").single().body).jsonObject["triggers"]!!.jsonArray.single().jsonObject
        assertEquals("geofence", trigger["type"]!!.jsonPrimitive.content)
        assertEquals("pl-2", trigger["properties"]!!.jsonObject["placeId"]!!.jsonPrimitive.content)
        assertEquals("Arrive", trigger["properties"]!!.jsonObject["value"]!!.jsonPrimitive.content)
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Dishes at the house"))
    }

    /**
     * A place trigger's OS geofence, from the app's start: the user may use the phone's location, and the routine
     * service keeps the user's place "Summer house"; a routine with the dishwasher's start on arriving there is
     * created by clicks (as above). Once the routine service holds it, the app registers the place's geofence with
     * the system's geofencing (Play services, played by [ShadowGeofencing]): request id "routine,place", the place's
     * point, the trigger's radius, on arrival, reporting to the manifest's geofence receiver. That geofence's arrival,
     * handed to the receiver, runs the routine at the routine service: the dishwasher starts.
     */
    @Test
    @Config(shadows = [ShadowGeofencing::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun registersTheGeofenceOfACreatedRoutinesPlace() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        cloud.server.keep("PUT", "/routine/api/v1/places", null, Json.parseToJsonElement(
            """[{"type": "Feature", "geometry": {"type": "Point", "coordinates": [18.06, 59.33]},
                "properties": {"placeId": "pl-2", "userId": "user-1", "name": "Summer house", "description": ""}}]""",
        ))
        val home = AppDriver.signInAndOpenHome()
        AppDriver.click(home, "Home_Tasks")
        AppDriver.click(home, "Routines_NewExperience")
        AppDriver.click(home, "AddRoutine_CTA")
        AppDriver.click(home, "Routine_AddAction")
        AppDriver.click(home, "Routine_ControlAppliance")
        AppDriver.click(home, "Dishwasher")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Routine_WhatDo"))
        AppDriver.click(home, "Routine_Save")
        AppDriver.click(home, "AddEvent_LeaveArrive")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Summer house"))
        AppDriver.click(home, "Arrive")
        assertTrue(AppDriver.screenTexts(home).toString(), AppDriver.waitForText(home, "Name_Label"))
        AppDriver.type(home, "Name_Label", "Dishes at the house")
        AppDriver.click(home, "Routine_Save")
        AppDriver.settle { cloud.server.receivedAt("/create").isNotEmpty() }
        val id = cloud.server.items("routines").single {
            it["metadata"]?.jsonObject?.get("name")?.jsonPrimitive?.content == "Dishes at the house"
        }["id"]!!.jsonPrimitive.content

        AppDriver.settle { ShadowGeofencing.registered().any { it.requestId == "$id,pl-2" } }
        val registered = ShadowGeofencing.registered()
        val index = registered.indexOfFirst { it.requestId == "$id,pl-2" }
        assertTrue(registered.toString(), index >= 0)
        val fence = registered[index]
        assertEquals(59.33, fence.latitude, 1e-9)
        assertEquals(18.06, fence.longitude, 1e-9)
        assertEquals(150f, fence.radius)
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, fence.transitionTypes)
        val target = shadowOf(ShadowGeofencing.intentOf(index)).savedIntent.component!!
        val declared = app.packageManager.getReceiverInfo(target, 0)
        assertEquals("com.ixretra.oneapp.core.service.GeofenceBroadcastReceiver", declared.name)

        // The system reports the arrival to the receiver: the routine runs at the routine service.
        val receiver = Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        receiver.onReceive(app, Intent().setComponent(target)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(SafeParcelableSerializer.serializeToBytes(fence as SafeParcelable))))
        AppDriver.settle { cloud.server.receivedAt("/triggerGeofence").isNotEmpty() }
        val properties = Json.parseToJsonElement(cloud.server.receivedAt("/triggerGeofence").single().body).jsonObject["properties"]!!.jsonObject
        assertEquals(id, properties["routineId"]!!.jsonPrimitive.content)
        assertEquals("pl-2", properties["placeId"]!!.jsonPrimitive.content)
        val reported = cloud.server.item("appliances", "dw-1")!!["properties"]!!.jsonObject["reported"]!!.jsonObject
        assertEquals("START", reported["executeCommand"]!!.jsonPrimitive.content)
    }
}
