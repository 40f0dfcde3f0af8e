package app.appliance.model

/** The product family an appliance's product code belongs to: SUPEX, or any other family. */
enum class ProductFamily {
    SUPEX,
    OTHER;

    /** Whether this is the SUPEX family. */
    fun isSupexFamily(): Boolean = this == SUPEX

    companion object {
        /** The family of [code]: SUPEX when the code names it. */
        fun fromCode(code: String): ProductFamily = if (code.contains("SUPEX", ignoreCase = true)) SUPEX else OTHER
    }
}
