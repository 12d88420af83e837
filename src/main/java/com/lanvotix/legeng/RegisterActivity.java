/*
 * Registration screen. It loads a background image with Picasso and builds an agreement sentence
 * in which the terms and privacy-policy parts are spans. It hands the email, password and confirm
 * fields to RegisterClickListener. termsCheckbox is the only input kept as a field.
 */
package com.lanvotix.legeng;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RegisterActivity extends AppCompatActivity {

    FragmentActivity context;
    CheckBox termsCheckbox;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427365);
        ImageView imageView = (ImageView) findViewById(2131230780);
        this.context = this;
        RequestCreator request = Picasso.with(this).load(2131165410);
        // fit() scales the image to the ImageView's measured size, and Picasso waits for that
        // measurement before decoding.
        request.fit();
        request.into(imageView);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        EditText confirmInput = (EditText) findViewById(2131230867);
        EditText emailInput = (EditText) findViewById(2131231181);
        EditText passwordInput = (EditText) findViewById(2131231041);
        this.termsCheckbox = (CheckBox) findViewById(2131231145);
        Button button = (Button) findViewById(2131231063);

        TermsSpan termsSpan = new TermsSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);

        String termsText = getString(2131624217);
        String privacyText = getString(2131624216);
        // The formatted text must hold termsText first and privacyText after it, because both spans
        // below assume that order.
        String agreement = getString(2131624214, termsText, privacyText);
        SpannableStringBuilder agreementText = new SpannableStringBuilder(agreement);
        // Span offsets come from integer resources matching the formatted text
        agreementText.setSpan(termsSpan, getResources().getInteger(2131296280), getResources().getInteger(2131296280) + termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy span starts at the end of the terms span plus a second integer gap resource.
        // For example, with a terms offset of 10, terms text of length 5 and a gap of 5, the terms
        // span covers 10 to 15. The privacy span then starts at 20 and ends at 20 plus the privacy
        // text length.
        agreementText.setSpan(privacyPolicySpan, (getResources().getInteger(2131296280) + termsText.length()) + getResources().getInteger(2131296281), (getResources().getInteger(2131296280) + termsText.length()) + getResources().getInteger(2131296281) + privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) findViewById(2131231164);
        textView.setText(agreementText);
        // LinkMovementMethod makes the TextView pass taps inside its text to the spans, so the
        // terms and privacy parts respond to clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        button.setOnClickListener(new RegisterClickListener(this, emailInput, passwordInput, confirmInput));
    }
}
