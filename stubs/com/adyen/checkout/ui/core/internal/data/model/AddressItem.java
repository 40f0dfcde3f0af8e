// Stand-in for Adyen checkout's com.adyen.checkout.ui.core.internal.data.model.AddressItem (Adyen is not served
// on the classpath here): the country entry of its address form, with the fields the app reads.
package com.adyen.checkout.ui.core.internal.data.model;

public final class AddressItem {
    private final String id;
    private final String name;

    public AddressItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
