/*
 * Holds a shared list of five fixed string values, in the order given.
 */
package app.usage;

import java.util.List;

public abstract class DefaultValueSentinels {
    public static final List defaultValues = kotlin.collections.CollectionsKt.listOf(new String[]{"0", "false", "STEAM_OFF", "UNDEFINED", "65535"});
}
