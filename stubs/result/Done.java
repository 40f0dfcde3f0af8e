// Adapter, not library code: kotlin.Unit under the name the merged composable lambdas of
// app/compose3 return it by (Done.INSTANCE). It hands on the real Unit.INSTANCE.
package result;

public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
