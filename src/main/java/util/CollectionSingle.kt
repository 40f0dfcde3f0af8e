package util

/** Whether this collection holds exactly one element (see [CollectionChecks.isSingle]). */
fun Collection<*>.isSingle(): Boolean = CollectionChecks.isSingle(this)
