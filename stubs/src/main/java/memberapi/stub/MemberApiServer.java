// Stands in for the member API server (api/v7/...) that the app reaches through NetworkModule.
// Plain JDK HttpServer + Gson, state in memory from seed.json; for tests and local runs only.
package memberapi.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server and its small router. Start with {@link #start(int)}, point the app's base URL at
 * {@link #baseUrl()}, read what was recorded through {@link #state()}.
 */
public class MemberApiServer {

    /** Answers one request; returns a JsonElement (200), a Reply, or null (200, empty body). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A refusal with the status code the app checks for. */
    static class ApiError extends RuntimeException {
        final int status;
        final JsonElement body;

        ApiError(int status, String message) {
            this(status, message, null);
        }

        ApiError(int status, String message, JsonElement body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    /** A raw answer: status, content type and bytes. */
    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One incoming request, with its path parameters, query parameters, headers and body. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.body = body;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(key), decode(value));
                }
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        /** A query value, matched on its name without regard to case (the app sends "Latitude"). */
        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        Integer qInt(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Query parameter " + name + " is not a number");
            }
        }

        Double qDouble(String name) {
            String v = q(name);
            if (v == null || v.isEmpty()) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Query parameter " + name + " is not a number");
            }
        }

        boolean qBool(String name) {
            return "true".equalsIgnoreCase(q(name));
        }

        /** The body as a JSON object; 400 when it is missing or not an object. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new ApiError(400, "A JSON object body is required");
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean authenticated;
        final Handler handler;

        Route(String method, String template, boolean authenticated, Handler handler) {
            this.method = method;
            this.authenticated = authenticated;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder("/");
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final HttpServer http;
    private final MemberStore store;
    private final List<Route> routes = new ArrayList<>();

    private MemberApiServer(HttpServer http, MemberStore store) {
        this.http = http;
        this.store = store;
        AccountRoutes.register(this, store);
        MemberRoutes.register(this, store);
        ClaimRoutes.register(this, store);
        LookupRoutes.register(this, store);
        http.createContext("/", this::dispatch);
    }

    /** Starts on the loopback address; port 0 takes a free port. State is loaded fresh from seed.json. */
    public static MemberApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MemberApiServer server = new MemberApiServer(http, MemberStore.fromSeed());
        // One dispatcher thread: requests are answered one at a time, so the state needs no locks
        // beyond the store's own for readers on other threads.
        http.start();
        return server;
    }

    /** For example "http://localhost:41234/"; the app appends api/v7/... */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** What the server holds now; its get hands out copies. */
    public MemberStore state() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server until the process is stopped. Port from the first argument, default 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MemberApiServer server = start(port);
        System.out.println("Member API stand-in listening on " + server.baseUrl());
        System.out.println("Sign in as " + server.state().seededUserName() + " / " + server.state().seededPassword());
    }

    void route(String method, String template, boolean authenticated, Handler handler) {
        routes.add(new Route(method, template, authenticated, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            Req req = new Req(exchange, in.readAllBytes());
            reply = answer(req);
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply answer(Req req) {
        Route found = null;
        Matcher foundMatch = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            // A literal segment beats a placeholder: claims/categoryFilters before claims/{referenceId}.
            if (r.method.equals(req.method) && (found == null || r.names.size() < found.names.size())) {
                found = r;
                foundMatch = m;
            }
        }
        if (found == null) return error(pathKnown ? 405 : 404, "No such endpoint: " + req.method + " " + req.path);
        for (int i = 0; i < found.names.size(); i++)
            req.params.put(found.names.get(i), Req.decode(foundMatch.group(i + 1)));
        try {
            synchronized (store) {
                // The version call is answered in every state; the calls after it get the 426 or 503.
                if (!req.path.endsWith("/settings/minimumVersion")) store.checkClient(req.header("Client-Info"));
                // The seed holds one member's data; the token only has to be valid.
                if (found.authenticated) store.userForAccessToken(bearer(req.header("Authorization")));
                Object result = found.handler.handle(req);
                if (result instanceof Reply) return (Reply) result;
                if (result == null) return new Reply(200, "application/json", new byte[0]);
                return new Reply(200, "application/json; charset=utf-8",
                        result.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            if (e.body != null)
                return new Reply(e.status, "application/json; charset=utf-8", e.body.toString().getBytes(StandardCharsets.UTF_8));
            return error(e.status, e.getMessage());
        } catch (Exception e) {
            return error(500, String.valueOf(e));
        }
    }

    private static String bearer(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) throw new ApiError(401, "Bearer token required");
        return authorization.substring("Bearer ".length()).trim();
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
