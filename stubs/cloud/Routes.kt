// Stand-in, not app code: the route table of the cloud's stand-in server (CloudServer). Each line
// maps the paths that the app calls onto the data: a collection of the data file, an item of it, a
// field inside an item, or a command on an item's state. A path that no route takes goes to the
// keep-what-was-sent store (PUT/POST keep, GET answers, DELETE drops). See /work/tools/notes/cloud.md.
package cloud

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One route: answers a call it takes, or null to leave it to the next route. */
fun interface Route {
    fun answer(server: CloudServer, method: String, path: String, query: String?, body: JsonElement?): CloudServer.Answer?
}

object Routes {

    /**
     * The route table, first match wins; extend it with one line per route. `{name}` matches one
     * path segment, `{name...}` the rest of the path.
     */
    @JvmField
    val table: MutableList<Route> = mutableListOf(
        // The appliances: the list, one appliance, a field of it (capabilities, info ...), and a
        // command (PUT of the properties to set in its reported state).
        // Adding an appliance: its enrolment and registration (helper "setup", ProvisioningRoutes.kt).
        *ProvisioningRoutes.table.toTypedArray(),
        collection("/appliance/api/v2/appliances", "appliances", state = "properties.reported"),
        collection("/appliance/api/v3/appliances", "appliances", state = "properties.reported"),
        // The assisted-cooking capabilities (app.telvero.ApplianceCapabilitiesClient): the appliance's "capabilities".
        field("GET", "/assisted-cooking/api/v1/appliances/{id}/capabilities", "appliances", "capabilities"),
        // The commands of the program's command client: the commands under the call's own name.
        // A robot map's rename also renames the stored map (MapRoutes.kt).
        *MapRoutes.table.toTypedArray(),
        command("/sendCommand/{id}", "appliances", state = "properties.reported"),
        *FridgeCommandRoutes.table.toTypedArray(),
        command("/sendCommands/{id}", "appliances", state = "properties.reported"),
        command("/sendUiLockCommand/{id}", "appliances", state = "properties.reported"),
        field("GET", "/fetchAirFilter/{id}", "appliances", "airFilter"),
        field("GET", "/fetchWaterFilter/{id}", "appliances", "waterFilter"),
        // The robot API (app.wellbeing.network.ApplianceApi): its reads are fields of the robot, its
        // setting requests commands on its reported state.
        field("GET", "/fetchAvailableLanguages/{id}", "appliances", "availableLanguages"),
        field("GET", "/fetchLifetime/{id}", "appliances", "lifetime"),
        field("GET", "/fetchHistory/{id}", "appliances", "history"),
        command("/setMoppingMode/{id}", "appliances", state = "properties.reported"),
        command("/sendSettingsCommand/{id}", "appliances", state = "properties.reported"),
        command("/setPowerMode/{id}", "appliances", state = "properties.reported"),
        command("/setVaccumMode/{id}", "appliances", state = "properties.reported"),
        command("/setVoiceVolume/{id}", "appliances", state = "properties.reported"),
        // The location and air quality API (app.airquality.AirQualityRepository): an appliance's "location".
        field("GET", "/getLocation/{id}", "appliances", "location"),
        // The pollen service (app.flags.PollenApiImpl): an appliance's pollen mode, its "pollenMode" (POST names the appliance in its body).
        field("GET", "/oaq/api/v2/pollen/mode/{id}", "appliances", "pollenMode"), dropField("/oaq/api/v2/pollen/mode/{id}", "appliances", "pollenMode"),
        Route { server, m, path, _, body -> val id = ((body as? kotlinx.serialization.json.JsonObject)?.get("applianceId") as? JsonPrimitive)?.content; if (m != "POST" || path != "/oaq/api/v2/pollen/mode" || id == null) null else server.put("appliances", id, "pollenMode", body) },
        setField("PUT", "/updateLocation/{id}", "appliances", "location"),
        dropField("/deleteLocation/{id}", "appliances", "location"),
        // The robots' stored maps (memorymap.gordias.GordiasMemoryMapRepository): a robot's "memoryMaps".
        field("GET", "/fetchMemoryMaps/{id}", "appliances", "memoryMaps"),
        // A program's details by name (device.DeviceInfoClient): an appliance's "programDetails".
        field("GET", "/observeProgram/{id}/{name}", "appliances", "programDetails.{name}"),
        // The assisted-cooking program tree (services.AssistedCookingApi): an appliance's "programTree".
        treeIn("/getNode/{id}/{path...}", "appliances", "programTree"),
        treeIn("/getNode/{id}", "appliances", "programTree"),
        // An appliance's favorites (app.favorites2.api.FavoritesClient), its list "favorites".
        listIn("/getApplianceFavorites/{id}", "appliances", "favorites"),
        addIn("POST", "/createFavorite/{id}", "appliances", "favorites", "favoriteId") { id, e ->
            buildJsonObject { put("applianceId", id); put("favoriteData", e) }
        },
        updateEachIn("PUT", "/updateFavoritesOrder/{id}", "appliances", "favorites", "favoriteId", match = "applianceId"),
        updateIn("PUT", "/updateFavorite/{id}/{element}", "appliances", "favorites", "favoriteId"),
        removeIn("/deleteFavorite/{id}/{element}", "appliances", "favorites", "favoriteId"),
        // An appliance's rename (app.recipe.update.CloudRecipeUpdater.renameAppliance): the body's
        // applianceName becomes the name in the appliance's data.
        Route { server, method, path, _, body ->
            val id = match("/renameAppliance/{id}", path)?.get("id")
            if (method != "PUT" || id == null) null
            else server.put("appliances", id, "applianceData.name", (body as? kotlinx.serialization.json.JsonObject)?.get("applianceName"))
        },
        // The task (routine) service (continuation.TaskClient): an appliance's "tasks", by id.
        listIn("/getRoutines/{id}", "appliances", "tasks"),
        listIn("/getRoutinesLegacy/{id}", "appliances", "tasks"),
        // The routine service (app.service.RoutineService): the "routines" collection.
        alias("/getAll", "/routineService"), alias("/create", "/routineService"), alias("/delete/{id}", "/routineService/{id}"),
        Route { server, m, path, _, body -> if (m == "PUT" && path == "/update") server.add("routines", body) else null },
        collection("/routineService", "routines"),
        addIn("POST", "/createTask/{id}", "appliances", "tasks", "id"),
        addIn("PUT", "/putTasks/{id}", "appliances", "tasks", "id"),
        addIn("PUT", "/putTasksLegacy/{id}", "appliances", "tasks", "id"),
        removeIn("/deleteTask/{id}/{element}", "appliances", "tasks", "id"),
        addEachIn("PUT", "/updateTasks", "appliances", "tasks", "id", owner = "applianceId"),
        // The warranty service (repos.WarrantyClient): an appliance's warranty fields.
        field("GET", "/getExtendedWarrantyConfig/{id}", "appliances", "extendedWarrantyConfig"),
        field("GET", "/getWarrantDetails/{id}", "appliances", "warrantyDetails"),
        field("GET", "/getWarrantyInfo/{id}", "appliances", "warrantyInfo"),
        field("GET", "/getWarrantyTermsAndConditions/{id}", "appliances", "warrantyTermsAndConditions"),
        fieldOfEach("POST", "/getWarrantyInfosList", "appliances", "warrantyInfo"),
        // The cloud's services and their "state" (availability.AvailabilityClient, app.connectivity2.ConnectivityClient).
        field("GET", "/check/{id}", "services", ""),
        field("GET", "/getServiceState/{id}", "services", ""),
        // The accounts of the data file, by uid or e-mail.
        collection("/accounts", "accounts"),
        // The account service's token calls behind sign-in (helper "signin", AccountRoutes.kt).
        *AccountRoutes.table.toTypedArray(),
        // The voice assistant account link: auth code, token exchange, link, unlink, status (helper "voice", VoiceRoutes.kt).
        *VoiceRoutes.table.toTypedArray(),
        // The account's details, name and deletion (app.account2.AccountDetailsClient, helper "account"): the "accounts" item.
        collection("/getUserDetails", "accounts"), collection("/updateUserDetails", "accounts"), collection("/deleteUser", "accounts"),
        // The user's households, an invitation, a member's removal, a user's leave (app.invitation.HouseholdClient, helper "account").
        collection("/getHouseholds", "households"), addIn("POST", "/inviteMember/{id}", "households", "invitations", "invitationId"), removeIn("/removeMember/{id}/{element}", "households", "users", "userId"),
        removeIn("/leaveHousehold/{id}/{element}", "households", "users", "userId"),
        // The shop's products, by code, and the carts (ShopRoutes.kt).
        collection("/products", "products"),
        // The country list (app.localization.CountryRepository: GET /getCountries?locale=...): the data file's "countries".
        collection("/getCountries", "countries"),
        *ShopRoutes.table.toTypedArray(),
        // The payment service's payments and their details, every one refused: nothing is paid (PaymentRoutes.kt).
        *PaymentRoutes.table.toTypedArray(),
        // The energy price service (app.energy.hero.HeroRepository, EnergyRoutes.kt): the data file's "priceZones".
        *EnergyRoutes.table.toTypedArray(),
        // The app storage per appliance (app.storage.StorageApi, StorageRoutes.kt): an appliance's "appStorage".
        *StorageRoutes.table.toTypedArray(),
        // The air quality service's sensor history (SensorChartRoutes.kt): an appliance's "sensorChart" and "outdoorSensorChart".
        *SensorChartRoutes.table.toTypedArray(),
        // The content service's proxy (app.query.DataQueryClient): the data file's "content" records of the query's _type (and _id == $id where it asks).
        Route { server, m, path, query, _ -> if (m != "GET" || !path.matches(Regex("/sanity-proxy/api/v1/SanityProxy/[^/]+/data/query"))) null else { val q = java.net.URLDecoder.decode(query.orEmpty(), "UTF-8"); val type = Regex("_type == \"([^\"]+)\"").find(q)?.groupValues?.get(1) ?: return@Route null; val id = Regex("(?:^|&)\\\$id=\"([^\"]*)\"").find(q)?.groupValues?.get(1).takeIf { "_id == \$id" in q }; CloudServer.Answer(200, buildJsonObject { put("result", JsonArray(server.items("content").filter { (it["_type"] as? JsonPrimitive)?.content == type && (id == null || (it["_id"] as? JsonPrimitive)?.content == id) })) }) } },
    )

