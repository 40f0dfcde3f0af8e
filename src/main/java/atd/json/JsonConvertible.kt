package atd.json

import org.json.JSONObject

interface JsonConvertible {
    fun toJson(): JSONObject
}
