package app.device

/** Tells that the appliance [identity] goes by [name] (its nickname, else its stored name). */
data class NameEvent(
    val identity: Any?,
    val name: String,
)
