package nl.cyrator.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the event's HTTP API (the server behind the settings root_url and base_url), for
 * tests and the start command. It serves the sample event in the class path's /event/ folder
 * (stubs/data/event) on 127.0.0.1 and a free port, and does the work itself: it checks guests'
 * e-mail and code, issues and ends session tokens, and keeps what guests post (comments, likes,
 * ratings, answers, questions, feed messages, toggles, reminders, profile changes, QR scans,
 * beacon measurements, push registrations) in memory for later requests. The wire format is the
 * one the app's API calls use; see shared/reference/api-spec.md.
 *
 * In the data, "${root}" and "${base}" become this server's root and base URL, and a quoted
 * "${now}", "${now+N}" or "${now-N}" becomes that epoch second number when it is served.
 */
public class EventApiServer {
    private static final String[] DATA_FILES = {"settings", "language", "theming", "menu", "contents",
            "notifications", "guests", "content", "interactions", "html", "images"};
    private static final Pattern NOW = Pattern.compile("\"\\$\\{now([+-]\\d+)?\\}\"");
    private static final Pattern IMAGE = Pattern.compile("images/[A-Za-z0-9_./-]+\\.png");

    private final HttpServer http;
    private final ExecutorService executor;
    private final String root;
    private final String base;
    private final String basePath;
    private final Map<String, String> data = new HashMap<String, String>();
    private final Set<String> imageNames = new HashSet<String>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final JSONObject seed;
    private final JSONObject texts;

    private final Map<Integer, JSONObject> guests = new LinkedHashMap<Integer, JSONObject>();
    private final Map<String, Integer> sessions = new HashMap<String, Integer>();
    private final Map<Integer, List<JSONObject>> feeds = new HashMap<Integer, List<JSONObject>>();
    private final Map<Integer, byte[]> feedPhotos = new HashMap<Integer, byte[]>();
    private final Map<Integer, List<JSONObject>> comments = new HashMap<Integer, List<JSONObject>>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<Integer, Set<Integer>>();
    private final Map<Integer, Set<Integer>> myVisits = new HashMap<Integer, Set<Integer>>();
    private final Map<Integer, Map<Integer, JSONObject>> ratings = new HashMap<Integer, Map<Integer, JSONObject>>();
    private final Map<String, Map<String, String>> surveyAnswers = new HashMap<String, Map<String, String>>();
    private final Map<String, List<String>> questions = new HashMap<String, List<String>>();
    private final Map<String, Boolean> toggles = new HashMap<String, Boolean>();
    private final Map<String, Boolean> reminders = new HashMap<String, Boolean>();
    private final Set<String> feedbackGiven = new HashSet<String>();
    private final List<String> scannedCodes = new ArrayList<String>();
    private final List<Map<String, String>> pushRegistrations = new ArrayList<Map<String, String>>();
    private String lastBeaconMeasurement;

    private EventApiServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        for (String name : DATA_FILES) {
            String text = read("/event/" + name + ".json");
            data.put(name, text);
            Matcher image = IMAGE.matcher(text);
            while (image.find()) {
                imageNames.add(image.group());
            }
        }
        JSONObject settings = new JSONObject(data.get("settings"));
        basePath = "/api/events/" + settings.getString("eventId") + "/versions/" + settings.getString("version") + "/";
        base = root + basePath.substring("/api/".length());

        JSONArray guestList = load("guests").getJSONArray("guests");
        for (int i = 0; i < guestList.length(); i++) {
            guests.put(guestList.getJSONObject(i).getInt("id"), guestList.getJSONObject(i));
        }
        seed = load("interactions");
        texts = seed.getJSONObject("texts");
        seedState();

        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server for the sample event on 127.0.0.1 and a free port. */
    public static EventApiServer start() throws Exception {
        EventApiServer server = new EventApiServer();
        server.http.start();
        return server;
    }

