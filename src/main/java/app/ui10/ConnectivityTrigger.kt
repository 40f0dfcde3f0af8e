/*
 * Groups stateless helpers for diagnostics, resource naming, list and field validation, and image
 * link rewriting. No helper shares state with another, so call order never matters. Several fall
 * back to a marker string or to their input instead of throwing, while the null check and the
 * required-field check throw on purpose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import android.content.Context
import android.view.View
import G8.CdnParams
import G8.ImageFormat2
import io.ktor.http.URLProtocol as HttpProtocol
import io.ktor.http.URLBuilder as HttpRequestBuilder
import io.ktor.http.URLParserException as MalformedUrlException
import io.ktor.http.ParametersBuilder
import android.view.View as ContextView
import datepicker.ComposeUtils
import com.squareup.wire.internal.ImmutableList as ImmutableListCopy
import com.squareup.wire.internal.MutableOnWriteList as WrappedList
import io.ktor.http.parseUrl

object ConnectivityTrigger {
    /**
     * Reads io.ktor.utils.io.<propertyName>. A missing property, a SecurityException or a
     * non-integer value all yield defaultVal, so "5" gives 5 while "5x" gives defaultVal.
     */
    fun getIntProperty(defaultVal: Int, propertyName: String): Int {
        val property = try {
            System.getProperty("io.ktor.utils.io.$propertyName")
        } catch (cause: SecurityException) {
            null
        } ?: return defaultVal
        return property.toIntOrNull() ?: defaultVal
    }

    /**
     * Frame 0 is this method, where the Throwable is created, so frame 1 is its caller. The result
     * looks like ".(Main.kt:42) run()", and wrapping this call in another helper would shift the
     * index.
     */
    fun getCallerMethodLocation(): String {
        val t = Throwable();
        val stackEntry = t.stackTrace[1]
        return  ".(${stackEntry.fileName}:${stackEntry.lineNumber}) ${stackEntry.methodName}()"
    }

    fun getCallerLocation(): String {
        val t = Throwable();
        val stackEntry = t.stackTrace[1]
        return  ".(${stackEntry.fileName}:${stackEntry.lineNumber})"
    }

    /**
     * -1 counts as no id and gives "UNKNOWN" without a lookup. An id the resources cannot name
     * throws, and the catch falls back to ComposeUtils.concat of the id and "?".
     */
    inline fun getResourceName(ctx: Context, resID: Int): String {
        return try  {
            if(resID!=-1)
                ctx.resources.getResourceEntryName(resID)
            else
                "UNKNOWN"
        } catch(t: Exception) {
            ComposeUtils.concat(resID, "?")
        }
    }

    fun getViewResourceName(ctx: View): String {
        return try  {
            ctx.context.resources.getResourceEntryName(ctx.id)
        } catch(t: Exception) {
            "UNKNOWN"
        }
    }
    /**
     * Unlike the two helpers above, only -1 is handled here, so any other id that cannot be named
     * lets the lookup's exception reach the caller.
     */
    fun getResourceNameOrUndefined(resId: Int, resources: ContextView): String {
        if (resId == -1) {
            return "UNDEFINED"
        } else {
            return resources.context.resources.getResourceEntryName(resId)
        }
    }

    /**
     * The shared empty list and an existing ImmutableListCopy are returned as they are. Any other
     * list is wrapped, and a null in it throws IllegalArgumentException with the message
     * "<name>.contains(null)".
     */
    fun checkNoNullElements(name: String, values: List<Any?>): List<Any?> {
        if (values is WrappedList) {
            // the wrapped list is checked and copied in place of the wrapper
            return checkNoNullElements(name, values.mutableList)
        }
        // This is an identity comparison, so only the shared empty-list instance skips wrapping,
        // not every empty list.
        if (values === emptyList<Any?>() || values is ImmutableListCopy) {
            return values
        }
        val noNulls = ImmutableListCopy(values)
        require(!noNulls.contains(null)) { "$name.contains(null)" }
        return noNulls
    }
    /**
     * fields comes in value-then-name pairs, and each null value adds its name on a new indented
     * line. The "s" is set once a second name is reached, so nulls named a and b give "Required
     * fields not set:\n  a\n  b". check(false) means this never returns normally.
     */
    fun throwMissingRequiredFields(vararg fields: Any?) {
        val missingFields = StringBuilder()
        var plural = ""
        for (i in fields.indices step 2) {
            if (fields[i] == null) {
                if (missingFields.isNotEmpty()) plural = "s"
                missingFields.append("\n  ").append(fields[i + 1])
            }
        }
        check(false) { "Required field$plural not set:$missingFields" }
    }

    /**
     * Each of , [ ] { } and backslash gets a backslash in front, so a,b[c] becomes a\,b\[c\].
     */
    fun escapeSpecialChars(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            if (",[]{}\\".contains(c)) {
                sb.append('\\')
            }
            sb.append(c)
        }
        return sb.toString()
    }


    /**
     * Only HTTPS links on the fixed CDN host are rewritten, and only when the last segment yields
     * numeric second and third parts. Every other input, an unparsable one included, comes back
     * unchanged.
     */
    fun transformCdnUrl(original: String, mode: Preconditions, fm: ImageFormat2): String {
        val urlObj = try {
            parseUrl(original)
        } catch (e: MalformedUrlException) {
            null
        }

        val result: CdnParams? = if (urlObj != null) {
            val host = urlObj.host
            val protocol = urlObj.protocol

            if (host == "cdn.sanity.io" && protocol == HttpProtocol.HTTPS) {
                val segments = urlObj.pathSegments

                val part = segments.lastOrNull() ?: return original
                val filePart = part as String

                // A name such as abc-800x600.jpg splits into [abc, 800, 600, jpg], which gives
                // width 800 and height 600.
                val fileParts = filePart.split('-', 'x', '.')
                val widthText = fileParts.getOrNull(1) ?: return original
                val heightText = fileParts.getOrNull(2) ?: return original

                val width = widthText.toIntOrNull()
                if (width != null) {
                    val height = heightText.toIntOrNull()
                    if (height != null) {
                        CdnParams(segments, width, height)
                    } else {
                        null // height is not a number
                    }
                } else {
                    null // width is not a number
                }
            } else {
                null // not a cdn.sanity.io URL with the expected protocol
            }
        } else {
            null // Invalid URL, pass through.
        }

        val parsed = result ?: return original

        val queryParts = mode.toPairs(parsed)
        val builder = ParametersBuilder(3)

        queryParts.forEach { (name, value) ->
            builder.append(name, value.toString())
        }

        builder.append("fm", fm.value())

        val query = builder.build()

        // The link is rebuilt from scratch, so the original query is dropped and only the path
        // segments survive.
        val url = HttpRequestBuilder(HttpProtocol.HTTPS, "cdn.sanity.io", pathSegments = parsed.pathSegments, parameters = query)

        return url.buildString()
    }


}
