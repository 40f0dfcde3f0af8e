/*
 * Rebuilds one of many parcelable model objects from an Android Parcel, picking the wire format by
 * the integer type fixed when the creator is built. Types 0 to 12 read fields by position in a
 * fixed order. Types 13 to 19 read a tagged-field layout bounded by an object header, and types 20
 * to 28 read small holders and placeholders. Any other type value decodes a large session
 * configuration. newArray switches on the same type, so its arrays hold the class that
 * createFromParcel builds. Because positional reads carry no field names, each branch's read order
 * must match the order in which the object was written.
 */
package app.parcel

import bundles.BundleResult
import results.ConnectionResult
import results.LongKeyedResult
import results.ResultFlags
import holder.ParcelHolder
import session.ConfigHolder
import session.ConfigItem
import session.EmptyConfig
import session.EmptyMarker
import session.EmptyPayload
import session.EmptyRequest
import session.ExtraData
import session.ExtraInfo
import session.ResponseMode
import session.ResponseType
import session.SessionConfig
import session.StringListHolder
import session.WrappedConfig
import saved.IntValueParcel
import safeparcel.SafeParcelReader
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import components.ComponentItem
import environment.ServerEnvironment
import extensions.ConfigExtension
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDisableTokenRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionDisableTokenResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionOrderRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionOrderResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsRequest
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionSetupRequest
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import java.util.Locale

