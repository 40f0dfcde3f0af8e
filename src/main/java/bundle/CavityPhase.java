/*
 * Keeps a mutable per-app record under a fixed app id: counters, timestamps, identifiers and a
 * copied list of pending events. Each accessor and mutator first asserts that the context's
 * scheduler is initialized and that the caller is on its worker thread, and only then reads or
 * writes a field. Setters compare the old and new values and OR the result into the dirty flag, so
 * once set the flag stays set; nothing in this class clears it. The constructor runs the same
 * thread check, so a record must also be created on the worker thread. The fields are public, so
 * writing them directly skips both the thread check and dirty tracking.
 */
package bundle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// Per-app record; every access must happen on the worker thread, and setters mark the record dirty when a value changes.
public final class CavityPhase {
    /**
     * A boxed Boolean, so it can hold null as well as true and false; no method in this class
     * reads or writes it.
     */
    public Boolean consentState;
    public long bundleIndex;
    public long sessionCount;
    public long appInstallTime;
    public long lastMeasurementTime;
    public long eventCount;
    public long adsInstallTime;
    public long sessionLength;
    public long firstOpenTime;
    public long lastActiveTime;
    public long deepLinkTime;
    public long trialEndTime;
    public long lastRestart;
    public long lastAdsTime;
    public String appInstanceId;
    public String referrer;
    public long creationTime;
    public String gmpAppId;
    public String adId;
    public String firebaseInstanceId;
    public boolean measurementEnabled;
    /**
     * Raw list that setPendingEvents fills with its own copy, so later changes to the caller's
     * list do not reach this record.
     */
    public ArrayList pendingEvents;
    public long sessionStart;
    public String appName;
    /**
     * Fixed for the record's lifetime; the constructor rejects a null or empty value.
     */
    public final String appId;
    public String originalUrl;
    public String appStore;
    public boolean enabled;
    /**
     * Only ever turned on inside this class; every setter ORs into it, so one real change keeps it
     * true however many no-op writes follow.
     */
    public boolean dirty;
    public String pendingReferrer;
    /**
     * Supplies the worker scheduler used by every thread check and the logger used on bundle index
     * overflow.
     */
    public final AnalyticsContext context;

    /**
     * The context is null-checked before its scheduler is dereferenced, and the appId check runs
     * before any field is assigned, so a bad argument fails before the record is built.
     */
    public CavityPhase(AnalyticsContext context, String appId) {
        common.Checks.checkNotNull(context);
        common.Checks.checkNotEmpty(appId);
        this.context = context;
        this.appId = appId;
        WorkerScheduler scheduler = context.scheduler;
        // The scheduler is checked for initialization before checkOnWorkerThread is called on it;
        // every method below repeats this two-step pattern.
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public final boolean isEnabled() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.enabled;
    }

