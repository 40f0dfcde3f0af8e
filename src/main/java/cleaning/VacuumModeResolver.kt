/*
 * Returns the first Stretch whose Stretch.a value equals the normalized input, or NotSet when none
 * matches.
 */
package cleaning

import app.ui11.StringNormalizer

public object VacuumModeResolver {
    public fun findVacuumMode(`value`: String?): Stretch {
        val stretch = Stretch.values().firstOrNull { mode ->
            Stretch.a(mode) == `value`?.let { StringNormalizer.e(it) }
        }
        return stretch ?: Stretch.NotSet
    }
}
