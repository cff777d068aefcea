package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the outside servers the app talks to: the news feed sites, the server-side news
 * JSON (GetNews), the brief-article feed, the image host and the push registration server.
 *
 * A plain HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so every http address the app names arrives here and nothing connects to the
 * addresses themselves. A GET of http://HOST/PATH answers the file DATA/HOST/PATH of the data
 * folder (404 when there is none). With the query n and startWith, the file holds one JSON object
 * a line and the answer is a JSON array of n of them from line startWith on. A POST is printed and
 * answered "success". Every request is recorded in requests.
 *
 * Run: java stubs.FeedServer DATA PORT
 */
public class FeedServer {

    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final File data;
    private final HttpServer server;

    public FeedServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        byte[] body = new byte[0];
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add("POST " + host + uri.getPath() + " " + form);
            System.out.println("stub server: POST " + host + uri.getPath() + " " + form);
            body = "success".getBytes(StandardCharsets.UTF_8);
        } else {
            requests.add("GET " + host + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery()));
            File file = new File(new File(data, host), uri.getPath());
            Map<String, String> query = query(uri.getQuery());
            if (!file.isFile()) {
                status = 404;
            } else if (query.containsKey("n") && query.containsKey("startWith")) {
                List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
                int from = Math.min(Integer.parseInt(query.get("startWith")), lines.size());
                int to = Math.min(from + Integer.parseInt(query.get("n")), lines.size());
                body = ("[" + String.join(",", lines.subList(from, to)) + "]").getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(file.toPath());
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        new FeedServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("stub server: serving " + args[0] + " on 127.0.0.1:" + args[1]);
    }
}
