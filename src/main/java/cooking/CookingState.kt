package cooking

/** A notice shown while cooking. */
class CookingNotice

/** What the cook is asked to do while cooking. */
enum class CookingAlert {
    ADD_WATER,
}

/** The state of a cooking session: the [notice] and [alert] shown, and the [remainingSeconds] of its timer. */
data class CookingState(
    val notice: CookingNotice? = null,
    val alert: CookingAlert? = null,
    val remainingSeconds: Int = 0,
)
