/*
 * Read failure result. TcpSocket.read sends "Connection lost" when the input ends or is missing,
 * and "Could not read message." when reading throws.
 */
package app.socket

internal class IOError(
    val message: String,
) : FillElementCompanion() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IOError) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "IOError(message=$message)"
    }


}
