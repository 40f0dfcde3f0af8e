package app.wellbeing

/** The model range of an air purifier, from its model code (README: placeholders). */
enum class PurifierModelType {
    A5,
    A7,
    Unknown;

    companion object {
        /** The range whose name matches the model code, Unknown for any other code or none. */
        fun fromModelInfo(modelInfo: PurifierModelInfo?): PurifierModelType =
            entries.firstOrNull { it.name.equals(modelInfo?.modelCode, ignoreCase = true) } ?: Unknown
    }
}

/** What an air purifier reports of its model: its [modelCode]. */
data class PurifierModelInfo(val modelCode: String?)
