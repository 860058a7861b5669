/*
 * Stand-in base for the chain nodes the wallet talks to (Stellar Horizon, Solana JSON-RPC, EVM JSON-RPC):
 * an HTTP server on the loopback address, plus the small admin routes a person uses to fund an address.
 * Each subclass says which outside server it stands in for.
 */
package stubs.chain;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Node {
    private HttpServer server;

    /** Answers one request: returns {status, body} for the given method, path, query and body. */
    protected abstract Object[] handle(String method, String path, Map<String, String> query, String body) throws Exception;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one); returns this node. */
    public synchronized Node start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL the app is pointed at, e.g. http://127.0.0.1:8000 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object[] reply;
        try {
            String body = read(exchange.getRequestBody());
            reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    query(exchange.getRequestURI().getRawQuery()), body);
        } catch (Exception e) {
            reply = new Object[] {500, "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}"};
        }
        byte[] bytes = String.valueOf(reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) reply[0], bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Parses a query string or a form body (application/x-www-form-urlencoded). */
    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    static Object[] reply(int status, Object body) {
        return new Object[] {status, body};
    }

    /** Serves a JSON-RPC 2.0 body (one call or a batch) through call(method, params). */
    protected Object[] jsonRpc(String body) throws Exception {
        String text = body.trim();
        if (text.startsWith("[")) {
            JSONArray calls = new JSONArray(text);
            JSONArray out = new JSONArray();
            for (int i = 0; i < calls.length(); i++) out.put(rpcOne(calls.getJSONObject(i)));
            return reply(200, out);
        }
        return reply(200, rpcOne(new JSONObject(text)));
    }

    private JSONObject rpcOne(JSONObject request) throws Exception {
        JSONObject out = new JSONObject().put("jsonrpc", "2.0").put("id", request.opt("id"));
        JSONArray params = request.optJSONArray("params");
        try {
            return out.put("result", call(request.getString("method"), params == null ? new JSONArray() : params));
        } catch (RpcError e) {
            JSONObject error = new JSONObject().put("code", e.code).put("message", e.getMessage());
            return out.put("error", error);
        }
    }

    /** One JSON-RPC method; throws RpcError for an error reply. RPC nodes override it. */
    protected Object call(String method, JSONArray params) throws Exception {
        throw new RpcError(-32601, "Method not found");
    }

    public static final class RpcError extends Exception {
        final int code;

        public RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** main(): starts the node on args[0] (default given) and serves until killed. */
    static void serveForever(Node node, String[] args, int defaultPort) throws Exception {
        node.start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort);
        System.out.println(node.getClass().getSimpleName() + " listening on " + node.url());
        Thread.currentThread().join();
    }
}
