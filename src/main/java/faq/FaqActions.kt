package faq

import app.feed3.FeedAction

/*
 * The FAQ actions that faq.FaqReducer reduces and no file of the tree gives, under the names the
 * reducer gives them, with the members it and faq.FetchFaqsAction read.
 */

/** Asks for the app's FAQs ("Profile_AppFAQ"); [clearCache] first drops FAQs kept in another language. */
data class ApplianceRequest(val clearCache: Boolean = false) : FeedAction()

/** Asks for the selected appliance's FAQs ("MenuItem_FAQ"); [clearCache] as for [ApplianceRequest]. */
data class ApplianceRemoval(val clearCache: Boolean = false) : FeedAction()

/** Collapses every answer of the FAQs shown. */
object AccountAlertState : FeedAction()
