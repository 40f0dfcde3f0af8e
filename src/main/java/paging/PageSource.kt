package paging

/**
 * Where a pager's pages come from (app.ui11.AirQualityComposables.showPagerItems): seen only in
 * casts and parameters (CYCLE.md ruling 5), no members.
 */
open class PageSource
