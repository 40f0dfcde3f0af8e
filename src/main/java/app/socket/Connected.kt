package app.socket

/** Event for a finished connection: the TLS handshake is done and both channels are open. */
internal object Connected : FillElementCompanion() {
    override fun toString(): String = "Connected"
}
