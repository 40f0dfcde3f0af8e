package app.di.definitions

import app.codec.TimeUtils

/** The order of appliance names (kind 10 of [DefinitionDispatcher]): natural string order, a null name first. */
val TimeUtils.nameComparator: Comparator<String?>
    get() = Comparator { a, b -> compareValues(a, b) }
