/*
 * Event carrying the full list of marketing channels to save.
 */
package app.account2

data class SaveAcceptMarketingChannels(val marketingChannels: List<MarketingChannel>): AccountEvent()
