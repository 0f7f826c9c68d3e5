/*
 * Drives the account screens end to end against the test server. Each test starts the app and
 * fills fields through the helpers inherited from ShellCase and AppTestCase. It then checks both
 * what the screen shows and the user record the server stored. Registration is covered from the
 * Register screen and from the guest's Register dialog; their fields share ids, so the same
 * trading-account choice gives the same stored value. Password reset reads the key back from the
 * server's user record, and resend activation is checked for a bad address, an active account and
 * a pending one.
 */
package com.galrivex.nzs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.activities.ForgotPasswordActivity;
import com.galrivex.nzs.ui.activities.MainActivity;
import com.galrivex.nzs.ui.activities.RegisterActivity;
import com.galrivex.nzs.ui.activities.ResendActivationActivity;
import com.galrivex.nzs.ui.fragments.RegisterDialogFragment;

import org.junit.Test;

/** Register (trade areas loaded; also the guest's Register dialog), forgot password with the reset key, resend the activation mail. */
public class AccountTest extends ShellCase {

    /**
     * Opens Register from the start screen's Join Now button and fills the four required fields
     * without submitting, so each test can add its own choices before pressing Register; confirm
     * differs from pass only where a mismatch is tested.
     */
    private Activity register(String email, String pass, String confirm) {
        Activity s = startApp();
        click(s, R.id.btnJoinNow);
        Activity r = next(s);
        assertTrue(r instanceof RegisterActivity);
        type(r, R.id.etUsername, email);
        type(r, R.id.etPassword, pass);
        type(r, R.id.etConfirmPassword, confirm);
        type(r, R.id.etCustomerName, "Nova Newman");
        return r;
    }

    @Test
    public void registerLoadsTradeAreasAndCreatesAnInactiveAccount() {
        Activity r = register("nova@nzs.test", "novapass1", "novapass1");
        // The expand button shows the optional trade fields; the industry list fills only once the
        // trade areas have loaded, so the test waits for all 4 entries instead of reading the
        // adapter at once.
        click(r, R.id.expand_button);
        Spinner industry = r.findViewById(R.id.spSelectIndustry);
        waitFor(() -> industry.getAdapter() != null && industry.getAdapter().getCount() == 4);
        assertEquals("Building & Construction", industry.getAdapter().getItem(1));
        click(r, R.id.btnRegister);
        assertEquals("Please check your email for activation link", alertText());
        // A new account is stored inactive, with ActiveFlag "0", and with the customer name typed
        // into the form as its UserName.
        assertEquals("0", user("nova@nzs.test").get("ActiveFlag").getAsString());
        assertEquals("Nova Newman", user("nova@nzs.test").get("UserName").getAsString());
    }

    @Test
    public void registerSendsTheTradingAccountChosen() {
        Activity r = register("nova@nzs.test", "novapass1", "novapass1");
        click(r, R.id.expand_button);
        ((Spinner) r.findViewById(R.id.spSelectTradingAccount)).setSelection(2);
        settle();
        // The trading-account choice at position 2 is made and settled first, since the create
        // spinner is read after it; the create spinner's position 2 then reads "Other", and the
        // server stores ExistingAccount as "6".
        Spinner create = r.findViewById(R.id.spSelectCreateTradingAcc);
        create.setSelection(2);
        settle();
        assertEquals("Other", create.getSelectedItem());
        click(r, R.id.btnRegister);
        assertEquals("Please check your email for activation link", alertText());
        assertEquals("6", user("nova@nzs.test").get("ExistingAccount").getAsString());
    }

