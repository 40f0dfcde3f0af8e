package y5

import java.util.Queue

/**
 * An upload task of the batch upload worker (app.sync4.DialogCallback kind 3 and DialogLambda kind 5):
 * the shared task queue [a] that a finished task puts a fresh one back into, and what it uploads
 * with, the sdk core [d] and the feature [g].
 */
class b_2(@JvmField val a: Queue<b_2>, @JvmField val d: Any?, @JvmField val g: Any?)
