/*
 * Runs a logarithm calculator screen where an on-screen digit pad types into a value field and a
 * base field, and the log and antilog are recomputed on every text change. Keypad clicks go
 * through onClick, which inserts or deletes at the cursor of the focused field via
 * editFocusedField. Each field's GenericTextWatcher then parses both fields, turns a base
 * containing e into a multiple of Math.E, and writes Logarithm's results to two text views. Setup
 * in onCreate must find the views before the keyboard is suppressed and the banner ad is loaded.
 * The options menu starts share, rate and feedback intents through a launcher that checks for
 * null.
 */
package com.syrenex.logarithmcalculator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.syrenex.logarithmcalculator.R;
import com.syrenex.logarithmcalculator.utils.Logarithm;
import com.safedk.android.utils.Logger;

/**
 * Acts as the click listener for all fourteen keypad buttons, so onClick tells them apart by
 * comparing the clicked view with each stored button field.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button button0,button1,button2,button3,button4
            ,button5,button6,button7,button8,button9,btnPoint,btnReset,btnDel,btnE;
    /**
     * etValue holds the number whose logarithm is taken, and etBase holds the base, which may
     * contain a single e.
     */
    private EditText etValue,etBase;
    private TextView tv_Log,tv_AntiLog;
    private AdView adView;
    /**
     * Set in loadBannerAds and read inside its listener to reveal the banner.
     */
    private MaxAdView maxAdView;
    private LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because initializations and loadBannerAds look up
        // views in it.
        setContentView(R.layout.break_event_point);

        AudienceNetworkAds.initialize(this);
        // The mediation provider is set on the SDK instance before initializeSdk is called. The
        // completion callback is empty, so nothing here waits for the SDK.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

            }
        } );
        // Order matters: initializations assigns etBase and etValue, and hideSoftKeyboard
        // dereferences them.
        initializations();
        hideSoftKeyboard();
        loadBannerAds();

    }

    private void initializations() {
        AudienceNetworkAds.initialize(getApplicationContext());

        // Each cast assumes the id names a view of that type in the layout. A mismatch fails here
        // with ClassCastException.
        button0 = (Button) findViewById(R.id.btnZero);
        button1 = (Button) findViewById(R.id.btnOne);
        button2 = (Button) findViewById(R.id.btnTwo);
        button3 = (Button) findViewById(R.id.btnThree);
        button4 = (Button) findViewById(R.id.btnFour);
        button5 = (Button) findViewById(R.id.btnFive);
        button6 = (Button) findViewById(R.id.btnSix);
        button7 = (Button) findViewById(R.id.btnSeven);
        button8 = (Button) findViewById(R.id.btnEight);
        button9 = (Button) findViewById(R.id.btnNine);
        btnPoint = (Button) findViewById(R.id.btnPoint);
        btnReset = (Button) findViewById(R.id.btnReset);
        btnDel = (Button) findViewById(R.id.btnDel);
        btnE = (Button) findViewById(R.id.btnE);
        etValue = (EditText) findViewById(R.id.etFirst);
        etBase = (EditText) findViewById(R.id.etSecond);
        tv_Log = (TextView) findViewById(R.id.tvLog);
        tv_AntiLog = (TextView) findViewById(R.id.tvAntiLog);

        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        btnPoint.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnE.setOnClickListener(this);

        // Each watcher keeps its own field, so onTextChanged can branch on that field's id while
        // reading the activity's shared fields.
        etValue.addTextChangedListener(new GenericTextWatcher(etValue));
        etBase.addTextChangedListener(new GenericTextWatcher(etBase));
    }

    /**
     * Any exception, such as one from a missing banner view, is caught and printed. The calculator
     * then keeps working without the banner.
     */
    private void loadBannerAds() {
        try {
            maxAdView = findViewById( R.id.applovin_banner );
            maxAdView.setListener( new MaxAdViewAdListener()
            {
                @Override
                public void onAdExpanded(final MaxAd ad)
                {
                }

                @Override
                public void onAdClicked(final MaxAd ad)
                {
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error)
                {
                }

                @Override
                public void onAdDisplayed(final MaxAd ad)
                {
                }

                @Override
                public void onAdHidden(final MaxAd ad)
                {
                }

                @Override
                public void onAdCollapsed(final MaxAd ad)
                {
                }

                @Override
                public void onAdLoaded(final MaxAd ad)
                {
                    // The banner is made visible only once an ad arrives. Every other callback
                    // leaves it as the layout set it.
                    maxAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
                {
                }
            } );

            maxAdView.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21 and above, the system keyboard is kept from opening when either field gains focus,
     * which leaves the keypad as the input. Below that version the fields are only made
     * text-selectable.
     */
    private void hideSoftKeyboard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etBase.setShowSoftInputOnFocus(false);
            etValue.setShowSoftInputOnFocus(false);
        } else {
            etBase.setTextIsSelectable(true);
            etValue.setTextIsSelectable(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item breaks out of the switch and still returns the superclass result.
        // Unknown ids fall straight through.
        switch (id) {
            case R.id.shareApp:
                // Shares a plain-text message with a store link through a chooser.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Logarithm Calculator");
                String sAux = "\nUsing Awesome for Logarithm Calculator \n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.syrenex.logarithmcalculator" + "\n\n";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                safedk_MainActivity_startActivity(MainActivity.this, Intent.createChooser(i, "choose one"));
                break;
            case R.id.rateUs:
                // Opens the store page through the market URI scheme.
                Intent intents = new Intent(Intent.ACTION_VIEW);
                intents.setData(Uri.parse("market://details?id=com.syrenex.logarithmcalculator"));
                safedk_MainActivity_startActivity(MainActivity.this, intents);
                break;
            case R.id.feedback:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@calculator.example"));
                email.putExtra(Intent.EXTRA_SUBJECT, "Temperature Converter FeedBack");
                email.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                safedk_MainActivity_startActivity(MainActivity.this, Intent.createChooser(email, "Send Email"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Digit, point and delete keys all go through editFocusedField, while reset and e set the text
     * directly. Every text change, however it is made, fires the watchers, which recompute the
     * results.
     */
    @Override
    public void onClick(View v) {
        if (v == button0) {
            editFocusedField("0");
        } else if (v == button1) {
            editFocusedField("1");

        }else if (v == button2) {
            editFocusedField("2");

        }else if (v == button3) {
            editFocusedField("3");

        }else if (v == button4) {
            editFocusedField("4");
        }else if (v == button5) {
            editFocusedField("5");
        }else if (v == button6) {
            editFocusedField("6");
        }else if (v == button7) {
            editFocusedField("7");

        }else if (v == button8) {
            editFocusedField("8");

        }else if (v == button9) {
            editFocusedField("9");

        }else if (v == btnPoint) {
            // A second point is refused only in the focused field. When neither field has focus,
            // this check is skipped and editFocusedField puts the point in the value field.
            if(etBase.hasFocus() && etBase.getText().toString().contains(".")){
                Toast.makeText(getApplicationContext(),"Not Valid",Toast.LENGTH_SHORT).show();
            }else if(etValue.hasFocus() && etValue.getText().toString().contains(".")){
                Toast.makeText(getApplicationContext(),"Not Valid",Toast.LENGTH_SHORT).show();
            }else{
                editFocusedField(".");
            }
        }else if (v == btnReset) {
            // Clearing the fields fires both watchers. The result views are cleared last, so the
            // screen ends empty whatever those calls did.
            etValue.setText("");

            etBase.setText("");

            tv_Log.setText("");

            tv_AntiLog.setText("");

        }else if (v == btnDel) {
            editFocusedField("del");

        }else if (v == btnE) {
            // e is accepted only as part of the base. With neither field focused, the key does
            // nothing.
            if(etValue.hasFocus()){
                Toast.makeText(getApplicationContext(),"Cannot enter e as value ",Toast.LENGTH_LONG).show();
            }else if(etBase.hasFocus()){
                if(etBase.getText().toString().isEmpty()){
                    etBase.setText("e");
                }else if(!etBase.getText().toString().isEmpty()){
                    if(etBase.getText().toString().contains("e")){
                        Toast.makeText(getApplicationContext(),"Cannot enter e again ",Toast.LENGTH_LONG).show();
                    }else {
                        // Appended at the end, not at the cursor, so "2" becomes "2e". The
                        // contains check above allows at most one e.
                        etBase.setText(etBase.getText() + "e");
                    }
                }
            }
        }
    }

    /**
     * Picks the focused field, falling back to the value field when neither has focus. It then
     * inserts value at the cursor or, for "del", removes the character just before the cursor.
     */
    public  void editFocusedField(String value){

        EditText editText = (EditText)findViewById(R.id.etFirst);
        if (findViewById(R.id.etFirst).hasFocus())
            editText=(EditText)findViewById(R.id.etFirst);
        else if(findViewById(R.id.etSecond).hasFocus())
            editText=(EditText)findViewById(R.id.etSecond);

        // getSelectionStart is negative when the field has no cursor, so input then goes to the
        // end of the text.
        int index = editText.getSelectionStart();
        if (index < 0) {
            index = editText.getText().toString().length();
        }

        if (value !="del") {
            String previousString = editText.getText().toString();
            String firstpart = previousString.substring(0, index);
            String secondpart = previousString.substring(index,
                    previousString.length());
            // Example: "12" with the cursor at 1 and value "5" gives "1" + "5" + "2" = "152".
            String newString = firstpart + value + secondpart;
            editText.setText(newString);
            // Moving by one assumes a single-character value, which every key passed here except
            // "del" supplies. The cursor lands just after the inserted character, at 2 in the
            // example.
            editText.setSelection(index + 1);

        }else {
            String previousString = editText.getText().toString();
            // Example: "152" with the cursor at 2 keeps "1" and "2" to give "12", and the cursor
            // moves to 1. At index 0, Math.max keeps both parts whole, so nothing is deleted.
            String firstpart = previousString.substring(0, Math.max(index-1,0));
            String secondpart = previousString.substring(index,
                    previousString.length());
            String newString = firstpart  + secondpart;
            editText.setText(newString);
            editText.setSelection( Math.max(index-1,0));
        }
    }

    /**
     * Recomputes both results whenever its field changes, but only while that field has focus.
     * Edits to an unfocused field therefore show no result and no toast.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;
        private GenericTextWatcher(View view) {
            this.view = view;
        }
        public void beforeTextChanged(CharSequence s, int start, int count,int after)
        {
        }
        public void onTextChanged(CharSequence s, int start, int before,int count) {
            try {
            switch(view.getId()){
                case R.id.etFirst:

                    // With the value focused and no base yet, a toast asks for the base and the
                    // result views keep their old text.
                    if(etValue.hasFocus() && etBase.getText().toString().isEmpty()){
                        Toast.makeText(getApplicationContext(),"Enter Base ",Toast.LENGTH_SHORT).show();
                    }
                    else if(etValue.hasFocus() && !etBase.getText().toString().isEmpty() && !etValue.getText().toString().isEmpty()){

                        // Parsed again on every change, because the watcher keeps no state between
                        // calls.
                        double number = Double.parseDouble(String.valueOf(etValue.getText()));
                        if (etBase.getText().toString().contains("e")){
                            // A base such as "2e" means a multiplier times e. The part before the
                            // first "e" is scaled by e, so "2e" gives a base of about 5.43656.
                            if (etBase.getText().toString().length()>1){
                                String[] baseParts = etBase.getText().toString().split("e", 0);
                                double base = Double.valueOf(baseParts[0]);
                                base = base*(Math.E);
                                tv_Log.setText(String.valueOf(Logarithm.takeLog(number,base) ));
                                tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog(number,base) ));
                            }else {
                                // A base of just "e" uses the natural-log helpers instead of
                                // scaling.
                                tv_Log.setText(String.valueOf(Logarithm.takeLog_e(number)));
                                tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog_e(number)));
                            }
                        }else {
                            double base = Double.parseDouble(String.valueOf(etBase.getText()));
                            tv_Log.setText(String.valueOf(Logarithm.takeLog(number,base) ));
                            tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog(number,base) ));

                        }
                    }
                    break;

                case R.id.etSecond:
                    // If this test fails while the base has focus, the value is known to be
                    // non-empty, so the next branch checks only the base.
                    if(etBase.hasFocus() && etValue.getText().toString().isEmpty()){
                        Toast.makeText(getApplicationContext(),"Enter Value ",Toast.LENGTH_LONG).show();
                    }else if(etBase.hasFocus() && !etBase.getText().toString().isEmpty()){
                        double number = Double.parseDouble(String.valueOf(etValue.getText()));
                        if (etBase.getText().toString().contains("e")){
                            if (etBase.getText().toString().length()>1){
                                // split drops trailing empty strings, so "3e" yields ["3"] and the
                                // base is 3 × e ≈ 8.15485. "e3" yields ["", "3"], and parsing the
                                // empty first part throws, which clears the results.
                                String[] baseParts = etBase.getText().toString().split("e", 0);
                                // Logs the base part before scaling, and the base after scaling,
                                // at error level under the tag "number".
                                Log.e("number"," "+baseParts[0]);
                                double base = Double.valueOf(baseParts[0]);
                                base = base*(Math.E);
                                Log.e("number"," "+base);
                                tv_Log.setText(String.valueOf(Logarithm.takeLog(number,base) ));
                                tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog(number,base) ));
                            }else {
                                tv_Log.setText(String.valueOf(Logarithm.takeLog_e(number)));
                                tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog_e(number)));
                            }
                        }else {
                            // A plain base such as "10" is parsed directly, and one with a
                            // trailing point such as "10." parses too.
                            double base = Double.parseDouble(String.valueOf(etBase.getText()));
                            tv_Log.setText(String.valueOf(Logarithm.takeLog(number, base)));
                            tv_AntiLog.setText(String.valueOf(Logarithm.takeAntiLog(number, base)));

                        }
                    }
                    break;
            }
            } catch (NumberFormatException e) {
                // A lone point, or e with nothing before it and more after, is not a number yet,
                // so no result is shown.
                tv_Log.setText("");
                tv_AntiLog.setText("");
            }
        }
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Starts the intent on the given activity after logging a fixed trace line. A null intent is
     * ignored.
     */
    public static void safedk_MainActivity_startActivity(MainActivity mainActivity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/syrenex/logarithmcalculator/activities/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        mainActivity.startActivity(intent);
    }

}
