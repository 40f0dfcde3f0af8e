/*
 * Converts between org.json values and ModelObject types through a caller-supplied Serializer. It
 * also adds small appliance helpers: choosing an action handler by appliance type, a market check,
 * and reading stored care locations. Null input to any of the four serializer helpers gives null
 * output.
 */
package app.ui10

import app.appliance.model.Appliance
import app.appliance28.ActionHandler
import app.brightness.HoodModel
import appliance.clean.AppliancesLocations
import appliance.clean.CommandQueue
import app.connectivity2.StorageMode
import app.hood.HoodController
import market.Market
import app.oven.OvenController
import appliance.oven.OvenStatus
import com.adyen.checkout.core.internal.data.model.ModelObject
import app.setup2.ApplianceActionFunction2 as ApplianceActionFunction
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

fun <T : ModelObject> deserializeObject(jsonObject: JSONObject?, serializer: ModelObject.Serializer<T>): T? {
    return if (jsonObject == null) null else serializer.deserialize(jsonObject)
}

fun <T : ModelObject> deserializeList(jsonArray: JSONArray?, serializer: ModelObject.Serializer<T>): List<T>? {
    if (jsonArray == null) {
        return null
    }
    val arrayList = ArrayList<T>()
    val length = jsonArray.length()
    for (i in 0 until length) {
        // optJSONObject yields null for entries that are not objects, so those entries are skipped
        // and the list can be shorter than the array; the returned list is read-only.
        val jSONObjectOrNull = jsonArray.optJSONObject(i)
        if (jSONObjectOrNull != null) {
            arrayList.add(serializer.deserialize(jSONObjectOrNull))
        }
    }
    return Collections.unmodifiableList(arrayList)
}

fun toApplianceAdapter(appliance: Appliance): ActionHandler {
    // OvenStatus is checked before HoodModel, so a value of both types gets an OvenController, and
    // any other appliance gets a new ApplianceActionFunction.
    return if (appliance is OvenStatus) {
        OvenController(appliance, appliance.cavityMode)
    } else if (appliance is HoodModel) {
        HoodController(appliance)
    } else {
        ApplianceActionFunction()
    }
}

fun OvenStatus.isUnitedStates(): Boolean {
    return market == Market.US
}

internal fun loadCareLocations(queue: CommandQueue): AppliancesLocations {
    val careLocations = queue.storage.get(
        StorageMode.Persistent,
        "CARE_APPLIANCES_LOCATIONS",
        AppliancesLocations::class,
        false
    )?.value
    // A missing stored entry yields an empty insertion-ordered map instead of null.
    return careLocations ?: AppliancesLocations(LinkedHashMap())
}

fun <T : ModelObject> serializeObject(value: T?, serializer: ModelObject.Serializer<T>): JSONObject? {
    return if (value == null) null else serializer.serialize(value)
}

fun <T : ModelObject> serializeList(list: List<T>?, serializer: ModelObject.Serializer<T>): JSONArray? {
    if (list != null) {
        // An empty list also returns null, unlike deserializeList, which turns an empty array into
        // an empty list.
        if (!list.isEmpty()) {
            val jSONArray = JSONArray()
            for (item in list) {
                jSONArray.put(serializer.serialize(item))
            }
            return jSONArray
        }
    }
    return null
}
