package app.navigation7

import app.feed12.FeedItem

/** Opens the web shop at [webShopUrl] for the feed card [feedItem]. */
class NavigateToWebShop(@JvmField val feedItem: FeedItem, @JvmField val webShopUrl: String) : NavigationAction()
