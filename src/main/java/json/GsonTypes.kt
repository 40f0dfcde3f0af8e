package json

/** A JSON object of the Gson tree model (the RUM event parsers read theirs from it). */
typealias JsonObject = com.google.gson.JsonObject

/** What a Gson-based parser throws when the JSON does not have the expected shape. */
typealias JsonParseException = com.google.gson.JsonParseException

/** The same Gson JSON object, under the name the log serializer gives it (add / addProperty). */
typealias JsonDict = com.google.gson.JsonObject
