package viewdata

/**
 * The two lines shown after moving to a screen of the appliance: a [message] and its [title];
 * both empty where nothing is shown.
 */
data class Instruction(
    val message: String,
    val title: String,
)
