package app.wellbeing.network

/**
 * The body of a PUT to one appliance ([ApplianceUpdater.updateAppliance]): the attributes to
 * change, as the serializable properties of a subclass. The base class is not serializable
 * itself, so the body is written with the serializer of the subclass it is.
 */
abstract class RawAttributes
