// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package feedrefs

/** The reference feed::onFeedItemSelected ([kind] 1). */
class FeedItemSelectRef(
    val kind: Int, private val receiver: feed.FeedViewModel, owner: Class<*>, name: String, signature: String, flags: Int, arity: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        receiver.onFeedItemSelected(item)
        return Unit
    }
}
