/*
 * Middleware that answers each dispatched action by building a NotificationSettingsActionHandler
 * and wrapping it in a SuspendDispatcher. The handler receives the action, the state as an
 * AppState, this middleware and the command channel. The repository, tracker and analytics fields
 * are set once in the constructor and are public.
 */
package app.notification;

import analytics.Analytics;
import app.zallemex.SuspendDispatcher;
import app.care.debugmenu.AppState;
import app.flow.CommandChannel;
import app.connectivity2.TrackingDispatcher;
import app.notification2.NotificationGroupRepository;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.Middleware;
import app.wellbeing.reducer.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationMiddleware implements Middleware {

   public final NotificationGroupRepository repository;
   public final TrackingDispatcher tracker;
   public final Analytics analytics;

   public NotificationMiddleware(NotificationGroupRepository repository, TrackingDispatcher tracker, Analytics analytics) {
      this.repository = repository;
      this.tracker = tracker;
      this.analytics = analytics;
   }

   @Override
   public final Object handle(State state, Action2 action, CommandChannel commandChannel, kotlin.coroutines.Continuation continuation) {
      // The store's state must be an AppState; any other State type throws ClassCastException
      // before a handler is built.
      AppState previousState = (AppState) state;
      // A fresh handler is created for each call, so nothing built here carries over from one
      // action to the next.
      NotificationSettingsActionHandler notificationSettingsActionHandler = new NotificationSettingsActionHandler(action, previousState, this, commandChannel, null);
      // The continuation argument is not used; the handler is wrapped and returned rather than run
      // inline.
      return new SuspendDispatcher(notificationSettingsActionHandler);
   }
}
