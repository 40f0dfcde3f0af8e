package testsupport

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance11.ApplianceListEntities
import cloud.CloudServer
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The appliance [applianceId] of the stand-in's sample data (stubs/cloud/sample.json), as the appliance list's mapper for [type] builds it. */
fun sampleAppliance(applianceId: String, type: ApplianceType): Appliance {
    val element = Json.parseToJsonElement(File(CloudServer.SAMPLE).readText()).jsonObject["appliances"]!!.jsonArray
        .first { it.jsonObject["applianceId"]!!.jsonPrimitive.content == applianceId }
    return albevex.ApplianceHandlers.resolveHandler(type).withEntity(ApplianceListEntities.decodeOne(element)!!, null, null)!!
}
