/*
 * Orders Pair objects by the label of the Entry held as each pair's second element, using
 * CheckoutScreens.compareNullable.
 */
package app.account;

import kotlin.Pair;

import entries.Entry;

import java.util.Comparator;

import app.screens2.CheckoutScreens;

public final class EntryComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return CheckoutScreens.compareNullable(((Entry) ((Pair) obj).getSecond()).label, ((Entry) ((Pair) obj2).getSecond()).label);
    }
}
