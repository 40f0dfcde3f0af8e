package app.remote

/**
 * The string resource that tells why the command [pending] cannot be sent now (null: the health
 * check page's general text). No file gives per-command messages, so it is always the general text.
 */
fun messageFor(pending: Any?): Int? = null