    public final long getCreationTime() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.creationTime;
    }

    public final long getSessionLength() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.sessionLength;
    }

    public final String getReferrer() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.referrer;
    }

    /**
     * Returns the pending referrer once and leaves null behind, so a second call returns null.
     */
    public final String getAndClearPendingReferrer() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // The value is saved before the clear; reversing these two steps would always return null.
        String pendingReferrer = this.pendingReferrer;
        // Clearing goes through the setter so the record turns dirty when a non-null value was
        // consumed; clearing a field that was already null changes nothing.
        setPendingReferrer(null);
        return pendingReferrer;
    }

    public final String getAppId() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.appId;
    }

    public final String getGmpAppId() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.gmpAppId;
    }

    public final String getAppName() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.appName;
    }

    public final String getAdId() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.adId;
    }

    public final String getAppInstanceId() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return this.appInstanceId;
    }

    /**
     * Always marks the record dirty, whether the index advanced or wrapped.
     */
    public final void incrementBundleIndex() {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        long bundleIndex = this.bundleIndex + 1;
        // The bound is the largest int value. Example: an index of 2147483647 becomes 2147483648
        // here, exceeds the bound, logs a warning with the app id, and wraps to 0.
        if (bundleIndex > 2147483647L) {
            LifetimeContinuation logger = this.context.logger;
            AnalyticsContext.checkInitialized(logger);
            logger.warningLog.log(LifetimeContinuation.safeValue(this.appId), "Bundle index overflow. appId");
            bundleIndex = 0;
        }
        this.dirty = true;
        this.bundleIndex = bundleIndex;
    }

    public final void setReferrer(String referrer) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // TextUtils.isEmpty is true for both null and the empty string, so both are stored as
        // null. Example: a current value of null and an argument of "" compare equal after this
        // step, and the record does not turn dirty.
        if (true == TextUtils.isEmpty(referrer)) {
            referrer = null;
        }
        // The equality check compares against the normalized value, so swapping between null and
        // "" never counts as a change.
        this.dirty |= !ObjectUtils.equal(this.referrer, referrer);
        this.referrer = referrer;
    }

    public final void setGmpAppId(String gmpAppId) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // No empty-string normalization here, unlike setReferrer: replacing null with "" counts as
        // a change and marks the record dirty.
        this.dirty |= !ObjectUtils.equal(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    public final void setAppStore(String appStore) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // appStore has no getter in this class; callers read the public field directly.
        this.dirty |= !ObjectUtils.equal(this.appStore, appStore);
        this.appStore = appStore;
    }

    public final void setAppName(String appName) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.equal(this.appName, appName);
        this.appName = appName;
    }

    public final void setCreationTime(long creationTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Plain long comparison; writing the same timestamp again leaves the dirty flag as it was.
        this.dirty |= this.creationTime != creationTime;
        this.creationTime = creationTime;
    }

    public final void setSessionStart(long sessionStart) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.sessionStart != sessionStart;
        this.sessionStart = sessionStart;
    }

    public final void setAdsInstallTime(long adsInstallTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.adsInstallTime != adsInstallTime;
        this.adsInstallTime = adsInstallTime;
    }

    public final void setLastAdsTime(long lastAdsTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastAdsTime != lastAdsTime;
        this.lastAdsTime = lastAdsTime;
    }

    public final void setLastMeasurementTime(long lastMeasurementTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastMeasurementTime != lastMeasurementTime;
        this.lastMeasurementTime = lastMeasurementTime;
    }

    public final void setDeepLinkTime(long deepLinkTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.deepLinkTime != deepLinkTime;
        this.deepLinkTime = deepLinkTime;
    }

    public final void setAppInstallTime(long appInstallTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.appInstallTime != appInstallTime;
        this.appInstallTime = appInstallTime;
    }

    public final void setTrialEndTime(long trialEndTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.trialEndTime != trialEndTime;
        this.trialEndTime = trialEndTime;
    }

    public final void setSessionCount(long sessionCount) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Takes any long without range checks, including negative values.
        this.dirty |= this.sessionCount != sessionCount;
        this.sessionCount = sessionCount;
    }

    public final void setSessionLength(long sessionLength) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.sessionLength != sessionLength;
        this.sessionLength = sessionLength;
    }

    public final void setLastRestart(long lastRestart) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastRestart != lastRestart;
        this.lastRestart = lastRestart;
    }

    public final void setAdId(String adId) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.equal(this.adId, adId);
        this.adId = adId;
    }

    public final void setAppInstanceId(String appInstanceId) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Same normalization as setReferrer: an empty id is stored as null, so clearing with "" or
        // with null gives the same state.
        if (true == TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = null;
        }
        this.dirty |= !ObjectUtils.equal(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final void setEventCount(long eventCount) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.eventCount != eventCount;
        this.eventCount = eventCount;
    }

    /**
     * Stores the argument as is, without empty-string normalization; getAndClearPendingReferrer
     * calls this with null to consume the value.
     */
    public final void setPendingReferrer(String pendingReferrer) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.equal(this.pendingReferrer, pendingReferrer);
        this.pendingReferrer = pendingReferrer;
    }

    public final void setFirstOpenTime(long firstOpenTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.firstOpenTime != firstOpenTime;
        this.firstOpenTime = firstOpenTime;
    }

    public final void setBundleIndex(long bundleIndex) {
        // The argument check runs before the thread check, so a negative index is rejected even
        // off the worker thread. Only the lower bound is checked; the wrap at the int maximum
        // happens only in incrementBundleIndex.
        common.Checks.checkArgument(bundleIndex >= 0);
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    public final void setLastActiveTime(long lastActiveTime) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= this.lastActiveTime != lastActiveTime;
        this.lastActiveTime = lastActiveTime;
    }

    public final void setMeasurementEnabled(boolean measurementEnabled) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Boolean comparison; toggling the value twice leaves the record dirty even though the
        // final value matches the start.
        this.dirty |= this.measurementEnabled != measurementEnabled;
        this.measurementEnabled = measurementEnabled;
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        this.dirty |= !ObjectUtils.equal(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    /**
     * Unlike the other setters, the field is assigned only when the lists differ according to
     * ObjectUtils.equal. An equal list keeps the existing copy and leaves the dirty flag as it
     * was.
     */
    public final void setPendingEvents(List pendingEvents) {
        WorkerScheduler scheduler = this.context.scheduler;
        AnalyticsContext.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        if (!ObjectUtils.equal(this.pendingEvents, pendingEvents)) {
            this.dirty = true;
            // A new ArrayList is built from the argument; a null argument stores null rather than
            // an empty list.
            this.pendingEvents = pendingEvents != null ? new ArrayList<>(pendingEvents) : null;
        }
    }
}
