/*
 * Pairs a tab item with its card details and optional composable content.
 */
package app.di.lambdas

import androidx.compose.runtime.Composable
import display.config.TabItem

data class CardBigTabsData<T>(
    val tabItem: TabItem,
    val cardDetailsData: CardDetailsData<T>,
    val content: (@Composable () -> Unit)? = null
)
