/*
 * Defines the "account-link" deep link type and resolves its account repository through Koin on
 * first use. The repository provider is wrapped in a synchronized lazy, so it is built at most
 * once even when several threads ask for it. Matching of incoming URIs is handed to a shared
 * helper.
 */
package app.deeplink;

import app.provisioning3.DependencyProvider;

import org.koin.java.KoinJavaComponent;

import kotlin.LazyKt;

import org.koin.core.Koin;

import kotlin.LazyThreadSafetyMode;

import app.ui10.DeepLinkType;

import org.koin.core.component.KoinComponent;

public final  class AccountLinkType extends DeepLinkType implements KoinComponent {
    /**
     * Built with this instance as the Koin component, so the provider resolves through the global
     * Koin returned by getKoin below.
     */
    public final Object healthManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 19));

    @SuppressWarnings("unchecked")
    public final kotlin.Lazy<app.account.AccountRepository> getStore() {
        // Casts the stored lazy holder; calling value on the result triggers the one-time
        // resolution.
        return (kotlin.Lazy<app.account.AccountRepository>) healthManager$delegate;
    }

    /** Whether [uri] is an account link that this type takes on (its host or a path segment is the key). */
    public final boolean handle(android.net.Uri uri) {
        return com.ixretra.oneapp.android.common.deeplinking.DeepLinkMatchKt.matches(this, uri);
    }

    @Override
    public final String key() {
        return "account-link";
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
