// Stand-in for the app's update server, whose fixed address ApiUrls names and no run may reach.
// It listens on 127.0.0.1 only: POST /app/update answers the posted market_name from
// markets.properties in its data folder, and GET /app_apk/app_server.apk sends the APK file there.
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class UpdateServer {

    private final File dataDir;
    private final HttpServer server;

    /** Starts on a free loopback port, serving the data in dataDir. */
    public UpdateServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/update", this::update);
        server.createContext("/app_apk/app_server.apk", this::apk);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void update(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "POST only");
            return;
        }
        String market = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2 && "market_name".equals(URLDecoder.decode(field[0], StandardCharsets.UTF_8))) {
                market = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
            }
        }
        Properties markets = new Properties();
        try (Reader in = Files.newBufferedReader(new File(dataDir, "markets.properties").toPath())) {
            markets.load(in);
        }
        String answer = market == null ? null : markets.getProperty(market);
        if (answer == null) {
            send(exchange, 404, "unknown market");
        } else {
            send(exchange, 200, answer);
        }
    }

    private void apk(HttpExchange exchange) throws IOException {
        File apk = new File(dataDir, "app_server.apk");
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(apk.toPath(), out);
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
