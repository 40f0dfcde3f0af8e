package navargs

/** The navigation arguments of the remote-mode detail: the back-stack [entry] that carries the payload. */
class RemoteModeArgs(val entry: Entry?) {
    /** One argument entry and its [payload]. */
    class Entry(val payload: Any?)
}
