package wellbeing2

/**
 * The dehumidifier capabilities entity as a serializable object (the shape that the object
 * serializer of hood.entity.LazySerializerProvider names), beside the map form of
 * [WellbeingDehumidifierCapabilitiesEntity].
 */
object WellbeingDehumidifierCapabilitiesEntity2
