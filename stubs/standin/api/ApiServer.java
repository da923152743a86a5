// Stand-in for the app's backend, which can't be had here: a small working replacement on the JDK's
// HTTP server that answers every UserApi path (see Routes) from the state in Store.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private ApiServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        new Routes(store).register(this);
    }

    // ---------------------------------------------------------------- public API for tests and the start command
    /** Starts on a free port of 127.0.0.1 with the seed read by {@link Store#load()}. */
    public static ApiServer start() { return start(Store.load()); }

    public static ApiServer start(Store store) {
        try {
            ApiServer s = new ApiServer(store);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in: cannot bind", e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ (the ApiUrls paths are relative to it). */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public Store store() { return store; }
    /** Every SMS sent, oldest first, as {phone, text}. */
    public List<String[]> outbox() { synchronized (store) { return new ArrayList<>(store.outbox); } }
    /** The 4-digit code of the last SMS sent to this phone (e.g. "+966500000001"), or null. */
    public String lastCode(String phone) { synchronized (store) { return store.lastCode(phone); } }
    /** Handled requests as "METHOD path" (path relative to url(), without the query). */
    public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }
    /** The live state of a patient (null once deleted); read it inside synchronized (store()) if requests may run. */
    public Store.Patient patient(String idNumber) { synchronized (store) { return store.byIdNumber(idNumber); } }
    /** The patient's answer of GET patient/v1/me, as a map. */
    public Map<String, Object> user(String idNumber) { synchronized (store) { return store.user(store.byIdNumber(idNumber)); } }
    /** Moves a patient's current request to a status (one is opened if there is none). */
    public void setRequestStatus(String idNumber, int status, Integer appointmentType, Integer reasonId, String joinUrl) {
        synchronized (store) {
            Store.Patient p = store.byIdNumber(idNumber);
            if (p.request == null) { p.request = new Store.Request(); p.request.id = store.newId(); p.request.created_at = store.now(); }
            p.request.request_status = status;
            p.request.appointment_type = appointmentType;
            p.request.appointment_reason_id = reasonId;
            p.request.join_url = joinUrl;
            p.request.is_notified = 0;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer s = start();
        System.out.println("API stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing
    interface Handler { Res handle(Req r); }
    private record Route(String method, String[] parts, boolean auth, Handler handler) {}

    void route(String method, String path, boolean auth, Handler h) { routes.add(new Route(method, path.split("/"), auth, h)); }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        try {
            Req r = new Req(ex, path);
            synchronized (store) {
                log.add(r.method + " " + path);
                res = dispatch(r);
            }
        } catch (ApiError e) {
            res = e.res();
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.json(500, envelope("Server error: " + e, null, null));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(res.bytes); }
    }

    private Res dispatch(Req r) {
        String[] segs = r.path.split("/");
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (rt.parts.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (rt.parts[i].startsWith("{")) vars.put(rt.parts[i].replaceAll("[{}]", ""), decode(segs[i]));
                else match = rt.parts[i].equals(segs[i]);
            }
            if (!match) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.vars = vars;
            if (rt.auth) {
                String h = r.header("authorization");
                String id = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? store.tokens.get(h.substring(7).trim()) : null;
                r.me = id == null ? null : store.byId(id);
                if (r.me == null) throw new ApiError(401, "Unauthenticated.", null);
            }
            return rt.handler.handle(r);
        }
        throw pathKnown ? new ApiError(405, "Method not allowed", null) : new ApiError(404, "Not found", null);
    }

    // ---------------------------------------------------------------- answers
    static Map<String, Object> envelope(String message, Object data, Map<String, List<String>> errors) {
        return Store.o("message", message, "data", data, "errors", errors);
    }

    static final class Res {
        final int status; final String type; final byte[] bytes;
        Res(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
        static Res json(int status, Object body) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        /** BaseResponse: {"message", "data", "errors"}. */
        static Res ok(String message, Object data) { return json(200, envelope(message, data, null)); }
        /** For the calls UserApi reads unwrapped: the fields at the top level, and also under "data". */
        static Res flat(String message, Map<String, Object> fields) {
            Map<String, Object> m = Store.o("message", message);
            m.putAll(fields);
            m.put("data", fields);
            m.put("errors", null);
            return json(200, m);
        }
    }

    static final class ApiError extends RuntimeException {
        final int status; final Map<String, List<String>> errors;
        ApiError(int status, String message, Map<String, List<String>> errors) { super(message); this.status = status; this.errors = errors; }
        Res res() { return Res.json(status, envelope(getMessage(), null, errors)); }
    }

    /** Collects field errors; done() answers 422 with the first as message. */
    static final class Check {
        final Map<String, List<String>> errors = new LinkedHashMap<>();
        Check add(boolean bad, String field, String message) {
            if (bad && !errors.containsKey(field)) errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
            return this;
        }
        void done() {
            if (!errors.isEmpty()) throw new ApiError(422, errors.values().iterator().next().get(0), errors);
        }
        static void fail(String field, String message) { new Check().add(true, field, message).done(); }
    }

    // ---------------------------------------------------------------- requests
    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    static final class Part {
        final String name, filename, type; final byte[] bytes;
        Part(String name, String filename, String type, byte[] bytes) { this.name = name; this.filename = filename; this.type = type; this.bytes = bytes; }
        String text() { return new String(bytes, StandardCharsets.UTF_8).trim().replaceAll("^\"(.*)\"$", "$1"); }
    }

    static final class Req {
        final String method, path; final Map<String, String> query = new HashMap<>();
        final Map<String, List<String>> headers; final byte[] body; final String contentType;
        Map<String, String> vars = Map.of();
        Store.Patient me;
        private JsonObject json;
        private Map<String, Part> parts;

        Req(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = path;
            this.headers = ex.getRequestHeaders();
            this.body = ex.getRequestBody().readAllBytes();
            this.contentType = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (!kv.isEmpty()) query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }
        String var(String name) { return vars.get(name); }
        String q(String name) { return query.get(name); }
        int page() {
            try { return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1"))); } catch (NumberFormatException e) { return 1; }
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e = null;
                try { if (body.length > 0) e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); } catch (RuntimeException ignored) {}
                if (e == null && body.length > 0) throw new ApiError(400, "The body is not JSON", null);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** A text field from the JSON body or a multipart part; null when absent or JSON null. */
        String str(String key) {
            if (contentType.startsWith("multipart/")) { Part p = parts().get(key); return p == null || p.filename != null ? null : p.text(); }
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        boolean bool(String key) { String s = str(key); return "true".equalsIgnoreCase(s) || "1".equals(s); }

        Map<String, Part> parts() {
            if (parts != null) return parts;
            parts = new LinkedHashMap<>();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return parts;
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), filename = attr(head, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                if (name != null) parts.put(name, new Part(name, filename, ct.find() ? ct.group(1).trim() : null, content));
                pos = next;
            }
            return parts;
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
