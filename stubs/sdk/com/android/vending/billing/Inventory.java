// Stand-in for the Play in-app billing helper's Inventory, not the real one: the products owned.
package com.android.vending.billing;

import java.util.Set;

public class Inventory {

    private final Set<String> owned;

    Inventory(Set<String> owned) {
        this.owned = owned;
    }

    public boolean hasPurchase(String sku) {
        return owned.contains(sku);
    }
}
