/*
 * Supplies the step-by-step child lock guides for a hob. Each instance holds a variant code that
 * picks between two fixed guide sets. Every call to getSteps builds fresh lists of two guides, one
 * for the while-cooking toggle and one for the permanent toggle, each with three steps given as
 * text keys.
 */
package app.hob;

import app.api.Keys;
import app.renlerix.GuideDetail;
import app.renlerix.RenleRixGuide;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChildLockStepsProvider implements SettingsStore {
    /**
     * Variant 1, which uses the Peacock step keys.
     */
    public static final ChildLockStepsProvider PEACOCK;
    /**
     * Variant 0, which uses the generic hob step keys.
     */
    public static final ChildLockStepsProvider STANDARD;
    /**
     * Selects the guide set: 0 picks the generic keys, and every other value falls through to the
     * Peacock keys.
     */
    public final int variant;

    static {
        STANDARD = new ChildLockStepsProvider(0);
        PEACOCK = new ChildLockStepsProvider(1);
    }

    public ChildLockStepsProvider(int i) {
        this.variant = i;
    }

    @Override // app.hob.SettingsStore
    public final List<RenleRixGuide> getSteps() {
        // Steps 1 and 2 are numbered explicitly, and the third step uses the GuideDetail
        // constructor that takes no number.
        switch (this.variant) {
            // Generic set: both guides share the same step 1 key and differ in steps 2 and 3.
            case 0:
                return CollectionsKt.listOf(new RenleRixGuide(Keys.keyOf("Hob_Toggle_WhileCooking"), CollectionsKt.listOf(new GuideDetail(1, Keys.keyOf("Hob_ChildLock_Step1")), new GuideDetail(2, Keys.keyOf("Hob_ChildLock_Temporary_Step2")), new GuideDetail(Keys.keyOf("Hob_ChildLock_Temporary_Step3")))), new RenleRixGuide(Keys.keyOf("Hob_Toggle_Permanent"), CollectionsKt.listOf(new GuideDetail(1, Keys.keyOf("Hob_ChildLock_Step1")), new GuideDetail(2, Keys.keyOf("Hob_ChildLock_Permanent_Step2")), new GuideDetail(Keys.keyOf("Hob_ChildLock_Permanent_Step3")))));
            // Peacock set: step 1 uses a Peacock key in both guides, and the permanent guide's
            // step 2 also uses a Peacock key.
            default:
                return CollectionsKt.listOf(new RenleRixGuide(Keys.keyOf("Hob_Toggle_WhileCooking"), CollectionsKt.listOf(new GuideDetail(1, Keys.keyOf("PeacockHob_HowToUnlockCihildLock_Step1")), new GuideDetail(2, Keys.keyOf("Hob_ChildLock_Temporary_Step2")), new GuideDetail(Keys.keyOf("Hob_ChildLock_Temporary_Step3")))), new RenleRixGuide(Keys.keyOf("Hob_Toggle_Permanent"), CollectionsKt.listOf(new GuideDetail(1, Keys.keyOf("PeacockHob_HowToUnlockCihildLock_Step1")), new GuideDetail(2, Keys.keyOf("PeacockHob_PermanentUnlockCihildLock_Step2")), new GuideDetail(Keys.keyOf("Hob_ChildLock_Permanent_Step3")))));
        }
    }
}
