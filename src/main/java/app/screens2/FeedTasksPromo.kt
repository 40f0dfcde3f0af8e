/*
 * Combines an analytics base type with a companion of unrelated static helpers. Subclasses supply
 * a name and optional extra fields, which toDescriptor wraps into an event. FeedPromoScreen
 * collects the promo view model's state, keeps only task-capable appliances and passes them, with
 * four localized titles, to the shared scaffold. Two map helpers add country and credential
 * fields. readBuiltInPackage checks a stream's version header before it parses a package fragment.
 * The last four functions maintain a compact hash table: its bucket array holds 1-based entry
 * indices, and each entry packs a next link under the mask with the hash's high bits above it.
 */
package app.screens2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel as localizedLabel
import app.analytics.AnalyticsEvent as EventDescriptor
import app.labels.labelKey
import app.tasks.TasksPromoContent
import app.tasks.TasksPromoViewModel
import app.tasks.isTaskCapable
import app.ui.background.ScaffoldBackground.Default as PlainBackground
import app.ui.scaffold.ScaffoldInsets
import app.screens2.FeedPromoScaffold as ScreenScaffold
import app.country.Country
import com.google.common.base.Objects as ObjectSupport
import topbar.TitleStyle
import app.ui.topbar.backNavigation
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel

abstract class FeedTasksPromo {

    abstract fun getName(): String

    open fun getExtraData(): Map<String, String> = emptyMap()

    fun toDescriptor(): EventDescriptor {
        // The first argument is a fixed constant passed unchanged. Name and extras are read from
        // the subclass on every call, so an overridden getExtraData is evaluated each time.
        return EventDescriptor(4, getName(), getExtraData())
    }

    companion object {
        @JvmStatic
        @Composable
        fun FeedPromoScreen(navController: NavController) {
            val labels = LabelResolver()
            val scrollState = rememberScrollState()
            // Resolved on every composition in a fixed order (AirCon, Robot, Dehum, Purifier) and
            // handed to TasksPromoContent as one array.
            val titles = arrayOf(
                localizedLabel(labelKey("Feed_TasksPromo_AirCon")),
                localizedLabel(labelKey("Feed_TasksPromo_Robot")),
                localizedLabel(labelKey("Feed_TasksPromo_Dehum")),
                localizedLabel(labelKey("Feed_TasksPromo_Purifier"))
            )
            val viewModel = koinViewModel<TasksPromoViewModel>()
            // collectAsState makes the screen recompose whenever the repository state emits a new
            // value.
            val uiState by viewModel.repository.state.asStateFlow().collectAsState()
            // A null item list becomes an empty list, so the content never receives null.
            val appliances = uiState.content.applianceList.items?.filter { isTaskCapable(it) } ?: emptyList()
            // Keyed on navController, so the same callback instance survives recompositions until
            // the controller changes.
            val onBack: () -> Unit = remember<() -> Unit>(navController) { { navController.popBackStack() } }
            // The scaffold itself does not scroll; scrollState is passed to the content instead.
            ScreenScaffold(
                isScrollable = false,
                titleStyle = TitleStyle.INLINE,
                navigation = backNavigation(onBack),
                background = PlainBackground,
                insets = ScaffoldInsets,
                content = { TasksPromoContent(scrollState, labels, titles, appliances, navController, viewModel) }
            )
        }

        @JvmStatic
        fun withCountryCode(country: Country?): Map<String, String> {
            // The result holds exactly one entry, and a null country or null mcc yields an
            // empty-string value rather than a missing key.
            return emptyMap<String, String>() + ("countryCode" to (country?.mcc ?: ""))
        }

        @JvmStatic
        fun withCredentialType(map: Map<String, String>, credentialType: CredentialType?): Map<String, String> {
            // Map.plus returns a new map, so the caller's map is untouched and an existing
            // credentialType entry is replaced in the copy.
            return map + ("credentialType" to (credentialType?.name ?: ""))
        }

        @JvmStatic
        fun readBuiltInPackage(
            fqName: FqName,
            storageManager: StorageManager,
            module: ModuleDescriptor,
            stream: InputStream
        ): BuiltInsPackageFragmentImpl {
            val ourVersion = BuiltInsBinaryVersion.INSTANCE
            // use closes the stream whether parsing succeeds or throws. The header is an int count
            // followed by that many ints, and DataInputStream reads exactly those bytes, so
            // parseFrom continues on the same input right after them.
            val (proto, version) = stream.use { input ->
                val readVersion = java.io.DataInputStream(input).let { data -> BuiltInsBinaryVersion(*IntArray(data.readInt()) { data.readInt() }) }
                // A zero major version only matches the same minor; otherwise the major must match
                // and the minor must not be newer than ours
                val isCompatible = if (readVersion.major == 0) {
                    ourVersion.major == 0 && readVersion.minor == ourVersion.minor
                } else {
                    // For example, with ours at 1.5, a read version of 1.3 is accepted, while 1.6
                    // and 2.0 are both rejected.
                    readVersion.major == ourVersion.major && readVersion.minor <= ourVersion.minor
                }
                val packageProto = if (isCompatible) {
                    // The registry lets parseFrom recognize the built-ins extension fields in the
                    // fragment.
                    val extensionRegistry = ExtensionRegistryLite.newInstance()
                    BuiltInsProtoBuf.registerAllExtensions(extensionRegistry)
                    ProtoBuf.PackageFragment.parseFrom(input, extensionRegistry)
                } else {
                    // An incompatible version skips parsing entirely, and the null triggers the
                    // exception below.
                    null
                }
                // The version read from the file is returned alongside the fragment, so both the
                // error message and the constructed fragment use it.
                packageProto to readVersion
            }
            if (proto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: expected " + ourVersion +
                        ", actual " + version + ". Please update Kotlin"
                )
            }
            // The constructor is looked up by its exact parameter types and made accessible, so a
            // change to its signature shows up only at runtime as NoSuchMethodException.
            return BuiltInsPackageFragmentImpl::class.java.getDeclaredConstructor(FqName::class.java, StorageManager::class.java, ModuleDescriptor::class.java, ProtoBuf.PackageFragment::class.java, BuiltInsBinaryVersion::class.java, java.lang.Boolean.TYPE).apply { isAccessible = true }.newInstance(fqName, storageManager, module, proto, version, false)
        }

