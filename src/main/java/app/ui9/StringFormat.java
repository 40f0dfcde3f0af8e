package app.ui9;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * The small string helpers that the compiled code shares (string templates, data class
 * toString() endings, keys built from a prefix), under the names its callers give them.
 *
 * Two shapes recur:
 * - concatenation: every part in order, null written as "null" (as a string template writes it);
 * - the end of a toString(): the builder gets the last value and then the closing text, and the
 *   text built so far is returned. Callers pass these three as (closing, builder, value) or as
 *   (builder, value, closing); both orders are here.
 */
public final class StringFormat {

    private StringFormat() {
    }

    /**
     * The name of a brand as the screens show it: the brand's own name as the code spells it
     * (app/ui10/LinkAccountKt.kt; no file gives another form).
     */
    public static String displayName(String name) {
        return name;
    }

    /** All parts, in order. */
    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return format(parts);
    }

    public static String format2(Object... parts) {
        return format(parts);
    }

    public static String join(Object... parts) {
        return format(parts);
    }

    /**
     * An analytics event named [name], sent from the screen [screenName] (its screen_name
     * attribute). [mask] is the default mask of AnalyticsEvent's constructor (2: no attributes given).
     */
    public static app.analytics.AnalyticsEvent event(String name, Map<String, ?> attributes, int mask, String screenName) {
        return components.AnalyticsScreenPropsKt.withScreen(new app.analytics.AnalyticsEvent(mask, name, attributes), screenName);
    }

    /**
     * A temperature bound as a whole number (app/settings3/ProfilerSession.java): [value] rounded
     * to the nearest integer, as kotlin.math.roundToInt rounds it; null stays null.
     */
    public static Integer normalize(Float value) {
        return value == null ? null : Integer.valueOf(kotlin.math.MathKt.roundToInt(value.floatValue()));
    }

    /** A key made of a prefix and a value, e.g. a preference key per appliance. */
    public static String withPrefix(String prefix, Object value) {
        return prefix + value;
    }

    // --- the end of a toString(): closing text first ---

    public static String format(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String join(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String appendWithSuffix(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String finish(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String appendClosed(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String appendAndClose(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    public static String appendThenSuffix(String closing, StringBuilder sb, Object last) {
        return end(sb, last, closing);
    }

    // --- the end of a toString(): builder first ---

    public static String appendWithSuffix(StringBuilder sb, Object last, String closing) {
        return end(sb, last, closing);
    }

    public static String appendAndBuild(StringBuilder sb, Object last, String closing) {
        return end(sb, last, closing);
    }

    public static String finish(StringBuilder sb, Object last, String closing) {
        return end(sb, last, closing);
    }

    private static String end(StringBuilder sb, Object last, String closing) {
        sb.append(last);
        sb.append(closing);
        return sb.toString();
    }

    /**
     * A copy of the map with one more entry (or that entry replaced), in insertion order, as
     * Kotlin's `map + (key to value)` gives it.
     */
    public static <K, V> Map<K, V> withEntry(K key, V value, Map<? extends K, ? extends V> map) {
        LinkedHashMap<K, V> result = new LinkedHashMap<>(map);
        result.put(key, value);
        return result;
    }

    /**
     * The date and time that [instant] reads in the device's time zone. Callers pass the companion
     * of TimeZone first (the compiled form of an extension on `TimeZone.Companion`).
     */
    public static LocalDateTime toDateTimeValue(TimeZone.Companion zones, Instant instant) {
        return TimeZoneKt.toLocalDateTime(instant, zones.currentSystemDefault());
    }

    /**
     * The text of [key] split into its paragraphs: one per line, blank lines dropped (the steps of
     * a guide, for example).
     */
    public static java.util.List<String> paragraphs(String key) {
        String text = app.connectivity2.ResourceStrings.getString(key);
        java.util.List<String> result = new java.util.ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                result.add(line.trim());
            }
        }
        return result;
    }

    /** [value] rounded to a whole number (the charts' whole working hours and session counts). */
    public static Integer roundValue(Number value) {
        return (int) Math.round(value.doubleValue());
    }

    /** [attributes] with [key] set to [value] (a new map; the given one is left as it is). */
    public static Map<String, Object> withAttribute(String key, Object value, Map<String, ?> attributes) {
        Map<String, Object> result = new LinkedHashMap<>(attributes);
        result.put(key, value);
        return result;
    }

    /**
     * The trailing link of a tappable list row: closes the replace group in which the caller
     * remembered onClick and gives a link running it (none where disabled).
     */
    public static app.listitem.ListItemControl wrapAction(androidx.compose.runtime.Composer composer, boolean disabled,
                                                         kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        return app.ui.click.AccessoryBuilder.INSTANCE.build(composer, disabled, onClick);
    }

    /**
     * Closes a conditional section inside a layout node inside a conditional section, as compiled
     * composables do: ends the inner replace group, the node and the outer replace group. The flags
     * are the compiler's source-information markers and change nothing.
     */
    public static void D(androidx.compose.runtime.Composer composer, boolean flag1, boolean flag2, boolean flag3) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
    /**
     * The action of a tile that opens something (app.remote.ui.NotificationsLambda): a link at the
     * tile's end running [onClick], kept across recompositions; with [inert] set the link does nothing.
     */
    public static app.listitem.LinkControl rememberTileAction(androidx.compose.runtime.Composer composer, boolean inert, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        composer.startReplaceGroup(-1518316203);
        boolean changed = composer.changed(onClick) | composer.changed(inert);
        Object value = composer.rememberedValue();
        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            value = new app.listitem.LinkControl(inert ? null : onClick);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        return (app.listitem.LinkControl) value;
    }

    /**
     * The trailing icon of a tile whose click runs [onClick] (app.actions.ProfileLinksContent):
     * closes the replace group in which the caller remembered [onClick] and gives the tile's link,
     * as app.ui.click.AccessoryBuilder builds it; [disabled] gives a link without an action.
     */
    public static tiles.ItemIcon rememberTrailingIcon(androidx.compose.runtime.Composer composer, boolean disabled,
                                                      kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        composer.endReplaceGroup();
        return new app.listitem.LinkControl(disabled ? null : onClick);
    }
}
