package paging

/**
 * Where a pager's pages come from (app.ui11.AirQualityComposables.showPagerItems): seen only in
 * casts and parameters, no members.
 */
open class PageSource
