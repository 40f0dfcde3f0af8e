package scope

import feature.FeatureScope

/** Runs [block] in the write context of [feature]. */
fun withWriteContext(feature: FeatureScope, block: (FeatureScope) -> Unit) {
    block(feature)
}
