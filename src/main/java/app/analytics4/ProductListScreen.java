/*
 * One shared screen event, built with the screen name "MyShop.ProductList" and reached through
 * INSTANCE.
 */
package app.analytics4;

import app.tracking.screens.ScreenEventBase;

public final class ProductListScreen extends ScreenEventBase {
    public static final ProductListScreen INSTANCE = new ProductListScreen("MyShop.ProductList");

    public ProductListScreen(String s) {
        super(s);
    }
}
