/*
 * Routes each Action2 to its own suspend task by concrete type. Each of seven action types gets a
 * task object built from the action and this handler, some also with the AppState or the command
 * flow, and that task is returned wrapped in a SuspendDispatcher. Any other action yields
 * emptyFlow(). The handler keeps no per-action state; it only holds the collaborators the tasks
 * read, such as notifier and strings for the two notification tasks.
 */
package app.appliance.task;

import kotlinx.coroutines.flow.MutableSharedFlow;
import app.zallemex.SuspendDispatcher;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.feedback2.FeedbackRepository;
import app.screens2.LazyFactory;
import app.tasks.flow.FlowTaskAction;
import app.websocket.ConnectRequest;
import app.websocket.ItemListHolder;
import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.Reducer;
import app.wellbeing.reducer.State;
import notification.NotificationHelper;
import kotlin.Lazy;
import storage.SettingsStore;
import storage.SourceProvider;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JalreFenHandler implements Reducer {
    public final SourceProvider source;
    public final SettingsStore settings;
    public final NotificationHelper notifier;
    public final LabelResolver strings;
    public final FeedbackRepository tracker;
    /**
     * Built lazily through LazyFactory.lazy around a ConstantProvider(1).
     */
    public final Lazy dispatcherProvider;

    public JalreFenHandler(SourceProvider reader, SettingsStore settings, NotificationHelper notifier, LabelResolver strings, FeedbackRepository tracker) {
        this.source = reader;
        this.settings = settings;
        this.notifier = notifier;
        this.strings = strings;
        this.tracker = tracker;
        this.dispatcherProvider = LazyFactory.lazy(new ConstantProvider(1));
    }

    @Override
    public final Object reduce(State state, Action2 action, MutableSharedFlow commandChannel, SuspendLambda continuation) {
        Object generatorPlanFetcher;
        // The cast runs before any branch, so reduce needs an AppState even for actions that never
        // read it.
        AppState appState = (AppState) state;
        // The instanceof checks run in this order and the first match wins, so an action matching
        // two of these types goes to the earlier branch.
        if (action instanceof FlowTaskAction) {
            TileProvider generatorGenerateData = new TileProvider(action, this, null);
            generatorPlanFetcher = new SuspendDispatcher(generatorGenerateData);
        } else if (action instanceof ConnectRequest) {
            // The connect and item-list tasks also capture the AppState passed to this call.
            FillElementCompanion summaryPlanFetcher = new FillElementCompanion(action, this, appState, null);
            generatorPlanFetcher = new SuspendDispatcher(summaryPlanFetcher);
        } else if (action instanceof ItemListHolder) {
            Composer wlbSummaryDataLoader = new Composer(action, this, appState, null);
            generatorPlanFetcher = new SuspendDispatcher(wlbSummaryDataLoader);
        } else if (action instanceof ScheduleNotification) {
            FinishNotificationTask quickLaunchDataLoader = new FinishNotificationTask(action, this, null);
            generatorPlanFetcher = new SuspendDispatcher(quickLaunchDataLoader);
        } else if (action instanceof CancelNotification) {
            ExpiredTaskCleanup removePauseNotificationTask = new ExpiredTaskCleanup(action, this, null);
            generatorPlanFetcher = new SuspendDispatcher(removePauseNotificationTask);
        } else if (action instanceof SetFeedbackLikeStatus) {
            // The two feedback tasks get the commandChannel passed to reduce instead of the state.
            RoutineListHandler reloadWlbPlanTask = new RoutineListHandler(action, this, commandChannel, null);
            generatorPlanFetcher = new SuspendDispatcher(reloadWlbPlanTask);
        } else if (action instanceof SubmitFeedback) {
            AppConfig afterWlbPlanTask = new AppConfig(action, this, commandChannel, null);
            generatorPlanFetcher = new SuspendDispatcher(afterWlbPlanTask);
        } else {
            // Unrecognised actions return the shared emptyFlow() value instead of a dispatcher.
            generatorPlanFetcher = kotlinx.coroutines.flow.FlowKt.emptyFlow();
        }
        // The result is typed Object: a SuspendDispatcher for the seven handled types and the
        // empty flow otherwise.
        return generatorPlanFetcher;
    }
}
