/*
 * Stand-in for the app's JSON server, which can't be had here: a small HTTP server on this machine
 * that serves thread pages (/Json/Thread?iid=..&p=N) and film pages (/Json/Film?tid=ID&p=N) as
 * JSON arrays, computed from a data file {"threads": [...], "films": [{"tid": ID, ...}, ...]}.
 * Each entry is served with the fields the file gives it. start() points the JVM's http proxy
 * setting at the server, so the app's own URLs reach it.
 */
package jsonserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonServer {
    public static final int PAGE_SIZE = 3;

    /** Path and query of every request served, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final JSONObject data;
    private final HttpServer server;

    private JsonServer(String dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonServer start(String dataFile) throws Exception {
        JsonServer json = new JsonServer(dataFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + json.server.getAddress().getPort());
        return json;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        JSONArray page = null;
        try {
            if (path.equals("/Json/Thread")) {
                page = page(data.getJSONArray("threads"), null, params.get("p"));
            } else if (path.equals("/Json/Film")) {
                page = page(data.getJSONArray("films"), params.get("tid"), params.get("p"));
            }
        } catch (Exception e) {
            // a query without a page number (or thread id) is not found
        }
        byte[] body = (page == null ? "not found" : page.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Entries of page p (PAGE_SIZE a page) among those of thread tid, or among all where tid is null. */
    private JSONArray page(JSONArray entries, String tid, String p) throws Exception {
        JSONArray page = new JSONArray();
        int first = Integer.parseInt(p) * PAGE_SIZE, index = 0;
        int thread = tid == null ? 0 : Integer.parseInt(tid);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (tid != null && entry.optInt("tid") != thread) {
                continue;
            }
            if (index >= first && index < first + PAGE_SIZE) {
                page.put(entry);
            }
            index++;
        }
        return page;
    }
}
