/*
 * A stand-in for the game's server, which is not available and is not rebuilt here. It serves the
 * pages of NetworkInterface on com.sun.net.httpserver for the tests and the start runner: it loads
 * users, games, results and texts from a JSON data file, keeps them in memory, and really stores
 * plays, wallet requests and profile changes and computes balances, history and commission.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class GameServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, String> message;
    private final Map<String, String> news;
    private final List<String> videos = new ArrayList<>();
    private final double commissionRate;
    private final List<Map<String, String>> users;
    private final List<Map<String, String>> games;     // in data-file order
    private final List<Map<String, String>> results;   // {game_id, date, result}
    private final List<Map<String, String>> plays = new ArrayList<>();
    private final List<Map<String, String>> requests = new ArrayList<>();

    private GameServer(JsonObject data, int port) throws IOException {
        message = map(data.getAsJsonObject("message"));
        news = map(data.getAsJsonObject("news"));
        for (JsonElement v : data.getAsJsonArray("videos")) videos.add(v.getAsString());
        commissionRate = data.has("commission_rate") ? data.get("commission_rate").getAsDouble() : 0;
        users = list(data.getAsJsonArray("users"));
        games = list(data.getAsJsonArray("games"));
        results = list(data.getAsJsonArray("results"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Loads the data file, binds 127.0.0.1:port and starts serving. */
    public static GameServer start(int port, File dataFile) {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            GameServer server = new GameServer(GSON.fromJson(in, JsonObject.class), port);
            server.http.start();
            return server;
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot start the game server stand-in: " + e, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    // ---- read access for tests ----

    /** The user's balance, or -1 for an unknown user. */
    public synchronized int balance(String userId) {
        Map<String, String> u = find(users, "id", userId);
        return u == null ? -1 : Integer.parseInt(u.get("balance"));
    }

    public synchronized List<Map<String, String>> plays() {
        return copy(plays);
    }

    /** The add-money and withdraw requests, oldest first. */
    public synchronized List<Map<String, String>> requests() {
        return copy(requests);
    }

    /** A copy of the stored user (id, mobile, password, first_name, last_name, referral_code, balance), or null. */
    public synchronized Map<String, String> user(String id) {
        Map<String, String> u = find(users, "id", id);
        return u == null ? null : new LinkedHashMap<>(u);
    }

    /** Adds a game, or replaces the one with that id in place. Times are "hh:mmaa", e.g. "10:00AM". */
    public synchronized void putGame(String id, String name, String openTime, String closeTime,
                                     String resultDate, String status, String setting) {
        Map<String, String> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("open_time", openTime);
        g.put("close_time", closeTime);
        g.put("result_date", resultDate);
        g.put("status", status);
        g.put("setting", setting);
        Map<String, String> old = find(games, "id", id);
        if (old == null) games.add(g); else games.set(games.indexOf(old), g);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String page = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> form = form(ex.getRequestBody());
            Object reply = route(page, form); // the app only POSTs; other methods are served alike
            if (reply == null) {
                send(ex, 404, obj("result", "failed", "message", "Not found"));
            } else {
                send(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            // A bug here must not leave the app waiting: answer 500 and leave a trace.
            e.printStackTrace();
            send(ex, 500, failed("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Object route(String page, Map<String, String> f) {
        switch (page) {
            case "message.php": return messagePage();
            case "login.php": return login(f.get("mobile"), f.get("password"));
            case "register.php":
                if (f.containsKey("play_data")) return play(f.get("play_data"));
                if (f.containsKey("wallet_id")) return wallet(f.get("wallet_id"));
                return failed("Missing play_data or wallet_id");
            case "setting.php": {
                Map<String, String> g = find(games, "id", f.get("game_id"));
                return g == null ? obj("result", "failed") : obj("result", "success", "data", g.get("setting"));
            }
            case "video.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (String v : videos) list.add(obj("video", v));
                return obj("result", "success", "video", list);
            }
            case "change_pwd.php": return changePassword(f.get("id"), f.get("password"));
            case "profile_view.php": {
                Map<String, String> u = find(users, "id", f.get("id"));
                if (u == null) return obj("result", "failed");
                return obj("result", "success", "data", List.of(obj("p_f_name", u.get("first_name"),
                        "p_l_name", u.get("last_name"), "p_mobile", u.get("mobile"))));
            }
            case "edit_profile.php": return editProfile(f.get("id"), f.get("first_name"), f.get("last_name"));
            case "r_history.php": return resultHistory(f.get("year"), f.get("month"));
            case "game_list.php": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> g : games) {
                    list.add(obj("g_id", g.get("id"), "g_name", g.get("name"), "open_time", g.get("open_time"),
                            "close_time", g.get("close_time"), "result_date", g.get("result_date"),
                            "status", g.get("status")));
                }
                return obj("result", "success", "data", list);
            }
            case "my_play.php": return myPlays(f.get("user_id"), f.get("date"), f.get("game_id"));
            case "add_money.php": return request(f.get("id"), f.get("amount"), false);
            case "withdraw.php": return request(f.get("id"), f.get("amount"), true);
            case "wallet_history.php": return walletHistory(f.get("id"));
            case "commission.php": return commission(f.get("referral_code"));
            default: return null;
        }
    }

    // ---- pages ----

    private Object messagePage() {
        return obj("result", "success", "message", List.of(message), "news", List.of(news));
    }

    private Object login(String mobile, String password) {
        for (Map<String, String> u : users) {
            if (mobile != null && mobile.equals(u.get("mobile")) && Objects.equals(u.get("password"), password)) {
                return obj("result", "success", "id", u.get("id"),
                        "name", u.get("first_name") + " " + u.get("last_name"),
                        "referralcode", u.get("referral_code"));
            }
        }
        return failed("Wrong mobile number or password");
    }

    private Object play(String json) {
        JsonArray entries;
        try {
            entries = GSON.fromJson(json, JsonArray.class);
        } catch (RuntimeException e) { // not JSON, or JSON but not an array
            entries = null;
        }
        if (entries == null || entries.size() == 0) return failed("Invalid play data");
        List<Map<String, String>> batch = new ArrayList<>();
        long sum = 0;
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) return failed("Invalid play data");
            Map<String, String> p = map(e.getAsJsonObject());
            int amount = positiveInt(p.get("amount"));
            if (amount <= 0) return failed("Invalid amount");
            Map<String, String> g = find(games, "id", p.get("game_id"));
            if (g == null) return failed("Unknown game");
            p.put("game", g.get("name"));
            batch.add(p);
            sum += amount;
        }
        Map<String, String> u = find(users, "id", batch.get(0).get("user_id"));
        if (u == null) return failed("Unknown user");
        int balance = Integer.parseInt(u.get("balance"));
        if (sum > balance) return failed("Insufficient balance");
        u.put("balance", String.valueOf(balance - sum));
        plays.addAll(batch);
        return obj("result", "success", "message", "Game played successfully");
    }

    private Object wallet(String id) {
        Map<String, String> u = find(users, "id", id);
        return u == null ? obj("res", "failed") : obj("res", "success", "wallet", u.get("balance"));
    }

    private Object changePassword(String id, String password) {
        Map<String, String> u = find(users, "id", id);
        if (u == null || password == null || password.isEmpty()) return obj("res", "failed");
        u.put("password", password);
        return obj("res", "success");
    }

    private Object editProfile(String id, String first, String last) {
        Map<String, String> u = find(users, "id", id);
        if (u == null) return failed("Unknown user");
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            return failed("First and last name are required");
        }
        u.put("first_name", first.trim());
        u.put("last_name", last.trim());
        return obj("result", "success", "message", "Profile updated");
    }

    private Object resultHistory(String year, String month) {
        Object none = obj("status", "0", "response", List.of());
        if (year == null || month == null || !year.matches("\\d{4}") || !month.matches("\\d{1,2}")) return none;
        String prefix = year + "-" + (month.length() == 1 ? "0" + month : month) + "-";
        // date -> (game id -> result), dates ascending
        TreeMap<String, Map<String, String>> byDate = new TreeMap<>();
        for (Map<String, String> r : results) {
            if (r.get("date").startsWith(prefix)) {
                byDate.computeIfAbsent(r.get("date"), d -> new HashMap<>()).put(r.get("game_id"), r.get("result"));
            }
        }
        if (byDate.isEmpty()) return none;
        List<List<Map<String, String>>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> day : byDate.entrySet()) {
            List<Map<String, String>> row = new ArrayList<>();
            for (Map<String, String> g : games) {
                String result = day.getValue().getOrDefault(g.get("id"), "-");
                row.add(obj("game", g.get("name"), "result", result, "date", day.getKey()));
            }
            rows.add(row);
        }
        return obj("status", "1", "response", rows);
    }

    private Object myPlays(String userId, String date, String gameId) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> p : plays) {
            if (!Objects.equals(p.get("user_id"), userId) || !Objects.equals(p.get("datee"), date)
                    || !Objects.equals(p.get("game_id"), gameId)) {
                continue;
            }
            boolean ah = "Yes".equals(p.get("ah"));
            boolean bh = !ah && "Yes".equals(p.get("bh"));
            String n = p.get("number");
            rows.add(obj("game", p.get("game"), "ah", ah ? n : "", "bh", bh ? n : "", "no", ah || bh ? "" : n,
                    "amt", p.get("amount"), "win_amt", p.get("win_amount")));
        }
        return obj("result", "success", "data", rows);
    }

    private Object request(String id, String amountText, boolean withdraw) {
        Map<String, String> u = find(users, "id", id);
        if (u == null) return failed("Unknown user");
        int amount = positiveInt(amountText);
        if (amount <= 0) return failed("Invalid amount");
        if (withdraw && amount > Integer.parseInt(u.get("balance"))) return failed("Insufficient balance");
        requests.add(obj("user_id", id, "type", withdraw ? "Withdraw" : "Add money", "amount", String.valueOf(amount),
                "date", LocalDate.now().toString(), "status", "Pending"));
        return obj("result", "success", "message", "Request sent");
    }

    private Object walletHistory(String id) {
        if (find(users, "id", id) == null) return failed("Unknown user");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : requests) {
            if (r.get("user_id").equals(id)) {
                rows.add(obj("type", r.get("type"), "amount", r.get("amount"), "date", r.get("date"),
                        "status", r.get("status")));
            }
        }
        Collections.reverse(rows);
        return obj("result", "success", "data", rows);
    }

    private Object commission(String code) {
        if (code == null || find(users, "referral_code", code) == null) return obj("result", "failed");
        long sum = 0;
        for (Map<String, String> p : plays) {
            if (code.equals(p.get("refer_id"))) sum += Integer.parseInt(p.get("amount"));
        }
        long commission = (long) Math.floor(sum * commissionRate / 100.0);
        return obj("result", "success", "commission", String.valueOf(commission));
    }

    // ---- helpers ----

    private static Map<String, String> failed(String message) {
        return obj("result", "failed", "message", message);
    }

    /** The text as an int when it is a positive integer, else 0. */
    private static int positiveInt(String text) {
        if (text == null || !text.trim().matches("\\d{1,9}")) return 0;
        return Integer.parseInt(text.trim());
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        if (value == null) return null;
        for (Map<String, String> r : rows) if (value.equals(r.get(key))) return r;
        return null;
    }

    /** An ordered map from alternating keys and values. */
    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> obj(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    /** A JSON object's members as strings (numbers as written, null as ""). */
    private static Map<String, String> map(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return m;
    }

    private static List<Map<String, String>> list(JsonArray a) {
        List<Map<String, String>> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(map(e.getAsJsonObject()));
        return l;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> rows) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : rows) l.add(new LinkedHashMap<>(r));
        return l;
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        Map<String, String> f = new HashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return f;
    }

    private static void send(HttpExchange ex, int status, Object reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
