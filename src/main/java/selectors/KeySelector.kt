package selectors

import features.FeatureConfig

/**
 * The keys that a flow's distinctUntilChangedBy compares, merged by [kind]: kind 13 is the id of
 * the meatball menu's appliance (so its state is collected again only for another appliance). Any
 * other kind keys by the value itself.
 */
class KeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> (value as? FeatureConfig)?.appliance?.id
        else -> value
    }
}
