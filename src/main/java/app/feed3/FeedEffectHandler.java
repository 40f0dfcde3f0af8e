/*
 * Routes each dispatched action to an asynchronous effect, choosing the routing table by the
 * integer kind fixed at construction. handle casts the state to AppState and, for a matching
 * action type, builds a new continuation from whatever it needs (this handler, the action, the
 * command channel or the state) and wraps it in a SuspendDispatcher. Unmatched actions get
 * NoEffect.instance. The three stored objects are untyped, and their roles depend on which
 * constructor filled them. Static helpers take the first feed item's date after sorting and test
 * dates against windows of seven and 365 days before the current UTC time.
 */
package app.feed3;

import app.account2.LoadAccountPreferencesDone;
import app.actions3.SetCountry;
import app.appliance32.LoadAirQualityHistoricalDataAction;
import appliance.LoadAirQualityHistoricalDataContinuation;
import app.appliance32.LoadLatestOutdoorAirQualityValue;
import appliance.LoadLatestOutdoorAirQualityValueContinuation;
import app.connectivity2.CacheManager;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.codec.DefaultValues;
import app.zallemex.SuspendDispatcher;
import faq.FetchFaqsAction;
import feeditems.FeedItem;
import feeditems.FeedItems;
import app.flags.PollenStateSync;
import app.home.AccessibilityTracker;
import app.home.FourWeekDeprecationLoader;
import app.home.FourWeekDeprecationSaver;
import app.home.HomeFlagsLoader;
import home.LoadFourWeekDeprecation;
import home.LoadTwoWeekDeprecation;
import home.SaveFourWeekDeprecation;
import home.SaveTwoWeekDeprecation;
import app.home.TwoWeekDeprecationLoader;
import app.home.TwoWeekDeprecationSaver;
import java.util.Collection;
import monitoring.ResourceMonitor;
import preferences.AccountPreferencesLoadedContinuation;
import preferences.ItemListReceivedContinuation;
import preferences.LoadPreferences;
import preferences.LoadPreferencesContinuation;
import preferences.PreferencesContinuation;
import preferences.SavePreference;
import preferences.SavePreferenceContinuation;
import preferences.UpdatePreference;
import preferences.UpdatePreferenceContinuation;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.EffectHandler;
import app.wellbeing.reducer.State;
import app.review.SendInAppReviewEvent;
import routine.ClearEventsContinuation;
import routine.FetchEventsContinuation;
import routine.RefreshEventsContinuation;
import routine.ResetEventsContinuation;
import routine.RoutineEventAction;
import routine.RoutineEventContinuation;
import app.routine2.RoutineEventsClearAction;
import app.routine2.RoutineEventsFetchAction;
import app.routine2.RoutineEventsRefreshAction;
import app.routine2.RoutineEventsResetAction;
import routine.RoutineService;
import routine.SetOrCreateEventsContinuation;
import app.routine2.SetOrCreateModifiableEvents;
import app.routine2.TimeEvent;
import routine.TimeEventContinuation;
import sorting.ItemSelector;
import app.care.debugmenu.AppState;
import app.flow.CommandChannel;
import store.NoEffect;
import app.ui10.s3_2;
import app.websocket.ItemListHolder;
import app.setup2.StartAction;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Effect handler shared by several features; {@link #kind} selects which group of actions it serves.
 */
public final class FeedEffectHandler implements EffectHandler {
  /**
   * Chooses the table in handle: 0 feed actions, 1 routine events, 2 always SendInAppReviewEvent,
   * 3 always PollenStateSync, 4 deprecation and home flags, 5 always FetchFaqsAction, 6
   * preferences, and any other value the two air-quality actions.
   */
  public final int kind;
  /**
   * Which object sits in payloadCache, payloadProvider and source depends on the constructor; for
   * example, source is a RoutineService for kind 1 but a ResourceMonitor for kind 4.
   */
  public final Object payloadCache;
  public final Object payloadProvider;
  public final Object source;

  /**
   * General constructor for any kind; nothing checks that the three objects fit what that kind's
   * continuations expect.
   */
  public FeedEffectHandler(Object source, Object payloadCache, Object payloadProvider, int kind) {
    super();
    this.kind = kind;
    this.source = source;
    this.payloadCache = payloadCache;
    this.payloadProvider = payloadProvider;
  }

  /**
   * Fixes kind 1, so handle uses the routine-event table; the dispatcher is stored as
   * payloadProvider.
   */
  public FeedEffectHandler(RoutineService serverService, TrackingDispatcher dispatcher, CacheManager payloadCache) {
    super();
    this.kind = 1;
    this.source = serverService;
    this.payloadProvider = dispatcher;
    this.payloadCache = payloadCache;
  }

  /**
   * Fixes kind 4, the deprecation and home-flag table; the ResourceMonitor is stored as source.
   */
  public FeedEffectHandler(CacheManager payloadCache, FeatureToggleManager payloadProvider, ResourceMonitor resourceMonitor) {
    super();
    this.kind = 4;
    this.payloadCache = payloadCache;
    this.payloadProvider = payloadProvider;
    this.source = resourceMonitor;
  }

  /**
   * Returns the date of the first item after sorting all feed items, or a default date if there is none.
   */
  public static final app.time.codec.B_2 firstItemDate(FeedEffectHandler handler, FeedItems feedItems) {
    // Joins primaryItems then secondaryItems, sorts the union with ItemSelector(7) and keeps the
    // head, or null when both lists are empty; with two empty lists the method returns
    // DefaultValues.dateTime.
    FeedItem first = (FeedItem) kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.plus((Collection) feedItems.primaryItems, (Iterable) feedItems.secondaryItems), new ItemSelector(7)));
    app.time.codec.B_2 dateTime;
    // Only the head is inspected: if its dateTime is null, later items are not tried and the
    // default is returned.
    if (first != null) {
      dateTime = first.dateTime;
      if (dateTime != null) {
        return dateTime;
      }
    }
    dateTime = DefaultValues.dateTime;
    return dateTime;
  }

  /**
   * Returns whether the given date lies within the last seven days.
   */
  public static final boolean isWithinLastWeek(FeedEffectHandler handler, app.time.codec.B_2 dateTime) {
    // Cutoff is exactly seven days before the system UTC clock, so the same input can give a
    // different answer as time passes.
    kotlinx.datetime.Instant weekAgo = adapters.ComposeBridge.instantMinus(new kotlinx.datetime.Instant(java.time.Clock.systemUTC().instant()), kotlin.time.DurationKt.toDuration(7, kotlin.time.DurationUnit.DAYS));
    // Strict comparison: a value equal to the converted cutoff counts as outside the week and
    // returns false.
    return dateTime.compareTo(s3_2.i(weekAgo, app.time.codec.F_2.b)) > 0;
  }

  /**
   * Returns true for an empty date or one older than 365 days, false for null.
   */
  public static final boolean isOlderThanYear(FeedEffectHandler handler, String date) {
    boolean result = false;
    // Null leaves result false; an empty string skips parsing and falls through to result = true.
    if (date != null) {
      if (date.length() != 0) {
        // LocalDateTime.parse expects ISO-8601 text, so malformed input throws instead of yielding
        // a boolean.
        app.time.codec.B_2 dateTime = kotlinx.datetime.LocalDateTime.Companion.parse(date);
        // The cutoff is 365 days rather than a calendar year: on 2024-03-01 it lands on 2023-03-02
        // because of 29 February.
        kotlinx.datetime.Instant yearAgo = adapters.ComposeBridge.instantMinus(new kotlinx.datetime.Instant(java.time.Clock.systemUTC().instant()), kotlin.time.DurationKt.toDuration(365, kotlin.time.DurationUnit.DAYS));
        // A date at or after the cutoff returns false; earlier dates fall through to true.
        if (dateTime.compareTo(s3_2.i(yearAgo, app.time.codec.F_2.b)) >= 0) {
          return result;
        }
      }
      result = true;
    }
    return result;
  }

  @Override
  public final Object handle(State state, Action2 action, CommandChannel commandChannel, SuspendLambda continuation) {
    // Unchecked cast: any state that is not an AppState throws ClassCastException before the kind
    // is looked at.
    AppState appState = (AppState) state;
    // Within each table the instanceof checks run top to bottom and the first match wins.
    switch(this.kind) {
      case 0: {
        Object result;
        if(action instanceof StartAction) {
          result = new SuspendDispatcher(new FeedFlagContinuation(this, null));
        }
        else if(action instanceof FeedShown) {
          result = new SuspendDispatcher(new FeedWebshopContinuation(appState, null));
        }
        else if(action instanceof LoadAccountPreferencesDone) {
          result = new SuspendDispatcher(new FeedInfoContinuation(appState, null));
        }
        else if(action instanceof ItemListHolder) {
          result = new SuspendDispatcher(new ShowInfoMessageContinuation(this, action, appState, null));
        }
        else if(action instanceof FeedDismiss) {
          result = new SuspendDispatcher(new SetShowInfoMessageContinuation(this, null));
        }
        else if(action instanceof PrepareData) {
          result = new SuspendDispatcher(new FeedRefreshContinuation(action, appState, null));
        }
        else if(action instanceof GetFeedItems) {
          result = new SuspendDispatcher(new FeedMiddlewareContinuation(this, action, commandChannel, appState, null));
        }
        else if(action instanceof FeedReload) {
          result = new SuspendDispatcher(new FeedFetchCollector(appState, null));
        }
        else if(action instanceof FeedLoad) {
          result = new SuspendDispatcher(new FeedNewItemsCheck(appState, this, null));
        }
        else if(action instanceof OnActionButtonClicked) {
          result = new SuspendDispatcher(new FeedActionHandler(action, commandChannel, null));
        }
        else if(action instanceof ExpandItem) {
          result = new SuspendDispatcher(new FetchFeedContinuation(action, null));
        }
        else {
          result = NoEffect.instance;
        }

        return result;
      }
      case 1: {
        Object result;
        if(action instanceof SetOrCreateModifiableEvents) {
          result = new SuspendDispatcher(new SetOrCreateEventsContinuation(this, action, commandChannel, appState, null));
        }
        else if(action instanceof RoutineEventsRefreshAction) {
          result = new SuspendDispatcher(new RefreshEventsContinuation(this, commandChannel, appState, null));
        }
        else if(action instanceof TimeEvent) {
          result = new SuspendDispatcher(new TimeEventContinuation(this, action, commandChannel, appState, null));
        }
        else if(action instanceof RoutineEventAction) {
          result = new SuspendDispatcher(new RoutineEventContinuation(this, action, appState, null));
        }
        else if(action instanceof RoutineEventsFetchAction) {
          result = new SuspendDispatcher(new FetchEventsContinuation(this, null));
        }
        else if(action instanceof RoutineEventsClearAction) {
          result = new SuspendDispatcher(new ClearEventsContinuation(this, null));
        }
        else if(action instanceof RoutineEventsResetAction) {
          result = new SuspendDispatcher(new ResetEventsContinuation(this, null));
        }
        else {
          result = NoEffect.instance;
        }

        return result;
      }
      case 2: {
        // Kinds 2, 3 and 5 never return NoEffect: every action, of any type, is handed to a new
        // continuation.
        return new SuspendDispatcher(new SendInAppReviewEvent(this, action, appState, null));
      }
      case 3: {
        return new SuspendDispatcher(new PollenStateSync(this, action, appState, null));
      }
      case 4: {
        Object result;
        if(action instanceof LoadFourWeekDeprecation) {
          result = new SuspendDispatcher(new FourWeekDeprecationLoader(this, null));
        }
        else if(action instanceof SaveFourWeekDeprecation) {
          result = new SuspendDispatcher(new FourWeekDeprecationSaver(this, action, null));
        }
        else if(action instanceof LoadTwoWeekDeprecation) {
          result = new SuspendDispatcher(new TwoWeekDeprecationLoader(this, null));
        }
        else if(action instanceof SaveTwoWeekDeprecation) {
          result = new SuspendDispatcher(new TwoWeekDeprecationSaver(this, action, null));
        }
        else if(action instanceof StartAction) {
          result = new SuspendDispatcher(new HomeFlagsLoader(this, null));
        }
        else if(action instanceof ItemListHolder) {
          result = new SuspendDispatcher(new AccessibilityTracker(this, null));
        }
        else {
          result = NoEffect.instance;
        }

        return result;
      }
      case 5: {
        return new SuspendDispatcher(new FetchFaqsAction(this, action, commandChannel, appState, null));
      }
      case 6: {
        Object result;
        if(action instanceof LoadAccountPreferencesDone) {
          result = new SuspendDispatcher(new AccountPreferencesLoadedContinuation(appState, null));
        }
        else if(action instanceof ItemListHolder) {
          result = new SuspendDispatcher(new ItemListReceivedContinuation(appState, null));
        }
        else if(action instanceof UpdatePreference) {
          result = new SuspendDispatcher(new UpdatePreferenceContinuation(action, null));
        }
        else if(action instanceof LoadPreferences) {
          result = new SuspendDispatcher(new LoadPreferencesContinuation(this, commandChannel, appState, null));
        }
        else if(action instanceof SavePreference) {
          result = new SuspendDispatcher(new SavePreferenceContinuation(this, action, appState, null));
        }
        else if(action instanceof SetCountry) {
          // The only branch that builds its continuation from a constant argument instead of this
          // handler, the action or the state.
          result = new SuspendDispatcher(new PreferencesContinuation(2, null));
        }
        else {
          result = NoEffect.instance;
        }

        return result;
      }
      // Any kind outside 0 to 6, negatives included, lands here.
      default: {
        Object result;
        if(action instanceof LoadAirQualityHistoricalDataAction) {
          result = new SuspendDispatcher(new LoadAirQualityHistoricalDataContinuation(this, action, appState, null));
        }
        else if(action instanceof LoadLatestOutdoorAirQualityValue) {
          result = new SuspendDispatcher(new LoadLatestOutdoorAirQualityValueContinuation(this, action, null));
        }
        else {
          result = NoEffect.instance;
        }

        return result;
      }
    }
  }
}
