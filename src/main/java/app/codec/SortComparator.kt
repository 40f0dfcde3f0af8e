/*
 * Orders values of unrelated types with one Comparator, where kind picks the rule. Each branch
 * casts both arguments to the type it expects, so a mismatched kind throws ClassCastException.
 * Kind 0, used as TimeUtils.NATURAL_ORDER, is a case-folding, accent-aware text order.
 */
package app.codec

import androidx.camera.core.impl.Config
import adapters.LayoutNodeOrder
import app.appliance.model.Appliance
import albevex.ApplianceHandlers
import components.action.PelrovoMode
import files.FileSortConfig
import history.HistoryContinuation
import input.session.Platform
import android.util.Size
import java.io.File
import java.text.Normalizer
import kotlin.math.sign

class SortComparator(val kind: Int) : Comparator<Any?> {
    /**
     * The handlers argument is not kept; this constructor always picks kind 9.
     */
    constructor(handlers: ApplianceHandlers) : this(9)

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val aStr = a as String
                val bStr = b as String
                val minLength = minOf(aStr.length, bStr.length)
                
                for (i in 0 until minLength) {
                    val aChar = aStr[i].lowercaseChar()
                    val bChar = bStr[i].lowercaseChar()
                    // The class ranks are whitespace 1, other 2, surrogate 3, digit 4 and letter
                    // 5. So at the first differing class, spaces sort before digits and digits
                    // before letters.
                    val charClassDiff = TimeUtils.charClass(aChar) - TimeUtils.charClass(bChar)
                    if (charClassDiff != 0) return charClassDiff
                    
                    if (aChar.isLetter()) {
                        // NFD splits an accented letter into its base plus a mark, so first()
                        // yields the base. For example, 'é' against 'f' gives 'e' - 'f' = -1.
                        val aVowel = Normalizer.normalize(aChar.toString(), Normalizer.Form.NFD).first()
                        val bVowel = Normalizer.normalize(bChar.toString(), Normalizer.Form.NFD).first()
                        val vowelDiff = aVowel - bVowel
                        if (vowelDiff != 0) return vowelDiff
                    }
                    
                    val charDiff = aChar - bChar
                    if (charDiff != 0) return charDiff
                }
                
                val lengthDiff = aStr.length - bStr.length
                // Equal folded text of equal length falls back to case-sensitive compareTo, so "A"
                // sorts before "a".
                return if (lengthDiff != 0) lengthDiff else aStr.compareTo(bStr)
            }

            1 -> {
                // Only the integer before the first colon counts: "10:30" against "9:45" gives 10
                // - 9 = 1. A non-number throws.
                val aValue = (a as String).split(":")[0].toInt()
                val bValue = (b as String).split(":")[0].toInt()
                return aValue - bValue
            }

            2 -> {
                val aMode = a as Config.Option<*>
                val bMode = b as Config.Option<*>
                return aMode.id.compareTo(bMode.id)
            }

            3 -> (a as PelrovoMode).name.compareTo((b as PelrovoMode).name)

            // The arguments are swapped, giving descending name order.
            4 -> (b as File).name.compareTo((a as File).name)

            5 -> {
                val aFile = a as File
                val bFile = b as File
                val prefixLength = FileSortConfig.PREFIX_LENGTH
                // Both names must be at least PREFIX_LENGTH long, or substring throws.
                return aFile.name.substring(0, prefixLength).compareTo(bFile.name.substring(0, prefixLength))
            }

            6 -> LayoutNodeOrder.compareZ(a, b)

            7 -> Platform.comparator(a, b)

            8 -> {
                val aBytes = a as ByteArray
                val bBytes = b as ByteArray
                // Shorter arrays sort first. Arrays of equal length compare as signed bytes, so
                // 0x80 (-128) comes before 0x00.
                if (aBytes.size != bBytes.size) return aBytes.size - bBytes.size
                for (i in aBytes.indices) {
                    if (aBytes[i] != bBytes[i]) return aBytes[i] - bBytes[i]
                }
                return 0
            }

            9 -> {
                val aAppliance = a as Appliance
                val bAppliance = b as Appliance
                val aTimedOut = ApplianceHandlers.isConnectionTimedOut(aAppliance)
                val bTimedOut = ApplianceHandlers.isConnectionTimedOut(bAppliance)
                // Timed-out appliances come first and are equal among themselves; the rest go by
                // name.
                return if (aTimedOut && bTimedOut) 0 else if (aTimedOut) -1 else if (bTimedOut) 1 else aAppliance.name.compareTo(bAppliance.name)
            }

            10 -> {
                val aRange = a as Pair<*, *>
                val bRange = b as Pair<*, *>
                // Orders by span, second minus first: (2, 5) against (0, 10) gives 3 - 10 = -7.
                return ((aRange.second as Number).toInt() - (aRange.first as Number).toInt()) - ((bRange.second as Number).toInt() - (bRange.first as Number).toInt())
            }

            11 -> {
                val aSize = a as Size
                val bSize = b as Size
                // Areas are computed as Long so large sizes cannot overflow Int, and sign reduces
                // the result to -1, 0 or 1.
                return (aSize.width.toLong() * aSize.height - bSize.width.toLong() * bSize.height).sign
            }

            else -> {
                // Every kind not matched above, negatives included, ends up here.
                val aHistory = a as HistoryContinuation
                val bHistory = b as HistoryContinuation
                return aHistory.sortKey.compareTo(bHistory.sortKey)
            }
        }
    }
}
