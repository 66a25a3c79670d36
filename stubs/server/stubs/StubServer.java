/*
 * Stand-in for all of the app's HTTPS backends and its sign-in server, in one server on
 * 127.0.0.1 (port 443 in real use): the seating service (seating.example), the meeting-room
 * service (meetings.example), the staff and KRONOS services (staff.example and the KRONOS hosts),
 * the version-control service (itservices.example) and the OAuth server (adfs.example). The app's
 * host names resolve here through stubs/hosts; requests are routed by path only. TLS key and
 * certificate come from stubs/tls (system property stubs.tls.dir). Admin endpoints under /__stub/
 * let tests seed and inspect the state.
 *
 * Run: java -cp <classes>:<gson jar> stubs.StubServer [--port 443]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<Integer, String> REASONS = Map.of(200, "OK", 302, "Found", 400, "Bad Request",
            401, "Unauthorized", 404, "Not Found", 405, "Method Not Allowed", 409, "Conflict",
            500, "Internal Server Error");

    private final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private final HttpsServer server;
    private final ExecutorService pool;
    private final CountDownLatch stopped = new CountDownLatch(1);

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the keystore of stubs.tls.dir. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the stub server: " + e, e);
        }
    }

    private StubServer(int port) throws Exception {
        Path dir = Path.of(System.getProperty("stubs.tls.dir", "stubs/tls"));
        char[] password = System.getProperty("stubs.tls.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        admin();
        Seating.routes(this);
        Rooms.routes(this);
        Kronos.routes(this);
        OAuth.routes(this);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-http-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public State state() { return state; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        stopped.countDown();
    }

    /** Blocks until {@link #stop()} (or POST /__stub/shutdown). */
    public void await() throws InterruptedException { stopped.await(); }

    public static void main(String[] args) throws Exception {
        int port = 443;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].startsWith("--port=")) port = Integer.parseInt(args[i].substring(7));
            else throw new IllegalArgumentException("usage: StubServer [--port N]");
        }
        StubServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("STUB_PORT=" + s.port());
        System.out.flush();
        s.await();
    }

    // ---- routing ------------------------------------------------------------------------------

    interface Handler {
        Resp handle(Req r) throws Exception;
    }

    private record Route(String method, String[] segs, Handler handler) { }

    /** Path segments match case-insensitively; "*" matches one segment, read with Req.param(i). */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, segments(path, false), h));
    }

    private static String[] segments(String path, boolean decode) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty())
                .map(s -> decode ? decodeKeepPlus(s) : s).toArray(String[]::new);
    }

    /** Percent-decoding that keeps "+" (only forms use "+" for a space). */
    static String decodeKeepPlus(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private Route match(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.segs.length != r.segs.length) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < route.segs.length && ok; i++) {
                if (route.segs[i].equals("*")) params.add(r.segs[i]);
                else ok = route.segs[i].equalsIgnoreCase(r.segs[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (route.method.equals(r.method)) {
                r.params = params;
                return route;
            }
        }
        throw pathKnown ? new HttpError(405, "method " + r.method + " not allowed on " + r.path)
                : new HttpError(404, "no endpoint " + r.method + " " + r.path);
    }

    private void handle(HttpExchange ex) {
        Resp resp;
        try {
            Req r = new Req(ex, state);
            state.log(r.logEntry());
            Route route = match(r);
            synchronized (state) {
                resp = route.handler.handle(r);
            }
        } catch (HttpError e) {
            resp = Resp.json(e.status, e.body);
            if (e.status == 401) resp.headers.put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, error(500, e.toString()));
        }
        try (OutputStream out = ex.getResponseBody()) {
            Headers h = ex.getResponseHeaders();
            if (resp.type != null) h.set("Content-Type", resp.type);
            resp.headers.forEach(h::set);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            out.write(resp.body);
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    // ---- request, response, errors --------------------------------------------------------------

    static final class Req {
        final State st;
        final String method, path, rawQuery, body;
        final String[] segs;
        final Headers headers;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        List<String> params = List.of();

        Req(HttpExchange ex, State st) throws IOException {
            this.st = st;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            rawQuery = ex.getRequestURI().getRawQuery();
            segs = segments(path, true);
            headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    query.putIfAbsent(decodeKeepPlus(i < 0 ? kv : kv.substring(0, i)),
                            i < 0 ? "" : decodeKeepPlus(kv.substring(i + 1)));
                }
            }
        }

        String param(int i) { return params.get(i); }

        String q(String name) { return query.get(name); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // falls through
            }
            throw new HttpError(400, "body is not a JSON object");
        }

        /** application/x-www-form-urlencoded body. */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            for (String kv : body.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }

        /** The caller, from "Authorization: Bearer <access token>"; else 401. */
        String login() {
            for (String value : headers.getOrDefault("Authorization", List.of())) {
                if (value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                    String login = st.loginOf(value.substring(7).trim());
                    if (login != null) return login;
                }
            }
            throw new HttpError(401, "missing, unknown or expired bearer token");
        }

        Map<String, Object> logEntry() {
            Map<String, List<String>> h = new TreeMap<>(headers);
            return obj("time", Instant.now().toString(), "method", method,
                    "host", headers.getFirst("Host"), "path", path + (rawQuery == null ? "" : "?" + rawQuery),
                    "headers", h, "body", body.length() > 65536 ? body.substring(0, 65536) : body);
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, Object body) {
            return new Resp(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Resp ok(Object body) { return json(200, body); }

        static Resp pdf(byte[] pdf) { return new Resp(200, "application/pdf", pdf); }

        static Resp redirect(String location) {
            Resp r = new Resp(302, null, new byte[0]);
            r.headers.put("Location", location);
            r.headers.put("Cache-Control", "no-store");
            return r;
        }
    }

    /** Ends a request with that status; the body is a JSON object. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        HttpError(int status, String message) {
            this(status, error(status, message), message);
        }

        HttpError(int status, Object body, String message) {
            super(message, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static Map<String, Object> error(int status, String message) {
        return obj("error", REASONS.getOrDefault(status, "Error"), "status", status, "message", message);
    }

    // ---- JSON helpers -------------------------------------------------------------------------

    /** Ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Member by exact name, else by name ignoring case; null if absent. */
    static JsonElement member(JsonObject o, String name) {
        if (o == null) return null;
        if (o.has(name)) return o.get(name);
        for (String k : o.keySet()) if (k.equalsIgnoreCase(name)) return o.get(k);
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = member(o, name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject objOf(JsonObject o, String name) {
        JsonElement e = member(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Member as an array of objects; a single object counts as a one-element array. */
    static List<JsonObject> objects(JsonObject o, String name) {
        JsonElement e = member(o, name);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonObject()) out.add(e.getAsJsonObject());
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String name) {
        JsonElement e = member(o, name);
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (x.isJsonPrimitive()) out.add(x.getAsString());
        } else if (e != null && e.isJsonPrimitive()) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String need(JsonObject o, String name) {
        String v = str(o, name);
        if (v == null || v.isBlank()) throw new HttpError(400, "missing \"" + name + "\"");
        return v.trim();
    }

    static int needInt(String v, String what) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new HttpError(400, what + " is not a number: " + v);
        }
    }

    // ---- admin (/__stub/) ---------------------------------------------------------------------

    private void admin() {
        on("GET", "/__stub/state", r -> Resp.ok(snapshot()));
        on("GET", "/__stub/requests", r -> Resp.ok(state.requests));
        on("DELETE", "/__stub/requests", r -> {
            state.requests.clear();
            return Resp.ok(obj("cleared", true));
        });
        on("POST", "/__stub/reset", r -> {
            state.reset();
            return Resp.ok(obj("reset", true));
        });
        on("POST", "/__stub/session", r -> {
            JsonObject b = r.json();
            State.User u = knownUser(need(b, "login"));
            String seconds = str(b, "expires_in");
            return Resp.ok(OAuth.tokens(state, u, null, state.newRefreshToken(u.login),
                    seconds == null ? OAuth.LIFETIME : needInt(seconds, "expires_in")));
        });
        on("POST", "/__stub/expire", r -> Resp.ok(obj("expired",
                state.expireAccess(r.body.isBlank() ? null : str(r.json(), "access_token")))));
        on("POST", "/__stub/revoke-refresh", r -> Resp.ok(obj("revoked",
                state.revokeRefresh(r.body.isBlank() ? null : str(r.json(), "refresh_token")))));
        on("POST", "/__stub/clock", r -> {
            String now = str(r.json(), "now");
            if (now != null && State.parse(now) == null) throw new HttpError(400, "bad date " + now);
            state.setNow(now == null ? null : State.parse(now));
            return Resp.ok(obj("now", State.fmt(state.now()), "fixed", now != null));
        });
        on("POST", "/__stub/default-user", r -> {
            state.defaultLogin = knownUser(need(r.json(), "login")).login;
            return Resp.ok(obj("defaultLogin", state.defaultLogin));
        });
        on("POST", "/__stub/appversion", r -> {
            JsonObject b = r.json();
            state.setAppVersion(need(b, "appId"), need(b, "version"));
            return Resp.ok(state.appVersions);
        });
        on("POST", "/__stub/languages", r -> {
            JsonObject b = r.json();
            state.languages.put(need(b, "appId"), strings(b, "languages"));
            return Resp.ok(state.languages);
        });
        on("POST", "/__stub/sweep", r -> Resp.ok(obj("canceled", state.sweep())));
        on("POST", "/__stub/reservation", r -> {
            // {"login","code","date"[,"checked","canceledBySystem"]}: no rule checks
            JsonObject b = r.json();
            String login = knownUser(need(b, "login")).login, code = need(b, "code");
            if (state.areaOfCode(code) == null) throw new HttpError(404, "unknown workplace " + code);
            String date = need(b, "date");
            java.time.LocalDateTime t = State.parse(date);
            if (t == null) throw new HttpError(400, "bad date " + date);
            State.Reservation res = state.addReservation(login, code,
                    State.hasTime(date) ? t : t.toLocalDate().atTime(State.DAY_START));
            res.checked = "true".equals(str(b, "checked"));
            res.canceledBySystem = "true".equals(str(b, "canceledBySystem"));
            return Resp.ok(Seating.reservationJson(state, res));
        });
        on("POST", "/__stub/meeting", r -> {
            // {"login","mailbox","start","end"[,"subject"]}: no rule checks
            JsonObject b = r.json();
            String login = knownUser(need(b, "login")).login;
            State.Room room = state.rooms.get(need(b, "mailbox"));
            if (room == null) throw new HttpError(404, "unknown room " + str(b, "mailbox"));
            java.time.LocalDateTime start = State.parse(need(b, "start")), end = State.parse(need(b, "end"));
            if (start == null || end == null || !end.isAfter(start)) throw new HttpError(400, "bad start/end");
            String subject = str(b, "subject");
            State.Meeting m = state.addMeeting(login, room, start, end,
                    subject == null ? Rooms.SUBJECT : subject, Rooms.BODY);
            return Resp.ok(Rooms.meetingJson(state, m));
        });
        on("POST", "/__stub/shutdown", r -> {
            Thread t = new Thread(() -> {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                    // stop anyway
                }
                stop();
            });
            t.start();
            return Resp.ok(obj("stopping", true));
        });
    }

    private State.User knownUser(String login) {
        State.User u = state.user(login);
        if (u == null) throw new HttpError(404, "unknown user " + login);
        return u;
    }

    private Map<String, Object> snapshot() {
        List<Object> users = new ArrayList<>(), res = new ArrayList<>(), meetings = new ArrayList<>(),
                access = new ArrayList<>(), refresh = new ArrayList<>();
        for (State.User u : state.users.values()) {
            users.add(obj("login", u.login, "password", u.password, "employeeNumber", u.employeeNumber,
                    "email", u.email, "name", u.nombre + " " + u.apellido + " " + u.apellido2,
                    "officeId", u.officeId, "units", u.units, "hasPersonalData", u.hasPersonalData,
                    "devices", state.devices.getOrDefault(u.login, java.util.Set.of())));
        }
        for (State.Reservation r : state.reservations) {
            res.add(obj("id", r.id, "login", r.login, "code", r.code, "start", State.fmt(r.start),
                    "end", State.fmt(r.end), "checked", r.checked, "canceledBySystem", r.canceledBySystem,
                    "deleted", r.deleted));
        }
        for (State.Meeting m : state.meetings) {
            meetings.add(obj("meetingId", m.id, "login", m.login, "mailbox", m.room.mailbox,
                    "start", State.fmt(m.start), "end", State.fmt(m.end), "subject", m.subject));
        }
        state.accessTokens.forEach((k, t) -> access.add(obj("token", k, "login", t.login,
                "expiresAt", t.expiresAt.toString(), "valid", t.valid())));
        state.refreshTokens.forEach((k, t) -> refresh.add(obj("token", k, "login", t.login,
                "revoked", t.revoked)));
        return obj("now", State.fmt(state.now()), "defaultLogin", state.defaultLogin, "users", users,
                "reservations", res, "meetings", meetings, "accessTokens", access, "refreshTokens", refresh,
                "appVersions", state.appVersions, "languages", state.languages,
                "workplaces", state.workplaces.keySet(), "rooms", state.rooms.keySet());
    }
}
