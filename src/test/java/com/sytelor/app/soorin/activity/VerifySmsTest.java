/*
 * Robolectric tests for SMS login: entering a number, verifying the code, resending it and
 * changing the number. `smsLogin` stores the SMS login settings with a chosen `digits_sync` value
 * before `LoginActivity` starts. `enter` submits a number and `verify` submits a code on
 * `VerifySms`. `ShopServer.lastCode` gives the code the tests treat as valid for a number, and an
 * `exist` extra of "true" or "false" marks a known account or a new one.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;

import java.time.Duration;

import standin.ShopServer;

/** Jobs 2, 3 and 4 of issue 9: log in or register by SMS, verify the code, resend it, change the number. */
public class VerifySmsTest extends StandInTest {

    /** The login screen with the SMS form: the store's login type as SplashActivity stores it. */
    private LoginActivity smsLogin(String digitsSync) {
        loadSettings();
        // These keys must be stored before the launch, because the login screen picks its form
        // from them.
        prefs().edit().putString("sms_panel", "sms").putString("digits_sync", digitsSync).commit();
        LoginActivity login = launch(LoginActivity.class);
        assertVisible(true, login.findViewById(R.id.login_with_sms));
        assertVisible(false, login.findViewById(R.id.login_email_number));
        return login;
    }

    private static void enter(LoginActivity login, String number) {
        ((EditText) login.findViewById(R.id.mobile_number_et)).setText(number);
        login.findViewById(R.id.login_sms_card).performClick();
    }

    private void verify(VerifySms verify, String code) {
        ((EditText) verify.findViewById(R.id.code_et)).setText(code);
        verify.findViewById(R.id.submit_card).performClick();
    }

    @Test
    public void logsInAnAccountByItsCode() {
        LoginActivity login = smsLogin("no");
        enter(login, "09121234567");
        VerifySms verify = follow(VerifySms.class);
        assertEquals("true", verify.getIntent().getStringExtra("exist"));
        // Sending the number finishes the login screen once verification opens.
        assertTrue(login.isFinishing());
        assertTrue(text(verify, R.id.show_number_tv).contains("09121234567"));

        String code = ShopServer.lastCode("09121234567");
        // The wrong code is chosen to differ from the real one: if the real one is "00000",
        // "11111" is sent instead.
        verify(verify, code.equals("00000") ? "11111" : "00000");
        idleUntil(() -> verify.getString(R.string.invalid_code_entered).equals(toast()));
        // A wrong code only shows a toast and leaves the user logged out.
        assertFalse(prefs().getBoolean("logged", false));

        verify(verify, code);
        awaitStarted(MainActivity.class);
        assertEquals(verify.getString(R.string.successfully_logged), toast());
        assertTrue(verify.isFinishing());
        assertEquals("1", prefs().getString("uid", ""));
        assertEquals("09121234567", prefs().getString("userNumber", ""));
    }

    @Test
    public void refusesABadNumberAndRegistersANewOneWithoutItsLeadingDigit() {
        LoginActivity login = smsLogin("yes");
        // A number without its leading zero is refused on the device, with a toast and a field
        // error.
        enter(login, "9121234567");
        assertEquals(login.getString(R.string.enter_english_keyboard), toast());
        assertEquals(login.getString(R.string.incorrect_number), ((EditText) login.findViewById(R.id.mobile_number_et)).getError().toString());
        // A number that is too short is also refused, and no screen is started.
        enter(login, "091212345");
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());

        enter(login, "09130000000");
        VerifySms verify = follow(VerifySms.class);
        // With `digits_sync` set to "yes", the leading zero is dropped before the number is passed
        // on and stored: "09130000000" becomes "9130000000".
        assertEquals("9130000000", verify.getIntent().getStringExtra("number"));
        assertEquals("false", verify.getIntent().getStringExtra("exist"));
        verify(verify, ShopServer.lastCode("9130000000"));
        awaitStarted(MainActivity.class);
        // The new number registers a new account, which gets the next user id.
        assertEquals("3", prefs().getString("uid", ""));
        assertEquals("9130000000", prefs().getString("userNumber", ""));
    }

    @Test
    public void resendsTheCodeAfterTheCountdownAndChangesTheNumber() {
        loadSettings();
        Intent intent = new Intent(app, VerifySms.class);
        intent.putExtra("number", "09351112233");
        intent.putExtra("exist", "true");
        VerifySms verify = launch(VerifySms.class, intent);
        // Resending is disabled while the countdown runs.
        assertFalse(verify.findViewById(R.id.send_again_tv).isEnabled());
        // After 59 seconds it is still disabled. One more second, 60 in all, enables it and shows
        // the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(verify.findViewById(R.id.send_again_tv).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(verify.getString(R.string.click_to_resend), text(verify, R.id.send_again_tv));
        verify.findViewById(R.id.send_again_tv).performClick();
        // A resend disables the button again at once, before the new-code toast appears.
        assertFalse(verify.findViewById(R.id.send_again_tv).isEnabled());
        idleUntil(() -> verify.getString(R.string.new_code_sent).equals(toast()));

        verify(verify, ShopServer.lastCode("09351112233"));
        awaitStarted(MainActivity.class);
        assertEquals("2", prefs().getString("uid", ""));

        VerifySms again = launch(VerifySms.class, intent);
        // Changing the number goes back to the login screen and finishes this verification screen.
        again.findViewById(R.id.change_number_card).performClick();
        awaitStarted(LoginActivity.class);
        assertTrue(again.isFinishing());
    }
}
