package app.ui10

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model.ApplianceType
import app.ui11.AppText as Text
import com.datadog.android.rum.model.ActionEvent.Status as ConnectionStatus
import com.datadog.android.rum.model.ActionEvent.Connectivity
import com.datadog.android.rum.model.ActionEvent.Cellular.Companion.fromJsonObject as parseCellular
import com.datadog.android.rum.model.ActionEvent.Interface as InterfaceType
import theme.AppTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.regex.Pattern
import kotlin.enums.EnumEntries

/**
 * Padding is given as start, top, end, bottom, so the caption gets 16dp on three sides and 8dp
 * below.
 */
@Composable
fun CaptionText(text: String) {
    Text(
        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
        text = text,
        style = AppTheme.typography.captionText,
        color = AppTheme.colors.captionText,
    )
}

fun String.sanitizeAlphanumeric(): String {
    // Anything outside ASCII letters, digits and the plain space is removed, so "Ab-1 é!" becomes
    // "Ab1 ". The pattern is compiled again on every call.
    val regex = Pattern.compile("[^A-Za-z0-9 ]")
    val matcher = regex.matcher(this)
    return matcher.replaceAll("")
}

// EnumEntriesList is internal to the standard library, so its visibility check is suppressed here.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <T : Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> {
    // Wraps the given array so callers get an EnumEntries view of it.
    return kotlin.enums.EnumEntriesList(entries)
}

/**
 * Responsible for parsing a [JsonObject] into [Connectivity]
 */
fun parseConnectivity(jsonObject: JsonObject): Connectivity {
    // A missing "status" or "interfaces" key makes the accessor throw NullPointerException, and a
    // wrong JSON kind throws IllegalStateException. All three caught types are rethrown as
    // JsonParseException with the original as cause.
    return try {
        // Only "cellular" may be absent; a missing key leaves cellular null instead of failing.
        Connectivity(
            status = ConnectionStatus.fromJson(jsonObject["status"].asString),
            interfaces = jsonObject["interfaces"].asJsonArray.map { InterfaceType.fromJson(it.asString) },
            cellular = jsonObject["cellular"]?.asJsonObject?.let { cellular ->
                parseCellular(cellular)
            },
        )
    } catch (exception: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Connectivity", exception)
    } catch (exception: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Connectivity", exception)
    } catch (exception: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Connectivity", exception)
    }
}

/**
 * Takes the second comma-separated field, drops its first two characters and resolves it to an [ApplianceType].
 */
fun parseSecondField(input: String?): ApplianceType {
    // For "x,abcd,y" the field is "cd", and a second field of two characters or fewer becomes "".
    // A null input or one without a comma passes null to resolve.
    val field = input?.split(",")?.getOrNull(1)?.drop(2)
    return ApplianceType.resolve(field)
}
