package app.util

import G8.ImageFormat2
import io.ktor.http.URLBuilder

/**
 * The address of the image [url] in the [format] asked for: a relative [url] is taken under
 * [host] (https when the host names no scheme); an absolute one keeps its own host. The format
 * goes in the `fm` query value, as the CDN addresses of app.ui10.ConnectivityTrigger carry it.
 */
fun buildImageUrl(url: String, host: String, format: ImageFormat2): String {
    val absolute = url.startsWith("http://") || url.startsWith("https://")
    val base = if (host.startsWith("http://") || host.startsWith("https://")) host else "https://$host"
    val builder = URLBuilder(if (absolute) url else base.trimEnd('/') + "/" + url.trimStart('/'))
    builder.parameters.append("fm", format.value())
    return builder.buildString()
}
