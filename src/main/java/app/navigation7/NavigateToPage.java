/*
 * Navigation action that names a target page by string. A constant empty params list shows up in
 * its hash and its text.
 */
package app.navigation7;

import kotlin.collections.EmptyList;

/**
 * Equality depends only on the page name; the params are always the same shared EmptyList.INSTANCE value.
 */
public final class NavigateToPage extends NavigationAction {

    public final String pageName;

    public NavigateToPage(String str) {
        this.pageName = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToPage)) {
            return false;
        }
        NavigateToPage navigateToPage = (NavigateToPage) obj;
        // A null pageName on this side throws NullPointerException here.
        if (!this.pageName.equals(navigateToPage.pageName)) {
            return false;
        }
        EmptyList params = EmptyList.INSTANCE;
        return params.equals(params);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The 1 is the empty list's hash, so for page "a" (hash 97) this gives 97*31+1 = 3008.
        return this.pageName.hashCode() * 31 + 1;
    }

    @Override // java.lang.Object
    public final String toString() {
        // EmptyList prints as [], so page "a" gives NavigateToPage(pageName=a, params=[]).
        return "NavigateToPage(pageName=" + this.pageName + ", params=" + EmptyList.INSTANCE + ")";
    }
}