    /** The value for the system property root_url, e.g. "http://127.0.0.1:41234/api/". */
    public String rootUrl() {
        return root;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Open sessions: session token to guest id. */
    public synchronized Map<String, Integer> sessions() {
        return new HashMap<String, Integer>(sessions);
    }

    /** The query parameters of each push registration (apns_url), in order. */
    public synchronized List<Map<String, String>> pushRegistrations() {
        return new ArrayList<Map<String, String>>(pushRegistrations);
    }

    /** The measurements text of the last beacon measurement, or null. */
    public synchronized String lastBeaconMeasurement() {
        return lastBeaconMeasurement;
    }

    /** The comment texts on an item, oldest first. */
    public synchronized List<String> comments(int itemId) {
        List<String> result = new ArrayList<String>();
        for (JSONObject comment : list(comments, itemId)) {
            result.add(comment.optString("comment"));
        }
        return result;
    }

    /** The ratings of an item by guest id. */
    public synchronized Map<Integer, Double> ratings(int itemId) {
        Map<Integer, Double> result = new HashMap<Integer, Double>();
        for (Map.Entry<Integer, JSONObject> rating : map(ratings, itemId).entrySet()) {
            result.put(rating.getKey(), rating.getValue().optDouble("rating"));
        }
        return result;
    }

    /** The message texts of a feed, newest first. */
    public synchronized List<String> feedMessages(int feedId) {
        List<String> result = new ArrayList<String>();
        for (JSONObject message : list(feeds, feedId)) {
            result.add(message.optString("message"));
        }
        return result;
    }

    /** The questions posted for a question block. */
    public synchronized List<String> questions(String questionId) {
        return new ArrayList<String>(list(questions, questionId));
    }

    /** A guest's survey answers: survey item id to the answerValue JSON text. */
    public synchronized Map<String, String> surveyAnswers(int guestId, String surveyId) {
        return new HashMap<String, String>(map(surveyAnswers, guestId + "/" + surveyId));
    }

    /** A guest's toggle state (the data's default until the guest posts one). */
    public synchronized boolean toggleState(int guestId, String toggleId) {
        try {
            return toggle(guestId, toggleId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reminder state a guest posted for a notification, or null when none arrived. */
    public synchronized Boolean reminderState(int guestId, String itemId) {
        return reminders.get(guestId + "/" + itemId);
    }

    /** Every QR code posted, known or not. */
    public synchronized List<String> scannedCodes() {
        return new ArrayList<String>(scannedCodes);
    }

    /** A guest's profile: property key to value. */
    public synchronized Map<String, String> profile(int guestId) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        try {
            JSONArray properties = guests.get(guestId).getJSONArray("properties");
            for (int i = 0; i < properties.length(); i++) {
                result.put(properties.getJSONObject(i).getString("key"), properties.getJSONObject(i).getString("value"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private void seedState() throws Exception {
        JSONObject seedFeeds = seed.getJSONObject("feeds");
        for (Iterator<String> ids = seedFeeds.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONArray messages = seedFeeds.getJSONArray(id);
            List<JSONObject> feed = list(feeds, Integer.parseInt(id));
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.getJSONObject(i);
                JSONObject author = guests.get(message.getInt("guestId"));
                message.put("name", value(author, setting("name_property")));
                message.put("company", value(author, setting("company_property")));
                feed.add(0, message);
            }
        }
        JSONObject seedComments = seed.getJSONObject("comments");
        for (Iterator<String> ids = seedComments.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONArray list = seedComments.getJSONArray(id);
            for (int i = 0; i < list.length(); i++) {
                list(comments, Integer.parseInt(id)).add(list.getJSONObject(i));
            }
        }
        JSONObject seedLikes = seed.getJSONObject("likes");
        for (Iterator<String> ids = seedLikes.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONArray list = seedLikes.getJSONArray(id);
            for (int i = 0; i < list.length(); i++) {
                set(likes, Integer.parseInt(id)).add(list.getInt(i));
            }
        }
        JSONObject seedRatings = seed.getJSONObject("ratings");
        for (Iterator<String> ids = seedRatings.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONArray list = seedRatings.getJSONArray(id);
            for (int i = 0; i < list.length(); i++) {
                map(ratings, Integer.parseInt(id)).put(list.getJSONObject(i).getInt("guestId"), list.getJSONObject(i));
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            ApiRequest request = new ApiRequest(exchange);
            if (!request.hashMatches()) {
                System.err.println("EventApiServer: X-Webscan-Hash mismatch on " + request.method + " "
                        + request.rawPath + "?" + request.rawQuery);
                send(exchange, 400, error("X-Webscan-Hash mismatch"));
                return;
            }
            synchronized (this) {
                route(exchange, request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, error(e.toString()));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, ApiRequest request) throws Exception {
        String path = request.rawPath;
        String rootPath = "/api/";
        if (!path.startsWith(rootPath)) {
            send(exchange, 404, error("not found"));
            return;
        }
        boolean event = path.startsWith(basePath);
        String p = event ? path.substring(basePath.length()) : path.substring(rootPath.length());
        boolean post = request.method.equals("POST");

        if (p.startsWith("images/")) {
            image(exchange, p);
            return;
        }
        JSONObject html = load("html");
        if (html.has(p)) {
            sendBytes(exchange, 200, "text/html; charset=utf-8",
                    ("<html><body>" + html.getString(p) + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!event) {
            if (p.equals("apns/apns.php")) {
                pushRegistrations.add(new HashMap<String, String>(request.params));
                sendBytes(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, error("not found"));
            return;
        }

        // A session token that is not (or no longer) open is answered 511, as the app expects.
        String token = request.header("X-API-SESSION-TOKEN");
        if (token != null && !sessions.containsKey(token)
                && !p.equals("login") && !p.equals("sessionToken/loginsV2") && !p.equals("logout")) {
            send(exchange, 511, error("invalid session"));
            return;
        }

        Matcher m;
        if (p.equals("settings") || p.equals("language") || p.equals("theming") || p.equals("menu")
                || p.equals("notifications")) {
            send(exchange, 200, resolve(data.get(p)));
        } else if (p.equals("preloadimages")) {
            send(exchange, 200, new JSONObject().put("images", load("images").getJSONArray("preload")).toString());
        } else if (p.equals("contents")) {
            contents(exchange, request);
        } else if (p.equals("login") && post) {
            login(exchange, request);
        } else if (p.equals("sessionToken/loginsV2") && post) {
            Integer guestId = sessions.get(request.param("sessionToken"));
            if (guestId == null) {
                send(exchange, 403, error("unknown session"));
            } else {
                send(exchange, 200, guestJson(guests.get(guestId)).put("apiSessionToken", request.param("sessionToken")).toString());
            }
        } else if (p.equals("logout") && post) {
            String ended = request.param("sessionToken") != null ? request.param("sessionToken") : token;
            sessions.remove(ended);
            send(exchange, 200, "{}");
        } else if (p.equals("passbook")) {
            JSONObject guest = guest(request);
            if (guest != null && guest.getBoolean("passbook")) {
                sendBytes(exchange, 200, "image/png", Png.ticket(guest.getInt("id")));
            } else {
                send(exchange, 404, error("no e-ticket"));
            }
        } else if (p.equals("update") && post) {
            update(exchange, request);
        } else if (p.equals("generateLoginToken") && post) {
            Integer guestId = token == null ? null : sessions.get(token);
            if (guestId == null) {
                send(exchange, 200, new JSONObject().put("error", true).toString());
            } else {
                send(exchange, 200, new JSONObject().put("error", false).put("token", "ott-" + UUID.randomUUID())
                        .put("version", setting("version")).put("guestId", String.valueOf(guestId)).toString());
            }
        } else if ((m = match("commentables/(\\d+)/comments", p)) != null) {
            comments(exchange, request, Integer.parseInt(m.group(1)), post);
        } else if ((m = match("likeables/(\\d+)/likes", p)) != null) {
            likes(exchange, request, Integer.parseInt(m.group(1)), post);
        } else if ((m = match("myvisitstatus/(\\d+)", p)) != null) {
            myVisit(exchange, request, Integer.parseInt(m.group(1)), post);
        } else if ((m = match("html5feedbackstatus/(\\d+)", p)) != null) {
            feedbackStatus(exchange, request, m.group(1));
        } else if ((m = match("notifications/([^/]+)/notification", p)) != null && post) {
            reminders.put(guestId(request) + "/" + ApiRequest.decode(m.group(1)), "true".equals(request.param("state")));
            send(exchange, 200, "{}");
        } else if (p.equals("searchableListCheck") && post) {
            JSONObject checks = seed.getJSONObject("programChecks");
            String alias = request.param("alias");
            boolean checked = token != null && alias != null && checks.has(alias)
                    && set(myVisits, checks.getInt(alias)).contains(sessions.get(token));
            send(exchange, 200, new JSONObject().put("checked", checked).toString());
        } else if ((m = match("question/([^/]+)/post", p)) != null && post) {
            String question = request.param("question");
            if (question == null || question.trim().isEmpty()) {
                send(exchange, 400, error("empty question"));
            } else {
                list(questions, ApiRequest.decode(m.group(1))).add(question);
                send(exchange, 201, "{}");
            }
        } else if ((m = match("rateables/(\\d+)/ratings", p)) != null) {
            ratings(exchange, request, Integer.parseInt(m.group(1)), post);
        } else if ((m = match("survey/([^/]+)", p)) != null && post) {
            survey(exchange, request, ApiRequest.decode(m.group(1)));
        } else if ((m = match("toggle/([^/]+)/toggle", p)) != null) {
            toggle(exchange, request, ApiRequest.decode(m.group(1)), post);
        } else if (p.equals("ibeaconmeasurement")) {
            if (post) {
                lastBeaconMeasurement = request.param("measurements");
            }
            send(exchange, 200, resolve(seed.getJSONObject("beacons").toString()));
        } else if ((m = match("feed/(\\d+)", p)) != null) {
            feed(exchange, request, Integer.parseInt(m.group(1)), post);
        } else if (p.equals("qrscan") && post) {
            String qr = request.param("qr");
            scannedCodes.add(qr);
            JSONObject codes = seed.getJSONObject("qr");
            if (qr != null && codes.has(qr)) {
                send(exchange, 200, resolve(codes.getJSONObject(qr).toString()));
            } else {
                send(exchange, 404, error("unknown code"));
            }
        } else if (load("content").has(p)) {
            send(exchange, 200, load("content").getJSONObject(p).toString());
        } else {
            send(exchange, 404, error("not found"));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Endpoints

    private void login(HttpExchange exchange, ApiRequest request) throws Exception {
        String email = request.param("email");
        String code = request.param("password");
        JSONObject found = null;
        for (JSONObject guest : guests.values()) {
            if (email != null && email.trim().equalsIgnoreCase(value(guest, "email"))) {
                found = guest;
            }
        }
        if (found == null || !found.getString("code").equals(code)) {
            send(exchange, 403, error("unknown e-mail or code"));
        } else if (found.getBoolean("locked")) {
            send(exchange, 401, error("locked out"));
        } else {
            String token = "tok-" + UUID.randomUUID();
            sessions.put(token, found.getInt("id"));
            send(exchange, 200, guestJson(found).put("apiSessionToken", token).toString());
        }
    }

    private void contents(HttpExchange exchange, ApiRequest request) throws Exception {
        JSONObject contents = new JSONObject(resolve(data.get("contents")));
        int guestId = guestId(request);
        // Each survey shows the guest's stored answers, and is finished once every item has one.
        for (JSONObject survey : blocksOfType(contents, "survey", new ArrayList<JSONObject>())) {
            JSONObject options = survey.getJSONObject("options");
            Map<String, String> answers = map(surveyAnswers, guestId + "/" + options.getString("surveyId"));
            JSONArray items = options.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                String answer = answers.get(items.getJSONObject(i).getString("itemId"));
                if (answer != null) {
                    items.getJSONObject(i).getJSONObject("question").put("answerValue", new JSONObject(answer));
                }
            }
            options.put("finished", items.length() > 0 && answers.size() >= items.length());
        }
        send(exchange, 200, contents.toString());
    }

    private void update(HttpExchange exchange, ApiRequest request) throws Exception {
        JSONObject guest = guest(request);
        if (guest == null) {
            send(exchange, 404, error("unknown guest"));
            return;
        }
        JSONArray properties = guest.getJSONArray("properties");
        Map<String, JSONObject> byKey = new HashMap<String, JSONObject>();
        for (int i = 0; i < properties.length(); i++) {
            byKey.put(properties.getJSONObject(i).getString("key"), properties.getJSONObject(i));
        }
        Map<String, String> changes = new HashMap<String, String>();
        for (String key : request.fieldNames()) {
            if (key.equals("language")) {
                continue;
            }
            JSONObject property = byKey.get(key);
            String value = request.param(key);
            if (property == null) {
                send(exchange, 400, error("unknown property " + key));
                return;
            }
            if (property.getBoolean("required") && value.trim().isEmpty()) {
                send(exchange, 400, error(property.getString("label") + " is required"));
                return;
            }
            if (!property.optBoolean("editable", true) && !value.equals(property.getString("value"))) {
                send(exchange, 400, error(property.getString("label") + " cannot be changed"));
                return;
            }
            if (key.equals("email") && !value.contains("@")) {
                send(exchange, 400, error("not an e-mail address"));
                return;
            }
            changes.put(key, value);
        }
        for (Map.Entry<String, String> change : changes.entrySet()) {
            byKey.get(change.getKey()).put("value", change.getValue());
        }
        send(exchange, 200, guestJson(guest).toString());
    }

    private void comments(HttpExchange exchange, ApiRequest request, int itemId, boolean post) throws Exception {
        List<JSONObject> list = list(comments, itemId);
        if (post) {
            String comment = request.param("comment");
            if (comment == null || comment.trim().isEmpty()) {
                send(exchange, 400, error("empty comment"));
                return;
            }
            list.add(new JSONObject().put("guestId", guestId(request)).put("comment", comment));
            send(exchange, 201, "{}");
        } else if ("statistics".equals(request.param("format"))) {
            String text = list.size() == 1 ? texts.getString("comment") : String.format(texts.getString("comments"), list.size());
            send(exchange, 200, new JSONObject().put("statistics", text).toString());
        } else {
            JSONArray blocks = new JSONArray();
            for (JSONObject comment : list) {
                blocks.put(personBlock(comment.getInt("guestId"), null, comment.getString("comment")));
            }
            JSONObject details = new JSONObject().put("type", "commentDetails").put("options", new JSONObject()
                    .put("itemId", itemId).put("sendIcon", seed.getString("commentSendIcon")).put("blocks", blocks));
            send(exchange, 200, new JSONObject().put("blocks", new JSONArray().put(details)).toString());
        }
    }

    private void likes(HttpExchange exchange, ApiRequest request, int itemId, boolean post) throws Exception {
        Set<Integer> likers = set(likes, itemId);
        int guestId = guestId(request);
        String format = request.param("format");
        if (post) {
            if (!likers.remove(guestId)) {
                likers.add(guestId);
            }
            send(exchange, 201, new JSONObject().put("liked", likers.contains(guestId)).toString());
        } else if ("liked".equals(format)) {
            send(exchange, 200, new JSONObject().put("liked", likers.contains(guestId)).toString());
        } else if ("statistics".equals(format)) {
            String text = likers.size() == 1 ? texts.getString("like") : String.format(texts.getString("likes"), likers.size());
            send(exchange, 200, new JSONObject().put("statistics", text).toString());
        } else {
            JSONArray items = new JSONArray();
            for (int liker : likers) {
                String name = guests.containsKey(liker) ? value(guests.get(liker), setting("name_property")) : "?";
                items.put(new JSONObject().put("value", name).put("blocks", new JSONArray().put(
                        new JSONObject().put("type", "listItem").put("options", new JSONObject().put("title", name)))));
            }
            JSONObject list = new JSONObject().put("type", "searchableList").put("options", new JSONObject()
                    .put("refreshable", false).put("url", "likeables/" + itemId + "/likes")
                    .put("hint", texts.getString("likersHint")).put("noItems", texts.getString("likersNone"))
                    .put("items", items));
            send(exchange, 200, new JSONObject().put("blocks", new JSONArray().put(list)).toString());
        }
    }

    private void myVisit(HttpExchange exchange, ApiRequest request, int itemId, boolean post) throws Exception {
        Set<Integer> visitors = set(myVisits, itemId);
        int guestId = guestId(request);
        if (post && !visitors.remove(guestId)) {
            visitors.add(guestId);
        }
        JSONObject status = new JSONObject().put("added", visitors.contains(guestId));
        JSONObject labels = seed.getJSONObject("myVisit").optJSONObject(String.valueOf(itemId));
        if (labels != null) {
            status.put("addedText", labels.getString("addedText")).put("notAddedText", labels.getString("notAddedText"));
        }
        send(exchange, 200, status.toString());
    }

    private void feedbackStatus(HttpExchange exchange, ApiRequest request, String itemId) throws Exception {
        JSONObject states = seed.getJSONObject("feedbackStatus").optJSONObject(itemId);
        if (states == null) {
            send(exchange, 404, error("unknown item"));
            return;
        }
        // Leaving the web view after moving on in it counts as feedback given.
        String key = guestId(request) + "/" + itemId;
        if ("true".equals(request.param("canGoBack"))) {
            feedbackGiven.add(key);
        }
        send(exchange, 200, resolve(states.getJSONObject(feedbackGiven.contains(key) ? "done" : "open").toString()));
    }

    private void ratings(HttpExchange exchange, ApiRequest request, int itemId, boolean post) throws Exception {
        Map<Integer, JSONObject> byGuest = map(ratings, itemId);
        int guestId = guestId(request);
        if (post) {
            double rating;
            try {
                rating = Double.parseDouble(request.param("rating"));
            } catch (RuntimeException e) {
                rating = 0;
            }
            // The app sends the share of the five stars, more than none and at most all.
            if (rating <= 0 || rating > 1) {
                send(exchange, 400, error("a rating is more than 0 and at most 5 stars"));
                return;
            }
            String comment = request.param("comment");
            byGuest.put(guestId, new JSONObject().put("guestId", guestId).put("rating", rating)
                    .put("comment", comment == null ? "" : comment).put("at", (int) (System.currentTimeMillis() / 1000)));
            send(exchange, 201, ratingSummary(byGuest).toString());
        } else if ("personal".equals(request.param("format"))) {
            JSONObject own = byGuest.get(guestId);
            send(exchange, 200, new JSONObject().put("starsImage", seed.getString("ratingStars"))
                    .put("rating", own == null ? 0.0 : own.getDouble("rating"))
                    .put("at", own == null ? 0 : own.getInt("at"))
                    .put("comment", own == null ? "" : own.getString("comment")).toString());
        } else {
            send(exchange, 200, ratingSummary(byGuest).toString());
        }
    }

    private JSONObject ratingSummary(Map<Integer, JSONObject> byGuest) throws Exception {
        double sum = 0;
        for (JSONObject rating : byGuest.values()) {
            sum += rating.getDouble("rating");
        }
        return new JSONObject().put("avargeRating", byGuest.isEmpty() ? 0.0 : sum / byGuest.size())
                .put("numRatings", byGuest.size());
    }

    private void survey(HttpExchange exchange, ApiRequest request, String surveyId) throws Exception {
        JSONObject survey = null;
        for (JSONObject block : blocksOfType(new JSONObject(data.get("contents")), "survey", new ArrayList<JSONObject>())) {
            if (block.getJSONObject("options").getString("surveyId").equals(surveyId)) {
                survey = block.getJSONObject("options");
            }
        }
        String questionId = request.param("questionId");
        JSONObject item = null;
        JSONArray items = survey == null ? new JSONArray() : survey.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("itemId").equals(questionId)) {
                item = items.getJSONObject(i);
            }
        }
        if (item == null) {
            send(exchange, 404, error("unknown survey question"));
            return;
        }
        JSONObject answer;
        try {
            answer = new JSONObject(request.param("answerValue"));
        } catch (Exception e) {
            send(exchange, 400, error("answerValue is not JSON"));
            return;
        }
        JSONObject answerSet = item.getJSONObject("answerSet");
        boolean valid;
        if (answerSet.getString("type").equals("options")) {
            valid = false;
            JSONArray options = answerSet.getJSONArray("answers");
            for (int i = 0; i < options.length(); i++) {
                valid |= options.getJSONObject(i).getString("answerId").equals(answer.optString("answerId"));
            }
        } else {
            valid = !answer.optString("text").trim().isEmpty();
        }
        if (!valid) {
            send(exchange, 400, error("no valid answer"));
            return;
        }
        map(surveyAnswers, guestId(request) + "/" + surveyId).put(questionId, answer.toString());
        send(exchange, 201, "{}");
    }

    private void toggle(HttpExchange exchange, ApiRequest request, String toggleId, boolean post) throws Exception {
        JSONObject definition = seed.getJSONObject("toggles").optJSONObject(toggleId);
        if (definition == null) {
            send(exchange, 404, error("unknown toggle"));
            return;
        }
        int guestId = guestId(request);
        if (!post) {
            send(exchange, 200, new JSONObject().put("state", toggle(guestId, toggleId)).toString());
        } else if (definition.optBoolean("locked")) {
            send(exchange, 200, new JSONObject().put("error", true).put("message", texts.getString("toggleLocked")).toString());
        } else {
            toggles.put(guestId + "/" + toggleId, "true".equals(request.param("state")));
            send(exchange, 200, new JSONObject().put("error", false).put("message", texts.getString("toggleSaved")).toString());
        }
    }

    private boolean toggle(int guestId, String toggleId) throws Exception {
        Boolean state = toggles.get(guestId + "/" + toggleId);
        return state != null ? state : seed.getJSONObject("toggles").getJSONObject(toggleId).getBoolean("state");
    }

    private void feed(HttpExchange exchange, ApiRequest request, int feedId, boolean post) throws Exception {
        List<JSONObject> messages = list(feeds, feedId);
        if (post) {
            String message = request.param("message");
            byte[] photo = request.files.get("photo");
            if ((message == null || message.trim().isEmpty()) && photo == null) {
                send(exchange, 400, error("empty message"));
                return;
            }
            int id = 1;
            for (List<JSONObject> feed : feeds.values()) {
                for (JSONObject existing : feed) {
                    id = Math.max(id, existing.getInt("id") + 1);
                }
            }
            messages.add(0, new JSONObject().put("id", id).put("guestId", guestId(request))
                    .put("name", request.param("name") == null ? "" : request.param("name"))
                    .put("company", request.param("company") == null ? "" : request.param("company"))
                    .put("message", message == null ? "" : message));
            if (photo != null) {
                feedPhotos.put(id, photo);
            }
            send(exchange, 201, "{}");
            return;
        }
        // Newest first, ten at a time; from_id N gives the messages older than N.
        int fromId = -1;
        try {
            fromId = Integer.parseInt(request.param("from_id"));
        } catch (RuntimeException e) {
            // no from_id: the newest
        }
        JSONArray items = new JSONArray();
        for (JSONObject message : messages) {
            int id = message.getInt("id");
            if ((fromId < 0 || id < fromId) && items.length() < 10) {
                String company = message.getString("company");
                String title = message.getString("name") + (company.isEmpty() ? "" : " (" + company + ")");
                JSONArray blocks = new JSONArray().put(personBlock(message.getInt("guestId"), title, message.getString("message")));
                if (feedPhotos.containsKey(id)) {
                    blocks.put(new JSONObject().put("type", "image").put("options", new JSONObject().put("url", "images/feed/" + id + ".png")));
                }
                items.put(new JSONObject().put("id", id).put("blocks", blocks));
            }
        }
        send(exchange, 200, new JSONObject().put("items", items).toString());
    }

    private void image(HttpExchange exchange, String p) throws Exception {
        Matcher photo = Pattern.compile("images/feed/(\\d+)\\.png").matcher(p);
        if (photo.matches() && feedPhotos.containsKey(Integer.parseInt(photo.group(1)))) {
            byte[] bytes = feedPhotos.get(Integer.parseInt(photo.group(1)));
            boolean jpeg = bytes.length > 1 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
            sendBytes(exchange, 200, jpeg ? "image/jpeg" : "image/png", bytes);
            return;
        }
        if (!imageNames.contains(p)) {
            send(exchange, 404, error("no such image"));
            return;
        }
        InputStream file = EventApiServer.class.getResourceAsStream("/event/" + p);
        if (file != null) {
            // A few placeholders ship as files: the stars that let the rating's fill show through,
            // and the picture-only buttons, each with its word.
            try (InputStream in = file) {
                sendBytes(exchange, 200, "image/png", ApiRequest.readAll(in));
            }
            return;
        }
        if (!images.containsKey(p)) {
            JSONObject sizes = load("images");
            JSONArray size = sizes.getJSONObject("sizes").has(p) ? sizes.getJSONObject("sizes").getJSONArray(p)
                    : sizes.getJSONArray("defaultSize");
            images.put(p, Png.forName(p, size.getInt(0), size.getInt(1)));
        }
        sendBytes(exchange, 200, "image/png", images.get(p));
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** A bigImageItem with a guest's photo: a comment or a feed message; title null is the guest's name. */
    private JSONObject personBlock(int guestId, String title, String text) throws Exception {
        JSONObject author = guests.get(guestId);
        String photo = author != null ? author.getString("profilePhoto") : setting("person-unknown-image");
        if (title == null) {
            title = author != null ? value(author, setting("name_property")) : "?";
        }
        return new JSONObject().put("type", "bigImageItem").put("options", new JSONObject()
                .put("image", photo).put("title", title).put("subtitle", text));
    }

    /** The guest JSON the app parses (GuestFactory): id, profilePhoto and properties. */
    private JSONObject guestJson(JSONObject guest) throws Exception {
        return new JSONObject().put("id", guest.getInt("id")).put("profilePhoto", guest.getString("profilePhoto"))
                .put("properties", guest.getJSONArray("properties"));
    }

    private static String value(JSONObject guest, String key) throws Exception {
        JSONArray properties = guest.getJSONArray("properties");
        for (int i = 0; i < properties.length(); i++) {
            if (properties.getJSONObject(i).getString("key").equals(key)) {
                return properties.getJSONObject(i).getString("value");
            }
        }
        return "";
    }

    /** The guestId parameter, or else the guest of the session token; -1 when neither. */
    private int guestId(ApiRequest request) {
        try {
            return Integer.parseInt(request.param("guestId"));
        } catch (RuntimeException e) {
            Integer guestId = sessions.get(request.header("X-API-SESSION-TOKEN"));
            return guestId == null ? -1 : guestId;
        }
    }

    private JSONObject guest(ApiRequest request) {
        return guests.get(guestId(request));
    }

    private String setting(String key) throws Exception {
        return new JSONObject(resolve(data.get("settings"))).getString(key);
    }

    private JSONObject load(String name) throws Exception {
        return new JSONObject(resolve(data.get(name)));
    }

    /** Fills in ${root}, ${base} and the quoted ${now...} numbers. */
    private String resolve(String text) {
        text = text.replace("${root}", root).replace("${base}", base);
        Matcher now = NOW.matcher(text);
        StringBuffer result = new StringBuffer();
        long seconds = System.currentTimeMillis() / 1000;
        while (now.find()) {
            long offset = now.group(1) == null ? 0 : Long.parseLong(now.group(1).replace("+", ""));
            now.appendReplacement(result, String.valueOf(seconds + offset));
        }
        now.appendTail(result);
        return result.toString();
    }

    /** Every block object of the given type anywhere in the JSON. */
    private static List<JSONObject> blocksOfType(Object json, String type, List<JSONObject> found) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (type.equals(object.optString("type"))) {
                found.add(object);
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                blocksOfType(object.get(keys.next()), type, found);
            }
        } else if (json instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                blocksOfType(((JSONArray) json).get(i), type, found);
            }
        }
        return found;
    }

    private static Matcher match(String regex, String path) {
        Matcher matcher = Pattern.compile(regex).matcher(path);
        return matcher.matches() ? matcher : null;
    }

    private static <K, V> List<V> list(Map<K, List<V>> lists, K key) {
        if (!lists.containsKey(key)) {
            lists.put(key, new ArrayList<V>());
        }
        return lists.get(key);
    }

    private static <K, V> Set<V> set(Map<K, Set<V>> sets, K key) {
        if (!sets.containsKey(key)) {
            sets.put(key, new HashSet<V>());
        }
        return sets.get(key);
    }

    private static <K, A, B> Map<A, B> map(Map<K, Map<A, B>> maps, K key) {
        if (!maps.containsKey(key)) {
            maps.put(key, new HashMap<A, B>());
        }
        return maps.get(key);
    }

    private static String error(String message) {
        return "{\"error\":" + JSONObject.quote(message) + "}";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        sendBytes(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(String resource) throws IOException {
        InputStream in = EventApiServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing sample data " + resource);
        }
        try (InputStream data = in) {
            return new String(ApiRequest.readAll(data), StandardCharsets.UTF_8);
        }
    }
}
