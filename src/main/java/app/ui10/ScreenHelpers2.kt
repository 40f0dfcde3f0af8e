/*
 * Collects unrelated helpers: a divider composable, a loggable description for module replies, a
 * JVM member key built from reflection descriptors, and the bucket core of a compact hash table.
 * createTable, getEntry and setEntry share one rule: the table is a byte, short or int array, and
 * each slot holds a 1-based entry index, with 0 meaning empty. lookupEntry walks chains kept in a
 * next array. In each element, the bits under mask link to the next entry and the bits above mask
 * hold that entry's hash prefix. ScreenHelpers2 exposes describeObject as a static method.
 */
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.niu.OcpResponse
import theme.AppTheme
import datepicker.ComposeUtils
import app.wellbeing.reducer.DescribedResponse
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

@Composable
fun ScreenBackground(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .height(AppTheme.spacing.dividerHeight())
            .clip(CircleShape)
            .background(
                color = AppTheme.colors().divider(),
                shape = RectangleShape
            )
    )
}

fun describeObject(m: OcpResponse): String {
    // Uses the reply's own describe() when it is a DescribedResponse, otherwise toString().
    return if (m is DescribedResponse) m.describe() else m.toString()
}

fun buildMemberKey(classDescriptor: ClassDescriptor, s: String): String {
    // A Kotlin class with a mapped Java counterpart takes that Java class's internal name; any
    // other class's name is computed from its descriptor, and the member name follows a dot.
    val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe())
    val internalName = if (classId != null) {
        JvmClassName.byClassId(classId).internalName
    } else {
        DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
    }
    return internalName + "." + s
}

// Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
fun lookupEntry(key: Any?, value: Any?, mask: Int, tableKey: Any?, next: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
    // Only the hash bits under mask pick the bucket; the bits above it are compared with the
    // stored prefix, which rejects most mismatches before equals runs.
    val hash = HashSmear.smearedHash(key)
    val tableIndex = hash and mask
    var entry = getEntry(tableIndex, tableKey)
    if (entry != 0) {
        val inverseMask = mask.inv()
        val hashPrefix = hash and inverseMask
        var lastEntryIndex = -1
        while (true) {
            // Stored links are 1-based so that 0 can end a chain.
            val entryIndex = entry - 1
            val stored = next[entryIndex]
            // Values are compared only when a values array is given; with null, a key match alone
            // is enough.
            if ((stored and inverseMask) == hashPrefix && com.google.common.base.Objects.equal(key, keys[entryIndex]) &&
                (values == null || com.google.common.base.Objects.equal(value, values[entryIndex]))
            ) {
                val newNext = stored and mask
                // Removing the chain head rewrites the table slot; otherwise the predecessor's
                // link bits are replaced and its own hash-prefix bits are kept.
                if (lastEntryIndex == -1) {
                    setEntry(tableIndex, tableKey, newNext)
                } else {
                    next[lastEntryIndex] = (newNext and mask) or (next[lastEntryIndex] and inverseMask)
                }
                return entryIndex
            }
            entry = stored and mask
            if (entry == 0) {
                return -1
            }
            lastEntryIndex = entryIndex
        }
    }
    return -1
}

fun createTable(i: Int): Any {
    // Accepts powers of two from 2 to 2^30 and picks the narrowest element type that can hold
    // every index: 256 gives ByteArray, 512 and 65536 ShortArray, 131072 IntArray.
    return if (i >= 2 && i <= 1 shl 30 && Integer.highestOneBit(i) == i) {
        if (i <= 1 shl 8) {
            ByteArray(i)
        } else if (i <= 1 shl 16) {
            ShortArray(i)
        } else {
            IntArray(i)
        }
    } else {
        throw IllegalArgumentException(ComposeUtils.concat(i, "must be power of 2 between 2^1 and 2^30: "))
    }
}

fun setEntry(i: Int, o: Any?, i1: Int) {
    if (o is ByteArray) {
        o[i] = i1.toByte()
    } else if (o is ShortArray) {
        o[i] = i1.toShort()
    } else {
        // Any other table object must be an IntArray, or the cast throws ClassCastException.
        o as IntArray
        o[i] = i1
    }
}

fun getEntry(i: Int, o: Any?): Int {
    return if (o is ByteArray) {
        // Masking undoes sign extension, so a stored byte of -1 reads back as 255.
        o[i].toInt() and 255
    } else if (o is ShortArray) {
        o[i].toInt() and '\uffff'.toInt()
    } else {
        o as IntArray
        o[i]
    }
}

/** The helpers above under the name their callers reach them by (ScreenHelpers2.describeObject(this)). */
object ScreenHelpers2 {
    /** The loggable description of a module reply: its own description when it gives one. */
    @JvmStatic
    fun describeObject(m: OcpResponse): String = app.ui10.describeObject(m)
}
