package webshop

import app.serial2.UrlEntity

/*
 * The URL block's filter feed pages under the names WebshopLoader reads them by (the entity keeps
 * its wire names, filter_0_FeedURL and filter_5_FeedURL).
 */

/** The feed page of the appliance's filter 0. */
internal val UrlEntity.filter0FeedURL: String? get() = filter_0_FeedURL

/** The feed page of the appliance's filter 5. */
internal val UrlEntity.filter5FeedURL: String? get() = filter_5_FeedURL
