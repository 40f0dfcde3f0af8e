// Stands in for kotlin-reflect's EnumEntrySyntheticClassDescriptor, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package enumentries

import deserializing.StorageManager
import lazyclasses.LazyAnnotations
import lazyclasses.LazyClass
import naming.Identifier
import resolving.NameTable
import sources.SourceMarkers

/** An enum entry of [owner], named [name]. */
class EnumEntryDescriptor private constructor(
    val owner: LazyClass,
    val name: Identifier,
    val names: NameTable,
    val annotations: LazyAnnotations,
    val source: SourceMarkers,
) {
    companion object {
        fun create(
            storageManager: StorageManager,
            owner: LazyClass,
            name: Identifier,
            names: NameTable,
            annotations: LazyAnnotations,
            source: SourceMarkers,
        ): EnumEntryDescriptor = EnumEntryDescriptor(owner, name, names, annotations, source)
    }
}
