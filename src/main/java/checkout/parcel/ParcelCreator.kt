/*
 * Rebuilds objects from an Android Parcel, with the integer `type` given at construction choosing
 * which class is built and which array type newArray returns. Types 0 to 3 read SafeParcelReader
 * blocks. Each block is a header, then fields tagged with ids in any order, then a check that
 * reading stopped at the block end. The values go into l_2, n_2, h_2 or w_2, and a field that
 * never appears keeps its default. All other types read a fixed run of untagged strings in order
 * and pass them by position to an Adyen payment method constructor. The two `when` blocks must map
 * every type to the same class.
 */
package checkout.parcel

import com.google.android.gms.common.Feature
import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.adyen.checkout.components.core.paymentmethod.ACHDirectDebitPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.BacsDirectDebitPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.BlikPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.CashAppPayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.ConvenienceStoresJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.DotpayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.EPSPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.EntercashPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.MolpayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingCZPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingPLPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingSKPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.OpenBankingPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayByBankPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayByBankUSPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PayEasyPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.SepaPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.SevenElevenPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.TwintPaymentMethod
import com.google.android.gms.common.api.Status
import checkout.parcel.h_2
import checkout.parcel.k_2
import checkout.parcel.l_2
import checkout.parcel.n_2
import checkout.parcel.q_2
import checkout.parcel.s_2
import checkout.parcel.t_2
import checkout.parcel.w_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * One instance serves only one kind of object, because `type` is fixed for its lifetime. Results
 * are typed Any?, so callers must cast to the class that matches `type`.
 */
class ParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any?> {

