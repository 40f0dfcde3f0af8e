/*
 * Collects static helpers on one abstract base: a lazily found class loader taken from a shared
 * background thread, a composable that speaks text to accessibility services, a SHA-1 digest of a
 * string, and lookups that turn month numbers and country codes into text keys. Only the
 * class-loader path keeps state, in the two companion fields for the thread and the loader, and it
 * fills them under the companion's lock so concurrent callers see one result. The other helpers
 * share no state and can be called in any order.
 */
package app.util

import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.api.Keys
import app.api.TextKey
import app.codec.Uuid
import app.codec.random
import dynamite.DynamiteLoaderThread
import kotlinx.coroutines.CoroutineScope
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Subclasses override value and error; the base returns null from both, so a caller that sees two
 * nulls gets neither a value nor a failure.
 */
abstract class LocaleHelper {

    open fun value(): Any? = null

    open fun error(): Throwable? = null

    companion object {
        // region Dynamic ClassLoader

        @JvmField
        var loaderThread: Thread? = null

        /**
         * Once non-null, this loader is returned as is; while it is null, each call repeats the
         * lookup. loaderThread, by contrast, is reused once it holds a thread, so later calls skip
         * the thread search.
         */
        @JvmField
        var cachedClassLoader: ClassLoader? = null

        // Finds or starts the shared "GmsDynamite" thread and caches its context class loader.
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // A non-null cached loader skips all thread work; @Synchronized on the companion makes
            // this check and the assignments below one step for concurrent callers.
            if (cachedClassLoader == null) {
                var result: Thread? = loaderThread
                if (result == null) {
                    // The search starts from the main looper thread's group; if that group is
                    // null, no thread is found and the cache stays empty for a later call.
                    val mainLooperGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainLooperGroup != null) {
                        // The block's value is stored in loaderThread: the found or new thread, or
                        // null if a SecurityException came before any thread was assigned.
                        loaderThread = synchronized(Void::class.java) {
                            var resultDynamiteLoaderThread: Thread? = null
                            try {
                                // enumerate fills at most this many slots and also walks nested
                                // groups, so a group with this name anywhere below the main group
                                // can match.
                                val groupCount = mainLooperGroup.activeGroupCount()
                                val matchingGroup = arrayOfNulls<ThreadGroup>(groupCount)
                                mainLooperGroup.enumerate(matchingGroup)
                                var dynamiteLoaderGroup: ThreadGroup? = null
                                for (currentGroup: ThreadGroup? in matchingGroup) {
                                    // The name must match exactly, and the first such group in
                                    // enumeration order wins.
                                    if ("dynamiteLoader" == currentGroup!!.name) {
                                        dynamiteLoaderGroup = currentGroup
                                        break
                                    }
                                }

                                // When no such group exists, one is created as a child of the main
                                // looper's group, so the thread below always lives under that
                                // name.
                                dynamiteLoaderGroup = dynamiteLoaderGroup ?: ThreadGroup(
                                    mainLooperGroup,
                                    "dynamiteLoader",
                                )
                                // As with groups, the array holds at most the count taken here,
                                // and the loop walks indices from 0 up to but not including
                                // threadCount.
                                val threadCount = dynamiteLoaderGroup.activeCount()
                                val resultArray = arrayOfNulls<Thread>(threadCount)
                                dynamiteLoaderGroup.enumerate(resultArray)
                                var i = 0

                                while (i < threadCount) {
                                    val currentThread = resultArray[i]
                                    // A thread with this name already in the group is reused
                                    // instead of starting a second one.
                                    if ("GmsDynamite" == currentThread!!.name) {
                                        resultDynamiteLoaderThread = currentThread
                                        break
                                    }
                                    i += 1
                                }

                                if (resultDynamiteLoaderThread == null) {
                                    // A new thread is started only when no match exists, and its
                                    // context class loader is set to null before start.
                                    val newThread = DynamiteLoaderThread(dynamiteLoaderGroup, "GmsDynamite")
                                    resultDynamiteLoaderThread = newThread
                                    newThread.contextClassLoader = null
                                    newThread.start()
                                }
                            } catch (e: SecurityException) {
                                // A refused enumeration or start is only logged; the block still
                                // yields whatever thread was assigned before the exception.
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup ${e.message}",
                                )
                            }
                            resultDynamiteLoaderThread
                        }
                        // Re-reads the field just written so result holds the thread stored by the
                        // block.
                        result = loaderThread
                    }
                }

