/*
 * Packs many unrelated background jobs into one Runnable: the kind field picks a branch of run(),
 * and three untyped slots carry that branch's inputs. The constructors fill the slots in differing
 * orders. Branches cover cleaning, filtering and storing analytics events and default parameters,
 * fetching and caching an app instance id, an HTTP upload whose outcome is posted back through
 * onHttpResponse, starting work and logging its result, toggling constraint proxies, percentile
 * reports over collected samples, one app bar fling frame, and spaced-out crash report sending.
 * Each slot is cast to the type its case expects, so a slot holding the wrong type makes run throw
 * ClassCastException. Several branches pass results to other threads through a Handler, a
 * background executor, a router's post, or notify on a shared AtomicReference.
 */
package app.bundle;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.material.appbar.AppBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.screens2.FeedItem;
import app.screens2.FoodProbeInsertionState;
import app.screens2.KeyView;
import app.screens2.ProbeType;
import app.screens2.ProbeKey;
import app.screens2.PercentileSummary;
import app.screens2.TextResolver;
import app.screens2.ProbeValue;
import app.screens2.ProbeListWrapper;

import app.ui11.FloorplanEntry;
import app.ui11.FloorplanSnapshot;
import app.ui11.FloorplanList;
import app.ui11.FloorplanNode;
import app.ui11.FloorplanRenderer;
import app.ui11.PercentileSummaryCompact;
import app.ui11.FloorplanProbeState;
import app.ui11.ProbeTypeValue;
import app.ui11.ProbeLookupKey;

import app.holder.ObjectWrapper;
import checkout.model.JsonModelMapper;

import appbar.LiftableBar;
import async.ValueLoader;
import box.ValueBox;
import builders.RecordBuilder;
import consume.ResultConsumer;
import delegate.ServiceDelegate;
import dispatch.CallbackRunnable;
import exec.BackgroundExecutor;
import futures.ResultFuture;
import guards.Guards;
import loading.LoaderOptions;
import logevent.LogEventBuilder;
import logging.PendingLog;
import options.ModelOptions;
import reportdata.CrashReport;
import reports.ReportQueue;
import scheduling.TrackedWorkCache;
import stats.LatencyStats;
import com.google.android.gms.tasks.TaskCompletionSource;
import upload.UploadCallback;
import views.ViewPosting;
import workbase.MetricsHolder;
import workbase.WorkLog;
import workbase.WorkResult;
import workmodel.WorkEntry;
import workrun.ExecutionListener;
import workrun.WorkRunner;
import workrun.WorkScheduler;
import workutil.ComponentSwitch;

/**
 * Each instance is single-purpose: kind is final, so one object always runs the same branch, and
 * case 11 reposts this same instance to continue its animation.
 */
