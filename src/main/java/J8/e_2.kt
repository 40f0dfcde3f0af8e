package J8

/** The coroutine scope, under the short name app/navigation9/SheetRoute.kt gives it (kotlinx.coroutines'). */
typealias e_2 = kotlinx.coroutines.CoroutineScope
