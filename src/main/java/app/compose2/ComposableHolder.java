/*
 * Holds one composable lambda, created when the class loads, that wraps the ProductPreviewContent
 * singleton under the key 405730503 with tracking turned off.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {

    public static final ComposableLambdaImpl composable;
    static {
        ProductPreviewContent instance = ProductPreviewContent.instance;
        composable = new ComposableLambdaImpl(405730503, false, instance);
    }

}
