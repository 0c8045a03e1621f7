package com.baidu.che.codriverlauncher.standin;

import com.baidu.che.codriverlauncher.protocol.APIConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the statistics server, which can't be had here: HTTP on 127.0.0.1 at a free port.
 * It decodes and decrypts the posted batch with the shared key, keeps it, and answers errno 0, or
 * errno 1 for a batch it cannot read.
 */
public class StatServer {
    /** Each batch read: its header under "he" and its events under "ev". */
    public final List<JSONObject> batches = new CopyOnWriteArrayList<>();
    private final HttpServer mServer;

    public StatServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/userlog", this::handle);
        mServer.start();
    }

    /** The address that the system property stat.server takes. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int errno = 0;
        try {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String key = null;
            for (NameValuePair pair : URLEncodedUtils.parse(form, StandardCharsets.UTF_8)) {
                if ("key".equals(pair.getName())) {
                    key = pair.getValue();
                }
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APIConstants.getAesKey().getBytes(), "AES"));
            byte[] json = cipher.doFinal(Base64.getDecoder().decode(key));
            batches.add(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            errno = 1;
        }
        byte[] answer = ("{\"errno\":" + errno + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
