package app.deeplink;

import app.provisioning3.DependencyProvider;

import app.screens2.k5_2;

import app.screens2.s0_2;

import P9.b_2;

import pA.j;

import app.ui10.DeepLinkType;

import gE.a_2;

public final  class AccountLinkType extends DeepLinkType implements a_2 {
    /**
     * Created lazily and synchronized, so concurrent first access still builds a single instance.
     */
    public final Object healthManager$delegate = s0_2.f(j.SYNCHRONIZED, new DependencyProvider(this, 19));

    @Override
    public final String key() {
        // Deep link key used to match this type.
        return "account-link";
    }

    @Override
    public final b_2 v0() {
        return k5_2.d();
    }
}
