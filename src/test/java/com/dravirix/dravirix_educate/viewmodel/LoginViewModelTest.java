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
import com.dravirix.dravirix_educate.bean.BaseBean;
import com.dravirix.dravirix_educate.data.UserUtil;
import com.dravirix.dravirix_educate.data.room.User;
import com.example.http.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import standin.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private ApiServer server;
    private LoginViewModel viewModel;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        server.start();
        HttpUtils.BaseUrl = server.baseUrl();
        viewModel = new LoginViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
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

    static User keptUser() {
        User[] user = {null};
        UserUtil.getUserInfo(u -> user[0] = u);
        return user[0];
    }

    private String smsCode(String mobile) throws InterruptedException {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("standin.api").addHandler(handler);
        try {
            assertTrue(await(viewModel.sendMessage(mobile, "register")));
        } finally {
            Logger.getLogger("standin.api").removeHandler(handler);
        }
        return log.get(0).replaceAll(".*: ", "");
    }

    @Test
    public void registersWithTheSmsCodeAndLogsIn() throws Exception {
        String code = smsCode("13900000002");
        assertFalse(await(viewModel.register("13900000002", "secret1", code.equals("000000") ? "111111" : "000000")));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(keptUser());

        assertTrue(await(viewModel.register("13900000002", "secret1", code)));
        assertNotNull(keptUser().getSign());
        UserUtil.clearUser();

        assertFalse(await(viewModel.login("13900000002", "secret2")));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(keptUser());
        assertTrue(await(viewModel.login("13900000002", "secret1")));
        assertNotNull(keptUser().getSign());
    }

    @Test
    public void givesTheLoggedInUsersInfo() throws Exception {
        assertTrue(await(viewModel.login("13800000001", "123456")));

        BaseBean info = await(viewModel.reqLoginUserInfo());
        assertEquals(200, info.getStatus());
        User user = JSON.parseObject(JSON.toJSONString(info.getData()), User.class);
        assertEquals("学员一号", user.getUser_name());
        assertEquals(user.getSign(), keptUser().getSign());
        assertEquals("学员一号", keptUser().getUser_name());
    }

    @Test
    public void afterLogoutTheUserInfoAnswers2009() throws Exception {
        assertTrue(await(viewModel.login("13800000001", "123456")));

        assertTrue(await(viewModel.loginOut()));
        assertNull(keptUser());
        assertEquals(2009, await(viewModel.reqLoginUserInfo()).getStatus());
    }
}
