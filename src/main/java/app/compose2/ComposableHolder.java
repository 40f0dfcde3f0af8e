package app.compose2;

import G0.f_2;

public abstract class ComposableHolder {

    /**
     * Composable lambda wrapping the product preview content; the number is its fixed key.
     */
    public static final f_2 composable;
    static {
        ProductPreviewContent instance = ProductPreviewContent.instance;
        composable = new f_2(instance, 405730503, false);
    }

}
