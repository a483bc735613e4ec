package com.dravirix.dravirix_educate.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.dravirix.dravirix_educate.Screens;
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.data.room.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @Rule
    public final Screens.Api api = new Screens.Api();
    private LoginViewModel viewModel;

    @Before
    public void createViewModel() {
        viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
    }

    static <T> T await(LiveData<T> live) throws InterruptedException {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        for (int i = 0; i < 300 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no answer", values.isEmpty());
        return values.get(0);
    }

    private String smsCode(String mobile) throws InterruptedException {
        List<LiveData<Boolean>> sent = new ArrayList<>();
        String code = Screens.smsCode(() -> sent.add(viewModel.sendMessage(mobile, "register")));
        assertTrue(await(sent.get(0)));
        return code;
    }

    @Test
    public void registersWithTheSmsCodeAndLogsIn() throws Exception {
        String code = smsCode("13900000002");
        assertFalse(await(viewModel.register("13900000002", "secret1", code.equals("000000") ? "111111" : "000000")));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.keptUser());

        assertTrue(await(viewModel.register("13900000002", "secret1", code)));
        assertNotNull(Screens.keptUser().getSign());
        UserUtil.clearUser();

        assertFalse(await(viewModel.login("13900000002", "secret2")));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.keptUser());
        assertTrue(await(viewModel.login("13900000002", "secret1")));
        assertNotNull(Screens.keptUser().getSign());
    }

    @Test
    public void givesTheLoggedInUsersInfo() throws Exception {
        assertTrue(await(viewModel.login("13800000001", "123456")));

        BaseBean info = await(viewModel.reqLoginUserInfo());
        assertEquals(200, info.getStatus());
        User user = JSON.parseObject(JSON.toJSONString(info.getData()), User.class);
        assertEquals("学员一号", user.getUser_name());
        assertEquals(user.getSign(), Screens.keptUser().getSign());
        assertEquals("学员一号", Screens.keptUser().getUser_name());
    }

    @Test
    public void afterLogoutTheUserInfoAnswers2009() throws Exception {
        assertTrue(await(viewModel.login("13800000001", "123456")));

        assertTrue(await(viewModel.loginOut()));
        assertNull(Screens.keptUser());
        assertEquals(2009, await(viewModel.reqLoginUserInfo()).getStatus());
    }
}
