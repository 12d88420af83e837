package com.lanvotix.legeng;

import android.content.Intent;

class LoginSuccessListener2 implements ContentLoader.onLoginListener {
    final RegisterClickListener owner;

    LoginSuccessListener2(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onLogin(String str, int i) {
        Intent intent = new Intent(owner.activity.context, MainActivity.class);
        intent.setFlags(268468224);
        owner.activity.startActivity(intent);
    }
}
