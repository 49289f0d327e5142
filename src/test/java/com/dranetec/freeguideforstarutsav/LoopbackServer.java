/*
 * Tests point the code's URL at url(), wait with idleUntil until the answer has been handled on
 * the main looper, and stop the server afterwards. served counts the requests answered so far.
 */
package com.dranetec.freeguideforstarutsav;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** A server on 127.0.0.1 that answers every request with one body, in place of the code's JSON hosts. */
public class LoopbackServer {

    private final HttpServer server;
    public volatile int served;

    public LoopbackServer(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // Counted on the server's thread after the body has been written, so served > 0 means
            // that at least one full answer was sent.
            served++;
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until done holds (Volley answers there from its own threads), for at most 5 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds with a 5 ms sleep give the cap of about 5 s. At the cap the loop returns
        // quietly, and the caller's assertions then fail.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