/** Creates and sizes arrays for the parcelable type selected by [type]. */
class MultiTypeParcelCreator(val type: Int): Parcelable.Creator<Any> {
    /**
     * Each branch reads one object starting at the parcel's current position and leaves the
     * position just after it. Reads marked with !! throw NullPointerException when a required
     * string or parcelable was written as null. Type values outside 0 to 28, negatives included,
     * fall through to the SessionConfig branch.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (type) {
            // A string and then two parcelables, all required. Each nested parcelable is loaded
            // with the target class's class loader.
            0 -> return SessionBalanceRequest(
                source.readString()!!,
                source.readParcelable<PaymentMethodDetails>(SessionBalanceRequest::class.java.classLoader)!!,
                source.readParcelable<Amount>(SessionBalanceRequest::class.java.classLoader)!!
            )
            1 -> return SessionBalanceResponse(
                source.readString()!!,
                source.readParcelable<Amount>(SessionBalanceResponse::class.java.classLoader)!!,
                source.readParcelable<Amount>(SessionBalanceResponse::class.java.classLoader)!!
            )
            2 -> return SessionCancelOrderRequest(
                source.readString()!!,
                source.readParcelable<OrderRequest>(SessionCancelOrderRequest::class.java.classLoader)!!
            )
            // Two required strings, passed to the constructor in the order they are read.
            3 -> return SessionCancelOrderResponse(source.readString()!!, source.readString()!!)
            4 -> {
                val first = source.readString()!!
                val second = source.readString()!!
                // 0 marks a missing JSON object, 1 a present one
                val details = when (source.readInt()) {
                    // A flag other than 0 or 1 throws IllegalArgumentException, so a misaligned
                    // read stops here rather than building a request from the wrong bytes.
                    0 -> null
                    1 -> JSONObject(source.readString() ?: "")
                    else -> throw IllegalArgumentException("Invalid flag.")
                }
                // details is null when the flag was 0.
                return SessionDetailsRequest(first, second, details)
            }
            // Only the first two strings are required. The third string, the action, the fifth
            // string and the order response may all be null.
            5 -> return SessionDetailsResponse(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readParcelable<Action>(SessionDetailsResponse::class.java.classLoader),
                source.readString(),
                source.readParcelable<OrderResponse>(SessionDetailsResponse::class.java.classLoader)
            )
            6 -> return SessionDisableTokenRequest(source.readString()!!, source.readString()!!)
            7 -> return SessionDisableTokenResponse(source.readString()!!)
            8 -> return SessionOrderRequest(source.readString()!!)
            // Three required strings, read in constructor order.
            9 -> return SessionOrderResponse(source.readString()!!, source.readString()!!, source.readString()!!)
            10 -> return SessionPaymentsRequest(
                source.readString()!!,
                source.readParcelable<PaymentComponentData<*>>(SessionPaymentsRequest::class.java.classLoader)!!
            )
            // The last string is read after both nullable parcelables and is required, so it must
            // have been written last.
            11 -> return SessionPaymentsResponse(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readParcelable<Action>(SessionPaymentsResponse::class.java.classLoader),
                source.readParcelable<OrderResponse>(SessionPaymentsResponse::class.java.classLoader),
                source.readString()!!
            )
            // Only the first string is required; the order request may be null.
            12 -> return SessionSetupRequest(
                source.readString()!!,
                source.readParcelable<OrderRequest>(SessionSetupRequest::class.java.classLoader)
            )
            13 -> {
                // The returned end position bounds the field loop below. The same tagged-field
                // pattern repeats for types 13 to 19: read a header int, select the field by its
                // id, and hand the whole header to the matching reader.
                val end = SafeParcelReader.validateObjectHeader(source)
                var bundle: Bundle? = null
                var firstValue = 0
                var secondValue = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // Only the low 16 bits form the field id. For example, a header of 0x00080003
                    // gives id 3, which selects the bundle. The full header, upper bits included,
                    // is still passed to the reader.
                    when (header and 0xFFFF) {
                        1 -> firstValue = SafeParcelReader.readInt(source, header)
                        2 -> secondValue = SafeParcelReader.readInt(source, header)
                        3 -> bundle = SafeParcelReader.createBundle(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                // ensureAtEnd receives the same end value after the loop exits.
                SafeParcelReader.ensureAtEnd(source, end)
                // Fields absent from the parcel keep their defaults here: 0 for both ints and null
                // for the bundle.
                return BundleResult(firstValue, secondValue, bundle)
            }
            14 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var stringValue: String? = null
                var options: GoogleSignInOptions? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        // Only ids 2 and 5 are used. Any other id, such as 1 or 3, is skipped, so
                        // the string and options stay null if not present.
                        2 -> stringValue = SafeParcelReader.createString(source, header)
                        5 -> options = SafeParcelReader.createParcelable(source, header, GoogleSignInOptions.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                return SignInConfiguration(stringValue, options)
            }
            15 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var intent: PendingIntent? = null
                var firstValue = 0
                var secondValue = 0
                var stringValue: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> firstValue = SafeParcelReader.readInt(source, header)
                        2 -> secondValue = SafeParcelReader.readInt(source, header)
                        3 -> intent = SafeParcelReader.createParcelable(source, header, PendingIntent.CREATOR)
                        4 -> stringValue = SafeParcelReader.createString(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // Constructor arguments follow field ids 1, 2, 3 and 4 in order.
                return ConnectionResult(firstValue, secondValue, intent, stringValue)
            }
            16 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                // Defaults to -1 rather than 0, so a missing field 3 yields -1 in the result.
                var longValue = -1L
                var intValue = 0
                var stringValue: String? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> stringValue = SafeParcelReader.createString(source, header)
                        2 -> intValue = SafeParcelReader.readInt(source, header)
                        3 -> longValue = SafeParcelReader.readLong(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // The long comes first in the constructor even though it is field 3. The string
                // (field 1) and the int (field 2) follow.
                return LongKeyedResult(longValue, stringValue, intValue)
            }
            17 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var flag = false
                var fourthValue = 0
                var stringValue: String? = null
                var thirdValue = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> flag = SafeParcelReader.readBoolean(source, header)
                        2 -> stringValue = SafeParcelReader.createString(source, header)
                        3 -> thirdValue = SafeParcelReader.readInt(source, header)
                        4 -> fourthValue = SafeParcelReader.readInt(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // Argument order differs from the field ids: field 3, field 4, field 2 and then
                // field 1, the boolean.
                return ResultFlags(thirdValue, fourthValue, stringValue, flag)
            }
            18 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var stringValue: String? = null
                var intValue = 0
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> intValue = SafeParcelReader.readInt(source, header)
                        2 -> stringValue = SafeParcelReader.createString(source, header)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // The int from field 1 comes before the string from field 2.
                return Scope(intValue, stringValue)
            }
            19 -> {
                val end = SafeParcelReader.validateObjectHeader(source)
                var stringValue: String? = null
                var connectionResult: ConnectionResult? = null
                var intValue = 0
                var intent: PendingIntent? = null
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    when (header and 0xFFFF) {
                        1 -> intValue = SafeParcelReader.readInt(source, header)
                        2 -> stringValue = SafeParcelReader.createString(source, header)
                        3 -> intent = SafeParcelReader.createParcelable(source, header, PendingIntent.CREATOR)
                        // A nested ConnectionResult is built with its CREATOR inside this tagged
                        // field.
                        4 -> connectionResult = SafeParcelReader.createParcelable(source, header, ConnectionResult.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(source, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end)
                // Arguments are passed as field 1, field 2, field 3 and field 4, with each
                // nullable field left null when absent.
                return Status(intValue, stringValue, intent, connectionResult)
            }
            20 -> {
                // The constructor consumes its own part of the parcel first, and only then is the
                // value read.
                val holder = IntValueParcel(source)
                // The cast to Int? accepts a value written as null. A value of any other type
                // throws ClassCastException.
                holder.value = source.readValue(IntValueParcel::class.java.classLoader) as Int?
                return holder
            }
            // ParcelHolder reads its own fields from the parcel.
            21 -> return ParcelHolder(source)
            22 -> {
                // The int is read and discarded only to move past it. Dropping this read would
                // shift every later read in the parcel.
                source.readInt()
                return EmptyRequest()
            }
            // The resulting list is null when a null list was written.
            23 -> return StringListHolder(source.createStringArrayList())
            24 -> {
                source.readInt()
                return EmptyPayload()
            }
            // A nullable string, a nullable string list and a nullable ConfigItem, read in that
            // order.
            25 -> {
                val stringValue = source.readString()
                val list = source.createStringArrayList()
                val item = source.readParcelable<ConfigItem>(ConfigHolder::class.java.classLoader)
                return ConfigHolder(stringValue, list, item)
            }
            26 -> {
                // As with type 22, a single int is consumed so that the parcel position stays
                // aligned.
                source.readInt()
                return EmptyConfig()
            }
            27 -> {
                source.readInt()
                // EmptyMarker is an object, so every decode returns the same instance.
                return EmptyMarker
            }
            // The wrapped ConfigItem may be null.
            28 -> return WrappedConfig(source.readParcelable<ConfigItem>(WrappedConfig::class.java.classLoader))
            else -> {
                // One class loader serves all the nested parcelables of the configuration.
                val loader = SessionConfig::class.java.classLoader
                // The Locale is read through Java serialization. A null value passes the nullable
                // cast.
                val locale = source.readSerializable() as Locale?
                val environment = source.readParcelable<ServerEnvironment>(loader)
                val firstString = source.readString()
                val componentItem = source.readParcelable<ComponentItem>(loader)
                val amount = source.readParcelable<Amount>(loader)
                // A nullable Boolean uses a presence int followed, when present, by a value int
                // where nonzero means true. For example, ints 1 then 0 give false, while a single
                // 0 gives null and consumes only one int.
                val firstFlag = if (source.readInt() == 0) null else source.readInt() != 0
                val secondFlag = if (source.readInt() == 0) null else source.readInt() != 0
                val items: ArrayList<Parcelable?>?
                if (source.readInt() == 0) {
                    items = null
                } else {
                    // The element count follows a nonzero presence int. A presence int of 0 means
                    // a null list, which is distinct from an empty one.
                    val count = source.readInt()
                    items = ArrayList(count)
                    var index = 0
                    // Reads exactly count elements, each with its own class header. For example, a
                    // count of 3 reads three parcelables, and any of them may be null.
                    while (index != count) {
                        items.add(source.readParcelable<Parcelable>(loader))
                        index++
                    }
                }
                val secondString = source.readString()
                // Three more nullable Booleans follow, each using the same presence-then-value
                // encoding.
                val thirdFlag = if (source.readInt() == 0) null else source.readInt() != 0
                val fourthFlag = if (source.readInt() == 0) null else source.readInt() != 0
                val fifthFlag = if (source.readInt() == 0) null else source.readInt() != 0
                // Enums are read by name. An unknown name makes valueOf throw
                // IllegalArgumentException, and a present flag followed by a null string throws
                // through !!.
                val responseType = if (source.readInt() == 0) null else ResponseType.valueOf(source.readString()!!)
                val responseMode = if (source.readInt() == 0) null else ResponseMode.valueOf(source.readString()!!)
                // The nonzero test here still means "present". The CREATOR is called directly
                // instead of readParcelable, so no class name precedes these fields in the parcel.
                val extraInfo = if (source.readInt() != 0) ExtraInfo.CREATOR.createFromParcel(source) as ExtraInfo else null
                val extraData = source.readParcelable<ExtraData>(loader)
                val extension = source.readParcelable<ConfigExtension>(loader)
                // Arguments follow the same order as the reads above.
                return SessionConfig(
                    locale,
                    environment,
                    firstString,
                    componentItem,
                    amount,
                    firstFlag,
                    secondFlag,
                    items,
                    secondString,
                    thirdFlag,
                    fourthFlag,
                    fifthFlag,
                    responseType,
                    responseMode,
                    extraInfo,
                    extraData,
                    extension
                )
            }
        }
    }

    /**
     * Returns an array of nulls of length size, typed to match what createFromParcel builds for
     * the same type. Any value outside 0 to 28 yields a SessionConfig array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (type) {
            0 -> return arrayOfNulls<SessionBalanceRequest>(size)
            1 -> return arrayOfNulls<SessionBalanceResponse>(size)
            2 -> return arrayOfNulls<SessionCancelOrderRequest>(size)
            3 -> return arrayOfNulls<SessionCancelOrderResponse>(size)
            4 -> return arrayOfNulls<SessionDetailsRequest>(size)
            5 -> return arrayOfNulls<SessionDetailsResponse>(size)
            6 -> return arrayOfNulls<SessionDisableTokenRequest>(size)
            7 -> return arrayOfNulls<SessionDisableTokenResponse>(size)
            8 -> return arrayOfNulls<SessionOrderRequest>(size)
            9 -> return arrayOfNulls<SessionOrderResponse>(size)
            10 -> return arrayOfNulls<SessionPaymentsRequest>(size)
            11 -> return arrayOfNulls<SessionPaymentsResponse>(size)
            12 -> return arrayOfNulls<SessionSetupRequest>(size)
            13 -> return arrayOfNulls<BundleResult>(size)
            14 -> return arrayOfNulls<SignInConfiguration>(size)
            15 -> return arrayOfNulls<ConnectionResult>(size)
            16 -> return arrayOfNulls<LongKeyedResult>(size)
            17 -> return arrayOfNulls<ResultFlags>(size)
            18 -> return arrayOfNulls<Scope>(size)
            19 -> return arrayOfNulls<Status>(size)
            20 -> return arrayOfNulls<IntValueParcel>(size)
            21 -> return arrayOfNulls<ParcelHolder>(size)
            22 -> return arrayOfNulls<EmptyRequest>(size)
            23 -> return arrayOfNulls<StringListHolder>(size)
            24 -> return arrayOfNulls<EmptyPayload>(size)
            25 -> return arrayOfNulls<ConfigHolder>(size)
            26 -> return arrayOfNulls<EmptyConfig>(size)
            // EmptyMarker is an object, yet the array still has size slots, all of them null.
            27 -> return arrayOfNulls<EmptyMarker>(size)
            28 -> return arrayOfNulls<WrappedConfig>(size)
            else -> return arrayOfNulls<SessionConfig>(size)
        }
    }
}
