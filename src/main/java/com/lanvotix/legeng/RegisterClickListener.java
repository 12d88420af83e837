package com.lanvotix.legeng;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final EditText emailInput;
    final EditText passwordInput;
    final EditText confirmInput;

    RegisterClickListener(RegisterActivity activity, EditText email, EditText password, EditText confirm) {
        this.activity = activity;
        this.emailInput = email;
        this.passwordInput = password;
        this.confirmInput = confirm;
    }

    @Override
    public void onClick(View view) {
        if (!activity.termsCheckbox.isChecked()) {
            Toast.makeText(activity.context, R.string.terms_not_checked, Toast.LENGTH_LONG).show();
            return;
        }
        ContentLoader.register(activity.context, emailInput.getText().toString(), passwordInput.getText().toString(), confirmInput.getText().toString(), new RegisterSuccessListener(this));
    }
}