public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * The three slots have no fixed meaning of their own. For kind 3, firstArg is the app id,
     * secondArg the parser and thirdArg the event, while for kind 8 firstArg holds the instance
     * context. run casts each slot to whatever its case needs.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * Builds a kind-3 task that stores event under appId; the slots are filled to match how case 3
     * reads them, not in parameter order.
     */
    public TaskRunnable(CellularParser parser, AnalyticsEvent event, String appId) {
        this.kind = 3;
        this.secondArg = parser;
        this.thirdArg = event;
        this.firstArg = appId;
    }

    /**
     * Builds a kind-8 task that sends params to the service bound in context, on behalf of info.
     */
    public TaskRunnable(AppInstanceContext context, AppInfo info, Bundle params) {
        this.kind = 8;
        this.firstArg = context;
        this.secondArg = info;
        this.thirdArg = params;
    }

    /**
     * Generic form: arg1 goes to secondArg and arg2 to firstArg, swapped relative to parameter
     * order, while arg3 lands in thirdArg. Callers must order the arguments so that this mapping
     * gives the chosen case the slots it reads.
     */
    public TaskRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.secondArg = arg1;
        this.firstArg = arg2;
        this.thirdArg = arg3;
    }

    /**
     * Second generic form with the reverse mapping: arg1 to thirdArg, arg2 to secondArg, arg3 to
     * firstArg.
     */
    public TaskRunnable(Object arg1, Object arg2, boolean flag, Object arg3, int kind) {
        this.kind = kind;
        this.thirdArg = arg1;
        this.secondArg = arg2;
        this.firstArg = arg3;
    }

    /**
     * Builds the kind-5 upload task; the request itself is opened from bodyUrl, the value case 5
     * reads from secondArg.
     */
    public TaskRunnable(UploadJob outer, String url, URL bodyUrl, UploadCallback callback) {
        this.kind = 5;
        this.firstArg = outer;
        Guards.requireNotEmpty(url);
        this.secondArg = bodyUrl;
        this.thirdArg = callback;
    }

    /**
     * Leaves all three slots null; the case chosen by kind dereferences them, so run throws unless
     * they are assigned first.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Blocks the calling thread on the future in thirdArg, then reports the name in firstArg and
     * the boolean outcome to the listener in secondArg. The listener is called once on both the
     * normal path and the caught-exception path.
     */
    private void awaitResultAndNotify() {
        boolean result;
        try {
            result = (Boolean) ((ResultFuture) this.thirdArg).get();
        } catch (InterruptedException | ExecutionException e) {
            // Falls back to true when the result can't be read.
            result = true;
        }
        ((ExecutionListener) this.secondArg).onExecuted((String) this.firstArg, result);
    }

    /**
     * Waits for the future in secondArg before doing anything; if that wait fails, the failure is
     * routed into the result future in firstArg and no work is created. Otherwise the runner's
     * factory creates the work future, which is saved on the worker and then published through
     * firstArg. Catching Throwable means a crash in the factory also ends up in the future instead
     * of escaping to the executing thread.
     */
    private void startWork() {
        ResultFuture future = (ResultFuture) this.firstArg;
        WorkRunner worker = (WorkRunner) this.thirdArg;
        try {
            ((ResultFuture) this.secondArg).get();
            WorkLog.getLogger().info(WorkRunner.TAG, "Starting work for " + worker.spec.id);
            worker.futureValue = worker.runnerFactory.create();
            future.set(worker.futureValue);
        } catch (Throwable th) {
            future.setException(th);
        }
    }

    /**
     * Reads the finished work's outcome from the future in secondArg and stores it on the worker.
     * A null result, a cancellation or a failure each log and leave worker.result as it was. The
     * finally block calls worker.finish() on every path, so the worker finishes even when the
     * result is unusable.
     */
    private void logWorkResult() {
        String workName = (String) this.firstArg;
        WorkRunner worker = (WorkRunner) this.thirdArg;
        try {
            WorkResult result = (WorkResult) ((ResultFuture) this.secondArg).get();
            // A null result is logged as a failure and returns before the assignment below; finish
            // still runs through the finally block.
            if (result == null) {
                WorkLog.getLogger().warn(WorkRunner.TAG, worker.spec.id + " returned a null result. Treating it as a failure.");
                return;
            }
            WorkLog.getLogger().info(WorkRunner.TAG, String.format("%s returned a %s result.", worker.spec.id, result));
            worker.result = result;
        } catch (CancellationException e) {
            WorkLog.getLogger().error(WorkRunner.TAG, workName + " was cancelled", e);
        } catch (InterruptedException | ExecutionException e2) {
            WorkLog.getLogger().warn(WorkRunner.TAG, workName + " failed because it threw an exception/error", e2);
        } finally {
            worker.finish();
        }
    }

    /**
     * Turns the four constraint proxy receivers on or off from the intent's boolean extras. Each
     * missing extra defaults to false and so disables its proxy; for example, an intent carrying
     * only KEY_NETWORK_STATE_PROXY_ENABLED=true enables NetworkStateProxy and disables the other
     * three.
     */
    private void updateProxyStates() {
        BroadcastReceiver.PendingResult receiver = (BroadcastReceiver.PendingResult) this.thirdArg;
        Context context = (Context) this.firstArg;
        Intent intent = (Intent) this.secondArg;
        try {
            boolean batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            WorkLog.getLogger().info(ConstraintProxyUpdateReceiver.a, "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLowEnabled + "), BatteryChargingProxy enabled (" + batteryChargingEnabled + "), StorageNotLowProxy (" + storageNotLowEnabled + "), NetworkStateProxy enabled (" + networkStateEnabled + ")");
            ComponentSwitch.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowEnabled);
            ComponentSwitch.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryChargingEnabled);
            ComponentSwitch.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLowEnabled);
            ComponentSwitch.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkStateEnabled);
        } finally {
            // finish() sits in finally so the asynchronous broadcast is completed even if a
            // component toggle throws; otherwise the broadcast would stay open.
            receiver.finish();
        }
    }

    // Logs the mean and percentiles of the samples collected under the key, then drops them.
    private void reportPercentiles() {
        FoodProbeInsertionState insertionState = (FoodProbeInsertionState) this.secondArg;
        HashMap samples = insertionState.pendingSamples;
        ProbeKey key = (ProbeKey) this.firstArg;
        // With no samples under the key, nothing is reported and the map is left unchanged.
        ProbeValue source = (ProbeValue) samples.get(key);
        if (source != null) {
            // One summary is logged for each probe type in the entry.
            for (Object probeType : (KeyView) source.getValues()) {
                Collection files = (Collection) source.samplesByKey.get(probeType);
                if (files == null) {
                    files = new ArrayList(3);
                }
                List list = (List) files;
                // The stored list is wrapped in a view chosen by whether it supports RandomAccess,
                // then copied into a new ArrayList, so the sort below reorders only the copy and
                // not the stored samples. Each element must be a Long, because the sum casts every
                // one.
                ArrayList sorted = new ArrayList(list instanceof RandomAccess ? new TextResolver(source, probeType, list, null) : new ProbeListWrapper(source, probeType, list, null));
                Collections.sort(sorted);
                RecordBuilder builder = new RecordBuilder();
                long total = 0;
                for (Iterator it = sorted.iterator(); it.hasNext(); total += ((Long) it.next()).longValue()) {
                }
                // Integer mean, truncated: samples 10, 20, 30 and 45 give a total of 105 and a
                // mean of 26. The division needs at least one sample, because a size of zero
                // throws ArithmeticException.
                long average = total / sorted.size();
                // Masking with Long.MAX_VALUE clears the sign bit: non-negative values pass
                // through unchanged, while -1 would become Long.MAX_VALUE.
                builder.primary = average & Long.MAX_VALUE;
                builder.max = FoodProbeInsertionState.percentile(sorted, 100.0d) & Long.MAX_VALUE;
                builder.secondary = FoodProbeInsertionState.percentile(sorted, 75) & Long.MAX_VALUE;
                builder.median = FoodProbeInsertionState.percentile(sorted, 50) & Long.MAX_VALUE;
                builder.quartile = FoodProbeInsertionState.percentile(sorted, 25) & Long.MAX_VALUE;
                builder.min = FoodProbeInsertionState.percentile(sorted, 0.0d) & Long.MAX_VALUE;
                PercentileSummary summary = new PercentileSummary(builder);
                // size() is never negative, so the Integer.MAX_VALUE mask below leaves the count
                // unchanged.
                int sampleCount = sorted.size();
                ValueBox outer = (ValueBox) this.thirdArg;
                // Each key of the entry must be a FeedItem, since it becomes the source of the
                // metrics.
                FeedItem feedItem = (FeedItem) probeType;
                LogEventBuilder item = new LogEventBuilder();
                // The event's model type follows the thick flag of the ModelOptions held in the
                // ValueBox from thirdArg.
                item.modelType = ((ModelOptions) outer.value).thick ? ProbeType.TYPE_THICK : ProbeType.TYPE_THIN;
                MetricsHolder metrics = new MetricsHolder(8, false);
                metrics.sampleCount = sampleCount & Integer.MAX_VALUE;
                metrics.source = feedItem;
                metrics.summary = summary;
                item.payload = new app.screens2.FeatureToggleUserSerializer(metrics);
                PendingLog task = new PendingLog(item, 0);
                // The state's current id is read now and passed by value, so the queued log task
                // uses the id as it is at this moment.
                String instanceId = insertionState.currentId();
                BackgroundExecutor service = BackgroundExecutor.INSTANCE;
                service.execute(new LogTask(insertionState, task, key, instanceId, 5));
            }
            // The key is removed only after every probe type has been handed off, so a later run
            // for the same key finds no entry and reports nothing again.
            samples.remove(key);
        }
    }

    /**
     * Loads the work entry for the id in firstArg from the database and, if it needs tracking,
     * adds it to the cache and refreshes the constraint tracker with the whole tracked set. An
     * absent entry, or one that doesn't need tracking, leaves the cache untouched.
     */
    private void cacheWorkInfo() {
        WorkEntry spec = ((WorkDatabase) this.secondArg).n().y((String) this.firstArg);
        if (spec != null && spec.needsTracking()) {
            Object obj = ((TrackedWorkCache) this.thirdArg).lock;
            // The map insert, the collection insert and the tracker refresh all happen under one
            // lock. Another thread holding the same lock therefore never sees the map and the
            // tracked collection out of step, and the tracker receives the collection as it stands
            // after the add.
            synchronized (obj) {
                ((TrackedWorkCache) this.thirdArg).specsById.put((String) this.firstArg, spec);
                ((TrackedWorkCache) this.thirdArg).tracked.add(spec);
                TrackedWorkCache handler = (TrackedWorkCache) this.thirdArg;
                handler.constraintTracker.replace(handler.tracked);
            }
        }
    }

    // Logs the mean and percentiles of the samples collected under the key, then drops them.
    private void reportPercentilesForKey() {
        FloorplanProbeState insertionState = (FloorplanProbeState) this.secondArg;
        HashMap samples = insertionState.pendingSamples;
        ProbeLookupKey key = (ProbeLookupKey) this.firstArg;
        FloorplanEntry source = (FloorplanEntry) samples.get(key);
        if (source != null) {
            // The key snapshot is built lazily once and cached on the entry, so later calls reuse
            // the same view.
            FloorplanSnapshot snapshot = source.keySnapshot;
            if (snapshot == null) {
                snapshot = new FloorplanSnapshot(source, source.samplesByKey);
                source.keySnapshot = snapshot;
            }
            for (Object tag : snapshot) {
                Collection files = (Collection) source.samplesByKey.get(tag);
                if (files == null) {
                    files = new ArrayList(3);
                }
                List list = (List) files;
                // As in reportPercentiles, the copy into a new ArrayList keeps the sort away from
                // the stored samples, and every element must be a Long.
                ArrayList sorted = new ArrayList(list instanceof RandomAccess ? new FloorplanList(source, tag, list, null) : new ProbeListWrapper(source, tag, list, null));
                Collections.sort(sorted);
                LatencyStats builder = new LatencyStats();
                long total = 0;
                for (Iterator it = sorted.iterator(); it.hasNext(); total += ((Long) it.next()).longValue()) {
                }
                // Same truncated mean as above: the samples 5 and 8 give a total of 13 and a mean
                // of 6. An empty list throws ArithmeticException here.
                long average = total / sorted.size();
                builder.mean = average & Long.MAX_VALUE;
                builder.max = FloorplanProbeState.percentile(sorted, 100.0d) & Long.MAX_VALUE;
                builder.p75 = FloorplanProbeState.percentile(sorted, 75) & Long.MAX_VALUE;
                builder.median = FloorplanProbeState.percentile(sorted, 50) & Long.MAX_VALUE;
                builder.p25 = FloorplanProbeState.percentile(sorted, 25) & Long.MAX_VALUE;
                builder.min = FloorplanProbeState.percentile(sorted, 0.0d) & Long.MAX_VALUE;
                PercentileSummaryCompact summary = new PercentileSummaryCompact(builder);
                int sampleCount = sorted.size();
                ObjectWrapper outer = (ObjectWrapper) this.thirdArg;
                FloorplanNode node = (FloorplanNode) tag;
                RecordBuilder item = new RecordBuilder();
                // The model type comes from the flags of the LoaderOptions held in the
                // ObjectWrapper from thirdArg.
                item.primary = ((LoaderOptions) outer.value).flags.isThick() ? ProbeTypeValue.TYPE_THICK : ProbeTypeValue.TYPE_THIN;
                MetricsHolder metrics = new MetricsHolder(12, false);
                metrics.sampleCount = sampleCount & Integer.MAX_VALUE;
                metrics.source = node;
                metrics.summary = summary;
                item.secondary = new FloorplanRenderer(metrics);
                PendingLog task = new PendingLog(item, 0);
                String instanceId = insertionState.currentId();
                BackgroundExecutor service = BackgroundExecutor.INSTANCE;
                // This method passes LogTask kind 7 where reportPercentiles passes 5; otherwise
                // the two follow the same steps.
                service.execute(new LogTask(insertionState, task, key, instanceId, 7));
            }
            // Removal comes last, so a repeated run for this key does nothing.
            samples.remove(key);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads the slots in its own order, so check the matching constructor before
        // changing one. Kinds 14 to 20 delegate to the private helpers above, and any kind not
        // listed, negative ones included, falls through to the default scheduler dispatch.
        switch (this.kind) {
            // Saves default event parameters for the app id in firstArg: it cleans the Bundle in
            // thirdArg, serializes it, and writes it into the default_event_params table. The two
            // store checks run before any store state is read.
            case 0:
                MeasurementManager manager = ((CellularParser) this.secondArg).measurement;
                EventStore eventStore = manager.service;
                MeasurementManager.requireNonNull(eventStore);
                eventStore.checkOnWorker();
                eventStore.checkInitialized();
                String packageName = (String) this.firstArg;
                Guards.requireNotEmpty(packageName);
                Guards.requireNotEmpty("dep");
                TextUtils.isEmpty("");
                Bundle defaultEventParams = (Bundle) this.thirdArg;
                AppCore appCore = (AppCore) eventStore.core;
                Bundle bundle = defaultEventParams;
                // A null or empty Bundle is saved as an empty parameter set. Any other Bundle is
                // copied first, so the cleaning below leaves the caller's Bundle with its entries.
                if (defaultEventParams == null || defaultEventParams.isEmpty()) {
                    defaultEventParams = new Bundle();
                } else {
                    defaultEventParams = new Bundle(bundle);
                    // Entries are dropped through it.remove(), which keeps the walk over the keys
                    // valid while the set shrinks.
                    Iterator it = defaultEventParams.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (key == null) {
                            EventLogger logger = appCore.logger;
                            AppCore.requireInitialized(logger);
                            logger.errorLog.log("Param name can't be null");
                            it.remove();
                        } else {
                            EventParamHelper eventParamHelper = appCore.paramHelper;
                            AppCore.requireReady(eventParamHelper);
                            // Each value is normalized. A value that normalizes to null is dropped
                            // with a warning, and a kept value replaces the original under the
                            // same key.
                            Object value = eventParamHelper.normalizeValue(defaultEventParams.get(key), key);
                            if (value == null) {
                                EventLogger logger2 = appCore.logger;
                                AppCore.requireInitialized(logger2);
                                String safeValue = appCore.nameFormatter.formatParamName(key);
                                logger2.warnLog.log(safeValue, "Param value can't be null");
                                it.remove();
                            } else {
                                EventParamHelper eventParamHelper2 = appCore.paramHelper;
                                AppCore.requireReady(eventParamHelper2);
                                eventParamHelper2.putValue(defaultEventParams, key, value);
                            }
                        }
                    }
                }
                CookerHoodFilter cookerHoodFilter = new CookerHoodFilter(defaultEventParams);
                EventConverter converter = eventStore.service.converter;
                MeasurementManager.requireNonNull(converter);
                com.google.android.gms.internal.measurement.G0_2 paramsBuilder = com.google.android.gms.internal.measurement.H0_2.u();
                paramsBuilder.d();
                com.google.android.gms.internal.measurement.H0_2.F(0L, (com.google.android.gms.internal.measurement.H0_2) paramsBuilder.d);
                BaseBundle baseBundle = cookerHoodFilter.bundle;
                // Each remaining key becomes one nested parameter with its name and converted
                // value, appended in the Bundle's key order.
                for (String key2 : baseBundle.keySet()) {
                    com.google.android.gms.internal.measurement.J0_2 paramBuilder = com.google.android.gms.internal.measurement.K0_2.u();
                    paramBuilder.g(key2);
                    Object obj = baseBundle.get(key2);
                    // The cleaning above already removed null values, so this guard holds for
                    // every key that is left.
                    Guards.requireNotNull(obj);
                    converter.setParamValue(paramBuilder, obj);
                    paramsBuilder.h(paramBuilder);
                }
                byte[] payload = ((com.google.android.gms.internal.measurement.H0_2) paramsBuilder.b()).c();
                EventLogger logger3 = appCore.logger;
                AppCore.requireInitialized(logger3);
                String safeValue2 = appCore.nameFormatter.formatAppId(packageName);
                Integer num = Integer.valueOf(payload.length);
                logger3.debugLog.log("Saving default event parameters, appId, data size", safeValue2, num);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", packageName);
                contentValues.put("parameters", payload);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a unique constraint is replaced instead of making the insert
                    // fail. A -1 return and an SQLiteException are both logged and swallowed, and
                    // the task ends normally either way.
                    long insert = eventStore.database().insertWithOnConflict("default_event_params", null, contentValues, 5);
                    if (insert == -1) {
                        EventLogger logger4 = appCore.logger;
                        AppCore.requireInitialized(logger4);
                        LoggableId safeValue3 = EventLogger.wrapAppId(packageName);
                        logger4.errorLog.log(safeValue3, "Failed to insert default event parameters (got -1). appId");
                    }
                    return;
                } catch (SQLiteException e) {
                    EventLogger logger5 = appCore.logger;
                    AppCore.requireInitialized(logger5);
                    LoggableId safeValue4 = EventLogger.wrapAppId(packageName);
                    logger5.errorLog.log("Error storing default event parameters. appId", safeValue4, e);
                    return;
                }
            // Ensures the manager is initialized, then records the routine list state for the app:
            // recordPlain when the holder is empty, recordValued when it holds a value.
            case 1:
                MeasurementManager manager2 = ((CellularParser) this.secondArg).measurement;
                manager2.ensureInitialized();
                RoutineListState routineListState = (RoutineListState) this.firstArg;
                AppInfo appInfo = (AppInfo) this.thirdArg;
                if (routineListState.holder.get() == null) {
                    manager2.recordPlain(routineListState, appInfo);
                    return;
                } else {
                    manager2.recordValued(routineListState, appInfo);
                    return;
                }
            // Filters and can rewrite an event before dispatch. Every path ends with exactly one
            // dispatch of either the original or the edited event, plus one more dispatch for each
            // event the evaluator created.
            case 2:
                CellularParser parser = (CellularParser) this.secondArg;
                parser.getClass();
                AnalyticsEvent event = (AnalyticsEvent) this.firstArg;
                MeasurementManager measurement = parser.measurement;
                // A _cmp event with non-empty params whose _cis is "referrer broadcast" or
                // "referrer API" is renamed to _cmpx and keeps its params, origin and timestamp. A
                // missing or different _cis, or empty params, leaves the event unchanged.
                if ("_cmp".equals(event.name)) {
                    CookerHoodFilter cookerHoodFilter2 = event.params;
                    if (cookerHoodFilter2 != null) {
                        BaseBundle bundle2 = cookerHoodFilter2.bundle;
                        if (bundle2.size() != 0) {
                            String string = bundle2.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                EventLogger logger6 = measurement.getLogger();
                                String string2 = event.toString();
                                logger6.verboseLog.log(string2, "Event has been filtered ");
                                event = new AnalyticsEvent("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String name = event.name;
                ConfigStore store = measurement.store;
                EventConverter converter2 = measurement.converter;
                MeasurementManager.requireNonNull(store);
                AppInfo appInfo3 = (AppInfo) this.thirdArg;
                String string4 = appInfo3.appId;
                // Evaluation is tried only when the app id is non-empty and a stored config for it
                // passes the q() check; otherwise the event is dispatched unchanged at the end.
                if (!TextUtils.isEmpty(string4)) {
                    com.google.android.gms.internal.measurement.y0_2 eesConfig = (com.google.android.gms.internal.measurement.y0_2) store.eesConfigs.get(string4);
                    if (eesConfig != null && eesConfig.q() != 0) {
                        LogChannel debugLog = measurement.getLogger().debugLog;
                        String string5 = appInfo3.appId;
                        debugLog.log(string5, "EES config found for");
                        ConfigStore store2 = measurement.store;
                        MeasurementManager.requireNonNull(store2);
                        com.google.android.gms.internal.measurement.G_2 evaluator = TextUtils.isEmpty(string5) ? null : (com.google.android.gms.internal.measurement.G_2) store2.evaluators.lookup(string5);
                        if (evaluator != null) {
                            com.google.android.gms.internal.measurement.c_2 result;
                            // The labeled block splits the outcomes: break applied is reached only
                            // when evaluator.b returns true. A false return or a thrown exception
                            // falls through to the "not applied" log and dispatches the original
                            // event.
                            applied:
                            {
                                try {
                                    result = evaluator.c;
                                    MeasurementManager.requireNonNull(converter2);
                                    HashMap hashMap = EventConverter.bundleToMap(event.params.copyBundle(), true);
                                    // Event names are mapped through ObjectUtils.mapName, and when
                                    // no mapping exists the original name is passed on.
                                    String mapped = ObjectUtils.mapName(name, ObjectUtils.internalNames, ObjectUtils.publicNames);
                                    String fieldValue = mapped != null ? mapped : name;
                                    long timestamp = event.timestamp;
                                    if (evaluator.b(new com.google.android.gms.internal.measurement.b_2(fieldValue, timestamp, hashMap))) {
                                        break applied;
                                    }
                                } catch (com.google.android.gms.internal.measurement.Y_2 e) {
                                    EventLogger logger8 = measurement.getLogger();
                                    String eventWithName = appInfo3.name;
                                    logger8.errorLog.log("EES error. appId, eventName", eventWithName, name);
                                }
                                measurement.getLogger().debugLog.log(name, "EES was not applied to event");
                                parser.dispatchEvent(event, appInfo3);
                                return;
                            }
                            // When result.b differs from result.a, the edited event is converted
                            // and dispatched in place of the original.
                            if (!result.b.equals(result.a)) {
                                measurement.getLogger().debugLog.log(name, "EES edited event");
                                MeasurementManager.requireNonNull(converter2);
                                parser.dispatchEvent(EventConverter.toEvent(result.b), appInfo3);
                            } else {
                                parser.dispatchEvent(event, appInfo3);
                            }
                            // Events created during evaluation are dispatched after the main
                            // event, in list order.
                            if (!result.c.isEmpty()) {
                                for (com.google.android.gms.internal.measurement.b_2 created : (ArrayList<com.google.android.gms.internal.measurement.b_2>) result.c) {
                                    EventLogger logger7 = measurement.getLogger();
                                    String string7 = created.a;
                                    logger7.debugLog.log(string7, "EES logging created event");
                                    MeasurementManager.requireNonNull(converter2);
                                    parser.dispatchEvent(EventConverter.toEvent(created), appInfo3);
                                }
                            }
                            return;
                        }
                        // A config without a loaded evaluator still lets the event through
                        // unchanged.
                        measurement.getLogger().debugLog.log(string5, "EES not loaded for");
                        parser.dispatchEvent(event, appInfo3);
                        return;
                    }
                }
                parser.dispatchEvent(event, appInfo3);
                return;
            case 3:
                CellularParser parser2 = (CellularParser) this.secondArg;
                parser2.measurement.ensureInitialized();
                AnalyticsEvent event2 = (AnalyticsEvent) this.thirdArg;
                String packageName2 = (String) this.firstArg;
                parser2.measurement.storeEvent(event2, packageName2);
                return;
            // Ensures initialization, then chooses the processing path by whether the raw event
            // carries a value; a null value goes to processEventAsyncNoValue.
            case 4:
                CellularParser parser3 = (CellularParser) this.secondArg;
                parser3.measurement.ensureInitialized();
                RawEventData rawEventData = (RawEventData) this.firstArg;
                Object eventValue = rawEventData.value();
                AppInfo appInfo6 = (AppInfo) this.thirdArg;
                if (eventValue == null) {
                    parser3.measurement.processEventAsyncNoValue(rawEventData, appInfo6);
                    return;
                } else {
                    parser3.measurement.processEventAsyncValued(rawEventData, appInfo6);
                    return;
                }
            // Runs the upload request on the router's thread and reports the outcome through
            // onHttpResponse, which posts it back to that router. responseCode stays 0 and map
            // stays null if the failure happens before any response arrives.
            case 5:
                UploadJob uploadJob = (UploadJob) this.firstArg;
                AppCore appCore2 = (AppCore) uploadJob.core;
                AppCore appCore3 = (AppCore) uploadJob.core;
                PhoneNumberRouter phoneNumberRouter = appCore2.worker;
                AppCore.requireInitialized(phoneNumberRouter);
                phoneNumberRouter.checkOnThread();
                HttpURLConnection httpURLConnection = null;
                Map<String, List<String>> map = null;
                int responseCode = 0;
                byte[] byteArray;
                try {
                    URLConnection openConnection = ((URL) this.secondArg).openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) openConnection;
                    // Caching is off, the connect timeout is 60 s and the read timeout 61 s, and
                    // redirects aren't followed, so a 3xx response is reported with its own code
                    // and not the target's.
                    httpURLConnection.setDefaultUseCaches(false);
                    appCore3.getClass();
                    httpURLConnection.setConnectTimeout(60000);
                    appCore3.getClass();
                    httpURLConnection.setReadTimeout(61000);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // getResponseCode sends the request. The code and headers are captured before
                    // the body is read, so they are still reported if reading the body fails.
                    responseCode = httpURLConnection.getResponseCode();
                    map = httpURLConnection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // For a status of 400 or more, HttpURLConnection.getInputStream throws
                        // IOException, so such responses reach the callback as an exception with
                        // the real code and headers but no body.
                        inputStream = httpURLConnection.getInputStream();
                        byte[] bArr = new byte[1024];
                        // Reads in 1024-byte chunks; read returns -1 at end of stream, which the
                        // <= 0 test turns into the exit.
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(bArr, 0, read);
                        }
                        byteArray = byteArrayOutputStream.toByteArray();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (IOException e2) {
                    // Every exit disconnects before reporting. IOException paths report the
                    // exception with no body.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    onHttpResponse(responseCode, e2, null, map);
                    return;
                } catch (Throwable th) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    onHttpResponse(responseCode, null, null, map);
                    throw th;
                }
                // Success path: disconnect first, then report the code, the full body and the
                // headers.
                httpURLConnection.disconnect();
                onHttpResponse(responseCode, null, byteArray, map);
                return;
            // Fetches the app instance id into the shared AtomicReference and caches it.
            // Everything runs under the reference's monitor because the notify in finally must
            // hold that monitor, or it throws IllegalMonitorStateException; finally also covers
            // the early returns.
            case 6:
                synchronized (((AtomicReference) this.secondArg)) {
                    try {
                        Logger2 settings = ((AppCore) ((AppInstanceContext) this.thirdArg).core).settings;
                        AppCore.requireReady(settings);
                        // Without analytics storage consent, the cached id, the stored preference
                        // and the reference are all cleared to null.
                        if (!settings.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            EventLogger logger9 = ((AppCore) ((AppInstanceContext) this.thirdArg).core).logger;
                            AppCore.requireInitialized(logger9);
                            logger9.infoLog.log("Analytics storage consent denied; will not get app instance id");
                            IdentityState identityState = ((AppCore) ((AppInstanceContext) this.thirdArg).core).identity;
                            AppCore.requireStarted(identityState);
                            identityState.cachedInstanceId.set(null);
                            Logger2 logger10 = ((AppCore) ((AppInstanceContext) this.thirdArg).core).settings;
                            AppCore.requireReady(logger10);
                            logger10.instanceIdPref.store(null);
                            ((AtomicReference) this.secondArg).set(null);
                            return;
                        }
                        AppLifecycle appInstance = ((AppInstanceContext) this.thirdArg).service;
                        // With no bound service, the reference keeps its previous value and only
                        // an error is logged.
                        if (appInstance == null) {
                            AppCore appCore5 = (AppCore) ((AppInstanceContext) this.thirdArg).core;
                            EventLogger logger11 = appCore5.logger;
                            AppCore.requireInitialized(logger11);
                            logger11.errorLog.log("Failed to get app instance id");
                            return;
                        }
                        AppInfo appInfoParam = (AppInfo) this.firstArg;
                        ((AtomicReference) this.secondArg).set(appInstance.getAppInstanceId(appInfoParam));
                        String instanceId = (String) ((AtomicReference) this.secondArg).get();
                        if (instanceId != null) {
                            AppCore appCore6 = (AppCore) ((AppInstanceContext) this.thirdArg).core;
                            IdentityState identityState2 = appCore6.identity;
                            AppCore.requireStarted(identityState2);
                            identityState2.cachedInstanceId.set(instanceId);
                            AppCore appCore7 = (AppCore) ((AppInstanceContext) this.thirdArg).core;
                            Logger2 logger12 = appCore7.settings;
                            AppCore.requireReady(logger12);
                            logger12.instanceIdPref.store(instanceId);
                        }
                        ((AppInstanceContext) this.thirdArg).markActive();
                    } catch (RemoteException e3) {
                        EventLogger logger13 = ((AppCore) ((AppInstanceContext) this.thirdArg).core).logger;
                        AppCore.requireInitialized(logger13);
                        logger13.errorLog.log(e3, "Failed to get app instance id");
                    } finally {
                        // Wakes the thread waiting for the instance id.
                        ((AtomicReference) this.secondArg).notify();
                    }
                }
                return;
            // Same id lookup as kind 6, but the answer goes to the listener in firstArg instead of
            // a shared reference. The finally block always calls returnString, passing null when
            // consent is denied, the service is missing or the call fails, so the listener gets
            // exactly one answer.
            case 7:
                AppInfo appInfo7 = (AppInfo) this.secondArg;
                com.google.android.gms.internal.measurement.L_2 resultListener = (com.google.android.gms.internal.measurement.L_2) this.firstArg;
                AppInstanceContext context2 = (AppInstanceContext) this.thirdArg;
                AppCore appCore8 = (AppCore) context2.core;
                String str2 = null;
                try {
                    try {
                        Logger2 logger14 = appCore8.settings;
                        AppCore.requireReady(logger14);
                        if (!logger14.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            EventLogger logger15 = appCore8.logger;
                            AppCore.requireInitialized(logger15);
                            logger15.infoLog.log("Analytics storage consent denied; will not get app instance id");
                            IdentityState identityState3 = appCore8.identity;
                            AppCore.requireStarted(identityState3);
                            identityState3.cachedInstanceId.set(null);
                            Logger2 logger16 = appCore8.settings;
                            AppCore.requireReady(logger16);
                            logger16.instanceIdPref.store(null);
                        } else {
                            AppLifecycle appInstance2 = context2.service;
                            if (appInstance2 == null) {
                                EventLogger logger17 = appCore8.logger;
                                AppCore.requireInitialized(logger17);
                                logger17.errorLog.log("Failed to get app instance id");
                            } else {
                                str2 = appInstance2.getAppInstanceId(appInfo7);
                                if (str2 != null) {
                                    AppCore appCore9 = (AppCore) context2.core;
                                    IdentityState identityState4 = appCore9.identity;
                                    AppCore.requireStarted(identityState4);
                                    identityState4.cachedInstanceId.set(str2);
                                    AppCore appCore10 = (AppCore) context2.core;
                                    Logger2 logger18 = appCore10.settings;
                                    AppCore.requireReady(logger18);
                                    logger18.instanceIdPref.store(str2);
                                }
                                context2.markActive();
                            }
                        }
                    } catch (RemoteException e4) {
                        EventLogger logger19 = appCore8.logger;
                        AppCore.requireInitialized(logger19);
                        logger19.errorLog.log(e4, "Failed to get app instance id");
                    }
                } finally {
                    EventParamHelper eventParamHelper3 = appCore8.paramHelper;
                    AppCore.requireReady(eventParamHelper3);
                    eventParamHelper3.returnString(str2, resultListener);
                }
                return;
            // Forwards the Bundle in thirdArg to the bound service. A missing service or a
            // RemoteException is only logged, and the parameters aren't resent here.
            case 8:
                AppInfo appInfo8 = (AppInfo) this.secondArg;
                AppInstanceContext context3 = (AppInstanceContext) this.firstArg;
                AppLifecycle appInstance3 = context3.service;
                AppCore appCore11 = (AppCore) context3.core;
                if (appInstance3 == null) {
                    EventLogger logger20 = appCore11.logger;
                    AppCore.requireInitialized(logger20);
                    logger20.errorLog.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    Bundle params = (Bundle) this.thirdArg;
                    appInstance3.setDefaultEventParameters(params, appInfo8);
                    return;
                } catch (RemoteException e5) {
                    EventLogger logger21 = appCore11.logger;
                    AppCore.requireInitialized(logger21);
                    logger21.errorLog.log(e5, "Failed to send default event parameters to service");
                    return;
                }
            // Logs, then tells the job service that the JobParameters in thirdArg are finished.
            case 9:
                ValueBox outer2 = (ValueBox) this.secondArg;
                EventLogger logger22 = (EventLogger) this.firstArg;
                logger22.debugLog.log("AppMeasurementJobService processed last upload request.");
                ((MeasurementJobService) ((Service) outer2.value)).finishJob((JobParameters) this.thirdArg);
                return;
            // Stores an _err event built from the Bundle in thirdArg, with origin auto and the
            // current wall-clock time, under the app id in firstArg.
            case 10:
                ServiceDelegate outer3 = (ServiceDelegate) this.secondArg;
                EventParamHelper eventSubPayload = ((MeasurementManager) outer3.delegate).paramHelper();
                MeasurementManager manager3 = (MeasurementManager) outer3.delegate;
                manager3.clock().getClass();
                long currentTimeMillis = System.currentTimeMillis();
                Bundle errorParams = (Bundle) this.thirdArg;
                AnalyticsEvent eventSubPayload2 = eventSubPayload.buildEvent("_err", errorParams, "auto", currentTimeMillis, false);
                Guards.requireNotNull(eventSubPayload2);
                manager3.storeEvent(eventSubPayload2, (String) this.firstArg);
                return;
            // Runs one frame of the app bar fling. While the scroller still reports motion, its
            // current Y is handed to the behavior and this same runnable is reposted for the next
            // animation frame, so the loop lasts until the scroll ends. A null view or a null
            // scroller stops it at once.
            case 11:
                View view = (View) this.firstArg;
                if (view != null) {
                    AppBarLayout.BaseBehavior appBarBehavior = (AppBarLayout.BaseBehavior) this.thirdArg;
                    OverScroller scroller = appBarBehavior.r;
                    if (scroller != null) {
                        boolean computeScrollOffset = scroller.computeScrollOffset();
                        CoordinatorLayout parent = (CoordinatorLayout) this.secondArg;
                        if (computeScrollOffset) {
                            appBarBehavior.F(parent, view, appBarBehavior.r.getCurrY());
                            ViewPosting.postOnAnimation(view, this);
                            return;
                        } else {
                            // Once the fling ends, the view is treated as a LiftableBar; if it
                            // lifts on scroll, its lifted state is recomputed from the parent.
                            LiftableBar itemListener = (LiftableBar) view;
                            appBarBehavior.G(parent, itemListener);
                            if (itemListener.liftOnScroll) {
                                itemListener.setLifted(itemListener.shouldLift(AppBarLayout.BaseBehavior.A(parent)));
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            // Sends one crash report, resets the counter to 0, then sleeps this thread to space
            // out the next send.
            case 12:
                ReportQueue controller = (ReportQueue) this.thirdArg;
                CrashReport report = (CrashReport) this.secondArg;
                controller.sendReport(report, (TaskCompletionSource) this.firstArg);
                ((AtomicInteger) controller.counter.value).set(0);
                // sensitivityFactor is the gap in milliseconds between sends at ratePerMinute; at
                // 10 per minute it is 6000 ms.
                double sensitivityFactor = 60000.0 / controller.ratePerMinute;
                double percentageToSleep = controller.exponent();
                // Exponential backoff, capped at one hour.
                double sleepDurationMillis = Math.min(3600000.0, Math.pow(controller.base, percentageToSleep) * sensitivityFactor);
                // With base 2 and exponent 3, the delay is 2^3 * 6000 = 48000 ms and is logged as
                // "Delay for: 48.00 s". The 3600000 ms limit only takes effect once the product
                // passes one hour.
                StringBuilder sb2 = new StringBuilder("Delay for: ");
                String sb3 = sb2.append(String.format(Locale.US, "%.2f", sleepDurationMillis / 1000.0d)).append(" s for report: ").append(report.reportId).toString();
                // Level 3 is Log.DEBUG, so the delay line is written only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", sb3, null);
                }
                try {
                    // The sleep blocks whatever thread runs this task; an interrupt ends the wait
                    // early and the task returns normally.
                    Thread.sleep((long) sleepDurationMillis);
                } catch (InterruptedException e6) {
                }
                return;
            // Runs the loader on this thread and posts its value to the Handler in thirdArg, so
            // the consumer in firstArg receives the value on that Handler's thread.
            case 13:
                Object obj6 = null;
                try {
                    obj6 = ((ValueLoader) this.secondArg).call();
                } catch (Exception e7) {
                    // A failed load is delivered as null.
                }
                ResultConsumer observableHolder = (ResultConsumer) this.firstArg;
                CallbackRunnable behaviorSubject = new CallbackRunnable(observableHolder, obj6, false, 9);
                ((Handler) this.thirdArg).post(behaviorSubject);
                return;
            case 14:
                awaitResultAndNotify();
                return;
            case 15:
                startWork();
                return;
            case 16:
                logWorkResult();
                return;
            case 17:
                updateProxyStates();
                return;
            case 18:
                reportPercentiles();
                return;
            case 19:
                cacheWorkInfo();
                return;
            case 20:
                reportPercentilesForKey();
                return;
            // Any kind not listed above hands the name in firstArg and the mapper in thirdArg to
            // the scheduler's dispatcher.
            default:
                WorkScheduler outer4 = (WorkScheduler) this.secondArg;
                outer4.dispatcher.dispatch((String) this.firstArg, (JsonModelMapper) this.thirdArg);
                return;
        }
    }

    /**
     * Delivers an upload outcome by posting a ResponseDispatch to the router of the UploadJob in
     * firstArg, so the response is handled as a later task on that router instead of inside the
     * connection code. Case 5 passes an exception with no payload on IOException, a payload with
     * no exception on success, and neither when some other Throwable ended the request.
     */
    public void onHttpResponse(int status, IOException exception, byte[] payload, Map map) {
        UploadJob uploadJob = (UploadJob) this.firstArg;
        PhoneNumberRouter router = ((AppCore) uploadJob.core).worker;
        AppCore.requireInitialized(router);
        router.post(new ResponseDispatch(this, status, exception, payload, map));
    }
}
