/*
 * Connection failure result; TcpSocket's timeout sends it with the text "Timeout" when no TLS
 * connection is set up within 15 seconds.
 */
package app.socket

internal class CouldNotConnect(
    val message: String,
) : FillElementCompanion() {

    /**
     * Compares by message only, like the other result classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouldNotConnect) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "CouldNotConnect(message=$message)"
    }


}
