/*
 * Tests HttpRequester.getDataByPost in both forms, with and without a b_2 of parameters, against a
 * JDK HttpServer on a free loopback port. Each callback appends to events. Each post waits on the
 * main looper until two more events arrive, so the order of start and then success or fail is
 * checked across calls.
 */
package com.ralvivio.app.jobs;

import static org.junit.Assert.assertEquals;

import a.a.a.f.b_2;

import com.ralvivio.app.AppTestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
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

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /echo answers the posted body; /broken answers 500.
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // An empty body is answered with length -1, which tells HttpServer there is no
            // response body at all.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(String path, b_2 params) throws InterruptedException {
        // Each call must add exactly a start event and an outcome event; the second post in
        // errorStatusFailsBothForms, for example, waits for 4 events.
        int expected = events.size() + 2;
        if (params == null) {
            HttpRequester.getInstance().getDataByPost(base + path, () -> events.add("start"),
                    resp -> events.add("success:" + resp), () -> events.add("fail"));
        } else {
            HttpRequester.getInstance().getDataByPost(base + path, params, () -> events.add("start"),
                    resp -> events.add("success:" + resp), () -> events.add("fail"));
        }
        AppTestSupport.idleUntil(() -> events.size() == expected);
    }

    @Test
    public void postWithParamsStartsThenHandsOnTheBody() throws Exception {
        b_2 params = new b_2();
        params.put("market_name", "a b&c");
        post("/echo", params);
        // The echoed body shows the parameter form-encoded, with the space as + and & as %26.
        assertEquals(Arrays.asList("start", "success:market_name=a+b%26c"), events);
    }

    @Test
    public void postWithoutParamsStartsThenSucceeds() throws Exception {
        post("/echo", null);
        // With no parameters the posted body is empty, so success receives an empty string.
        assertEquals(Arrays.asList("start", "success:"), events);
    }

    @Test
    public void errorStatusFailsBothForms() throws Exception {
        post("/broken", null);
        post("/broken", new b_2());
        // Status 500 leads to the fail callback after start in both forms, and the second pair
        // comes only after the first.
        assertEquals(Arrays.asList("start", "fail", "start", "fail"), events);
    }
}
