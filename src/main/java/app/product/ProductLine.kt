package app.product

/**
 * Project line of an air appliance (dehumidifier, purifier or air conditioner). [code] is the
 * upper-case project name that the appliance reports as its product line, model or project.
 */
enum class ProductLine(val code: String) {
    Ali("ALI"),
    Dolomite("DOLOMITE"),
    Beaver("BEAVER"),
    BlackHills("BLACKHILLS"),
    Yushan("YUSHAN"),
    Eagle("EAGLE"),
    Husky("HUSKY"),
    Emmanuelle("EMMANUELLE"),
    Daiane("DAIANE");

    val value: String get() = code
    val id: String get() = code

    fun code(): String = code
    fun productId(): String = code
    fun b(): String = code

    companion object {
        /** The line whose code matches [code] regardless of case, or null. */
        fun fromCode(code: String?): ProductLine? =
            entries.firstOrNull { it.code.equals(code?.trim(), ignoreCase = true) }

        fun fromName(name: String?): ProductLine? =
            entries.firstOrNull { it.name.equals(name?.trim(), ignoreCase = true) } ?: fromCode(name)
    }
}
