// Written for the merged lambda app.account.ComposeScreenLambda (and prileno's module configurator), with the members they use.

package content

/** An item a content screen shows, built from the [source] it is read from. */
open class ContentItem(val source: Any? = null)
