package collection

/** The open-addressing map of androidx.collection, with any keys and values. */
typealias HashedMap = androidx.collection.MutableScatterMap<Any?, Any?>

/** The open-addressing set of androidx.collection, with any elements. */
typealias HashedSet = androidx.collection.MutableScatterSet<Any?>
