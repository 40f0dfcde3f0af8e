package C6

/**
 * A batch storage as app.sync4.DialogLambda kind 5 casts it: [a] confirms that the batch [batchId]
 * was read, handing its confirmation to [callback].
 */
interface k_2 {
    fun a(batchId: a_2, callback: (Any?) -> Any?)
}
