/*
 * Robolectric tests for registration by email, phone and password from the login screen's register
 * form. `openForm` loads settings, launches `LoginActivity` and opens the register fragment.
 * `register` fills the three fields and submits. The tests check the success path, each
 * client-side refusal, a server refusal, and that back closes the form.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;

/** Job 5 of issue 9: register with e-mail, phone and password on RegisterFragment. */
public class RegisterTest extends StandInTest {

    /**
     * Set by `openForm`, which must run before `register`.
     */
    private LoginActivity login;

    private void register(String phone, String email, String password) {
        ((EditText) login.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.email_et)).setText(email);
        ((EditText) login.findViewById(R.id.pass_et)).setText(password);
        // The same submit button serves both client validation and the server request.
        login.findViewById(R.id.sendRegisterToServer).performClick();
    }

    private void openForm() {
        loadSettings();
        login = launch(LoginActivity.class);
        login.findViewById(R.id.go_register_ll).performClick();
        // Lets the fragment transaction run so the container is shown before it is asserted.
        settle();
        assertVisible(true, login.findViewById(R.id.fragmant_container));
    }

    @Test
    public void registersANewUserAndLogsIn() {
        openForm();
        register("09127654321", "neda@example.com", "neda1234");
        awaitStarted(MainActivity.class);
        assertEquals(login.getString(R.string.successfully_logged), toast());
        assertTrue(login.isFinishing());
        // A new account gets the next user id, and its email and phone are stored as the login
        // state.
        assertEquals("3", prefs().getString("uid", ""));
        assertEquals("neda@example.com", prefs().getString("userEmail", ""));
        assertEquals("09127654321", prefs().getString("userNumber", ""));
    }

    @Test
    public void refusesBadInputsAndATakenEmail() {
        openForm();
        // Each of these three tries fails one client rule in turn: a short phone, an email without
        // a dot in its domain, then a short password.
        register("09123", "neda@example.com", "neda1234");
        assertEquals(login.getString(R.string.short_username), toast());
        register("09127654321", "neda@example", "neda1234");
        assertEquals(login.getString(R.string.incorrect_email), toast());
        register("09127654321", "neda@example.com", "neda1");
        assertEquals(login.getString(R.string.password_hint), toast());
        // No request was sent for any of the three invalid inputs.
        assertVisible(false, login.findViewById(R.id.loading_ll));

        register("09127654321", "Sara@example.com", "neda1234");
        // `toast()` reports the latest toast, so this waits for the server reply to replace the
        // last validation message.
        idleUntil(() -> !login.getString(R.string.password_hint).equals(toast()));
        // The server's own message is shown as sent. An email that differs from a registered one
        // only in letter case still counts as taken.
        assertEquals("این ایمیل قبلاً ثبت شده است", toast());
        assertVisible(false, login.findViewById(R.id.loading_ll));
        assertFalse(prefs().getBoolean("logged", false));

        // Back closes the register fragment but keeps the login activity open.
        login.onBackPressed();
        settle();
        assertVisible(false, login.findViewById(R.id.fragmant_container));
        assertFalse(login.isFinishing());
    }
}