    /**
     * Branches 0 to 3 are driven by tags, so missing, repeated or reordered fields are tolerated
     * and a repeated id simply overwrites the earlier value. Every later branch depends on the
     * exact count and order of strings written.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (type) {
        0 -> {
            // validateObjectHeader() reads the block header and returns the position where the block ends. The loop
            // reads until that position.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // The default is 1, not 0, so an object whose field 1 was never written comes back
            // with 1.
            var intValue = 1
            // These stay null when their field ids are absent. Id 7 has no case, so a field 7 is
            // skipped like any unknown id.
            var payload: k_2? = null
            var firstBinder: IBinder? = null
            var secondBinder: IBinder? = null
            var pendingIntent: PendingIntent? = null
            var thirdBinder: IBinder? = null
            var name: String? = null
            // Fields may come in any order; ids not listed here are skipped by skipUnknownField() using the size
            // in their header, so unknown fields are passed over.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the low 16 bits of a header hold the field id
                when (header and 0xFFFF) {
                    1 -> intValue = SafeParcelReader.readInt(parcel, header)
                    // The nested object is decoded through k_2.CREATOR from the bytes that the
                    // field header sizes.
                    2 -> payload = SafeParcelReader.createParcelable(parcel, header, k_2.CREATOR)
                    3 -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                    4 -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                    5 -> secondBinder = SafeParcelReader.readIBinder(parcel, header)
                    6 -> thirdBinder = SafeParcelReader.readIBinder(parcel, header)
                    8 -> name = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            // ensureAtEnd() checks that reading stopped exactly at the block end.
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The constructor order differs from the id order: pendingIntent (id 4) is passed
            // after secondBinder (id 5). A change to either side must keep this mapping, or values
            // land in the wrong slots.
            l_2(intValue, payload, firstBinder, secondBinder, pendingIntent, thirdBinder, name)
        }
        // Type 1 has nine primitive or string fields. Numeric defaults are 0, except lastInt.
        1 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var firstInt = 0
            var shortValue: Short = 0
            var secondInt = 0
            var name: String? = null
            var firstDouble = 0.0
            var secondDouble = 0.0
            var floatValue = 0.0f
            var longValue = 0L
            // If id 9 is absent, lastInt stays -1, which keeps a missing field apart from a
            // written 0.
            var lastInt = -1
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the low 16 bits of a header hold the field id
                when (header and 0xFFFF) {
                    // Here the ids do not follow the constructor order: name is id 1 and longValue
                    // is id 2, yet both numbers 7 and 8 feed firstInt and secondInt.
                    1 -> name = SafeParcelReader.createString(parcel, header)
                    2 -> longValue = SafeParcelReader.readLong(parcel, header)
                    3 -> {
                        // readShort checks that the field holds 4 bytes. The short is stored as a full
                        // int and then narrowed, so only the low 16 bits are kept.
                        shortValue = SafeParcelReader.readShort(parcel, header)
                    }
                    4 -> firstDouble = SafeParcelReader.readDouble(parcel, header)
                    5 -> secondDouble = SafeParcelReader.readDouble(parcel, header)
                    6 -> floatValue = SafeParcelReader.readFloat(parcel, header)
                    7 -> firstInt = SafeParcelReader.readInt(parcel, header)
                    8 -> secondInt = SafeParcelReader.readInt(parcel, header)
                    9 -> lastInt = SafeParcelReader.readInt(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The arguments map to ids 1, 7, 3, 4, 5, 6, 2, 8, 9 in that order. For example, a
            // parcel holding only ids 1 and 2 yields the name, the long and zeros elsewhere, with
            // lastInt at -1.
            n_2(name, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, lastInt)
        }
        // Type 2 builds h_2, which can hold another h_2 through field 7, so decoding recurses as
        // deep as that nesting goes in the parcel.
        2 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            val defaultEntry: q_2 = s_2.d
            val emptyList = t_2.x
            var firstInt = 0
            var secondInt = 0
            var thirdInt = 0
            var firstText: String? = null
            var secondText: String? = null
            var thirdText: String? = null
            var parent: h_2? = null
            // The list starts as t_2.x and keeps it unless id 8 supplies a list of Feature.
            var list: List<*> = emptyList
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the low 16 bits of a header hold the field id
                when (header and 0xFFFF) {
                    1 -> firstInt = SafeParcelReader.readInt(parcel, header)
                    2 -> secondInt = SafeParcelReader.readInt(parcel, header)
                    3 -> firstText = SafeParcelReader.createString(parcel, header)
                    4 -> secondText = SafeParcelReader.createString(parcel, header)
                    5 -> thirdInt = SafeParcelReader.readInt(parcel, header)
                    6 -> thirdText = SafeParcelReader.createString(parcel, header)
                    7 -> parent = SafeParcelReader.createParcelable(parcel, header, h_2.CREATOR)
                    // createTypedList() reads a typed list of Feature items using their CREATOR.
                    8 -> list = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The arguments come from ids 1, 2, 3, 4, 6, 5, 8, 7: thirdText (id 6) is passed
            // before thirdInt (id 5), and list before parent.
            h_2(firstInt, secondInt, firstText, secondText, thirdText, thirdInt, list, parent)
        }
        // Type 3 carries one field. Any id other than 1 is skipped, and if id 1 occurs twice the
        // last Status wins.
        3 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var status: Status? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the low 16 bits of a header hold the field id
                if ((header and 0xFFFF) != 1) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                    continue
                }
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // status is null when the block has no field 1.
            w_2(status)
        }
        // No header or length guards these reads, so the strings must be read in exactly the count
        // and order they were written. ACH reads six. Reading one too few or too many shifts every
        // later value in the Parcel. readString yields null for a string written as null.
        4 -> ACHDirectDebitPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
        )
        5 -> BacsDirectDebitPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
        )
        6 -> BlikPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(),
        )
        // Card reads thirteen strings, the longest run here.
        7 -> CardPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
        )
        8 -> CashAppPayPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        )
        9 -> ConvenienceStoresJPPaymentMethod(
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        )
        // Types 10 to 13, 16 to 19 and 21 to 25 each read exactly three strings.
        10 -> DotpayPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        11 -> EPSPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        12 -> EntercashPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        13 -> GenericPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        14 -> GiftCardPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        )
        15 -> GooglePayPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
        )
        16 -> IdealPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        17 -> MBWayPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        18 -> MolpayPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        19 -> OnlineBankingCZPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        20 -> OnlineBankingJPPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
        )
        21 -> OnlineBankingPLPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        22 -> OnlineBankingSKPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        23 -> OpenBankingPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        24 -> PayByBankPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        25 -> PayByBankUSPaymentMethod(parcel.readString(), parcel.readString(), parcel.readString())
        26 -> PayEasyPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
        )
        27 -> SepaPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(),
        )
        // SevenEleven reads six strings. After it, any other `type`, such as 29 or -1, builds
        // TwintPaymentMethod from four strings.
        28 -> SevenElevenPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
        )
        else -> TwintPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(),
        )
    }

    /**
     * Gives the Parcel framework a typed array for the same class that createFromParcel builds for
     * this `type`. Every slot starts null, and a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<*> = when (type) {
        0 -> arrayOfNulls<l_2>(size)
        1 -> arrayOfNulls<n_2>(size)
        2 -> arrayOfNulls<h_2>(size)
        3 -> arrayOfNulls<w_2>(size)
        4 -> arrayOfNulls<ACHDirectDebitPaymentMethod>(size)
        5 -> arrayOfNulls<BacsDirectDebitPaymentMethod>(size)
        6 -> arrayOfNulls<BlikPaymentMethod>(size)
        7 -> arrayOfNulls<CardPaymentMethod>(size)
        8 -> arrayOfNulls<CashAppPayPaymentMethod>(size)
        9 -> arrayOfNulls<ConvenienceStoresJPPaymentMethod>(size)
        10 -> arrayOfNulls<DotpayPaymentMethod>(size)
        11 -> arrayOfNulls<EPSPaymentMethod>(size)
        12 -> arrayOfNulls<EntercashPaymentMethod>(size)
        13 -> arrayOfNulls<GenericPaymentMethod>(size)
        14 -> arrayOfNulls<GiftCardPaymentMethod>(size)
        15 -> arrayOfNulls<GooglePayPaymentMethod>(size)
        16 -> arrayOfNulls<IdealPaymentMethod>(size)
        17 -> arrayOfNulls<MBWayPaymentMethod>(size)
        18 -> arrayOfNulls<MolpayPaymentMethod>(size)
        19 -> arrayOfNulls<OnlineBankingCZPaymentMethod>(size)
        20 -> arrayOfNulls<OnlineBankingJPPaymentMethod>(size)
        21 -> arrayOfNulls<OnlineBankingPLPaymentMethod>(size)
        22 -> arrayOfNulls<OnlineBankingSKPaymentMethod>(size)
        23 -> arrayOfNulls<OpenBankingPaymentMethod>(size)
        24 -> arrayOfNulls<PayByBankPaymentMethod>(size)
        25 -> arrayOfNulls<PayByBankUSPaymentMethod>(size)
        26 -> arrayOfNulls<PayEasyPaymentMethod>(size)
        27 -> arrayOfNulls<SepaPaymentMethod>(size)
        // Type 28 is the last explicit case. Every other value, including out-of-range ones, gets
        // a TwintPaymentMethod array, matching the fallback in createFromParcel.
        28 -> arrayOfNulls<SevenElevenPaymentMethod>(size)
        else -> arrayOfNulls<TwintPaymentMethod>(size)
    }
}
