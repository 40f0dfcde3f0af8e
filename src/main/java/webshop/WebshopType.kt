package webshop

/** Which webshop page to open: the appliance's own page, or the page of one of its filters. */
enum class WebshopType {
    ApplianceWebshop,
    GreaseFilterWebshop,
    EvsaTecWebshop,
    AutoSenseFilterWebshop,
    comboHobFilterWebshop,
}
