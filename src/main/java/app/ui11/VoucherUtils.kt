/*
 * Holds voucher and checkout UI helpers: a font-scaled radio button, an expiry formatter for
 * voucher actions and Gson parsing of a RUM SSL timing object. formatExpiry parses the action's
 * expiry timestamp, reformats it as a short localized date and wraps it in an alert with a string
 * resource. When parsing fails, it logs through the Adyen logger and returns null. A repository
 * extension builds a QR code request with every option off by default.
 */
package app.ui11

import app.ui11.ExpiryNote as AccountAlert
import androidx.compose.foundation.layout.size
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.adyen.checkout.core.AdyenLogLevel
import com.adyen.checkout.components.core.action.VoucherAction
import com.ixretra.oneapp.android.OneApp
import com.ixretra.oneapp.android.R
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import fontscale.FontScale
import com.adyen.checkout.core.AdyenLogger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import app.scan.pnc.QrCodeRepository
import qrrequest.QrCodeRequest
import qrrequest.createQrRequest
import theme.AppTheme
import com.datadog.android.rum.model.ResourceEvent

object VoucherUtils {

    @JvmStatic
    @Composable
    fun ActionButton(
        modifier: Modifier = Modifier,
        selected: Boolean,
        enabled: Boolean,
        visible: Boolean = true,
        onClick: () -> Unit
    ) {
        // The font scale is read from the application's current configuration at each composition,
        // and FontScale scales the 24 dp size by it.
        val fontScale = OneApp.getApp().resources.configuration.fontScale
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = FontScale.scaledModifier(modifier.size(24.dp), fontScale),
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.onSurface,
                unselectedColor = AppTheme.colors.surface,
                disabledColor = AppTheme.colors.surface
            )
        )
    }

    @JvmStatic
    fun formatExpiry(action: VoucherAction, locale: Locale): AccountAlert? {
        // A voucher without an expiry yields no alert.
        val expiryDate = action.expiresAt ?: return null
        val expiry = try {
            // A new formatter is made on each call. SimpleDateFormat.parse(String) reads from the
            // start and ignores trailing text, so fractional seconds or a zone suffix after the
            // seconds are dropped, and the time is read in the default time zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            val outputFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale)

            simpleDateFormat.parse(expiryDate)?.let { date ->
                outputFormat.format(date)
            }
        } catch (exception: ParseException) {
            val level = AdyenLogLevel.ERROR
            if (AdyenLogger.logger.shouldLog(level)) {
                // Log tag is "CO." followed by the simple class name without a "Kt" suffix
                val fullClassName = VoucherUtils::class.java.name
                // For VoucherUtils the name has no '$' and no "Kt" suffix, so the tag becomes
                // "CO.VoucherUtils".
                val simpleClassName = fullClassName.substringBefore('$').substringAfterLast('.')
                val tag = "CO." + if (simpleClassName.isNotEmpty()) simpleClassName.removeSuffix("Kt") else fullClassName
                AdyenLogger.logger.log(
                    level,
                    tag,
                    "Provided date $expiryDate does not match the given format yyyy-MM-dd'T'HH:mm:ss",
                    exception
                )
            }
            null
        }
        // Only a successfully formatted date produces an alert, built from the expiry-date string
        // resource and the formatted text.
        return expiry?.let {
            AccountAlert(R.string.capability_expire_date_on, it)
        }
    }

    @JvmStatic
    fun parseTimeWindow(parser: JsonObject): ResourceEvent.Ssl = try {
        ResourceEvent.Ssl(
            parser.get("duration").asLong,
            parser.get("start").asLong
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Ssl", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Ssl", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Ssl", e)
    }
}

/**
 * The receiver is not read. Every flag defaults to false and deviceName to null, and all arguments
 * are passed by name to createQrRequest.
 */
fun QrCodeRepository.requestWithDefaults(
    addToMyFavoritesEnabled: Boolean = false,
    downloadEnabled: Boolean = false,
    emailEnabled: Boolean = false,
    printingEnabled: Boolean = false,
    deviceName: String? = null,
): QrCodeRequest = createQrRequest(
    deviceName = deviceName,
    addToMyFavoritesEnabled = addToMyFavoritesEnabled,
    downloadEnabled = downloadEnabled,
    emailEnabled = emailEnabled,
    printingEnabled = printingEnabled
)