                // Reads the loader while holding the thread's monitor. A null thread, a null
                // loader or a refused read all leave cachedClassLoader null, and the null check at
                // the top then makes the next call try again.
                cachedClassLoader = result?.let { thread ->
                    synchronized(thread) {
                        try {
                            // return@let leaves only the lambda, so this loader becomes the value
                            // assigned to cachedClassLoader, not the method's return value.
                            return@let thread.contextClassLoader
                        } catch (t: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader ${t.message}",
                            )
                            // The logged failure yields null, so the cache stays empty rather than
                            // the exception escaping.
                            null
                        }
                    }
                }
            }

            // Null whenever any step above failed, so callers must handle a missing loader.
            return cachedClassLoader
        }
        // endregion

        // A fresh key on every composition restarts the effect each time.
        @JvmStatic
        @Composable
        fun showText(
            text: String,
        ) {
            // The view of the current composition is the one that receives the announcement.
            val view = LocalView.current
            val key = Uuid.random().toString()
            // The lambda is remembered per text and view pair, so a new instance appears only when
            // either changes. The effect is still keyed on both the lambda and the random key.
            val onAction: suspend CoroutineScope.() -> Unit = remember(text, view) {
                { view.announceForAccessibility(text) }
            }
            // The remembered lambda is the effect body and runs in the effect's coroutine, calling
            // announceForAccessibility once per launch. Because the key changes, that is once
            // after each composition that reaches this call.
            LaunchedEffect(key, onAction)
        }

        /**
         * SHA-1 hash from string
         */
        @JvmStatic
        fun sha1(string: String?): ByteArray {
            // A null string is hashed as zero bytes, since digest does not accept a null array.
            val bytes: ByteArray = string?.toByteArray(StandardCharsets.UTF_8) ?: ByteArray(0)

            // getInstance throws NoSuchAlgorithmException if no provider supplies SHA-1. It is
            // rethrown unchecked as IllegalArgumentException, so callers need not declare it.
            val digest = try {
                MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalArgumentException(e)
            }

            // SHA-1 always yields 20 bytes whatever the input length, including the empty input
            // used for null. For example, "abc" is hashed from the three UTF-8 bytes 0x61 0x62
            // 0x63.
            return digest.digest(bytes)
        }

        /**
         * Maps 1 through 12 to two-digit keys, so 3 gives MonthNominative_03 and 11 gives
         * MonthNominative_11. Zero, 13 and negative values throw IllegalStateException, so a
         * caller holding a 0-based month, as java.util.Calendar uses, must add one first.
         */
        @JvmStatic
        fun getMonthNominative(monthOfYear: Int): TextKey =
            when (monthOfYear) {
                1 -> Keys.textKey("MonthNominative_01")
                2 -> Keys.textKey("MonthNominative_02")
                3 -> Keys.textKey("MonthNominative_03")
                4 -> Keys.textKey("MonthNominative_04")
                5 -> Keys.textKey("MonthNominative_05")
                6 -> Keys.textKey("MonthNominative_06")
                7 -> Keys.textKey("MonthNominative_07")
                8 -> Keys.textKey("MonthNominative_08")
                9 -> Keys.textKey("MonthNominative_09")
                10 -> Keys.textKey("MonthNominative_10")
                11 -> Keys.textKey("MonthNominative_11")
                12 -> Keys.textKey("MonthNominative_12")
                else -> throw IllegalStateException("Unknown month: $monthOfYear")
            }

        /**
         * Uses the same 1-based mapping and failure rule as getMonthNominative but with the
         * MonthSuperShort_ keys; 12 gives MonthSuperShort_12 and 0 throws.
         */
        @JvmStatic
        fun getMonthSuperShort(monthOfYear: Int): TextKey =
            when (monthOfYear) {
                1 -> Keys.textKey("MonthSuperShort_01")
                2 -> Keys.textKey("MonthSuperShort_02")
                3 -> Keys.textKey("MonthSuperShort_03")
                4 -> Keys.textKey("MonthSuperShort_04")
                5 -> Keys.textKey("MonthSuperShort_05")
                6 -> Keys.textKey("MonthSuperShort_06")
                7 -> Keys.textKey("MonthSuperShort_07")
                8 -> Keys.textKey("MonthSuperShort_08")
                9 -> Keys.textKey("MonthSuperShort_09")
                10 -> Keys.textKey("MonthSuperShort_10")
                11 -> Keys.textKey("MonthSuperShort_11")
                12 -> Keys.textKey("MonthSuperShort_12")
                else -> throw IllegalStateException("Unknown month: $monthOfYear")
            }

        /**
         * The code is upper-cased with the invariant locale before matching, so "de" and "De" both
         * give CountryName_DE whatever the device locale. Only the two-letter codes listed have
         * keys. Any other input, including an empty string or a three-letter code, returns null
         * instead of throwing, unlike the month lookups.
         */
        @JvmStatic
        fun getCountryName(countryCode: String): TextKey? =
            when (countryCode.uppercase()) {
                "AE" -> Keys.textKey("CountryName_AE")
                "AG" -> Keys.textKey("CountryName_AG")
                "AL" -> Keys.textKey("CountryName_AL")
                "AM" -> Keys.textKey("CountryName_AM")
                "AT" -> Keys.textKey("CountryName_AT")
                "AU" -> Keys.textKey("CountryName_AU")
                "AW" -> Keys.textKey("CountryName_AW")
                "AZ" -> Keys.textKey("CountryName_AZ")
                "BA" -> Keys.textKey("CountryName_BA")
                "BB" -> Keys.textKey("CountryName_BB")
                "BE" -> Keys.textKey("CountryName_BE")
                "BG" -> Keys.textKey("CountryName_BG")
                "BH" -> Keys.textKey("CountryName_BH")
                "BM" -> Keys.textKey("CountryName_BM")
                "BO" -> Keys.textKey("CountryName_BO")
                "BR" -> Keys.textKey("CountryName_BR")
                "BS" -> Keys.textKey("CountryName_BS")
                "BZ" -> Keys.textKey("CountryName_BZ")
                "CA" -> Keys.textKey("CountryName_CA")
                "CH" -> Keys.textKey("CountryName_CH")
                "CL" -> Keys.textKey("CountryName_CL")
                "CN" -> Keys.textKey("CountryName_CN")
                "CO" -> Keys.textKey("CountryName_CO")
                "CR" -> Keys.textKey("CountryName_CR")
                "CW" -> Keys.textKey("CountryName_CW")
                "CY" -> Keys.textKey("CountryName_CY")
                "CZ" -> Keys.textKey("CountryName_CZ")
                "DE" -> Keys.textKey("CountryName_DE")
                "DK" -> Keys.textKey("CountryName_DK")
                "DM" -> Keys.textKey("CountryName_DM")
                "EC" -> Keys.textKey("CountryName_EC")
                "EE" -> Keys.textKey("CountryName_EE")
                "ES" -> Keys.textKey("CountryName_ES")
                "FI" -> Keys.textKey("CountryName_FI")
                "FJ" -> Keys.textKey("CountryName_FJ")
                "FR" -> Keys.textKey("CountryName_FR")
                "GB" -> Keys.textKey("CountryName_GB")
                "GE" -> Keys.textKey("CountryName_GE")
                "GR" -> Keys.textKey("CountryName_GR")
                "GT" -> Keys.textKey("CountryName_GT")
                "GY" -> Keys.textKey("CountryName_GY")
                "HK" -> Keys.textKey("CountryName_HK")
                "HN" -> Keys.textKey("CountryName_HN")
                "HR" -> Keys.textKey("CountryName_HR")
                "HT" -> Keys.textKey("CountryName_HT")
                "HU" -> Keys.textKey("CountryName_HU")
                "ID" -> Keys.textKey("CountryName_ID")
                "IE" -> Keys.textKey("CountryName_IE")
                "IL" -> Keys.textKey("CountryName_IL")
                "IN" -> Keys.textKey("CountryName_IN")
                "IS" -> Keys.textKey("CountryName_IS")
                "IT" -> Keys.textKey("CountryName_IT")
                "JM" -> Keys.textKey("CountryName_JM")
                "JO" -> Keys.textKey("CountryName_JO")
                "JP" -> Keys.textKey("CountryName_JP")
                "KE" -> Keys.textKey("CountryName_KE")
                "KH" -> Keys.textKey("CountryName_KH")
                "KN" -> Keys.textKey("CountryName_KN")
                "KR" -> Keys.textKey("CountryName_KR")
                "KW" -> Keys.textKey("CountryName_KW")
                "KY" -> Keys.textKey("CountryName_KY")
                "LB" -> Keys.textKey("CountryName_LB")
                "LC" -> Keys.textKey("CountryName_LC")
                "LT" -> Keys.textKey("CountryName_LT")
                "LU" -> Keys.textKey("CountryName_LU")
                "LV" -> Keys.textKey("CountryName_LV")
                "MA" -> Keys.textKey("CountryName_MA")
                "MD" -> Keys.textKey("CountryName_MD")
                "ME" -> Keys.textKey("CountryName_ME")
                "MK" -> Keys.textKey("CountryName_MK")
                "MM" -> Keys.textKey("CountryName_MM")
                "MT" -> Keys.textKey("CountryName_MT")
                "MY" -> Keys.textKey("CountryName_MY")
                "NG" -> Keys.textKey("CountryName_NG")
                "NI" -> Keys.textKey("CountryName_NI")
                "NL" -> Keys.textKey("CountryName_NL")
                "NO" -> Keys.textKey("CountryName_NO")
                "NZ" -> Keys.textKey("CountryName_NZ")
                "OM" -> Keys.textKey("CountryName_OM")
                "PA" -> Keys.textKey("CountryName_PA")
                "PE" -> Keys.textKey("CountryName_PE")
                "PH" -> Keys.textKey("CountryName_PH")
                "PL" -> Keys.textKey("CountryName_PL")
                "PT" -> Keys.textKey("CountryName_PT")
                "PY" -> Keys.textKey("CountryName_PY")
                "QA" -> Keys.textKey("CountryName_QA")
                "RO" -> Keys.textKey("CountryName_RO")
                "RS" -> Keys.textKey("CountryName_RS")
                "RU" -> Keys.textKey("CountryName_RU")
                "SA" -> Keys.textKey("CountryName_SA")
                "SE" -> Keys.textKey("CountryName_SE")
                "SG" -> Keys.textKey("CountryName_SG")
                "SI" -> Keys.textKey("CountryName_SI")
                "SK" -> Keys.textKey("CountryName_SK")
                "SR" -> Keys.textKey("CountryName_SR")
                "SV" -> Keys.textKey("CountryName_SV")
                "TH" -> Keys.textKey("CountryName_TH")
                "TR" -> Keys.textKey("CountryName_TR")
                "TT" -> Keys.textKey("CountryName_TT")
                "TW" -> Keys.textKey("CountryName_TW")
                "UA" -> Keys.textKey("CountryName_UA")
                "US" -> Keys.textKey("CountryName_US")
                "UY" -> Keys.textKey("CountryName_UY")
                "VC" -> Keys.textKey("CountryName_VC")
                "VG" -> Keys.textKey("CountryName_VG")
                "VI" -> Keys.textKey("CountryName_VI")
                "VN" -> Keys.textKey("CountryName_VN")
                "ZA" -> Keys.textKey("CountryName_ZA")
                else -> null
            }
    }
}
