/*
 * Captures every argument of one ListItem composable call so that Compose can replay the call when
 * it recomposes that scope. The constructor stores the arguments unchanged. invoke, given a
 * Composer, passes them back in the same order to ListItemKt.ListItem, with freshly adjusted
 * change flags and the original defaults mask, and returns Unit.
 */
package app.listitem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.progress.MaterialTheme;
import kotlin.Unit;
import screens2.IconBase;
import screens2.ListItemKt;
import screens2.ListItemPart;

/**
 * Implements Function2 so it can be passed as the two-argument recompose callback that receives
 * the Composer.
 */
public final class ListItemRenderer implements Function2 {
    public final Modifier $modifier;
    public final ListItemPosition $position;
    public final MaterialTheme $colorRole;
    public final boolean $isHighlighted;
    public final boolean $isDivided;
    public final ListItemPart $content;
    public final String $title;
    public final String $subtitle;
    public final String $caption;
    public final ListItemDataHorizontallyDivided $details;
    public final Modifier $trailing;
    public final IconBase $leading;
    public final boolean $hasBadge;
    public final boolean $isEnabled;
    public final int $maxLines;
    public final boolean $showDivider;
    public final String $tag;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    /**
     * These two words carry the caller's Compose change-tracking bits for the two parameter
     * groups. $$default marks which optional arguments were left at their defaults.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ListItemRenderer(
        Modifier modifier,
        ListItemPosition position,
        MaterialTheme colorRole,
        boolean isHighlighted,
        boolean isDivided,
        ListItemPart content,
        String title,
        String subtitle,
        String caption,
        ListItemDataHorizontallyDivided details,
        Modifier trailing,
        IconBase leading,
        boolean hasBadge,
        boolean isEnabled,
        int maxLines,
        boolean showDivider,
        String tag,
        Function0 onClick,
        Function0 onLongClick,
        int changed,
        int changed1,
        int defaults
    ) {
        this.$modifier = modifier;
        this.$position = position;
        this.$colorRole = colorRole;
        this.$isHighlighted = isHighlighted;
        this.$isDivided = isDivided;
        this.$content = content;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$details = details;
        this.$trailing = trailing;
        this.$leading = leading;
        this.$hasBadge = hasBadge;
        this.$isEnabled = isEnabled;
        this.$maxLines = maxLines;
        this.$showDivider = showDivider;
        this.$tag = tag;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        Composer composer = (Composer) o;
        // Setting the lowest bit tells Compose to run this call again instead of skipping it.
        // updateChangedFlags then adjusts both words for the replay, and the second word does not
        // get the forced bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The arguments are passed by position, so this order must stay exactly in line with
        // ListItem's parameter list.
        ListItemKt.ListItem(
            this.$modifier,
            this.$position,
            this.$colorRole,
            this.$isHighlighted,
            this.$isDivided,
            this.$content,
            this.$title,
            this.$subtitle,
            this.$caption,
            this.$details,
            this.$trailing,
            this.$leading,
            this.$hasBadge,
            this.$isEnabled,
            this.$maxLines,
            this.$showDivider,
            this.$tag,
            this.$onClick,
            this.$onLongClick,
            composer,
            changed,
            changed1,
            this.$$default
        );
        // Returns Unit because the call is made only for its effect on the composition.
        return Unit.INSTANCE;
    }
}
