/*
 * Action that replaces the brand stored in the feed state.
 */
package app.feed3

import oneapp.border.Brand2

data class SetWebShopBrand(val brand: Brand2) : FeedAction()
