package app.wellbeing

/** A message shown over the whole app (handed to the screen's callback). */
class GlobalMessage(val text: String)

/** The user's feature state as its serializer reads it: the global [message] to show, if any. */
class FeatureToggleUserSerializer(val message: GlobalMessage? = null)

/** An option of a wellbeing appliance (handed to the screen's callback with the appliance id). */
class WellbeingOption(val key: String)
