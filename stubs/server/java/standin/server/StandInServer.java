/*
 * The server stand-in: a small working replacement for the teacher app's backend, which can't be had.
 * It serves, on 127.0.0.1, the endpoints that the app's APIInterface names, computing every reply from an
 * in-memory state seeded from stubs/server/seed.json and from the request; writes change that state.
 * The token call checks the seed's teacher and hands out bearer tokens; every other call (but the few
 * the app makes before login) needs one of them in its Authorization header, else 401.
 * Uploaded files are kept in a temp folder and served back under /files/...
 * Each area of the app is one handler file (an Area) that registers its routes here.
 * Run alone: java standin.server.StandInServer [port]   (default 8080)
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One area of the app: registers its routes and reads or writes the shared state. */
    public interface Area {
        void register(StandInServer server);
    }

    /** Answers one request; returns the JSON reply (any Gson-serialisable object) or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Path files;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        files = Files.createTempDirectory("standin-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        new SignIn().register(this);
        new Catalog().register(this);
        new Settings().register(this);
        new Videos().register(this);
        new Attendance().register(this);
        new Homework().register(this);
        new HomeworkReview().register(this);
        new Omr().register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live state; a run or test may read it, or change a setting through it. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Turns the teacher app's maintenance flag on or off, with the text the app shows. */
    public synchronized void setMaintenance(boolean on, String text) {
        state.getAsJsonObject("settings").addProperty("IsMainhenanceTeacherApp", on);
        state.getAsJsonObject("settings").addProperty("MainhenanceDescriptionTeacherApp", text);
    }

    /** The teacher app's version that the server announces; above the app's own it asks to upgrade. */
    public synchronized void setTeacherVersion(int version) {
        state.getAsJsonObject("settings").addProperty("TeacherVersion", version);
    }

    public Path filesFolder() {
        return files;
    }

    /** A route that needs a bearer token. */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    /** A route the app calls before it has a token. */
    public void openRoute(String path, Handler handler) {
        route(path, handler);
        open.add(path.toLowerCase());
    }

    /** Hands out a bearer token for the teacher with this e-mail. */
    public String newToken(String email) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, email);
        return token;
    }

    /** The e-mail of the teacher whose token the request carries, or null. */
    public String user(Request request) {
        String header = request.header("Authorization");
        if (header == null) {
            return null;
        }
        String[] parts = header.trim().split("\\s+");
        return parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? tokens.get(parts[1]) : null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            String path = request.path.toLowerCase();
            if (path.startsWith("files/")) {
                reply = serveFile(request.path.substring("files/".length()));
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    reply = Reply.status(404, error("No such endpoint: " + request.path));
                } else if (!open.contains(path) && user(request) == null) {
                    reply = Reply.status(401, error("Authorization has been denied for this request."));
                } else {
                    Object result;
                    synchronized (this) {
                        result = handler.handle(request);
                    }
                    reply = result instanceof Reply ? (Reply) result : Reply.status(200, result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, error(String.valueOf(e.getMessage())));
        }
        byte[] out = reply.bytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Reply serveFile(String name) throws IOException {
        Path file = files.resolve(name).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            return Reply.status(404, error("No such file"));
        }
        Reply reply = new Reply(200, Files.readAllBytes(file));
        String type = Files.probeContentType(file);
        reply.contentType = type != null ? type : "application/octet-stream";
        return reply;
    }

    /** Keeps an uploaded file and returns the URL it is served back under. */
    public String keepFile(String originalName, byte[] content) throws IOException {
        String name = UUID.randomUUID().toString().substring(0, 8) + "-" + originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(files.resolve(name), content);
        return url() + "files/" + name;
    }

    /** The usual wrapper: {"success":..,"message":..,"data":..}. */
    public static JsonObject wrap(boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject error(String message) {
        return wrap(false, message, null);
    }
}
