package purifier

/** A store action that turns the louver swing (vertical swing) of the air purifier [applianceId] on or off. */
data class UpdateVerticalSwing(
    val applianceId: String,
    val on: Boolean,
) : PurifierCommand()
