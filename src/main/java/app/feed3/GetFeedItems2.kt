package app.feed3

import oneapp.border.Brand2

/**
 * [GetFeedItems] under the names the survey submitter gives its values: [staleWhileRevalidate]
 * is its progress flag, [applianceList] the app's brand (as app.config6.AppConfig gives it) and
 * [freshDataRequired] its check for new items.
 */
fun GetFeedItems2(staleWhileRevalidate: Boolean, applianceList: Brand2, freshDataRequired: Boolean): GetFeedItems =
    GetFeedItems(staleWhileRevalidate, applianceList, freshDataRequired)
