package caldatia

import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonObject

/** Reads a resource's DNS timing from its JSON form (the RUM model's own reader). */
object DnsJson {
    fun parseDns(jsonObject: JsonObject): ResourceEvent.Dns = ResourceEvent.Dns.fromJsonObject(jsonObject)
}

/** Reads a resource's connect timing from its JSON form. */
object ConnectJson {
    fun parseConnect(jsonObject: JsonObject): ResourceEvent.Connect = ResourceEvent.Connect.fromJsonObject(jsonObject)
}

/** Reads a resource's SSL timing from its JSON form. */
object SslJson {
    fun parseSsl(jsonObject: JsonObject): ResourceEvent.Ssl = ResourceEvent.Ssl.fromJsonObject(jsonObject)
}

/** Reads a resource's first-byte timing from its JSON form. */
object FirstByteJson {
    fun parseFirstByte(jsonObject: JsonObject): ResourceEvent.FirstByte = ResourceEvent.FirstByte.fromJsonObject(jsonObject)
}

/** Reads a resource's download timing from its JSON form. */
object DownloadJson {
    fun parseDownload(jsonObject: JsonObject): ResourceEvent.Download = ResourceEvent.Download.fromJsonObject(jsonObject)
}

/** Reads a resource's provider from its JSON form. */
object ProviderJson {
    fun parseProvider(jsonObject: JsonObject): ResourceEvent.Provider = ResourceEvent.Provider.fromJsonObject(jsonObject)
}
