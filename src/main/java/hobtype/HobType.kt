package hobtype

import app.hob.HobSettings

/**
 * The kind of hob a product code names, read through the hob models the tree knows
 * ([HobSettings]): a combo model has an extractor built in; any other code has none.
 */
class HobType private constructor(val settings: HobSettings) {

    /** Whether the hob has an integrated extractor (a combo model). */
    fun hasIntegratedExtractor(): Boolean = settings.isCombo()

    companion object {
        /** The hob type of [code]; an unknown or missing code gives a hob without extractor. */
        fun fromCode(code: String?): HobType = HobType(HobSettings.fromModel(code))
    }
}
