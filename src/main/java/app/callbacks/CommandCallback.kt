package app.callbacks

/** The reply handler of a command sent to an appliance; [kind] names the sender (18: a wellbeing text setting). */
class CommandCallback(val kind: Int) : (Any?) -> Unit {
    /** The last reply received, kept for the sender to read. */
    var lastReply: Any? = null
        private set

    override fun invoke(reply: Any?) {
        lastReply = reply
    }
}
