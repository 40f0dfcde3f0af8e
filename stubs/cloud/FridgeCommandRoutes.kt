// Stand-in, not app code: a fridge's commands (PUT /sendCommands/{id}, named as the app's fridge commands name them:
// chillCavityTargetTempC, freezerCavityBoostMode ...) also change the compartment that the fridge reports them in
// ("fridge" and "freezer" of its reported state: targetTemperatureC/F, fastMode), as the list read of the fridge
// (app.appliance32.fridgeComponentsOf) reads them; the command route (Routes.kt) then keeps the command's own names
// and pushes them over the socket, as for any appliance. A fridge opened again from the home so shows what was set.
package cloud

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object FridgeCommandRoutes {

    /** A command name's compartment and its field there. */
    private val compartmentFields = mapOf(
        "chillCavityTargetTempC" to ("fridge" to "targetTemperatureC"),
        "chillCavityTargetTempF" to ("fridge" to "targetTemperatureF"),
        "chillCavityBoostMode" to ("fridge" to "fastMode"),
        "freezerCavityTargetTempC" to ("freezer" to "targetTemperatureC"),
        "freezerCavityTargetTempF" to ("freezer" to "targetTemperatureF"),
        "freezerCavityBoostMode" to ("freezer" to "fastMode"),
    )

    @JvmField
    val table: List<Route> = listOf(
        Route { server, method, path, _, body ->
            if (method != "PUT") return@Route null
            val id = Routes.match("/sendCommands/{id}", path)?.get("id") ?: return@Route null
            val fridge = server.item("appliances", id) ?: return@Route null
            // A disconnected appliance keeps its state (the command route answers 409).
            if ((fridge["connectionState"] as? JsonPrimitive)?.content.equals("Disconnected", true)) return@Route null
            val reported = (fridge["properties"] as? JsonObject)?.get("reported") as? JsonObject ?: return@Route null
            for ((name, value) in (body as? JsonObject).orEmpty()) {
                val (compartment, field) = compartmentFields[name] ?: continue
                if (reported[compartment] is JsonObject) server.put("appliances", id, "properties.reported.$compartment.$field", value)
            }
            null
        },
    )
}
