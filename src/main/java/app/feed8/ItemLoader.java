/*
 * View model for the expanded feed view. It starts from a FeedV2ExpandedViewState of two nulls and
 * false and holds the feed layout, device source and tracking dispatcher it is given.
 */
package app.feed8;

import app.config8.Dispatcher;

import app.connectivity2.TrackingDispatcher;

import app.device.DeviceSource;

import checkout.StatefulViewModel;

import feed.layout.FeedLayout;

public final class ItemLoader extends StatefulViewModel<FeedV2ExpandedViewState> {

    public final FeedLayout feedLayout;
    public final DeviceSource resources;
    public final TrackingDispatcher navigator;

    public ItemLoader(Dispatcher dispatcher,
                      FeedLayout feedLayout,
                      DeviceSource resources,
                      TrackingDispatcher navigator) {
        // The dispatcher and the value 1 go straight to StatefulViewModel.
        super(new FeedV2ExpandedViewState(null, null, false), dispatcher, 1);
        this.feedLayout = feedLayout;
        this.resources = resources;
        this.navigator = navigator;
    }
}
