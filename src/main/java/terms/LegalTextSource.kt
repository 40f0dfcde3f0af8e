package terms

import requests.ConsentRequest

/** The legal texts of a consent screen: their links, items, attributes and the consent items to agree to. */
interface LegalTextSource {
    fun getLinks(): LinkedHashMap<*, *>
    fun getItems(): List<*>
    fun getAttributes(): LinkedHashMap<*, *>
    fun getSessionId(): String
    fun getIdentifier(): String
    fun getConsentItems(request: ConsentRequest): List<*>
    fun getDefaults(): Map<String, String>
}
