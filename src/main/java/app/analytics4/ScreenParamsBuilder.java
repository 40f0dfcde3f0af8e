/*
 * Two static helpers that build the same two-entry map, setting both screen_name and screen_class
 * to the given string. For "Task.Main" each one yields {screen_name=Task.Main,
 * screen_class=Task.Main}.
 */
package app.analytics4;

import java.util.Map;

import common.EventBuilder;

public abstract class ScreenParamsBuilder extends EventBuilder {
    public static Map buildScreenParams(String str) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("screen_name", str), new kotlin.Pair("screen_class", str));
    }

    public static Map buildScreenClassParams(String str) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("screen_name", str), new kotlin.Pair("screen_class", str));
    }
}