        // Finds the entry for the key (and the value, if values are given), unlinks it from its
        // bucket chain and returns its index, or -1 if there is none
        @JvmStatic
        fun findKeyIndex(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            val hash = HashSupport.smear(key)
            // For example, with mask 7 (8 buckets) and hash 0x2B, the bucket is 3 and the stored
            // prefix below is 0x28.
            val tableIndex = hash and mask
            // Buckets and links store entry index plus one, so 0 marks an empty bucket or the end
            // of a chain.
            var next = getArrayValue(tableIndex, table)
            if (next == 0) {
                return -1
            }
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // The cheap prefix comparison filters entries before equals is called. When values
                // is null, a key match alone is enough.
                if ((entry and hashPrefixMask) == hashPrefix &&
                    ObjectSupport.equal(key, keys[entryIndex]) &&
                    (values == null || ObjectSupport.equal(value, values[entryIndex]))
                ) {
                    val newNext = entry and mask
                    if (lastEntryIndex == -1) {
                        // The removed entry was the chain head, so the bucket now points to its
                        // successor.
                        setArrayValue(tableIndex, table, newNext)
                    } else {
                        // The predecessor keeps its own high hash bits and takes over the removed
                        // entry's link.
                        entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefixMask)
                    }
                    // Only the chain link is cut; the slot's data in entries, keys and values is
                    // left in place.
                    return entryIndex
                }
                next = entry and mask
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }

        // Picks the smallest element type that can hold indices for the given bucket count
        @JvmStatic
        fun newHashArray(buckets: Int): Any {
            // For example, 300 fails because highestOneBit(300) is 256, while 1024 passes and gets
            // a ShortArray.
            if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
            }
            return when {
                buckets <= 256 -> ByteArray(buckets)
                buckets <= 65536 -> ShortArray(buckets)
                else -> IntArray(buckets)
            }
        }

        @JvmStatic
        fun getArrayValue(index: Int, table: Any): Int {
            // Masking reads the stored value as unsigned, so a byte written from 200 reads back as
            // 200, not -56.
            return when (table) {
                is ByteArray -> table[index].toInt() and 0xff
                is ShortArray -> table[index].toInt() and 0xffff
                else -> (table as IntArray)[index]
            }
        }

        @JvmStatic
        fun setArrayValue(index: Int, table: Any, value: Int) {
            // toByte and toShort keep only the low bits, so values must fit the array's unsigned
            // element range.
            when (table) {
                is ByteArray -> table[index] = value.toByte()
                is ShortArray -> table[index] = value.toShort()
                else -> (table as IntArray)[index] = value
            }
        }

    }
}
