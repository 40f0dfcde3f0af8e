package command

/**
 * An error code of the app's flows (the QR scan errors QR001 ... are built this way): its
 * category [kind] and the code shown to the user next to the error text ([currentActionData],
 * e.g. "QR001"). Two codes are equal when both parts are.
 */
open class BaseCommandHandler(
    val kind: Int,
    val currentActionData: Any?,
) {
    override fun equals(other: Any?): Boolean =
        other is BaseCommandHandler && other.kind == kind && other.currentActionData == currentActionData

    override fun hashCode(): Int = 31 * kind + (currentActionData?.hashCode() ?: 0)

    /** The code itself, as it is shown and logged. */
    override fun toString(): String = currentActionData.toString()
}
