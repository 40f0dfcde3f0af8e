package app.wellbeing.network

import app.appliance17.SerializerMarker
import kotlinx.serialization.Serializable
import wellbeing.RvcCustomPlay

/**
 * The body of a command to a robot cleaner: each field is one setting the command changes (the
 * cleaning [action] or [operation], the [area] to clean, the mopping level [mopLevel], the suction
 * power [suction] (a Pure i9's also as its power mode [powerMode]), or a [customPlay] of chosen zones); a command sets only the fields it changes,
 * the others stay null and are not sent.
 */
@Serializable
data class QueryResult(
    val action: String? = null,
    val operation: String? = null,
    val area: String? = null,
    val mopLevel: String? = null,
    val suction: String? = null,
    val customPlay: RvcCustomPlay? = null,
    val powerMode: Int? = null,
) : SerializerMarker
