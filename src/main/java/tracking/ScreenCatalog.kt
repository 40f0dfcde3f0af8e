package tracking

/** A screen as the analytics know it: its [screenName] (sent as screen_name and screen_class). */
class CatalogScreen(val screenName: String)

/** The screens that report their views by name (the name as the code spells it). */
object ScreenCatalog {
    val productInformation: CatalogScreen = CatalogScreen("productInformation")
}
