/*
 * Local stand-in for the app's content servers (feeds host, resources host, Brightcove playback API,
 * preferences host, Greatest XV content host), for runs and tests that must not reach the real hosts.
 * One server answers all of them under distinct path prefixes (see stubs/server/README.md); every
 * answer is built from the JSON documents in the data folder, selected and cut by the request's query.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ContentServer {

    /** Path prefixes, one per host; each base-URL property points at http://127.0.0.1:PORT/<prefix>/. */
    public static final String FEEDS = "/feeds/";
    public static final String RESOURCES = "/resources/";
    public static final String BRIGHTCOVE = "/brightcove/";
    public static final String PREFERENCES = "/preferences/";
    public static final String CONTENT = "/content/";

    /** System property read on every territory probe: the client_geo the probe answers with. */
    public static final String CLIENT_GEO_PROPERTY = "contentserver.client_geo";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Path dataDir;
    private final List<String> preferences = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private ContentServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) answering from the documents in dataDir. */
    public static ContentServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ContentServer cs = new ContentServer(http, dataDir.toAbsolutePath());
        http.createContext("/", cs::handle);
        http.setExecutor(executor);
        http.start();
        return cs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/<prefix>/, the value for a base-URL property. */
    public String url(String prefix) {
        return "http://127.0.0.1:" + port() + prefix;
    }

    /** Bodies of the preferences POSTs received so far, oldest first. */
    public List<String> preferences() {
        synchronized (preferences) {
            return new ArrayList<>(preferences);
        }
    }

    /** Every request received so far as "METHOD /path?query", oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ------------------------------------------------------------------------------------------

    /** An answer: HTTP status and JSON body. */
    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(status, o);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        Reply reply;
        try {
            reply = route(ex, URLDecoder.decode(path, StandardCharsets.UTF_8), query(rawQuery));
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        // Documents write "{{base}}" for this server's own root, so media links stay on this machine.
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        byte[] bytes = GSON.toJson(reply.body).replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Reply route(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        // The preferences service uses an absolute path, which drops the base URL's prefix.
        if (path.equals("/goodform/tournamentapp.aspx")) return preferences(ex, q);
        if (!ex.getRequestMethod().equals("GET")) {
            return error(405, "GET only");
        }
        if (path.startsWith(FEEDS)) return feeds(path.substring(FEEDS.length()), q);
        if (path.startsWith(RESOURCES)) return resources(path.substring(RESOURCES.length()));
        if (path.startsWith(BRIGHTCOVE)) return brightcove(path.substring(BRIGHTCOVE.length()), q);
        if (path.startsWith(CONTENT)) return content(path.substring(CONTENT.length()), q);
        return error(404, "unknown prefix");
    }

    // feeds host -------------------------------------------------------------------------------

    private Reply feeds(String p, Map<String, String> q) throws IOException {
        switch (p) {
            case "tools/feeds":
                return feed(q);
            case "wp-json/wp/v2/app":
                return wpApp(q);
            case "tools/ajax/cache.php":
                return statistics(q);
        }
        if (p.startsWith("wp-json/wp/v2/posts/")) return wpPost(p.substring("wp-json/wp/v2/posts/".length()));
        return error(404, "no such feed path");
    }

    /** tools/feeds?id=N[&fixture=F]: document feeds/N.json; fixture keeps the fixtures with that id. */
    private Reply feed(Map<String, String> q) throws IOException {
        JsonElement feed = load("feeds", q.get("id") + ".json");
        if (feed == null) return error(404, "no feed " + q.get("id"));
        String fixture = q.get("fixture");
        if (fixture == null) return ok(feed);
        JsonArray found = new JsonArray();
        if (feed.isJsonArray()) {
            for (JsonElement e : feed.getAsJsonArray()) {
                if (e.isJsonObject() && fixture.equals(string(e.getAsJsonObject(), "id"))) found.add(e);
            }
        }
        if (found.size() == 0) return error(404, "no fixture " + fixture + " in feed " + q.get("id"));
        return ok(found);
    }

    /**
     * wp-json/wp/v2/app: post_type (default post) selects the folder wp/<post_type>/; lang keeps the
     * documents in that language; category keeps those listing it. Newest first.
     */
    private Reply wpApp(Map<String, String> q) throws IOException {
        String type = q.getOrDefault("post_type", "post");
        String lang = q.get("lang");
        String category = q.get("category");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : loadAll("wp", type)) {
            JsonObject o = e.getAsJsonObject();
            if (lang != null && !lang.equals(string(o, "lang"))) continue;
            if (category != null && !contains(o.getAsJsonArray("categories"), category)) continue;
            items.add(o);
        }
        items.sort(Comparator.comparing(ContentServer::sortableDate).reversed());
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return ok(out);
    }

    /** wp-json/wp/v2/posts/{id}: the post wp/post/{id}.json in WordPress REST form. */
    private Reply wpPost(String id) throws IOException {
        JsonElement e = load("wp/post", id + ".json");
        if (e == null) return error(404, "no post " + id);
        JsonObject post = e.getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("id", string(post, "id"));
        out.addProperty("date", sortableDate(post).replace(' ', 'T') + ":00+0000");
        out.addProperty("link", string(post, "link"));
        out.addProperty("type", "post");
        out.add("title", rendered(string(post, "headline")));
        out.add("content", rendered(string(post, "article")));
        JsonObject acf = new JsonObject();
        JsonObject author = post.getAsJsonObject("author");
        acf.addProperty("article_author", author == null ? null : string(author, "name"));
        out.add("acf", acf);
        out.add("categories", post.get("categories"));
        return ok(out);
    }

    /**
     * tools/ajax/cache.php?type=Statistic&CompId=C[&CompStats=S]: the statistics in stats/C/, one
     * document per statistic, all of them or only S, wrapped the way the feed nests them.
     */
    private Reply statistics(Map<String, String> q) throws IOException {
        if (!"Statistic".equals(q.get("type"))) return error(404, "no such type " + q.get("type"));
        String compId = q.get("CompId");
        Path dir = dataDir.resolve("stats").resolve(compId == null ? "" : compId);
        if (compId == null || !Files.isDirectory(dir)) return error(404, "no competition " + compId);
        String only = q.get("CompStats");
        JsonObject compStats = new JsonObject();
        for (Path file : list(dir)) {
            String key = file.getFileName().toString().replaceFirst("\\.json$", "");
            if (only == null || only.equals(key)) compStats.add(key, read(file));
        }
        JsonObject competition = new JsonObject();
        competition.addProperty("CompId", compId);
        competition.add("CompStats", compStats);
        JsonObject byId = new JsonObject();
        byId.add(compId, competition);
        JsonObject competitions = new JsonObject();
        competitions.add("Competition", byId);
        return ok(wrap(wrap(wrap(wrap(competitions, "Competitions"), "Statistic"), "Statistics"), "SoticFeed"));
    }

    // resources host ---------------------------------------------------------------------------

    /** Any path: the document resources/<path>. */
    private Reply resources(String p) throws IOException {
        JsonElement e = load("resources", p);
        return e == null ? error(404, "no resource " + p) : ok(e);
    }

    // Brightcove playback API ------------------------------------------------------------------

    /**
     * {account}/playlists/{id}[?limit=n] and {account}/videos/{id}; the account is not checked. A
     * playlist document lists video ids; limit (default 20) cuts them. A playlist marked geo_probe
     * answers with the client_geo the system property gives.
     */
    private Reply brightcove(String p, Map<String, String> q) throws IOException {
        String[] parts = p.split("/");
        if (parts.length != 3) return error(404, "no such playback path");
        if (parts[1].equals("videos")) {
            JsonElement video = load("brightcove/videos", parts[2] + ".json");
            return video == null ? error(404, "VIDEO_NOT_FOUND") : ok(video);
        }
        if (!parts[1].equals("playlists")) return error(404, "no such playback path");
        JsonElement e = load("brightcove/playlists", parts[2] + ".json");
        if (e == null) return error(404, "RESOURCE_NOT_FOUND");
        JsonObject playlist = e.getAsJsonObject();
        if (playlist.has("geo_probe") && playlist.get("geo_probe").getAsBoolean()) {
            JsonObject restriction = new JsonObject();
            restriction.addProperty("error_code", "ACCESS_DENIED");
            restriction.addProperty("error_subcode", "CLIENT_GEO");
            restriction.addProperty("message", "Access to this resource is forbidden by access policy.");
            restriction.addProperty("client_geo", System.getProperty(CLIENT_GEO_PROPERTY, "GB"));
            JsonArray errors = new JsonArray();
            errors.add(restriction);
            return ok(wrap(errors, "errors"));
        }
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
        JsonArray videos = new JsonArray();
        JsonArray ids = playlist.remove("video_ids").getAsJsonArray();
        for (int i = 0; i < ids.size() && videos.size() < limit; i++) {
            JsonElement video = load("brightcove/videos", ids.get(i).getAsString() + ".json");
            if (video != null) videos.add(video);
        }
        playlist.add("videos", videos);
        return ok(playlist);
    }

    // preferences host -------------------------------------------------------------------------

    /** POST goodform/tournamentapp.aspx?key=K: keeps the body (preferences()) and answers 200. */
    private Reply preferences(HttpExchange ex, Map<String, String> q) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) return error(405, "POST only");
        if (q.getOrDefault("key", "").isEmpty()) return error(401, "key missing");
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        preferences.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("status", "saved");
        return ok(o);
    }

    // Greatest XV content host -----------------------------------------------------------------

    /**
     * {project}/BIO/{lang}/?pageSize=n[&page=p]: the players in content/{project}/BIO/{lang}.json,
     * one page of them (pageSize default 20, page default 0) with the page information.
     */
    private Reply content(String p, Map<String, String> q) throws IOException {
        String[] parts = p.split("/");
        if (parts.length != 3 || !parts[1].equals("BIO")) return error(404, "no such content path");
        JsonElement e = load("content/" + parts[0] + "/BIO", parts[2] + ".json");
        if (e == null) return error(404, "no content " + p);
        JsonArray all = e.getAsJsonArray();
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", "20"));
        int page = Integer.parseInt(q.getOrDefault("page", "0"));
        JsonArray content = new JsonArray();
        for (int i = page * pageSize; i < all.size() && i < (page + 1) * pageSize; i++) content.add(all.get(i));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("page", page);
        pageInfo.addProperty("numPages", (all.size() + pageSize - 1) / pageSize);
        pageInfo.addProperty("pageSize", pageSize);
        pageInfo.addProperty("numEntries", all.size());
        JsonObject out = new JsonObject();
        out.add("pageInfo", pageInfo);
        out.add("content", content);
        return ok(out);
    }

    // documents --------------------------------------------------------------------------------

    /**
     * A data document is a JSON object whose "about" member says what it is. Its content is its
     * "body" member when it has one, else the object without "about".
     */
    private static JsonElement read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject doc = JsonParser.parseReader(r).getAsJsonObject();
            doc.remove("about");
            return doc.has("body") ? doc.get("body") : doc;
        }
    }

    /** The document dataDir/folder/name, or null when there is none (or the name leaves the folder). */
    private JsonElement load(String folder, String name) throws IOException {
        Path dir = dataDir.resolve(folder).normalize();
        Path file = dir.resolve(name).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) return null;
        return read(file);
    }

    private List<JsonElement> loadAll(String folder, String sub) throws IOException {
        Path dir = dataDir.resolve(folder).resolve(sub).normalize();
        List<JsonElement> out = new ArrayList<>();
        if (!dir.startsWith(dataDir.resolve(folder)) || !Files.isDirectory(dir)) return out;
        for (Path file : list(dir)) out.add(read(file));
        return out;
    }

    private static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (value.equals(e.getAsString())) return true;
        return false;
    }

    /** A post's "date" (dd/MM/yyyy) and "time" (HH:mm) as "yyyy-MM-dd HH:mm". */
    private static String sortableDate(JsonObject post) {
        String[] d = String.valueOf(string(post, "date")).split("/");
        String time = string(post, "time");
        String day = d.length == 3 ? d[2] + "-" + d[1] + "-" + d[0] : "0000-00-00";
        return day + " " + (time == null || time.isEmpty() ? "00:00" : time);
    }

    private static JsonObject rendered(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", text);
        return o;
    }

    private static JsonObject wrap(JsonElement e, String key) {
        JsonObject o = new JsonObject();
        o.add(key, e);
        return o;
    }
}
