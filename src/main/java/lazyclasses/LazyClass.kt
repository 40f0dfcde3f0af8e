// Stands in for kotlin-reflect's DeserializedClassDescriptor, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package lazyclasses

import deserializing.StorageManager

/** A deserialized class's context: the shared components. */
class LazyContext(val components: Any?)

/** A class read from metadata. */
class LazyClass(val context: LazyContext)

/** Annotations computed on first use by [provider]. */
class LazyAnnotations(storageManager: StorageManager, provider: () -> Any?) {
    val annotations: Any? by storageManager.lazyValue(provider)
}

/** The enum entries of a class read from metadata: the entry protos by name ([d]) and the name table ([r]). */
class EnumEntryTable(val d: LinkedHashMap<naming.Identifier, protos.EntryProto>, val r: resolving.NameTable)
