package app.appliance11

import L7.ApplianceEntity
import app.appliance.model.ApplianceType
import app.appliance15.OcpApplianceParser
import app.fridge.FridgeEntityV2Serializer
import app.oven.entity.DualOvenEntitySerializer
import app.oven.entity.OvenEntitySerializer
import app.solronix.SolroNixEntitySerializer
import app.wellbeing.rvc.WellbeingRvcCybeleEntitySerializer
import app.wellbeing.rvc.WellbeingRvcGordiasEntitySerializer
import app.wellbeing.rvc.WellbeingRvcI9EntitySerializer
import appliance.HobEntitySerializer
import hood.entity.HoodEntitySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import wellbeing2.WellbeingAcEntitySerializer
import wellbeing2.WellbeingDehumidifierEntitySerializer
import wellbeing2.WellbeingPurifierA5A7EntitySerializer
import wellbeing2.WellbeingPurifierA9EntitySerializer

/**
 * Reads the cloud's appliance list (ApplianceListPath) into the entities of the tree: each element
 * by the entity of its appliance type (the type code in its "applianceData"), the entity whose
 * state mapper albevex.ApplianceHandlers hands out for that type (the relation
 * pairs the type with the entity that its mapper reads). A type with no entity of its own, or an
 * element that its entity does not read, is read as an OCP appliance (the generic entity).
 */
internal object ApplianceListEntities {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    /** The entities of the list [text] (a JSON array); an element that no entity reads is left out. */
    fun decode(text: String): List<ApplianceEntity> {
        val list = json.parseToJsonElement(text)
        val elements = (list as? kotlinx.serialization.json.JsonArray) ?: return emptyList()
        return elements.mapNotNull(::decodeOne)
    }

    /** One element of the list as the entity of its type. */
    fun decodeOne(element: JsonElement): ApplianceEntity? {
        val data = (element as? JsonObject)?.get("applianceData") as? JsonObject
        val type = ApplianceType.fromString((data?.get("type") as? JsonPrimitive)?.contentOrNull)
        val typed = serializerFor(type)?.let { runCatching { json.decodeFromJsonElement(it, element) }.getOrNull() }
        return typed ?: runCatching { json.decodeFromJsonElement(OcpApplianceParser, element) }.getOrNull()
            ?.takeIf { it.applianceId != null }
    }

    /** The entity's serializer for an appliance of [type]; null for a type read as an OCP appliance. */
    @Suppress("UNCHECKED_CAST")
    fun serializerFor(type: ApplianceType): KSerializer<out ApplianceEntity>? = when {
        type == ApplianceType.Hood -> HoodEntitySerializer
        type.isHob() -> HobEntitySerializer
        type.isFridge() -> FridgeEntityV2Serializer
        type == ApplianceType.Oven -> OvenEntitySerializer
        type == ApplianceType.DualOven -> DualOvenEntitySerializer
        type.isCare() || type.isDishwasher() -> SolroNixEntitySerializer
        type == ApplianceType.WellbeingDehumidifier -> WellbeingDehumidifierEntitySerializer
        type.isWellbeingA5A7() -> WellbeingPurifierA5A7EntitySerializer
        type.isHimalayaPurifier() -> WellbeingPurifierA9EntitySerializer
        type == ApplianceType.WellbeingCybele -> WellbeingRvcCybeleEntitySerializer
        type == ApplianceType.WellbeingGordias -> WellbeingRvcGordiasEntitySerializer
        type == ApplianceType.WellbeingPureI9 -> WellbeingRvcI9EntitySerializer
        type == ApplianceType.WellbeingAzul || type == ApplianceType.WellbeingLegacyAC ||
            type == ApplianceType.WellbeingPanther || type == ApplianceType.WellbeingCombiAc -> WellbeingAcEntitySerializer
        else -> null
    } as KSerializer<out ApplianceEntity>?
}
