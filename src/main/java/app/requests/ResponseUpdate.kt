package app.requests

import app.wellbeing.reducer.Action2

/** The characteristic [uuid] answered [value]; [kind] 23 records the answer. */
class ResponseUpdate(val kind: Int, val uuid: String, val value: ByteArray) : Action2
