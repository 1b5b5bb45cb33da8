// Stand-in for the app's two back-ends (the statistics service and the maintenance .asmx service)
// and the fixed addresses the code named. One HTTP server on 127.0.0.1: it keeps what
// the app writes in memory and answers the reads from that and from seed.json beside it.
package iroad.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    public static final int PORT = 18080;
    /** The statistics service's paths start here; R.string.base_url ends with it. */
    public static final String API = "/iroad-service/api/";
    static final String AES_KEY = "YOUR_16_BYTE_KEY";

    /** Answers a request's parameters (query string and form body merged). */
    public interface Handler {
        Object handle(Map<String, String> params) throws Exception;
    }

    public final Store store;
    public final Gson gson = new Gson();
    private final Map<String, Handler> statisticsApi = new HashMap<>();
    private final Map<String, Handler> maintenanceApi = new HashMap<>();
    private final Map<String, Handler> other = new HashMap<>();
    private HttpServer http;

    public StandInServer() throws IOException {
        store = new Store();
        other("/standin/reset", p -> {
            store.reset();
            return "reset";
        });
        // for tests: the SMS code last "sent" to a number (there is no SMS service), or ""
        other("/standin/sms", p -> {
            JsonObject sent = store.find("smsCodes", "tel", p.get("tel"));
            return sent == null ? "" : sent.get("code").getAsString();
        });
        UserApi.register(this);
        ZgApi.register(this);
        RepairApi.register(this);
        MapApi.register(this);
        StatisticApi.register(this);
        PatrolApi.register(this);
        StakeApi.register(this);
        SeasonalApi.register(this);
        RoadAdminApi.register(this);
        QaApi.register(this);
        WebApi.register(this);
        EmergencyApi.register(this);
        SearchApi.register(this);
    }

    /** A statistics-service path (after /iroad-service/api/); its JSON answers are AES-encrypted. */
    public void statistics(String path, Handler handler) {
        statisticsApi.put(path, handler);
    }

    /** A maintenance-service method, whichever .asmx file precedes it; plain JSON. */
    public void maintenance(String method, Handler handler) {
        maintenanceApi.put(method.toLowerCase(), handler);
    }

    /** Any other path, answered as it is (a String that starts with "<!DOCTYPE html>" as a web page). */
    public void other(String path, Handler handler) {
        other.put(path, handler);
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Handler handler;
        boolean encrypt = false;
        if (path.startsWith(API)) {
            handler = statisticsApi.get(path.substring(API.length()));
            encrypt = true;
        } else if (path.contains(".asmx/")) {
            handler = maintenanceApi.get(path.substring(path.lastIndexOf('/') + 1).toLowerCase());
        } else {
            handler = other.get(path);
        }
        int code = HttpURLConnection.HTTP_OK;
        byte[] body;
        String type = "text/plain; charset=utf-8";
        try {
            if (handler == null) {
                code = HttpURLConnection.HTTP_NOT_FOUND;
                body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                String text = null;
                // the one lock on the records (the handlers and Store take none of their own): one
                // request at a time, answered and written out, so a read never meets a half-done write
                synchronized (store) {
                    answer = handler.handle(params);
                    if (!(answer instanceof byte[])) {
                        text = answer instanceof String ? (String) answer : gson.toJson(answer);
                    }
                }
                if (answer instanceof byte[]) {
                    body = (byte[]) answer;
                    type = "image/jpeg";
                } else {
                    if (text.startsWith("<!DOCTYPE html>")) {
                        type = "text/html; charset=utf-8";
                    }
                    body = (encrypt ? encrypt(text) : text).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = HttpURLConnection.HTTP_INTERNAL_ERROR;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A JSON object built from key, value pairs. */
    public JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        new StandInServer().start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT);
    }
}
