/*
 * Builds its input views ahead of time. setupSingleInput or setupDoubleInput must run before the
 * dialog is shown, because onCreateDialog only puts the prepared layout and texts into an
 * AlertDialog. The positive button goes to InputPositiveListener, which reads the inputs from
 * these fields and picks a listener by whether a second input exists. The texts and views live
 * only in fields, not in arguments or saved state, so a fragment the system recreates has none of
 * them.
 */
package com.lanvotix.helpers;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog with one or two text inputs. The positive button hands their text to the listener set
 * for that number of inputs.
 */
public class InputDialogFragment extends DialogFragment {

    private String title;
    private String message;
    private String negative;
    private String positive;
    /**
     * Holds the inputs in order, with side padding, and becomes the dialog's content view.
     */
    private LinearLayout inputs;
    /**
     * Package-visible so InputPositiveListener can read them. secondInput is null in single-input
     * mode.
     */
    EditText firstInput;
    EditText secondInput;
    /**
     * Only the listener that matches the input count is called, so setting the other has no
     * effect.
     */
    PositiveButtonListener positiveListener;
    DoublePositiveButtonListener doublePositiveListener;

    public void setupSingleInput(String title, String message, String hint, String negative, String positive, FragmentActivity activity) {
        // Single input is the double setup with no second hint.
        setupDoubleInput(title, message, hint, null, negative, positive, activity);
    }

    /** A null hint2 leaves out the second input. */
    public void setupDoubleInput(String title, String message, String hint1, String hint2, String negative, String positive, FragmentActivity activity) {
        this.title = title;
        this.message = message;
        this.negative = negative;
        this.positive = positive;
        inputs = new LinearLayout(activity);
        inputs.setOrientation(LinearLayout.VERTICAL);
        // Converts 20dp to pixels. On a density-2.0 screen that is 40 px on each side.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        inputs.setPadding(padding, 0, padding, 0);
        firstInput = addInput(activity, hint1);
        // A null here is what later sends the positive button to the single listener.
        secondInput = hint2 == null ? null : addInput(activity, hint2);
    }

    private EditText addInput(FragmentActivity activity, String hint) {
        EditText input = new EditText(activity);
        input.setHint(hint);
        inputs.addView(input);
        return input;
    }

    public void setPositiveListener(PositiveButtonListener listener) {
        positiveListener = listener;
    }

    public void setDoublePositiveListener(DoublePositiveButtonListener listener) {
        doublePositiveListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setView(inputs)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, new InputPositiveListener(this))
                .create();
    }

    public interface PositiveButtonListener {
        void onPositive(String text);
    }

    public interface DoublePositiveButtonListener {
        void onPositive(String first, String second);
    }
}
