/*
 * Finds the MopMode whose value equals the normalized input string, and falls back to NotSet when
 * nothing matches.
 */
package cleaning

import app.ui11.StringNormalizer

public object MopModeResolver {
    public fun findMopMode(`value`: String?): MopMode {
        val mopMode = MopMode.values().firstOrNull { mode ->
            mode.value == `value`?.let { StringNormalizer.e(it) }
        }
        return mopMode ?: MopMode.NotSet
    }
}
