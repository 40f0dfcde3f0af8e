/*
 * Turns a Parcel back into one of 30 model types, choosing the type from the kind number fixed at
 * construction. Kinds 0, 7, 9 to 14 and 26 to 28 read plain fields in a fixed order, and the else
 * branch does the same, so each read must mirror the writer's order. Kinds 1 to 4 and 15 to 25
 * read tagged fields up to an end position from ParcelUtils.readHeader, so their fields may arrive
 * in any order. Kinds 5, 6 and 8 hand the parcel to the model's own constructor. newArray uses the
 * same kind numbering, so both methods of one instance describe the same type.
 */
package app.session

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import challenge.ChallengeConfiguration
import com.adyen.checkout.adyen3ds2.internal.data.model.ChallengeToken
import com.adyen.checkout.adyen3ds2.internal.data.model.FingerprintToken
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectRequest
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectResponse
import com.adyen.checkout.sessions.core.SessionModel
import com.adyen.checkout.sessions.core.SessionSetupConfiguration
import com.adyen.checkout.sessions.core.SessionSetupInstallmentOptions
import com.adyen.checkout.sessions.core.SessionSetupResponse
import com.adyen.threeds2.customization.UiCustomization
import com.google.firebase.perf.metrics.Trace
import component.ComponentItem
import connectivity.ConnectivityChange
import connectivity.Preconditions
import credential.CredentialPayload
import display.ViewSettings
import items.ItemEntry
import app.screens2.ParcelUtils
import pending.PendingResult
import records.RecordEntry
import results.ConnectivityResponse
import results.IntentResult
import results.NamedStringList
import results.PendingResultResponse
import settings.ApplianceRemoval
import settings.ApplianceRequest
import settings.MenuOptionKindD
import settings.PendingIntentHolder
import settings.PendingIntentResult
import settings.RoutineListState
import settings.SettingsRequest
import settings.StringFieldsRequest
import settings.StringPair
import settings.StringPairRequest
import settings.UriRecord
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * One instance serves one kind for its whole life, because kind is read on every call and never
 * changes; a caller that needs another model type needs another ModelCreator.
 */
