/*
 * Returns the first Corner whose Corner.a value equals the normalized input string, or NotSet when
 * none matches.
 */
package cleaning

import app.ui11.StringNormalizer

public object DockTypeResolver {
    public fun findDockType(`value`: String?): Corner {
        val corner = Corner.b().firstOrNull { corner ->
            Corner.a(corner) == `value`?.let { StringNormalizer.e(it) }
        }
        return corner ?: Corner.NotSet
    }
}
