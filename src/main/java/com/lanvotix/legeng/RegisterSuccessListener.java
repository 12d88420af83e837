/*
 * On login after registration, starts MainActivity with NEW_TASK and CLEAR_TASK, so Back cannot
 * return to the registration screens; the email and id are ignored.
 */
package com.lanvotix.legeng;

import android.content.Intent;

class RegisterSuccessListener implements ContentLoader.onLoginListener {
    final RegisterClickListener owner;

    RegisterSuccessListener(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLogin(String email, int id) {
        Intent intent = new Intent(owner.activity.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.activity.startActivity(intent);
    }
}