    @Test
    public void theGuestsRegisterDialogSendsTheTradingAccountChosen() {
        Activity s = startApp();
        click(s, R.id.btnGuestLogin);
        Activity main = next(s);
        settle();
        drawerRow(main, "Register");
        // The dialog's fields are reached through view(d, ...) and pressed with performClick,
        // because they belong to the shown fragment rather than to the activity's own layout.
        RegisterDialogFragment d = shown(main, RegisterDialogFragment.class);
        type(d, R.id.etUsername, "nova@nzs.test");
        type(d, R.id.etPassword, "novapass1");
        type(d, R.id.etConfirmPassword, "novapass1");
        type(d, R.id.etCustomerName, "Nova Newman");
        view(d, R.id.expand_button).performClick();
        settle();
        ((Spinner) view(d, R.id.spSelectTradingAccount)).setSelection(2);
        settle();
        Spinner create = view(d, R.id.spSelectCreateTradingAcc);
        create.setSelection(2);
        settle();
        assertEquals("Other", create.getSelectedItem());
        view(d, R.id.btnRegister).performClick();
        assertEquals("Please check your email for activation link", alertText());
        assertEquals("6", user("nova@nzs.test").get("ExistingAccount").getAsString());
    }

    @Test
    public void registerChecksThePasswordsAndTheServerRefusesATakenEmail() {
        Activity r = register("nova@nzs.test", "novapass1", "novapass2");
        click(r, R.id.btnRegister);
        // The mismatch is caught on the device and shown on the confirm field's layout.
        assertEquals(r.getString(R.string.password_mismatch), error(r, R.id.input_layout_confirm_password));

        // Only the email and the confirm field change, so the second submit passes the local
        // checks and the refusal comes from the server, as a snackbar.
        type(r, R.id.etUsername, "customer@nzs.test");
        type(r, R.id.etConfirmPassword, "novapass1");
        click(r, R.id.btnRegister);
        assertEquals("Email 'customer@nzs.test' is already taken.", snack(r));
    }

    @Test
    public void forgotPasswordMailsAKeyThatSetsANewPassword() {
        Activity s = startApp();
        click(s, R.id.txtForgotPassword);
        Activity mail = next(s);
        assertTrue(mail instanceof ResendActivationActivity);
        // The forgot-password link reuses the resend-mail screen; sending the address opens the
        // reset screen with that address already filled in.
        type(mail, R.id.email, "reset@nzs.test");
        click(mail, R.id.btn_resend_mail);
        Activity reset = next(mail);
        assertTrue(reset instanceof ForgotPasswordActivity);
        assertEquals("reset@nzs.test", ((android.widget.TextView) reset.findViewById(R.id.email)).getText().toString());

        // A wrong key is refused first; then the key the server stored on the user record is
        // typed, with both passwords left as entered.
        type(reset, R.id.verification_no, "0000");
        type(reset, R.id.pswd_text, "newpass1");
        type(reset, R.id.confirm_pswd_text, "newpass1");
        click(reset, R.id.btn_reset_pw);
        assertEquals("The reset key is invalid.", snack(reset));

        type(reset, R.id.verification_no, user("reset@nzs.test").get("ResetKey").getAsString());
        click(reset, R.id.btn_reset_pw);
        assertEquals(reset.getString(R.string.password_successfully_changed), alertText());
        pressOk();
        // OK on the success dialog finishes the reset screen, and the new password then signs in
        // to the main screen.
        assertTrue(reset.isFinishing());
        assertTrue(signIn("reset@nzs.test", "newpass1") instanceof MainActivity);
    }

    @Test
    public void resendActivationMailsAPendingAccountOnly() {
        Activity s = startApp();
        click(s, R.id.txtResendActivationEmail);
        Activity a = next(s);
        type(a, R.id.email, "pending@nzs");
        click(a, R.id.btn_resend_mail);
        // "pending@nzs" fails the app's own email check, shown on the email field's layout.
        assertEquals(a.getString(R.string.login_validation_email), error(a, R.id.input_layout_email));

        type(a, R.id.email, "customer@nzs.test");
        click(a, R.id.btn_resend_mail);
        // An already active account is refused by the server; only the pending account gets the
        // activation-mail dialog.
        assertEquals("This account is already activated.", snack(a));

        type(a, R.id.email, "pending@nzs.test");
        click(a, R.id.btn_resend_mail);
        assertEquals(a.getString(R.string.please_check_your_email_for_activation_link), alertText());
    }
}
