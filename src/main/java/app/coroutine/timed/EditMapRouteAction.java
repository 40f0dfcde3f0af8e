/*
 * Navigates to one of two map-editing routes built from two held strings, picking the route by the
 * construction index.
 */
package app.coroutine.timed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;



public final class EditMapRouteAction implements Function0 {
    public final int caseIndex;
    public final NavHostController navController;
    public final String secondSegment;
    public final String utId;

    public EditMapRouteAction(NavHostController navHostController, String str, String str2, int i) {
        this.caseIndex = i;
        this.navController = navHostController;
        this.utId = str;
        this.secondSegment = str2;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        NavHostController navController = this.navController;
        String str = this.utId;
        switch (i) {
            case 0:
                // With utId "a1" and secondSegment "b2", this builds "rvcEditMapViewRoute/a1/b2".
                // A null string is concatenated as "null".
                navController.navigate("rvcEditMapViewRoute/" + str + "/" + this.secondSegment, null, null);
                return Unit.INSTANCE;
            // Every index other than 0 opens the name-editing route with the same two segments.
            default:
                navController.navigate("rvcEditMapNameViewRoute/" + str + "/" + this.secondSegment, null, null);
                return Unit.INSTANCE;
        }
    }
}
