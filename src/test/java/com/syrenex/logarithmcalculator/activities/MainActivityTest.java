/*
 * Robolectric tests that drive MainActivity through its on-screen keypad and options menu, then
 * check field text, the log and antilog labels, toasts and started intents. Each test gets a fresh
 * activity from start(). press() turns a string into button clicks, so a key sequence reads as one
 * literal. menu() builds the menu, selects an item and returns the intent the activity launched.
 * Keys go to whichever field has focus, so tests call requestFocus or setSelection between presses
 * to steer input.
 */
package com.syrenex.logarithmcalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrenex.logarithmcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Indexed by digit, so KEYS[c - '0'] maps '0' to '9' onto their buttons.
     */
    private static final int[] KEYS = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree,
            R.id.btnFour, R.id.btnFive, R.id.btnSix, R.id.btnSeven, R.id.btnEight, R.id.btnNine};
    private MainActivity activity;
    /**
     * value is etFirst and base is etSecond; value has focus after setup, so presses land there
     * until base is focused.
     */
    private EditText value, base;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        value = activity.findViewById(R.id.etFirst);
        base = activity.findViewById(R.id.etSecond);
    }

    /**
     * Any character other than '.', 'e', '<', 'C' or a digit indexes outside KEYS and throws
     * ArrayIndexOutOfBoundsException; clicks run in order, each on the state the last one left.
     */
    private void press(String keys) {
        for (char c : keys.toCharArray()) {
            int id = c == '.' ? R.id.btnPoint : c == 'e' ? R.id.btnE : c == '<' ? R.id.btnDel
                    : c == 'C' ? R.id.btnReset : KEYS[c - '0'];
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The activity inflates its items into a RoboMenu so findItem can locate id; the result is
     * null when the selected item starts nothing.
     */
    private Intent menu(int id) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheScreenWithoutSoftKeyboard() {
        // False means focusing a field never raises the system keyboard, so input comes only from
        // the keypad.
        assertFalse(value.getShowSoftInputOnFocus());
        assertFalse(base.getShowSoftInputOnFocus());
    }

    @Test
    public void keypadInsertsAtTheCursorOfTheFocusedField() {
        press("12");
        // The cursor sits between 1 and 2 of "12", so the 5 is inserted there, giving "152".
        value.setSelection(1);
        press("5");
        assertEquals("152", value.getText().toString());
        // Moving focus retargets the keypad while value keeps its text.
        base.requestFocus();
        press("3");
        assertEquals("3", base.getText().toString());
        assertEquals("152", value.getText().toString());
    }

    @Test
    public void secondPointInTheFocusedFieldIsNotValid() {
        press("1.");
        base.requestFocus();
        press("2.");
        // Clears earlier toasts so the assertion sees only the one this press raises.
        ShadowToast.reset();
        press(".");
        assertEquals("Not Valid", ShadowToast.getTextOfLatestToast());
        assertEquals("2.", base.getText().toString());
        // value already holds a point too, so the check applies to each field on its own.
        value.requestFocus();
        ShadowToast.reset();
        press(".");
        assertEquals("Not Valid", ShadowToast.getTextOfLatestToast());
        assertEquals("1.", value.getText().toString());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursorAndNothingAtTheStart() {
        press("152");
        // With the cursor after "15", delete drops the 5, leaving "12" with the cursor at 1.
        value.setSelection(2);
        press("<");
        assertEquals("12", value.getText().toString());
        assertEquals(1, value.getSelectionStart());
        // At position 0 there is nothing before the cursor, so delete changes nothing.
        value.setSelection(0);
        press("<");
        assertEquals("12", value.getText().toString());
    }

    @Test
    public void resetClearsFieldsAndResults() {
        press("8");
        base.requestFocus();
        press("2C");
        // Joining all four texts checks in one assertion that every one is empty.
        assertEquals("", text(R.id.etFirst) + text(R.id.etSecond) + text(R.id.tvLog) + text(R.id.tvAntiLog));
    }

    @Test
    public void eKeyGoesOnceIntoTheBaseOnly() {
        // value has focus, so e is refused with a toast and value stays empty.
        press("e");
        assertEquals("Cannot enter e as value ", ShadowToast.getTextOfLatestToast());
        assertEquals("", value.getText().toString());
        base.requestFocus();
        press("2e");
        assertEquals("2e", base.getText().toString());
        press("e");
        assertEquals("Cannot enter e again ", ShadowToast.getTextOfLatestToast());
        assertEquals("2e", base.getText().toString());
    }

    @Test
    public void logAndAntilogFollowTheFocusedField() {
        // With value 3 and base 2, log is ln 3 / ln 2 ≈ 1.585 and antilog is 2^3 = 8.0.
        press("3");
        base.requestFocus();
        press("2");
        assertEquals(String.valueOf(Math.log(3) / Math.log(2)), text(R.id.tvLog));
        assertEquals("8.0", text(R.id.tvAntiLog));
        value.requestFocus();
        // '<' drops the 3 and '4' makes value 4, giving log 2.0 and 2^4 = 16.0; results recompute
        // when either field changes.
        press("<4");
        assertEquals("2.0", text(R.id.tvLog));
        assertEquals("16.0", text(R.id.tvAntiLog));
    }

    @Test
    public void baseEUsesTheNaturalHelpersAndAMultipleOfEScalesIt() {
        press("2");
        base.requestFocus();
        // Base e alone gives ln 2 and e^2.
        press("e");
        assertEquals(String.valueOf(Math.log(2)), text(R.id.tvLog));
        assertEquals(String.valueOf(Math.exp(2)), text(R.id.tvAntiLog));
        // The cursor at the start puts the 2 before e, giving "2e", read as 2·e ≈ 5.437, so
        // antilog is (2e)^2.
        base.setSelection(0);
        press("2");
        assertEquals("2e", base.getText().toString());
        assertEquals(String.valueOf(Math.pow(2 * Math.E, 2)), text(R.id.tvAntiLog));
        value.requestFocus();
        // value's cursor stayed at the end, so it becomes "21" and log is ln 21 / ln(2e).
        press("1");
        assertEquals(String.valueOf(Math.log(21) / Math.log(2 * Math.E)), text(R.id.tvLog));
    }

    @Test
    public void aLonePointOrAnEmptyMultiplierOfEShowsNoResult() {
        base.requestFocus();
        press("2");
        value.requestFocus();
        // value "." with base 3 leaves both results blank rather than showing a number.
        press(".");
        base.requestFocus();
        press("3");
        assertEquals("", text(R.id.tvLog) + text(R.id.tvAntiLog));
        press("C");
        value.requestFocus();
        press("8");
        base.requestFocus();
        // base "." with value 8 likewise blanks the results.
        press(".");
        assertEquals("", text(R.id.tvLog) + text(R.id.tvAntiLog));
        // '<' removes the point and 'e' enters e; the point then goes after it, and with value
        // "81" the results stay blank.
        press("<e");
        base.setSelection(1);
        press(".");
        assertEquals("e.", base.getText().toString());
        value.requestFocus();
        press("1");
        assertEquals("", text(R.id.tvLog) + text(R.id.tvAntiLog));
    }

    @Test
    public void eachFieldAsksForTheOtherWhileItIsEmpty() {
        // With only value filled, the app asks for the base; after reset, filling only base asks
        // for the value and leaves log blank.
        press("8");
        assertEquals("Enter Base ", ShadowToast.getTextOfLatestToast());
        press("C");
        base.requestFocus();
        press("2");
        assertEquals("Enter Value ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvLog));
    }

    @Test
    public void shareOpensAChooserForTheStoreLink() {
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent send = menu(R.id.shareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Logarithm Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nUsing Awesome for Logarithm Calculator \n\nhttps://play.google.com/store/apps/details?id=com.syrenex.logarithmcalculator\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheMarketPage() {
        // Rate starts the market intent directly, with no chooser.
        Intent view = menu(R.id.rateUs);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.syrenex.logarithmcalculator", view.getDataString());
    }

    @Test
    public void feedbackOpensAChooserForAnEmail() {
        Intent email = menu(R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@calculator.example", email.getDataString());
        assertEquals("Temperature Converter FeedBack", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Write Your ValueAble FeedBack.", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startWrapperIgnoresANullIntent() {
        // Passing null shows the wrapper starts nothing and does not throw.
        MainActivity.safedk_MainActivity_startActivity(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerTurnsVisibleOnceItsAdLoads() {
        // Relies on MaxAdView.loadAd calling onAdLoaded at once, so the banner's state after setup
        // already reflects a loaded ad.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.applovin_banner).getVisibility());
    }
}
