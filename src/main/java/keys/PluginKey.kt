package keys

import io.ktor.util.AttributeKey

/**
 * The key under which an HTTP client plugin is installed and looked up in the client's
 * attributes: Ktor's own [AttributeKey], under the name the plugin builder and feature give it.
 */
typealias PluginKey = AttributeKey<Any>
