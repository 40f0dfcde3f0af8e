package consent

/** A consent the user can give: its [key] and its current [status] (null while not answered). */
class ConsentItem(val key: String, val status: ConsentStatus? = null)

/** The answer to a consent. */
enum class ConsentStatus {
    ACCEPTED,
    DECLINED;

    fun isAccepted(): Boolean = this == ACCEPTED

    companion object {
        fun of(accepted: Boolean): ConsentStatus = if (accepted) ACCEPTED else DECLINED
    }
}
