package app.catalog

/** The product level an appliance pattern asks for; None matches every level. */
enum class ProductLevel {
    None,
}
