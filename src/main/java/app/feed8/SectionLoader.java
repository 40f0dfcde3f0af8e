/*
 * View model for a single feed section, seeded with a FeedV2ViewState. It passes the dispatcher
 * and the value 1 to StatefulViewModel and holds the section, layout and FlowViewModel it receives
 * in final fields.
 */
package app.feed8;

import kotlin.collections.EmptyList;

import app.config8.Dispatcher;

import app.feed7.FeedV2;

import app.viewmodel2.FlowViewModel;

import checkout.StatefulViewModel;

import app.feed7.FeedLayout;

import app.feed7.FeedSection;

public final class SectionLoader extends StatefulViewModel<FeedV2ViewState> {

    public final FeedSection section;
    public final FeedLayout feedLayout;
    public final FlowViewModel actions;

    public SectionLoader(Dispatcher dispatcher,
                         FeedSection section,
                         FeedLayout feedLayout,
                         FlowViewModel actions) {
        // The starting state is not loading, has an empty FeedV2 (all defaults),
        // and holds an empty list.
        super(new FeedV2ViewState(false, new FeedV2(), EmptyList.INSTANCE), dispatcher, 1);
        this.section = section;
        this.feedLayout = feedLayout;
        this.actions = actions;
    }
}
