package app.screens2;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import kotlin.jvm.functions.Function1;

/**
 * navigation's navArgument in the form that the app's navigation graph (app.navigation9.AppNavGraph)
 * calls: the argument [name], set up by [builder] (a lambda object that takes the NavArgumentBuilder).
 */
public final class v0_2 {
    private v0_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static NamedNavArgument f(String name, Function1 builder) {
        return NamedNavArgumentKt.navArgument(name, builder);
    }
}
