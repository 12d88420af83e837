// Stand-in for the Play in-app billing helper's Purchase, not the real one. The stand-in never sells
// anything, so no Purchase is ever made.
package com.android.vending.billing;

public class Purchase {

    private Purchase() {
    }
}
