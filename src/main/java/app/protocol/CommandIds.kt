package app.protocol

private val commands = listOf("info", "scan", "connect", "close", "uar_trigger")

/** The two-byte id of the network module's command [name]: its position in the command list (README: placeholders). */
fun commandIdOf(name: String): ByteArray {
    val index = commands.indexOf(name)
    return byteArrayOf((index shr 8).toByte(), index.toByte())
}
