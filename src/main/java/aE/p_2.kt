package aE

/** A reorderable item's drag state under the name the compiled favourite card gives it (its callers pass a drag.ItemSpec). */
typealias p_2 = drag.ItemSpec
