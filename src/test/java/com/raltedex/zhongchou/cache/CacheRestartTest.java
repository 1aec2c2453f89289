/*
 * Checks that the logged-in user and the init settings are written to storage and read back when
 * the application is created again. The test calls onCreate on the same App instance to stand for
 * a restart, then repeats the restart after the user is cleared.
 */
package com.raltedex.zhongchou.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheRestartTest {

    @Test
    public void loggedInUserAndInitDataSurviveARestart() {
        App app = App.getInstance();
        UcCenterActModel user = new UcCenterActModel();
        user.setUser_name("zhang");
        user.setUser_pwd("secret1");
        user.setResponse_code(1);
        app.setUcCenterModel(user);
        InitActModel init = new InitActModel();
        init.setProgram_title("众筹平台");
        app.saveInitModel(init);

        // Reloads the cached models the way a fresh process start would.
        app.onCreate();

        // A different object with equal fields proves the model was read back from storage, not
        // kept in memory.
        assertNotSame(user, app.getUcCenterModel());
        assertEquals("zhang", app.getUcCenterModel().getUser_name());
        assertEquals("secret1", app.getUcCenterModel().getUser_pwd());
        assertEquals(1, app.getUcCenterModel().getResponse_code());
        assertEquals("众筹平台", app.getInitModel().getProgram_title());

        // Clearing has to remove the stored copy too, or the second reload would bring the user
        // back.
        app.clearUcCenterModel();
        app.onCreate();
        assertNull(app.getUcCenterModel());
    }
}