    // Route builders.

    /**
     * A collection of the data file under [prefix]: GET [prefix] lists it, POST adds an item,
     * GET/PUT/DELETE `prefix/{id}` reads, commands (sets the body's properties in the item's [state])
     * or removes it, and GET/PUT `prefix/{id}/a/b` reads or sets the item's field a.b.
     */
    fun collection(prefix: String, collection: String, state: String = ""): Route = Route { server, method, path, _, body ->
        val rest = match("$prefix/{rest...}", path)?.get("rest")
        when {
            path == prefix && method == "GET" -> server.list(collection)
            path == prefix && method == "POST" -> server.add(collection, body)
            rest == null -> null
            '/' !in rest -> when (method) {
                "GET" -> server.get(collection, rest)
                "PUT", "PATCH", "POST" -> server.command(collection, rest, body, state)
                "DELETE" -> server.remove(collection, rest)
                else -> null
            }
            else -> {
                val id = rest.substringBefore('/')
                val field = rest.substringAfter('/').replace('/', '.')
                when (method) {
                    "GET" -> server.get(collection, id, field).takeIf { it.status != 404 || server.item(collection, id) == null }
                    "PUT" -> server.put(collection, id, field, body)
                    else -> null
                }
            }
        }
    }

    /** A command on the item `{id}` of [collection]: the body's properties are set in its [state]. */
    fun command(pattern: String, collection: String, state: String = "", method: String? = null): Route =
        Route { server, m, path, _, body ->
            if (method != null && m != method) return@Route null
            val id = match(pattern, path)?.get("id") ?: return@Route null
            server.command(collection, id, body, state)
        }