internal class ModelCreator(val kind: Int) : Parcelable.Creator<Any> {
  // Builds the model selected by kind; the tagged-field kinds read until the header's end position.
  override fun createFromParcel(parcel: Parcel): Any {
    // Kinds 0 to 28 each have a branch, and every other value, including negatives, falls through
    // to the SessionSetupResponse branch at the end.
    return when (this.kind) {
      // Fields come in a fixed order with no tags or lengths, so reading one field too many or too
      // few shifts every later read onto the wrong bytes.
      0 -> {
        // The cast is to a non-null Locale, so a parcel that holds null here makes the cast throw
        // instead of producing a configuration.
        val locale = parcel.readSerializable() as Locale
        // The ComponentConfiguration class loader is passed to each nested readParcelable so the
        // classes of the nested objects can be found.
        val viewSettings = parcel.readParcelable(ComponentConfiguration::class.java.classLoader)
          as ViewSettings
        val clientKey = parcel.readString()
        val component = parcel.readParcelable(ComponentConfiguration::class.java.classLoader)
          as ComponentItem
        val amount = parcel.readParcelable(ComponentConfiguration::class.java.classLoader)
          as Amount
        // The count comes first and sizes the map; 0 yields an empty map, while a negative count
        // makes the HashMap constructor throw IllegalArgumentException.
        val size = parcel.readInt()
        val extras = HashMap<Any, Any?>(size)
        // Each entry is a serializable key followed by a parcelable value; if a key repeats, the
        // later value replaces the earlier one and the map ends up with fewer entries than the
        // count.
        repeat(size) {
          extras[parcel.readSerializable()] =
            parcel.readParcelable<Parcelable>(ComponentConfiguration::class.java.classLoader)
        }
        // The arguments go in the same order ComponentConfigBuilder.build uses, and the extras map
        // is passed through as it was read.
        ComponentConfiguration(locale, viewSettings, clientKey, component, amount, extras)
      }
      1 -> {
        // The end position returned here bounds the loop below, so reading stops at the end of
        // this object even if more data follows it in the parcel.
        val end = ParcelUtils.readHeader(parcel)
        // These defaults remain whenever a tag is absent, so a parcel with no fields still gives
        // IntentResult(0, 0, null).
        var resultCode = 0
        var requestCode = 0
        var data: Intent? = null
        while (parcel.dataPosition() < end) {
          // Each field opens with a header int; toChar keeps only its low 16 bits as the tag, so a
          // header whose low 16 bits are 2 sets requestCode, while the full int still goes to the
          // reader.
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> resultCode = ParcelUtils.readInt(parcel, field)
            '\u0002' -> requestCode = ParcelUtils.readInt(parcel, field)
            '\u0003' -> data = ParcelUtils.readParcelable(parcel, field, Intent.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        // Runs only after the loop has reached the end position, and gets the same end value that
        // bounded the loop.
        ParcelUtils.checkEnd(parcel, end)
        IntentResult(resultCode, requestCode, data)
      }
      2 -> {
        // Tag 1 holds the list and tag 2 the string, but the constructor takes the string first,
        // so tag order and argument order must not be confused.
        val end = ParcelUtils.readHeader(parcel)
        var details: String? = null
        var sortedVisitIds: ArrayList<String>? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> sortedVisitIds = ParcelUtils.readStringList(parcel, field)
            '\u0002' -> details = ParcelUtils.readString(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        NamedStringList(details, sortedVisitIds)
      }
      3 -> {
        // Tag 1 is an int count and tag 2 a nested ConnectivityChange; if both are missing the
        // result is ConnectivityResponse(0, null).
        val end = ParcelUtils.readHeader(parcel)
        var totalChanged = 0
        var headers: ConnectivityChange? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> totalChanged = ParcelUtils.readInt(parcel, field)
            '\u0002' -> headers = ParcelUtils.readParcelable(parcel, field, ConnectivityChange.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        ConnectivityResponse(totalChanged, headers)
      }
      4 -> {
        // Three tags are read, and any of them may be absent, leaving 0 or null in the matching
        // argument.
        val end = ParcelUtils.readHeader(parcel)
        var resultCode = 0
        var error: PendingResult? = null
        var updated: Preconditions? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> resultCode = ParcelUtils.readInt(parcel, field)
            '\u0002' -> error = ParcelUtils.readParcelable(parcel, field, PendingResult.CREATOR)
            '\u0003' -> updated = ParcelUtils.readParcelable(parcel, field, Preconditions.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        PendingResultResponse(resultCode, error, updated)
      }
      // RecordEntry reads its own fields, so this branch consumes exactly what that constructor
      // reads.
      5 -> RecordEntry(parcel)
      // The Trace constructor is given the parcel together with false as its second argument.
      6 -> Trace(parcel, false)
      // The first five fields match kind 0 in type and order, and two more follow them; the class
      // loader here is the one of ChallengeConfiguration.
      7 -> {
        val locale = parcel.readSerializable() as Locale
        val viewSettings = parcel.readParcelable(ChallengeConfiguration::class.java.classLoader) as ViewSettings
        val clientKey = parcel.readString()
        val component = parcel.readParcelable(ChallengeConfiguration::class.java.classLoader) as ComponentItem
        val amount = parcel.readParcelable(ChallengeConfiguration::class.java.classLoader) as Amount
        // The cast is to a nullable type, so a null customization is kept as null instead of
        // throwing.
        val cardRedirectUiCustomization =
          parcel.readParcelable(ChallengeConfiguration::class.java.classLoader) as UiCustomization?
        val clientStateDataIndicator = parcel.readString()
        ChallengeConfiguration(locale, viewSettings, clientKey, component, amount, cardRedirectUiCustomization, clientStateDataIndicator)
      }
      8 -> ItemEntry(parcel)
      // Six strings are read one after another, in the same order as the constructor parameters.
      9 ->
        ChallengeToken(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
        )
      // Five strings follow in constructor order, one fewer than kind 9 reads.
      10 ->
        FingerprintToken(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
        )
      11 ->
        SubmitFingerprintRequest(parcel.readString(), parcel.readString())
      // The Action is read first with the class loader of SubmitFingerprintResponse, and two
      // strings follow it.
      12 ->
        SubmitFingerprintResponse(
          parcel.readParcelable<Action>(SubmitFingerprintResponse::class.java.classLoader),
          parcel.readString(),
          parcel.readString(),
        )
      13 ->
        NativeRedirectRequest(parcel.readString(), parcel.readString())
      // The parcel holds a single string and nothing else.
      14 ->
        NativeRedirectResponse(parcel.readString())

      // Eight tags fill the fields; '\b' is tag 8, and a tag's number does not match its argument
      // position, since tag 4 fills the fourth argument while tag 1 fills the first.
      15 -> {
        val end = ParcelUtils.readHeader(parcel)
        var isEnabled = false
        var distinctIntervals = 0
        var attributes: ApplianceRemoval? = null
        var controls: MenuOptionKindD? = null
        var sensorData: String? = null
        var dynaTraceKey: ApplianceRequest? = null
        var supportedLinks: RoutineListState? = null
        var hasDecoyText = false
        // A tag that shows up twice is read twice, and the value read later overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> attributes = ParcelUtils.readParcelable(parcel, field, ApplianceRemoval.CREATOR)
            '\u0002' -> controls = ParcelUtils.readParcelable(parcel, field, MenuOptionKindD.CREATOR)
            '\u0003' -> sensorData = ParcelUtils.readString(parcel, field)
            '\u0004' -> isEnabled = ParcelUtils.readBoolean(parcel, field)
            '\u0005' -> distinctIntervals = ParcelUtils.readInt(parcel, field)
            '\u0006' -> dynaTraceKey = ParcelUtils.readParcelable(parcel, field, ApplianceRequest.CREATOR)
            '\u0007' -> supportedLinks = ParcelUtils.readParcelable(parcel, field, RoutineListState.CREATOR)
            '\b' -> hasDecoyText = ParcelUtils.readBoolean(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        // Fields are passed in tag order 1 to 8, with absent booleans false and distinctIntervals
        // 0.
        SettingsRequest(
          attributes,
          controls,
          sensorData,
          isEnabled,
          distinctIntervals,
          dynaTraceKey,
          supportedLinks,
          hasDecoyText,
        )
      }
      // Only tag 1 is known and holds a PendingIntent; without it the result wraps null.
      16 -> {
        val end = ParcelUtils.readHeader(parcel)
        var updated: PendingIntent? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> updated = ParcelUtils.readParcelable(parcel, field, PendingIntent.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        PendingIntentResult(updated)
      }
      // Tag 6 holds appEnabled, but it is passed as the first constructor argument ahead of the
      // tag 1 to 5 fields.
      17 -> {
        val end = ParcelUtils.readHeader(parcel)
        var scanData: String? = null
        var hlsUrl: String? = null
        var timeSeriesId: String? = null
        var timeMetaId: String? = null
        var hasError = false
        var appEnabled = 0
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> scanData = ParcelUtils.readString(parcel, field)
            '\u0002' -> hlsUrl = ParcelUtils.readString(parcel, field)
            '\u0003' -> timeSeriesId = ParcelUtils.readString(parcel, field)
            '\u0004' -> timeMetaId = ParcelUtils.readString(parcel, field)
            '\u0005' -> hasError = ParcelUtils.readBoolean(parcel, field)
            '\u0006' -> appEnabled = ParcelUtils.readInt(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        StringFieldsRequest(appEnabled, scanData, hlsUrl, timeSeriesId, timeMetaId, hasError)
      }
      // MenuOptionKindD is also the type that kind 15 reads through its tag 2, so this layout is
      // nested inside that one.
      18 -> {
        val end = ParcelUtils.readHeader(parcel)
        var partsRequested: ArrayList<String>? = null
        var appFingerprint = false
        var majorMinorVersion = false
        var url: String? = null
        var responseData: String? = null
        var scanData: String? = null
        var hasError = false
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> majorMinorVersion = ParcelUtils.readBoolean(parcel, field)
            '\u0002' -> url = ParcelUtils.readString(parcel, field)
            '\u0003' -> responseData = ParcelUtils.readString(parcel, field)
            '\u0004' -> appFingerprint = ParcelUtils.readBoolean(parcel, field)
            '\u0005' -> scanData = ParcelUtils.readString(parcel, field)
            '\u0006' -> partsRequested = ParcelUtils.readStringList(parcel, field)
            '\u0007' -> hasError = ParcelUtils.readBoolean(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        // Booleans default to false and strings and the list to null when their tags are missing.
        ParcelUtils.checkEnd(parcel, end)
        MenuOptionKindD(majorMinorVersion, url, responseData, appFingerprint, scanData, partsRequested, hasError)
      }
      // RoutineListState is also the value of tag 7 in kind 15.
      19 -> {
        val end = ParcelUtils.readHeader(parcel)
        var isUwbSupported = false
        var details: String? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> isUwbSupported = ParcelUtils.readBoolean(parcel, field)
            '\u0002' -> details = ParcelUtils.readString(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        RoutineListState(isUwbSupported, details)
      }
      // ApplianceRequest appears as tag 6 in kind 15; its tag 2 carries a byte array and stays
      // null when absent.
      20 -> {
        val end = ParcelUtils.readHeader(parcel)
        var isCancelled = false
        var authentication: ByteArray? = null
        var details: String? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> isCancelled = ParcelUtils.readBoolean(parcel, field)
            '\u0002' -> authentication = ParcelUtils.readByteArray(parcel, field)
            '\u0003' -> details = ParcelUtils.readString(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        ApplianceRequest(isCancelled, authentication, details)
      }
      // ApplianceRemoval is tag 1 in kind 15; it has a single boolean that defaults to false.
      21 -> {
        val end = ParcelUtils.readHeader(parcel)
        var payload = false
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> payload = ParcelUtils.readBoolean(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        ApplianceRemoval(payload)
      }
      // Tag 1 nests a StringPair, whose own layout is kind 25, and the int at tag 3 defaults to 0.
      22 -> {
        val end = ParcelUtils.readHeader(parcel)
        var payload: StringPair? = null
        var matcher: String? = null
        var component = 0
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> payload = ParcelUtils.readParcelable(parcel, field, StringPair.CREATOR)
            '\u0002' -> matcher = ParcelUtils.readString(parcel, field)
            '\u0003' -> component = ParcelUtils.readInt(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        StringPairRequest(payload, matcher, component)
      }
      // Same shape as kind 16, with one PendingIntent at tag 1, but the result is built as a
      // PendingIntentHolder.
      23 -> {
        val end = ParcelUtils.readHeader(parcel)
        var request: PendingIntent? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> request = ParcelUtils.readParcelable(parcel, field, PendingIntent.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        PendingIntentHolder(request)
      }
      // Nine tags, where '\b' is tag 8 and '\t' is tag 9, and all of them go to the constructor in
      // tag order.
      24 -> {
        val end = ParcelUtils.readHeader(parcel)
        var callback: String? = null
        var operation: String? = null
        var attribute: String? = null
        var action: String? = null
        var record: Uri? = null
        var elementId: String? = null
        var result: String? = null
        var accessibilityNodes: String? = null
        var updatedPayload: CredentialPayload? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> callback = ParcelUtils.readString(parcel, field)
            '\u0002' -> operation = ParcelUtils.readString(parcel, field)
            '\u0003' -> attribute = ParcelUtils.readString(parcel, field)
            '\u0004' -> action = ParcelUtils.readString(parcel, field)
            '\u0005' -> record = ParcelUtils.readParcelable(parcel, field, Uri.CREATOR)
            '\u0006' -> elementId = ParcelUtils.readString(parcel, field)
            '\u0007' -> result = ParcelUtils.readString(parcel, field)
            '\b' -> accessibilityNodes = ParcelUtils.readString(parcel, field)
            '\t' -> updatedPayload = ParcelUtils.readParcelable(parcel, field, CredentialPayload.CREATOR)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        UriRecord(callback, operation, attribute, action, record, elementId, result, accessibilityNodes, updatedPayload)
      }
      // Two string tags; a parcel with neither yields StringPair(null, null).
      25 -> {
        val end = ParcelUtils.readHeader(parcel)
        var `data`: String? = null
        var equals: String? = null
        while (parcel.dataPosition() < end) {
          val field = parcel.readInt()
          when (field.toChar()) {
            '\u0001' -> `data` = ParcelUtils.readString(parcel, field)
            '\u0002' -> equals = ParcelUtils.readString(parcel, field)
            else -> ParcelUtils.skipField(parcel, field)
          }
        }
        ParcelUtils.checkEnd(parcel, end)
        StringPair(`data`, equals)
      }
      // Two strings follow in constructor order.
      26 ->
        SessionModel(parcel.readString(), parcel.readString())
      // Nullable values come as a presence int followed by the value, and the plain boolean comes
      // with no presence int.
      27 -> {
        // Reading ints 1, 0 gives false, reading 1, 5 gives true, and reading just 0 gives null
        // without a second int being read.
        val enableOneClick = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val enableRemember = parcel.readInt() != 0
        // After a presence int, the map holds a count and then each entry as a key string, a
        // presence int and, when that int is nonzero, a nested SessionSetupInstallmentOptions.
        val installmentOptions = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          // LinkedHashMap keeps entries in read order, and a repeated key keeps its first position
          // but takes the later value.
          val options = LinkedHashMap<String, SessionSetupInstallmentOptions?>(size)
          repeat(size) {
            options[parcel.readString()] =
              if (parcel.readInt() == 0) null
              else SessionSetupInstallmentOptions.CREATOR.createFromParcel(parcel)
          }
          options
        }
        val hideCvcForStoredCard = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        SessionSetupConfiguration(enableOneClick, enableRemember, installmentOptions, hideCvcForStoredCard)
      }
      28 -> {
        // The string list comes first with no separate presence int; whether null can come back
        // depends on Parcel.createStringArrayList.
        val card = parcel.createStringArrayList()
        // A presence int of 0 yields null; otherwise the next int is the limit, so ints 1, 12 give
        // 12.
        val sizeLimit = if (parcel.readInt() == 0) null else parcel.readInt()
        // Ints 1, 2, 3, 6 give the list [3, 6], and a lone 0 gives null.
        val ariaLabel = if (parcel.readInt() != 0) {
          val size = parcel.readInt()
          val values = ArrayList<Int>(size)
          repeat(size) {
            values.add(parcel.readInt())
          }
          values
        } else {
          null
        }
        SessionSetupInstallmentOptions(card, sizeLimit, ariaLabel)
      }
      else ->
        SessionSetupResponse(
          parcel.readString(),
          parcel.readString(),
          parcel.readParcelable<Amount>(SessionSetupResponse::class.java.classLoader),
          parcel.readString(),
          parcel.readParcelable<PaymentMethodsApiResponse>(SessionSetupResponse::class.java.classLoader),
          parcel.readString(),
          if (parcel.readInt() == 0) null else SessionSetupConfiguration.CREATOR.createFromParcel(parcel),
          parcel.readString(),
        )
    }
  }

  /**
   * Branch numbers match createFromParcel, so an instance creates arrays of the same type it
   * reads, and any kind outside 0 to 28 falls to SessionSetupResponse in both.
   */
  override fun newArray(size: Int): Array<out Any?> =
    when (this.kind) {
      // Every slot starts as null until the caller fills it.
      0 -> arrayOfNulls<ComponentConfiguration>(size)
      1 -> arrayOfNulls<IntentResult>(size)
      2 -> arrayOfNulls<NamedStringList>(size)
      3 -> arrayOfNulls<ConnectivityResponse>(size)
      4 -> arrayOfNulls<PendingResultResponse>(size)
      5 -> arrayOfNulls<RecordEntry>(size)
      6 -> arrayOfNulls<Trace>(size)
      7 -> arrayOfNulls<ChallengeConfiguration>(size)
      8 -> arrayOfNulls<ItemEntry>(size)
      9 -> arrayOfNulls<ChallengeToken>(size)
      10 -> arrayOfNulls<FingerprintToken>(size)
      11 -> arrayOfNulls<SubmitFingerprintRequest>(size)
      12 -> arrayOfNulls<SubmitFingerprintResponse>(size)
      13 -> arrayOfNulls<NativeRedirectRequest>(size)
      14 -> arrayOfNulls<NativeRedirectResponse>(size)
      15 -> arrayOfNulls<SettingsRequest>(size)
      16 -> arrayOfNulls<PendingIntentResult>(size)
      17 -> arrayOfNulls<StringFieldsRequest>(size)
      18 -> arrayOfNulls<MenuOptionKindD>(size)
      19 -> arrayOfNulls<RoutineListState>(size)
      20 -> arrayOfNulls<ApplianceRequest>(size)
      21 -> arrayOfNulls<ApplianceRemoval>(size)
      22 -> arrayOfNulls<StringPairRequest>(size)
      23 -> arrayOfNulls<PendingIntentHolder>(size)
      24 -> arrayOfNulls<UriRecord>(size)
      25 -> arrayOfNulls<StringPair>(size)
      26 -> arrayOfNulls<SessionModel>(size)
      27 -> arrayOfNulls<SessionSetupConfiguration>(size)
      28 -> arrayOfNulls<SessionSetupInstallmentOptions>(size)
      else -> arrayOfNulls<SessionSetupResponse>(size)
    }
}
