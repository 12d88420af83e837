package com.lanvotix.legeng;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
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

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427365);
        ImageView imageView = (ImageView) findViewById(2131230780);
        this.context = this;
        RequestCreator request = Picasso.with(this).load(2131165410);
        request.fit();
        request.into(imageView);
        setRequestedOrientation(1);
        EditText editText = (EditText) findViewById(2131230867);
        EditText editText2 = (EditText) findViewById(2131231181);
        EditText editText3 = (EditText) findViewById(2131231041);
        this.termsCheckbox = (CheckBox) findViewById(2131231145);
        Button button = (Button) findViewById(2131231063);

        TermsSpan termsSpan = new TermsSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);

        String string = getString(2131624217);
        String string2 = getString(2131624216);
        // The formatted text must hold string first and string2 after it, because both spans below
        // assume that order.
        String string3 = getString(2131624214, string, string2);
        // If the format text changes, both integer offsets must change with it. A span reaching
        // past the end of the text makes setSpan throw.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string3);
        // Span offsets come from integer resources matching the formatted text
        spannableStringBuilder.setSpan(termsSpan, getResources().getInteger(2131296280), getResources().getInteger(2131296280) + string.length(), 33);

        // Privacy starts after the terms text plus a second gap. For example, offsets 11 and 5
        // with texts of 5 and 14 chars give terms [11,16) and privacy [21,35).
        spannableStringBuilder.setSpan(privacyPolicySpan, (getResources().getInteger(2131296280) + string.length()) + getResources().getInteger(2131296281), (getResources().getInteger(2131296280) + string.length()) + getResources().getInteger(2131296281) + string2.length(), 33);
        TextView textView = (TextView) findViewById(2131231164);
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The inputs are passed in a different order from their lookup above.
        button.setOnClickListener(new RegisterClickListener(this, editText2, editText3, editText));
    }
}
