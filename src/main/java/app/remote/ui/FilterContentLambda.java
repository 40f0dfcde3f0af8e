/*
 * Redraws one of eight unrelated composables when Compose calls it with a Composer and a Number.
 * Two untyped slots, $state and $content, and two boolean flags carry the arguments. The variant
 * chosen at construction decides how the slots are cast and in what order they are passed. The
 * four constructors fill the same fields in different orders, so a caller must pair each
 * constructor with a variant whose casts match what it stored.
 */
package app.remote.ui;

import app.map.ConnectionState;
import app.dehumidifier.FilterGuide;
import app.connectivity2.LabelResolver;
import app.items.ItemModel;
import app.oven2.OvenExpandedViewModel;
import app.reader.FavoriteEditViewModel;
import app.screens2.CookingScreensKt;
import app.screens2.ReminderScreensKt;
import app.screens2.TasksScreenKt;
import app.ui10.ItemSectionKt;
import app.ui11.FoodSectionsKt;
import app.ui11.PersonalizationItemKt;
import app.ui11.RobotScreenComposables;
import app.ui11.RobotScreens;
import androidx.lifecycle.ViewModel;
import care.personalization.CareProgramPersonalizationItem;
import care.personalization.PersonalizationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterContentLambda implements Function2 {
    public final boolean $active;
    /**
     * Depending on the constructor, $content holds a LabelResolver, a ViewModel or any object.
     * Each case casts it to the type its composable expects, so a mismatch throws
     * ClassCastException on invoke.
     */
    public final Object $content;
    public final boolean $enabled;
    public final int variant;
    /**
     * This is the other untyped slot. Cases 0, 1, 3 and 6 and the default pass it as the first
     * argument, cases 2 and 4 pass it as a callback after the flags, and case 5 passes it as the
     * first of two click actions.
     */
    public final Object $state;
    public final int $$changed;

    /**
     * Puts the resolver in $content and the function in $state; z becomes $enabled and z2 becomes
     * $active.
     */
    public FilterContentLambda(LabelResolver resolver, boolean z, boolean z2, Function e2Var, int i, int i2) {
        this.variant = i2;
        this.$content = resolver;
        this.$enabled = z;
        this.$active = z2;
        this.$state = e2Var;
        this.$$changed = i;
    }

    /**
     * The ViewModel goes to $content and obj goes to $state, the reverse of the order the
     * arguments arrive in.
     */
    public FilterContentLambda(Object obj, ViewModel model, boolean z, boolean z2, int i, int i2) {
        this.variant = i2;
        this.$content = model;
        this.$state = obj;
        this.$enabled = z;
        this.$active = z2;
        this.$$changed = i;
    }

    /**
     * Keeps the argument order: obj goes to $state and obj2 goes to $content.
     */
    public FilterContentLambda(Object obj, boolean z, boolean z2, Object obj2, int i, int i2) {
        this.variant = i2;
        this.$state = obj;
        this.$enabled = z;
        this.$active = z2;
        this.$content = obj2;
        this.$$changed = i;
    }

    /**
     * Always sets variant 5, which passes both click actions to TasksEmptyState with clickAction
     * first.
     */
    public FilterContentLambda(boolean z, boolean z2, Function0 clickAction, Function0 clickAction2, int i) {
        this.variant = 5;
        this.$enabled = z;
        this.$active = z2;
        this.$state = clickAction;
        this.$content = clickAction2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every case sets bit 0 before calling updateChangedFlags in the same way. Only
                // the target composable and the argument order differ between cases.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Here the flags come after the guide and before the resolver, while case 2 puts
                // the resolver first.
                RobotScreenComposables.FilterTypeDescription((FilterGuide) this.$state, this.$enabled, this.$active, (LabelResolver) this.$content, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // As in case 3, both object slots come before the two flags.
                PersonalizationItemKt.PersonalizationItemRow((CareProgramPersonalizationItem) this.$state, (PersonalizationState) this.$content, this.$enabled, this.$active, $composer2, $changed2);
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FoodSectionsKt.showSteamOption((LabelResolver) this.$content, this.$enabled, this.$active, (Function1) this.$state, $composer3, $changed3);
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CookingScreensKt.FavoritesSection((FavoriteEditViewModel) this.$state, (OvenExpandedViewModel) this.$content, this.$enabled, this.$active, $composer4, $changed4);
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReminderScreensKt.SaveButton((LabelResolver) this.$content, this.$enabled, this.$active, (Function0) this.$state, $composer5, $changed5);
                return Unit.INSTANCE;
            case 5:
                Composer $composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TasksScreenKt.TasksEmptyState(this.$enabled, this.$active, (Function0) this.$state, (Function0) this.$content, $composer6, $changed6);
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ItemSectionKt.ItemSection((ItemModel) this.$state, this.$enabled, this.$active, (Function1) this.$content, $composer7, $changed7);
                return Unit.INSTANCE;
            // Any variant above 6 lands here and casts $state to ConnectionState.
            default:
                Composer $composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int $changed8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RobotScreens.showTextList((ConnectionState) this.$state, this.$enabled, this.$active, (Function0) this.$content, $composer8, $changed8);
                return Unit.INSTANCE;
        }
    }
}
