/*
 * Appends breadcrumbs to a trail, keeping only the newest ones.
 */
package app.trail

import app.breadcrumbs.Breadcrumb
import app.breadcrumbs.Breadcrumbs

/** Keeps the last [limit] breadcrumbs. */
class BreadcrumbTrail(private val limit: Int = 100) {
    /**
     * Limit 100: 98 kept plus 5 added drops the oldest 3.
     */
    fun merge(breadcrumbs: Breadcrumbs, added: List<Breadcrumb>): Breadcrumbs = Breadcrumbs((breadcrumbs.items + added).takeLast(limit))
}
