/*
 * Tests IPAddressUtil's address look-up against a local HttpServer that replies with whatever
 * answer holds at request time. Each test clears the cached address by reflection and points the
 * look-up URL at the server through a system property. fetch() waits for the background task and
 * its main-looper result before the assertions read the cached value.
 */
package org.prebid.mobile.rendering.utils.helpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Points the look-up at a small server on this machine that answers with the body it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class IPAddressUtilTest {
    private HttpServer server;
    private String answer;

    @Before
    public void startServer() throws Exception {
        // The cached address is static and outlives a test. Each test must start from null,
        // because a cached address is never replaced.
        Field ipAddress = IPAddressUtil.class.getDeclaredField("ipAddress");
        ipAddress.setAccessible(true);
        ipAddress.set(null, null);
        // Port 0 lets the system choose a free port, which is read back for the URL below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ip", exchange -> {
            // answer is read per request, so a test can change it between fetches.
            byte[] body = answer.getBytes();
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("brirefen.ip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ip");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so later tests do not see a URL for a stopped server.
        System.clearProperty("brirefen.ip.url");
    }

    // The task runs on AsyncTask's serial executor: once a later task has run there, its result is
    // posted to the main looper.
    private static void fetch() throws InterruptedException {
        IPAddressUtil.fetchIpAddress();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Waits at most ten seconds for the marker task.
        done.await(10, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void fetchKeepsTheFirstAddress() throws Exception {
        // The trailing newline is expected to be trimmed from the stored address.
        answer = "203.0.113.7\n";
        fetch();
        assertEquals("203.0.113.7", IPAddressUtil.getIpAddress());
        // A different answer on the second fetch; the first address is still expected.
        answer = "198.51.100.1";
        fetch();
        assertEquals("203.0.113.7", IPAddressUtil.getIpAddress());
    }

    @Test
    public void emptyAnswerOrNoServerKeepsNothing() throws Exception {
        // An empty body leaves the address null rather than an empty string.
        answer = "";
        fetch();
        assertNull(IPAddressUtil.getIpAddress());
        // With the server stopped the request cannot connect. The address is expected to stay
        // null, with no exception reaching the test.
        server.stop(0);
        fetch();
        assertNull(IPAddressUtil.getIpAddress());
    }
}
