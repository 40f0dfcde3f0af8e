package app.feed8

import app.viewmodel2.FlowViewModel
import feed.items.FeedItemsBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

/*
 * What the item loader's feed update (FeedUpdateContinuation) reads: the rows builder it hands to
 * the state collector (state6), the app store whose state it follows (the builder's viewModel: the
 * one Koin holds) and the collection of that store's state flow into the collector (send).
 */

/** The builder of the feed rows that a feed update of this loader uses. */
internal val ItemLoader.state6: FeedItemsBuilder
    get() = FeedItemsBuilder()

/** The app store whose state the feed rows are built from (the one Koin holds). */
internal val FeedItemsBuilder.viewModel: FlowViewModel
    get() = GlobalContext.get().get()

/** Hands each value of this flow to [collector] (collects the flow into it). */
internal suspend fun Flow<Any?>.send(collector: FlowCollector<Any?>) = collect(collector)
