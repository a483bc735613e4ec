/*
 * Checks logging in and registering on LoginRegisterActivity, which is built afresh before each
 * test against the server of the Screens.Api rule. The login and register parts each have their
 * own mobile and password fields, so type looks for a field only within the parent of that part's
 * button. Success is seen as MainActivity being started and keptUser returning the stored user; a
 * failed login leaves no stored user.
 */
package com.dravirix.dravirix_educate.ui;

import static com.dravirix.dravirix_educate.Screens.keptUser;
import static com.dravirix.dravirix_educate.Screens.smsCode;
import static com.dravirix.dravirix_educate.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.Screens;
import com.zalrerex.LooperWait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    @Rule
    public final Screens.Api api = new Screens.Api();
    private LoginRegisterActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    /** Types into the field of the part that holds the button. */
    private void type(int button, int field, String text) {
        ((EditText) ((View) activity.findViewById(button).getParent()).findViewById(field)).setText(text);
    }

    private void awaitMain() throws InterruptedException {
        // Waits for any started activity, then checks that it is MainActivity; reading it removes
        // it from the queue.
        LooperWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logsInAndShowsTheServersMessageOnAWrongPassword() throws Exception {
        type(R.id.tv_login_btn, R.id.et_mobile, "13800000001");
        type(R.id.tv_login_btn, R.id.et_password, "654321");
        activity.findViewById(R.id.tv_login_btn).performClick();
        // The toast text for the wrong password comes from the server's reply, and no user may be
        // stored.
        LooperWait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(keptUser());

        type(R.id.tv_login_btn, R.id.et_password, "123456");
        activity.findViewById(R.id.tv_login_btn).performClick();
        awaitMain();
        assertEquals("学员一号", keptUser().getUser_name());
    }

    @Test
    public void registersANewUserWithTheSmsCode() throws Exception {
        tap(activity, "注册");
        type(R.id.tv_register_btn, R.id.et_mobile, "13900000009");
        // The send-code click is passed to Screens.smsCode, and the string it returns fills the
        // code field.
        type(R.id.tv_register_btn, R.id.et_sms_code, smsCode(activity.findViewById(R.id.tv_send_code)::performClick));
        type(R.id.tv_register_btn, R.id.et_password, "secret9");

        activity.findViewById(R.id.tv_register_btn).performClick();
        // With the agreement box unchecked, registering only shows the agreement_register_first
        // string.
        assertEquals(activity.getString(R.string.agreement_register_first), ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.tv_register_btn).performClick();
        awaitMain();
        // The new user gets a default name, 用户0009 for the mobile 13900000009.
        assertEquals("用户0009", keptUser().getUser_name());
    }
}