    /** The field [field] (a dot path, which may name the pattern's other `{names}`) of the item `{id}` of [collection]. */
    fun field(method: String, pattern: String, collection: String, field: String): Route = Route { server, m, path, _, _ ->
        if (m != method) return@Route null
        val names = match(pattern, path) ?: return@Route null
        var at = field
        names.forEach { (k, v) -> at = at.replace("{$k}", v) }
        server.get(collection, names["id"] ?: return@Route null, at)
    }

    /** GET: the list at [field] of the item `{id}` of [collection]. */
    fun listIn(pattern: String, collection: String, field: String): Route = Route { server, m, path, _, _ ->
        if (m != "GET") return@Route null
        val id = match(pattern, path)?.get("id") ?: return@Route null
        server.elements(collection, id, field)
    }

    /**
     * [method]: adds the body to the list at [field] of the item `{id}` (elements named by [key]);
     * answers the element, or what [answer] makes of the item's id and the element.
     */
    fun addIn(
        method: String, pattern: String, collection: String, field: String, key: String,
        answer: (String, JsonElement) -> JsonElement = { _, e -> e },
    ): Route = Route { server, m, path, _, body ->
        if (m != method) return@Route null
        val id = match(pattern, path)?.get("id") ?: return@Route null
        val added = server.addElement(collection, id, field, key, body)
        if (added.status == 200 && added.body != null) CloudServer.Answer(200, answer(id, added.body)) else added
    }

    /**
     * [method]: the body is an array of objects; each goes into the list at [field] of the item that
     * its [owner] member names (in place of the element with the same [key]). Answers the array.
     */
    fun addEachIn(method: String, pattern: String, collection: String, field: String, key: String, owner: String): Route =
        Route { server, m, path, _, body ->
            if (m != method || match(pattern, path) == null) return@Route null
            val list = body as? JsonArray ?: return@Route CloudServer.badRequest("A JSON array is expected")
            val added = list.map { element ->
                val id = ((element as? JsonObject)?.get(owner) as? JsonPrimitive)?.content
                    ?: return@Route CloudServer.badRequest("An element names no $owner")
                val answer = server.addElement(collection, id, field, key, element)
                if (answer.status != 200) return@Route answer
                answer.body!!
            }
            CloudServer.Answer(200, JsonArray(added))
        }

