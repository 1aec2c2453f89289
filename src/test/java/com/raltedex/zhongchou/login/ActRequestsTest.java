/*
 * Calls ActRequests.requestInit against a local HttpServer that the app reaches through the
 * http.proxy properties, and records in order what the listener hears. The server returns the
 * test's answer only to a query holding the pair act=init and returns {} to anything else.
 * requestInitAndWait pumps the main looper until finish is heard, so the callbacks posted there
 * actually run. A success is checked by reading App's init model from inside onSuccess; a failure
 * by the message heard and an empty model.
 */
package com.raltedex.zhongchou.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ActRequests stores the init answer before the listener hears of it, and stores nothing from an
 * answer without response_code 1. A fixed answer stands in for the API here.
 */
@RunWith(RobolectricTestRunner.class)
public class ActRequestsTest {
    private HttpServer server;
    /**
     * volatile because the server's handler thread reads what the test thread wrote.
     */
    private volatile String answer;
    private final List<String> heard = new ArrayList<String>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress for the
        // proxy setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Splitting on & and matching the whole pair means only a query with exactly act=init
            // gets the test's answer.
            byte[] body = (Arrays.asList(ex.getRequestURI().getQuery().split("&")).contains("act=init") ? answer : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // With these properties the app's HTTP request goes to this server; stopServer clears them
        // so they do not outlive the test.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private final RequestListener<InitActModel> listener = new RequestListener<InitActModel>() {
        @Override
        public void onSuccess(InitActModel model) {
            // Reading App's model inside onSuccess shows whether it was stored before the
            // callback; a missing model would fail here.
            heard.add("success, cached title " + App.getInstance().getInitModel().getProgram_title());
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            heard.add("failure " + msg);
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }
    };

    private void requestInitAndWait() throws InterruptedException {
        ActRequests.requestInit(listener);
        // The 10-second cap ends the loop if finish never comes, leaving the assertion to show
        // what was heard; each idle runs the callbacks posted to the main looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!heard.contains("finish") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesTheInitAnswerBeforeTheListenerHearsOfIt() throws Exception {
        answer = "{\"response_code\":1,\"program_title\":\"众筹平台\"}";
        requestInitAndWait();
        assertEquals("[success, cached title 众筹平台, finish]", heard.toString());
    }

    @Test
    public void anAnswerWithoutSuccessIsAFailureAndStoresNothing() throws Exception {
        answer = "{\"response_code\":0,\"info\":\"系统维护中\"}";
        requestInitAndWait();
        // The failure message is the answer's info text, followed by finish, and App keeps no init
        // model.
        assertEquals("[failure 系统维护中, finish]", heard.toString());
        assertNull(App.getInstance().getInitModel());
    }
}
