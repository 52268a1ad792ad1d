/*
 * Stand-in for the licence server (R.string.LICENSE_CHECKER), which can't be had here. It listens
 * on 127.0.0.1:8765, path /license, reads the form-encoded domain, theme and app the app's
 * LicenseRequest sends, and always refuses: {"status":"false"}.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class LicenseServer {

    public static final int PORT = 8765;
    public static final String PATH = "/license";

    final HttpServer server;

    LicenseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the licence stand-in on 127.0.0.1:8765. */
    public static LicenseServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        LicenseServer license = new LicenseServer(http);
        http.createContext(PATH, license::handle);
        http.start();
        return license;
    }

    public String url() {
        return "http://127.0.0.1:" + PORT + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("licence stand-in at " + start().url());
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = ShopServer.parseForm(new String(ShopServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            System.out.println("licence check: domain=" + params.get("domain") + " theme=" + params.get("theme") + " app=" + params.get("app") + " -> refused");
            byte[] body = new JSONObject().put("status", "false").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }
}