    /** [method]: sets the body's members in the element `{element}` of the list at [field] of the item `{id}`. */
    fun updateIn(method: String, pattern: String, collection: String, field: String, key: String): Route = Route { server, m, path, _, body ->
        if (m != method) return@Route null
        val names = match(pattern, path) ?: return@Route null
        server.updateElement(collection, names.getValue("id"), field, key, names.getValue("element"), body)
    }

    /** [method]: the body is an array; each object's members are set in the element whose [key] is its [match]. */
    fun updateEachIn(method: String, pattern: String, collection: String, field: String, key: String, match: String): Route =
        Route { server, m, path, _, body ->
            if (m != method) return@Route null
            val id = match(pattern, path)?.get("id") ?: return@Route null
            server.updateElements(collection, id, field, key, match, body)
        }

    /** DELETE: drops the element `{element}` from the list at [field] of the item `{id}`. */
    fun removeIn(pattern: String, collection: String, field: String, key: String): Route = Route { server, m, path, _, _ ->
        if (m != "DELETE") return@Route null
        val names = match(pattern, path) ?: return@Route null
        server.removeElement(collection, names.getValue("id"), field, key, names.getValue("element"))
    }

    /**
     * GET: a node of the tree at [field] of the item `{id}` of [collection]: `{path...}` names it by
     * the [key] of each node on the way, from the root's [children] down.
     */
    fun treeIn(pattern: String, collection: String, field: String, children: String = "children", key: String = "name"): Route =
        Route { server, m, path, _, _ ->
            if (m != "GET") return@Route null
            val names = match(pattern, path) ?: return@Route null
            val id = names.getValue("id")
            val root = server.get(collection, id, field)
            if (root.status != 200) return@Route root
            var node: JsonElement? = root.body
            for (part in names["path"].orEmpty().split('/').filter { it.isNotEmpty() }) {
                node = ((node as? JsonObject)?.get(children) as? JsonArray)
                    ?.firstOrNull { (((it as? JsonObject)?.get(key)) as? JsonPrimitive)?.content == part }
            }
            node?.let { CloudServer.Answer(200, it) } ?: CloudServer.notFound("No node ${names["path"]} in $collection/$id/$field")
        }

    /** [method]: the body is an array of ids; answers the field [field] of each of those items of [collection]. */
    fun fieldOfEach(method: String, pattern: String, collection: String, field: String): Route = Route { server, m, path, _, body ->
        if (m != method || match(pattern, path) == null) return@Route null
        val ids = (body as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content } ?: return@Route CloudServer.badRequest("A JSON array of ids is expected")
        CloudServer.Answer(200, JsonArray(ids.mapNotNull { id -> server.get(collection, id, field).takeIf { it.status == 200 }?.body }))
    }

    /** [method]: sets the field [field] (a dot path) of the item `{id}` of [collection] to the body. */
    fun setField(method: String, pattern: String, collection: String, field: String): Route = Route { server, m, path, _, body ->
        if (m != method) return@Route null
        val id = match(pattern, path)?.get("id") ?: return@Route null
        server.put(collection, id, field, body)
    }

    /** DELETE: drops the field [field] of the item `{id}` of [collection]. */
    fun dropField(pattern: String, collection: String, field: String): Route = Route { server, m, path, _, _ ->
        if (m != "DELETE") return@Route null
        val id = match(pattern, path)?.get("id") ?: return@Route null
        server.drop(collection, id, field)
    }

    /** The path [pattern] answered as [target] (another path, with the same `{names}`), e.g. an old API version. */
    fun alias(pattern: String, target: String): Route = Route { server, method, path, query, body ->
        val names = match(pattern, path) ?: return@Route null
        var to = target
        names.forEach { (k, v) -> to = to.replace("{$k...}", v).replace("{$k}", v) }
        Routes.table.firstNotNullOfOrNull { it.answer(server, method, to, query, body) } ?: server.keep(method, to, query, body)
    }

    /** The values of the `{names}` of [pattern] in [path], or null when the path does not match. */
    fun match(pattern: String, path: String): Map<String, String>? {
        val want = pattern.trim('/').split('/')
        val have = path.trim('/').split('/')
        val out = LinkedHashMap<String, String>()
        for ((i, segment) in want.withIndex()) {
            if (segment.startsWith("{") && segment.endsWith("...}")) {
                if (i >= have.size) return null
                out[segment.removePrefix("{").removeSuffix("...}")] = have.drop(i).joinToString("/")
                return out
            }
            val part = have.getOrNull(i) ?: return null
            if (segment.startsWith("{") && segment.endsWith("}")) out[segment.trim('{', '}')] = part
            else if (segment != part) return null
        }
        return if (want.size == have.size) out else null
    }
}
