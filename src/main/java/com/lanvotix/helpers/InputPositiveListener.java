/*
 * Reads the first input's text and passes it, alone or with the second input's text, to whichever
 * listener matches the dialog's input count. If that listener is unset, the click does nothing.
 */
package com.lanvotix.helpers;

import android.content.DialogInterface;

class InputPositiveListener implements DialogInterface.OnClickListener {
    final InputDialogFragment owner;

    InputPositiveListener(InputDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String first = owner.firstInput.getText().toString();
        // A null second input marks single-input mode.
        if (owner.secondInput == null) {
            if (owner.positiveListener != null) owner.positiveListener.onPositive(first);
        } else if (owner.doublePositiveListener != null) {
            owner.doublePositiveListener.onPositive(first, owner.secondInput.getText().toString());
        }
    }
}
