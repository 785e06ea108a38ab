/*
 * Stand-in for the app's backend server: the mall platform behind network/http/AppApiService (and the
 * legacy http/AppNewApiService paths), the /rmmm app-version check and logs/logBatch. It listens on
 * 127.0.0.1 on a free port; the app reaches it through its own SharedPreferences setting serverHost.
 * Data comes from seed.json beside this file; what the app writes is kept in memory. Login is real
 * (own RSA key pair, verification codes it logs); payments answer as the billing stand-in says.
 * It also serves the pictures (/img), the H5 pages its data points at (/h5) and small app packages (/apk).
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public final class MallServer {
    /** The newest app version code the update check offers; the app's own (671) unless a test sets a later one. */
    public volatile int latestVersionCode = 671;

    /** The billing stand-in's answer: payments stay unpaid unless a test sets this. */
    public static volatile boolean paid;

    interface H { Object on(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final class Req {
        String path, sid, pageKey = "currentPage";
        int first = 1, nextFrom;
        boolean offset;
        final Map<String, String> q = new HashMap<>(), hdr = new HashMap<>();
        byte[] raw;
        JsonObject body = new JsonObject(), user, meta = new JsonObject(), top = new JsonObject();

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            String v = q.get(k);
            if (v == null) v = hdr.get(k.toLowerCase());
            return v == null ? "" : v;
        }
        String s(String... ks) {
            for (String k : ks) if (!s(k).isEmpty()) return s(k);
            return "";
        }
        int i(String k, int d) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return d; } }
        JsonArray a(String k) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            JsonArray r = new JsonArray();
            for (String v : s(k).split(",")) if (!v.trim().isEmpty()) r.add(new JsonPrimitive(v.trim()));
            return r;
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mO4iwMwDC0JAMOIpcG7biBmAAAAAElFTkSuQmCC");
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String base;
    private final JsonObject db;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> randCodes = ConcurrentHashMap.newKeySet(), resetOk = ConcurrentHashMap.newKeySet();
    private final AtomicInteger seq = new AtomicInteger(1000);
    private final Random rnd = new Random();
    private final KeyPair keys;
    private volatile String lastCode;

    private MallServer() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        keys = g.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = new JsonParser().parse(seed().replace("\"@/", "\"" + base + "/")).getAsJsonObject();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mallserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public static MallServer start() {
        try { return new MallServer(); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The value for the app's serverHost setting. */
    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** The last verification code the server logged. */
    public String lastCode() { return lastCode; }

    /** A registered account (phone, password), as the test's setup. */
    public JsonObject addUser(String phone, String pwd) { return newUser(phone, pwd, "用户" + phone.substring(phone.length() - 4)); }

    /** The stored account of a phone number, or null. */
    public synchronized JsonObject account(String phone) { return users.get(phone); }

    /** A stored collection (seeded, or written by the app such as "feedback"), as the test's check. */
    public JsonArray table(String name) { return arr(db, name); }

    /** Gives the account of a phone number every seeded item of a collection (e.g. "rebates"), as the test's setup. */
    public void give(String phone, String coll) { for (JsonElement e : all(coll)) arr(users.get(phone), coll).add(copy(e.getAsJsonObject())); }

    /** The seller ships a paid order of a phone number's account with an express company and bill number, as the test's setup. */
    public void ship(String phone, String orderNum, String expressName, String expressBillId) {
        JsonObject o = byKey(arr(users.get(phone), "orders"), "orderNum", orderNum);
        if (!"2".equals(str(o, "parentOrderStatus"))) throw new IllegalStateException("not paid: " + orderNum);
        o.addProperty("parentOrderStatus", "3");
        o.addProperty("deliverTime", now());
        o.addProperty("expressName", expressName);
        o.addProperty("expressBillId", expressBillId);
    }

    /** A new session of the account of a phone number; the app's jsessionid. */
    public String session(String phone) {
        String sid = Long.toHexString(rnd.nextLong());
        sessions.put(sid, users.get(phone));
        return sid;
    }

    private static String seed() throws Exception {
        File f = new File("stubs/mallserver/seed.json");
        if (f.exists()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = MallServer.class.getResourceAsStream("seed.json")) { return new String(read(in), StandardCharsets.UTF_8); }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) {
        try {
            Req r = new Req();
            String p = x.getRequestURI().getRawPath();
            int semi = p.indexOf(';');
            if (semi >= 0) {
                String m = p.substring(semi + 1);
                if (m.startsWith("jsessionid=")) r.sid = m.substring(11);
                p = p.substring(0, semi);
            }
            if (p.startsWith("/img/")) { send(x, 200, "image/png", files.getOrDefault(p, PNG)); return; }
            // the app packages the update check and the recommended apps point at
            if (p.startsWith("/apk/")) { send(x, 200, "application/vnd.android.package-archive", apk(p.substring(5))); return; }
            if (p.startsWith("/h5/")) { form(r.q, x.getRequestURI().getRawQuery()); send(x, 200, "text/html;charset=UTF-8", h5(p.substring(4), r.q.get("id")).getBytes(StandardCharsets.UTF_8)); return; }
            // files the UpYun stand-in kept on this machine
            java.io.File up = new java.io.File(System.getProperty("java.io.tmpdir"), p);
            if (p.startsWith("/upyun/") && !p.contains("..") && up.isFile()) {
                send(x, 200, "application/octet-stream", java.nio.file.Files.readAllBytes(up.toPath()));
                return;
            }
            p = p.replaceFirst("^/(app/)?", "").replaceFirst("\\.(htm|json)$", "");
            r.path = p;
            form(r.q, x.getRequestURI().getRawQuery());
            x.getRequestHeaders().forEach((k, v) -> r.hdr.put(k.toLowerCase(), dec(v.get(0))));
            r.raw = read(x.getRequestBody());
            String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (ct.contains("form-urlencoded")) form(r.q, text);
            if (r.q.containsKey("jsonParam")) text = r.q.get("jsonParam");
            if (text.startsWith("{")) try { r.body = new JsonParser().parse(text).getAsJsonObject(); } catch (Exception ignored) { }
            if (r.sid == null || r.sid.isEmpty()) r.sid = r.s("jsessionid", "jsessionId");
            r.user = r.sid.isEmpty() ? null : sessions.get(r.sid);
            Object[] rt = routes.get(p);
            if (rt == null) { send(x, 404, "text/plain", ("no route " + p).getBytes(StandardCharsets.UTF_8)); return; }
            char kind = (Character) rt[0];
            String out;
            synchronized (this) { // the app sends requests at once, and the stored JSON is not safe for threads
                try {
                    if ((Boolean) rt[1] && r.user == null) throw new Fail("21", "登录已失效，请重新登录");
                    out = env(kind, gson.toJsonTree(((H) rt[2]).on(r)), r, null, "").toString();
                } catch (Fail f) {
                    out = env(kind, null, r, f.code, f.getMessage()).toString();
                }
            }
            send(x, 200, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(x, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    /** A small zip standing in for an app package: the download completes, and it installs nothing. */
    private static byte[] apk(String name) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(o)) {
            z.putNextEntry(new java.util.zip.ZipEntry("assets/" + name + ".txt"));
            z.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return o.toByteArray();
    }

    /** The H5 pages the data points at: an article (its articleUrl and shareUrl), the flash sales or one of them. */
    private String h5(String kind, String id) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body>");
        if ("article".equals(kind)) {
            JsonObject a = find("articles", "id", id);
            b.append("<h1>").append(str(a, "title")).append("</h1>").append(str(a, "content"));
        } else if ("flash".equals(kind)) {
            for (JsonElement e : where(all("flashSales"), "id", id)) {
                JsonObject f = e.getAsJsonObject();
                b.append("<p><a href=\"").append(str(f, "activityUrl")).append("\"><img src=\"").append(str(f, "pic")).append("\"/>").append(str(f, "name")).append("</a></p>");
            }
        }
        return b.append("</body></html>").toString();
    }

    private static void form(Map<String, String> m, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) m.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** The three envelopes at once: {success, code, message, info}, meta.status and meta.errno; kind picks info or result. */
    private JsonObject env(char kind, JsonElement payload, Req r, String code, String msg) {
        boolean ok = code == null;
        int n = ok ? 0 : Integer.parseInt(code);
        JsonObject o = new JsonObject(), m = r.meta;
        o.addProperty("success", ok);
        o.addProperty("code", ok ? "0" : code);
        if (ok && r.meta.has("msg")) msg = r.meta.get("msg").getAsString();
        o.addProperty("message", msg);
        m.addProperty("status", n);
        m.addProperty("errno", n);
        m.addProperty("msg", msg);
        m.addProperty("error", msg);
        o.add("meta", m);
        if (ok && payload != null && !payload.isJsonNull()) {
            if (kind == 'I' || kind == 'U') o.add("info", payload);
            if (kind != 'I') o.add("result", payload);
        }
        for (Map.Entry<String, JsonElement> e : r.top.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    // ---- data helpers ----

    private JsonArray all(String k) { return db.getAsJsonArray(k); }

    private JsonObject find(String coll, String key, String v) {
        for (JsonElement e : all(coll)) if (str(e.getAsJsonObject(), key).equals(v)) return e.getAsJsonObject();
        throw new Fail("1", "数据不存在");
    }

    private static JsonArray where(JsonArray a, String k, String v) {
        if (v == null || v.isEmpty()) return a;
        JsonArray r = new JsonArray();
        for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equals(v)) r.add(e);
        return r;
    }

    private static JsonArray search(JsonArray a, String kw, String... keys) {
        if (kw == null || kw.isEmpty()) return a;
        JsonArray r = new JsonArray();
        for (JsonElement e : a) for (String k : keys) if (str(e.getAsJsonObject(), k).contains(kw)) { r.add(e); break; }
        return r;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; }
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject copy(JsonObject o) { return new JsonParser().parse(o.toString()).getAsJsonObject(); }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject byKey(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        throw new Fail("1", "数据不存在");
    }

    private static void removeWhere(JsonArray a, String k, Set<String> vs) {
        for (int i = a.size() - 1; i >= 0; i--) if (vs.contains(str(a.get(i).getAsJsonObject(), k))) a.remove(i);
    }

    private static void front(JsonArray a, JsonElement e) {
        a.add(e);
        for (int i = a.size() - 1; i > 0; i--) a.set(i, a.get(i - 1));
        a.set(0, e);
    }

    private String id(String p) { return p + seq.incrementAndGet(); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /**
     * One page of a list, numbered as the route's callers number their pages: the number goes in r.pageKey
     * ("currentPage", or "from" for the search lists) and the first page is r.first (0 or 1). A commodity list
     * (r.offset) may instead send in "from" the offset it was given as nextFrom. The page figures go into meta
     * and into r.top.page for the errno and info forms.
     */
    private JsonArray page(Req r, JsonArray a) {
        int size = r.i("pageSize", r.i("size", 10)), cur = Math.max(r.first, r.i(r.pageKey, r.first));
        if (size <= 0) size = 10;
        int from = r.offset && r.i("from", 0) > 0 ? r.i("from", 0) : (cur - r.first) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(a.size(), from + size); i++) out.add(a.get(i));
        int total = (a.size() + size - 1) / size;
        r.nextFrom = from + out.size();
        r.meta.addProperty("totalCount", a.size());
        r.meta.addProperty("totalPage", total);
        r.meta.addProperty("currentPage", cur);
        r.top.add("page", obj("totalPage", total, "pageSize", size, "currentPage", cur, "totalCount", a.size()));
        return out;
    }

    /** {data: page, page: {...}}, the errno-envelope list form. */
    private JsonObject data(Req r, JsonArray a) {
        JsonArray p = page(r, a);
        return obj("data", p, "page", r.top.remove("page"));
    }

    /** {totalPage, pageSize, currentPage, totalCount, key: page}, the info list form. */
    private JsonObject list(Req r, String key, JsonArray a) {
        JsonArray p = page(r, a);
        JsonObject o = r.top.remove("page").getAsJsonObject();
        o.add(key, p);
        o.addProperty("nextFrom", r.nextFrom);
        return o;
    }

    /** Metres from the asker (coord_x longitude, coord_y latitude) to an item's location [lat, lng]; 0 when either is unknown. */
    private static double metres(Req r, JsonObject o) {
        JsonArray l = o.has("location") ? o.getAsJsonArray("location") : null;
        double lng = r.i("coord_x", 0) == 0 ? 0 : Double.parseDouble(r.s("coord_x")), lat = r.i("coord_y", 0) == 0 ? 0 : Double.parseDouble(r.s("coord_y"));
        if (l == null || l.size() != 2 || lng == 0 || lat == 0) return 0;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(l.get(0).getAsDouble()), dl = Math.toRadians(l.get(1).getAsDouble() - lng);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * The items of a zone_id as the zone list gives them: a radius in metres from the asker (none, "0" or the distances
     * entry itself: the whole city), "hotDistrict", a zone, a business district; a mall's floor or the mall itself for its brands list.
     */
    private JsonArray inZone(Req r, JsonArray a, String zone) {
        if (zone.isEmpty() || "0".equals(zone) || zone.equals(str(db.getAsJsonObject("lookups").getAsJsonObject("distances"), "id"))) return a;
        JsonArray out = new JsonArray();
        Set<String> hot = new java.util.HashSet<>();
        for (JsonElement z : db.getAsJsonObject("lookups").getAsJsonArray("zones"))
            for (JsonElement b : z.getAsJsonObject().getAsJsonArray("districts")) if (b.getAsJsonObject().get("hot").getAsBoolean()) hot.add(str(b.getAsJsonObject(), "id"));
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            boolean in = zone.matches("\\d+") ? metres(r, o) <= Integer.parseInt(zone) : "hotDistrict".equals(zone) ? hot.contains(str(o, "districtId"))
                    : zone.equals(str(o, "zoneId")) || zone.equals(str(o, "districtId")) || zone.equals(str(o, "floorId")) || zone.equals(str(o, "mallId"));
            if (in) out.add(o);
        }
        return out;
    }

    /** A list in the order a sortBy entry of the group ("shop", "mall", "activity", "live") names: by distance, or by its field. */
    private JsonArray sorted(Req r, JsonArray a, String group, String sort) {
        JsonObject by = null;
        for (JsonElement g : db.getAsJsonObject("lookups").getAsJsonArray("sortBy"))
            if (str(g.getAsJsonObject(), "id").equals(group)) for (JsonElement e : g.getAsJsonObject().getAsJsonArray("secondList")) if (str(e.getAsJsonObject(), "id").equals(sort)) by = e.getAsJsonObject();
        if (by == null) return a;
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        String f = str(by, "field");
        java.util.Comparator<JsonObject> c = f.isEmpty() ? java.util.Comparator.comparingDouble(o -> metres(r, o))
                : java.util.Comparator.comparingDouble((JsonObject o) -> num(o, f)).thenComparing(o -> str(o, f));
        l.sort("distance".equals(sort) || by.has("asc") ? c : c.reversed());
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private void on(String path, char kind, boolean auth, H h) { routes.put(path, new Object[]{kind, auth, h}); }

    // ---- accounts ----

    private String sendCode(Req r, String phone) {
        if (phone.isEmpty()) throw new Fail("1", "请输入手机号");
        String c = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, c);
        lastCode = c;
        r.meta.addProperty("msg", "验证码已发送");
        r.meta.addProperty("jsessionid", r.sid.isEmpty() ? Long.toHexString(rnd.nextLong()) : r.sid);
        // The code reaches the tester only through this console line and lastCode(); nothing is
        // sent to the phone, as a real code login needs.
        System.out.println("[mallserver] verification code for " + phone + ": " + c);
        return c;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("1", "验证码错误");
    }

    private String decrypt(byte[] b) {
        if (b.length != 128) try { b = Base64.getDecoder().decode(new String(b, StandardCharsets.US_ASCII).trim()); } catch (Exception ignored) { }
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(b), StandardCharsets.UTF_8);
        } catch (Exception e) {
            try {
                Cipher c = Cipher.getInstance("RSA/ECB/NoPadding");
                c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
                byte[] p = c.doFinal(b);
                int i = 0;
                while (i < p.length && p[i] == 0) i++;
                return new String(p, i, p.length - i, StandardCharsets.UTF_8);
            } catch (Exception e2) { throw new Fail("1", "密码解密失败"); }
        }
    }

    private String password(Req r) {
        if (!randCodes.contains(r.s("randCode"))) throw new Fail("1", "公钥已失效，请重试");
        return decrypt(r.raw);
    }

    private JsonObject newUser(String phone, String pwd, String nick) {
        String uid = id("u");
        JsonObject u = obj("userId", uid, "phone", phone, "userPhone", phone, "pwd", pwd, "nickname", nick, "nickName", nick,
                "headImg", base + "/img/user.png", "imId", "im" + uid, "openId", "", "hasBindingPhone", !phone.isEmpty(), "score", 100);
        users.put(phone.isEmpty() ? uid : phone, u);
        return u;
    }

    /** A new account the app made: it is given the new-user gift red envelopes, and its next login says so (ischeck). */
    private JsonObject gift(JsonObject u) {
        for (JsonElement e : all("rebates")) if (e.getAsJsonObject().has("newUserGift")) arr(u, "rebates").add(copy(e.getAsJsonObject()));
        u.addProperty("giftUnseen", arr(u, "rebates").size() > 0);
        return u;
    }

    private JsonObject login(Req r, JsonObject u) {
        String sid = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        sessions.put(sid, u);
        r.meta.addProperty("jsessionid", sid);
        JsonObject o = profile(u);
        o.addProperty("ischeck", u.has("giftUnseen") && u.remove("giftUnseen").getAsBoolean());
        return o;
    }

    /** The account as the app reads it: no password, hasPwd "true"/"false", none of the stored collections. */
    private static JsonObject profile(JsonObject u) {
        JsonObject o = copy(u);
        o.remove("pwd");
        o.addProperty("hasPwd", String.valueOf(!str(u, "pwd").isEmpty()));
        for (String k : new String[]{"cart", "orders", "models", "addresses", "favs", "comments", "msgs", "applies", "couponOrders", "mine", "voted", "pops",
                "rebates", "refunds", "safeguards", "scoreLog", "shopGuides", "guides", "giftUnseen"}) o.remove(k);
        return o;
    }

    private JsonObject user(String phone) {
        JsonObject u = users.get(phone);
        if (u == null) throw new Fail("1", "账号不存在");
        return u;
    }

    // ---- favourites (type -> ids) ----

    private JsonArray favs(JsonObject u, String type) { return arr(arr0(u, "favs"), type); }

    private static JsonObject arr0(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    private static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** Puts the id into a list of ids, or takes every copy of it out. */
    private static void mark(JsonArray a, String id, boolean on) {
        boolean in = has(a, id);
        if (on && !in) a.add(new JsonPrimitive(id));
        if (!on && in) for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(id)) a.remove(i);
    }

    private Object toggle(Req r, String type, String id, boolean on) {
        mark(favs(r.user, type), id, on);
        return obj("isFav", on, "isCollection", on ? "1" : "0");
    }

    /** The v5 favourite switch: type 1 adds, anything else removes. */
    private H fav(String type) {
        return r -> {
            if (r.user == null) throw new Fail("21", "请先登录");
            boolean on = !"0".equals(r.s("type")) && !"2".equals(r.s("type"));
            toggle(r, type, r.s("id", "contentId"), on);
            return on ? "1" : "0";
        };
    }

    private JsonArray favList(Req r, String type, String coll, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement id : favs(r.user, type)) for (JsonElement e : all(coll)) if (str(e.getAsJsonObject(), key).equals(id.getAsString())) out.add(e);
        return out;
    }

    private JsonObject withFav(Req r, JsonObject o, String type, String key) {
        JsonObject c = copy(o);
        boolean f = r.user != null && has(favs(r.user, type), str(o, key));
        c.addProperty("is_attention", f);
        c.addProperty("isFav", f);
        c.addProperty("collected", f);
        c.addProperty("isCollection", f ? "1" : "0");
        return c;
    }

    // ---- cart and orders ----

    private JsonObject commodity(String id) { return find("commodities", "commodityId", id); }

    private JsonObject spec(JsonObject c, String specId) {
        for (JsonElement e : c.getAsJsonArray("commoditySpecList")) if (str(e.getAsJsonObject(), "specId").equals(specId)) return e.getAsJsonObject();
        return c.getAsJsonArray("commoditySpecList").get(0).getAsJsonObject();
    }

    /** A cart or order line of one commodity spec. */
    private JsonObject line(String commodityId, String specId, int count) {
        JsonObject c = commodity(commodityId), s = spec(c, specId);
        return obj("commodityId", commodityId, "commodityName", str(c, "commodityName"), "specId", str(s, "specId"),
                "specColumnValues", s.get("specColumnValues"), "commodityOriginalPrice", num(s, "specOriginalPrice"),
                "commodityCurrentPrice", num(s, "specCurrentPrice"), "commodityCount", count, "num", count,
                "commodityPic", str(c, "commodityPic"), "commodityStock", num(s, "specStock"), "commodityPostage", num(c, "commodityPostage"),
                "commodityAppStatus", 1, "supportWay", 0, "isCheck", false, "shopId", str(c, "shopId"));
    }

    private JsonObject cart(Req r) {
        Map<String, JsonObject> shops = new java.util.LinkedHashMap<>();
        int n = 0;
        for (JsonElement e : arr(r.user, "cart")) {
            JsonObject l = e.getAsJsonObject(), s = find("shops", "id", str(l, "shopId"));
            JsonObject g = shops.computeIfAbsent(str(l, "shopId"), k -> {
                JsonObject o = obj("shopId", k, "shopName", str(s, "shopName"), "shopLogo", str(s, "shopLogo"), "mallName", str(s, "mallName"), "isCheck", false, "guideType", 1);
                String gid = str(arr0(r.user, "shopGuides"), k);
                if (!gid.isEmpty()) { JsonObject gd = find("guides", "id", gid); o.addProperty("guideId", gid); o.addProperty("guideName", str(gd, "name")); o.addProperty("guideLogo", str(gd, "logo")); o.addProperty("guideImId", str(gd, "imId")); }
                return o;
            });
            arr(g, "commodityList").add(l);
            n += l.get("commodityCount").getAsInt();
        }
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        return obj("data", obj("cartCommodityNum", n, "shoppingCartList", list));
    }

    private double sum(JsonArray lines) {
        double t = 0;
        for (JsonElement e : lines) t += num(e.getAsJsonObject(), "commodityCurrentPrice") * num(e.getAsJsonObject(), "num");
        return t;
    }

    /** An order model (the confirm page's draft of one shop's order). */
    private String model(Req r, String shopId, String guideId, JsonArray lines) {
        JsonObject s = find("shops", "id", shopId);
        String mid = id("om");
        double post = 0;
        int rebates = where(arr(r.user, "rebates"), "status", "0").size();
        for (JsonElement e : lines) {
            post = Math.max(post, num(e.getAsJsonObject(), "commodityPostage"));
            // on the confirm page 1 is a sale commodity, which takes no red envelope; no seeded commodity is on sale
            e.getAsJsonObject().addProperty("commodityAppStatus", 0);
            e.getAsJsonObject().addProperty("hongBaoNum", rebates);
        }
        arr(r.user, "models").add(obj("orderModelId", mid, "shopId", shopId, "shopName", str(s, "shopName"), "mallName", str(s, "mallName"),
                "guideId", guideId, "guideType", 1, "supportWay", 0, "rebateNum", rebates, "couponTotalDiscount", 0, "shopPostage", post,
                "orderPrice", String.format("%.2f", sum(lines)), "ordeDetailModel", lines, "commodityList", lines));
        return mid;
    }

    /** A group-coupon order paid: one code per coupon bought. */
    private void couponPaid(JsonObject o) {
        o.addProperty("status", "1");
        o.addProperty("displayStauts", 1);
        o.addProperty("payTime", now());
        JsonObject c = find("coupons", "id", str(o, "grouponId"));
        c.addProperty("restAmount", String.valueOf((int) num(c, "restAmount") - o.get("number").getAsInt()));
        JsonArray codes = codes(o);
        for (int i = 0; i < o.get("number").getAsInt(); i++) codes.add(obj("status", 0, "activitiesId", id("ac"), "activityCode", String.format("%012d", rnd.nextInt(1000000000))));
    }

    /** A group-coupon order's codes. */
    private static JsonArray codes(JsonObject o) { return o.getAsJsonArray("detailList").get(0).getAsJsonObject().getAsJsonArray("myActivityList"); }

    /** A group-coupon order as the pay pages read it (OrderDetail). */
    private JsonObject couponOrder(JsonObject o) {
        return obj("orderId", str(o, "orderId"), "grouponId", str(o, "grouponId"), "number", o.get("number"), "unit_price", o.get("unit_price"), "totalCost", o.get("totalCost"),
                "scoreDiscount", num(o, "score") == 0 ? "0" : String.format("%.2f", num(o, "score") / 100), "phone", str(o, "phone"), "timestamp", String.valueOf(System.currentTimeMillis()),
                "noncestr", "", "packageValue", "", "message", "", "noInventory", false, "dailyBuyCount", 0, "defaultIntegral", 0);
    }

    private JsonObject order(Req r, String num) {
        return byKey(arr(r.user, "orders"), "orderNum", num);
    }

    private JsonObject defaultAddress(Req r) {
        for (JsonElement e : arr(r.user, "addresses")) if ("1".equals(str(e.getAsJsonObject(), "status"))) return e.getAsJsonObject();
        JsonArray a = arr(r.user, "addresses");
        return a.size() > 0 ? a.get(0).getAsJsonObject() : null;
    }

    private JsonArray orders(Req r, String status) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.user, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ifDeleteOrder").getAsBoolean()) continue;
            if (status.isEmpty() || "0".equals(status) || str(o, "parentOrderStatus").equals(status)
                    || ("6".equals(status) && "4".equals(str(o, "parentOrderStatus")) && "0".equals(str(o, "isComment")))) out.add(o);
        }
        return out;
    }

    private int count(Req r, String status) { return r.user == null ? 0 : orders(r, status).size(); }

    // ---- routes ----

    private void routes() {
        JsonObject home = db.getAsJsonObject("home"), look = db.getAsJsonObject("lookups");

        // launch path
        on("kill/getData", 'E', false, r -> obj("data", obj("disabled", 0, "continueTime", 3, "picList", home.get("screen"))));
        on("homePage/contentNew", 'E', false, r -> {
            String city = r.s("cityId");
            JsonArray ban = where(home.getAsJsonArray("banner"), "cityId", city);
            if (ban.size() == 0) ban = home.getAsJsonArray("banner");
            JsonArray daily = new JsonArray(), bl = new JsonArray(), cr = new JsonArray();
            for (JsonElement e : all("commodities")) {
                JsonObject c = e.getAsJsonObject();
                if (daily.size() < 4) daily.add(obj("type", 4, "stockCount", 100, "typeVal", str(c, "commodityId"), "title", str(c, "commodityName"),
                        "origPrice", str(c, "commodityOriginalPrice"), "currPrice", str(c, "commodityCurrentPrice"), "publishBeginAt", 0L,
                        "publishEndAt", System.currentTimeMillis() + 86400000L, "dailyPic", str(c, "commodityPic"), "label", "特卖"));
            }
            // Every target carries the numeric code HomeAdapter.openTarget opens: 6 an article, 5 a group coupon.
            for (JsonElement e : all("articles")) { JsonObject a = e.getAsJsonObject(); bl.add(obj("title", str(a, "title"), "subtitle", str(a, "subtitle"), "benefitPic", str(a, "pic"), "type", "6", "typeVal", str(a, "id"), "category", str(a, "category"), "cityId", str(a, "cityId"))); }
            for (JsonElement e : all("coupons")) { JsonObject c = e.getAsJsonObject(); cr.add(obj("title", str(c, "title"), "couponPic", str(c, "pic"), "cityId", str(c, "cityId"), "type", "5", "typeVal", str(c, "id"), "origPrice", str(c, "origPrice"), "currPrice", str(c, "currPrice"))); }
            return obj("data", obj("banner", ban, "quickEntries", home.get("quickEntries"), "hotHeadline", home.get("hotHeadline"),
                    "dailySale", obj("nowDate", System.currentTimeMillis(), "currentPosition", 0, "dailySaleUrl", "", "dailySaleList", daily),
                    "benefit", obj("title", "精选推荐", "subtitle", "周末去哪儿", "type", "16", "typeVal", "", "width", 2, "columnCount", 2, "benefitList", bl),
                    "couponRecommend", cr), "page", "1");
        });
        on("homePage/appContentList", 'E', false, r -> {
            // Each list names the collection it shows: flash sales open their activityUrl (list types 1 and 2),
            // malls the code 1 that openTarget opens.
            JsonArray out = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("lists")) {
                JsonObject l = copy(e.getAsJsonObject());
                JsonArray items = new JsonArray();
                boolean mall = "malls".equals(str(l, "items"));
                for (JsonElement x : all(str(l, "items"))) {
                    JsonObject o = x.getAsJsonObject(), m = mall ? o : find("malls", "id", str(o, "mallId"));
                    items.add(obj("id", str(o, "id"), "pic", str(o, mall ? "icon" : "pic"), "name", str(o, "name"), "type", mall ? "1" : str(o, "type"),
                            "typeVal", mall ? str(o, "id") : str(o, "typeVal"), "contentId", str(o, "id"), "activityUrl", str(o, "activityUrl"),
                            "businessDistrictName", str(m, "business_district"), "businessDistrictId", str(m, "districtId")));
                }
                l.remove("items");
                l.add("contentListDetailVOList", items);
                out.add(l);
            }
            return obj("data", out);
        });
        on("homePage/saleList", 'E', false, r -> data(r, all("coupons")));
        on("homePage/flashList", 'E', false, r -> data(r, all("commodities")));
        on("v5/city/openCitys", 'M', false, r -> all("cities"));
        on("rmmm/appVersion/ifUpdate", 'U', false, r -> obj("ifUpdate", r.i("appVersion", 0) < latestVersionCode, "instruction", r.i("appVersion", 0) < latestVersionCode ? "新版本 " + latestVersionCode : "已是最新版本",
                "appAddres", base + "/apk/app.apk", "ifForceUpdate", false, "alisdk", false, "aliweb", true, "version", String.valueOf(latestVersionCode)));
        on("logs/logBatch", 'I', false, r -> "ok");
        on("sys/msg/getbuyMsgCount", 'I', false, r -> {
            int n = 0;
            if (r.user != null) for (JsonElement e : arr(r.user, "msgs")) if ("0".equals(str(e.getAsJsonObject(), "msgStatus"))) n++;
            return n;
        });
        on("easy/orderInfo", 'E', false, r -> {
            String code = r.s("code", "orderCode", "content", "subjectStr");
            for (JsonElement e : all("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!code.isEmpty() && code.contains(str(c, "id"))) return obj("data", obj("subjectStr", str(c, "title"), "firstParam", str(c, "currPrice"), "secondParam", str(c, "origPrice"), "picUrl", str(c, "pic"), "istrue", true, "typeCode", "4", "typeid", str(c, "id")));
            }
            return obj("data", obj("istrue", false));
        });

        // accounts
        on("v5/user/requestPublicKey", 'M', false, r -> {
            String rc = Long.toHexString(rnd.nextLong());
            randCodes.add(rc);
            r.meta.addProperty("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            r.meta.addProperty("randCode", rc);
            r.meta.addProperty("jsessionid", r.sid);
            return null;
        });
        on("j_spring_security_check", 'M', false, r -> {
            String open = r.s("openId", "openid");
            if (!open.isEmpty()) {
                for (JsonObject u : users.values()) if (str(u, "openId").equals(open)) return login(r, u);
                JsonObject u = gift(newUser("", "", r.s("nickname", "nickName").isEmpty() ? "用户" + open.substring(0, Math.min(4, open.length())) : r.s("nickname", "nickName")));
                u.addProperty("openId", open);
                return login(r, u);
            }
            JsonObject u = user(r.s("jusername"));
            if (!str(u, "pwd").equals(password(r))) throw new Fail("1", "密码错误");
            return login(r, u);
        });
        on("user/getLoginCode", 'M', false, r -> { sendCode(r, r.s("phone")); r.top.addProperty("isExist", users.containsKey(r.s("phone"))); return null; });
        on("user/getPhoneExist", 'M', false, r -> { r.top.addProperty("isExist", users.containsKey(r.s("phone"))); return null; });
        on("user/loginByCode", 'M', false, r -> {
            String phone = r.s("phone");
            checkCode(phone, r.s("code"));
            codes.remove(phone);
            JsonObject u = users.get(phone);
            return login(r, u != null ? u : gift(newUser(phone, "", "用户" + phone.substring(Math.max(0, phone.length() - 4)))));
        });
        on("v5/user/getVerifyCodeWhenRegist", 'M', false, r -> {
            boolean exist = users.containsKey(r.s("phone"));
            r.top.addProperty("isExist", exist);
            if (exist) throw new Fail("1", "该手机号已注册");
            sendCode(r, r.s("phone"));
            return null;
        });
        on("v5/user/regist", 'M', false, r -> {
            String phone = r.s("phone");
            if (users.containsKey(phone)) throw new Fail("1", "该手机号已注册");
            checkCode(phone, r.s("verifyCode"));
            String pwd = password(r);
            codes.remove(phone);
            String nick = r.s("nickName");
            JsonObject u = gift(newUser(phone, pwd, nick.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nick)), o = login(r, u);
            u.addProperty("giftUnseen", o.get("ischeck").getAsBoolean()); // the app's own login after registering reads it
            return o;
        });
        on("v5/user/getVerifyCodeWhenForgotPwd", 'M', false, r -> { user(r.s("phone")); sendCode(r, r.s("phone")); r.top.addProperty("isExist", true); return null; });
        on("v5/user/confirmVerifyCodeWhenForgotPwd", 'M', false, r -> {
            checkCode(r.s("phone"), r.s("verifyCode", "authCode", "code"));
            resetOk.add(r.s("phone"));
            r.meta.addProperty("jsessionid", r.sid);
            return null;
        });
        on("v5/user/resetPwd", 'M', false, r -> {
            String phone = r.s("phone");
            if (!resetOk.remove(phone)) throw new Fail("1", "请先验证手机号");
            user(phone).addProperty("pwd", password(r));
            codes.remove(phone);
            sessions.values().removeIf(u -> str(u, "phone").equals(phone));
            return null;
        });
        on("v5/user/modifyPwd", 'M', true, r -> {
            String both = password(r);
            int len = r.i("length", 0);
            if (len > both.length() || !both.substring(0, len).equals(str(r.user, "pwd"))) throw new Fail("1", "原密码错误");
            r.user.addProperty("pwd", both.substring(len));
            return null;
        });
        on("v5/user/thirdPartSetPwd", 'M', true, r -> { r.user.addProperty("pwd", password(r)); return null; });
        on("v5/user/logout", 'M', false, r -> { sessions.remove(r.sid); return null; });
        on("v5/user/mine", 'M', true, r -> profile(r.user));
        on("v5/user/modifyNickname", 'M', true, r -> { r.user.addProperty("nickname", dec(r.s("nickname"))); r.user.addProperty("nickName", dec(r.s("nickname"))); return null; });
        on("v5/fileUpload/file", 'M', true, r -> {
            // The picture of the multipart upload becomes the account's headImg; the answer's result is a message the app would
            // show instead of its own, so none is given.
            String path = "/img/head" + seq.incrementAndGet() + ".png", ct = r.hdr.getOrDefault("content-type", "");
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n") + 4, end = ct.contains("boundary=") ? body.indexOf("\r\n--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), start) : -1;
            files.put(path, java.util.Arrays.copyOfRange(r.raw, start, end < 0 ? r.raw.length : end));
            r.user.addProperty("headImg", base + path);
            return null;
        });
        on("v5/user/getVerifyCode4BindPhone", 'M', true, r -> { r.top.addProperty("isExist", users.containsKey(r.s("phone"))); sendCode(r, r.s("phone")); return null; });
        on("v5/user/bindPhone", 'M', true, r -> {
            String phone = r.s("phone");
            checkCode(phone, r.s("verifyCode"));
            if (users.containsKey(phone)) throw new Fail("1", "该手机号已绑定其他账号");
            users.values().remove(r.user);
            users.put(phone, r.user);
            r.user.addProperty("phone", phone);
            r.user.addProperty("userPhone", phone);
            r.user.addProperty("hasBindingPhone", true);
            return null;
        });
        on("user/loginByQr", 'I', true, r -> "ok");
        on("user/signByQr", 'I', true, r -> {
            r.user.addProperty("score", r.user.get("score").getAsInt() + 5);
            r.top.addProperty("addIntegral", 5);
            r.top.addProperty("totalIntegral", r.user.get("score").getAsInt());
            return null;
        });
        on("integral/getIntegralByUserId", 'I', true, r -> obj("score", r.user.get("score").getAsInt()));
        on("integral/signIn", 'I', true, r -> {
            String day = now().substring(0, 10);
            boolean signed = day.equals(str(r.user, "signDay"));
            if (!"1".equals(r.s("type"))) return obj("is_sign", signed, "tip", "");
            if (signed) throw new Fail("1", "今天已签到");
            r.user.addProperty("signDay", day);
            r.user.addProperty("score", r.user.get("score").getAsInt() + 5);
            arr(r.user, "scoreLog").add(obj("typeName", "签到", "time", now(), "score", "+5"));
            return obj("is_sign", true, "tip", "签到成功，积分+5");
        });
        on("integral/getScoreRecord", 'I', true, r -> list(r, "list", arr(r.user, "scoreLog")));
        on("userOperate/getUserOperate", 'E', false, r -> {
            int coupons = r.user == null ? 0 : arr(r.user, "couponOrders").size(), rebates = r.user == null ? 0 : arr(r.user, "rebates").size();
            return obj("data", obj("newCoupon", 0, "newHongBao", 0, "newRebate", 0, "newTempNum", 0, "myIntegral", r.user == null ? 0 : r.user.get("score").getAsInt(),
                    "myCouponNum", coupons, "myHongBaoNum", rebates, "myRebateNum", rebates));
        });
        on("order/getMyOrderCount", 'I', true, r -> obj("unPaidCount", count(r, "1"), "unReceiveCount", count(r, "2"), "unEvalueCount", count(r, "6")));
        on("v5_1/appFeedback/addFeedback", 'M', false, r -> { arr(db, "feedback").add(obj("content", r.s("content"), "contact", r.s("contact_type"), "time", now())); return null; });
        on("v5_1/lineReport/save", 'M', true, r -> { arr(db, "feedback").add(obj("content", r.s("content"), "contact", r.s("contactInfo"), "time", now())); return null; });
        on("personManagement/contactShopAssistant", 'I', true, r -> { arr(db, "feedback").add(copy(r.body)); return "ok"; });
        on("userPop/addUserPop", 'I', true, r -> { arr(r.user, "pops").add(new JsonPrimitive(r.s("shopId"))); return "ok"; });
        on("v5_1/appVersion/aboutus", 'M', false, r -> { look.getAsJsonObject("aboutus").entrySet().forEach(e -> r.top.add(e.getKey(), e.getValue())); return null; });
        on("v5_1/recommend/search", 'M', false, r -> look.get("apps"));
        on("yun/getYunKey", 'I', true, r -> obj("yunBucketName", "local", "yunFileKey", "local", "yunBaseUrl", base + "/img/"));

        // system messages
        on("sys/msg/getbuyerMsg", 'I', true, r -> {
            if (arr(r.user, "msgs").size() == 0) arr(r.user, "msgs").add(obj("id", 1L, "msgTitle", "欢迎", "msgPushtime", now(), "msgContent", "欢迎来到商城生活", "msgLink", "", "msgStatus", "0"));
            r.first = 0;
            return list(r, "systemMsgVoList", arr(r.user, "msgs"));
        });
        on("sys/msg/delbuyerMsg", 'I', true, r -> { removeWhere(arr(r.user, "msgs"), "id", java.util.Collections.singleton(r.s("msgId"))); return "ok"; });
        on("sys/msg/buyerBatchOp", 'I', true, r -> { for (JsonElement e : arr(r.user, "msgs")) e.getAsJsonObject().addProperty("msgStatus", "1"); return "ok"; });

        // lookups
        on("v5_1/home/zoneList", 'M', false, r -> {
            // The city's zones as the filters read them: first the distances from the asker (the last, "0", is the
            // whole city), then the hot business districts (FindShop's "hotDistrict"), then each zone: all of it, or one district.
            JsonArray cities = search(all("cities"), dec(r.s("areaName")), "cityName");
            String city = !r.s("cityId").isEmpty() ? r.s("cityId") : cities.size() > 0 ? str(cities.get(0).getAsJsonObject(), "id") : "c1";
            JsonArray out = new JsonArray(), hot = new JsonArray();
            out.add(look.get("distances"));
            JsonObject hd = copy(look.getAsJsonObject("hotDistrict"));
            hd.add("secondList", hot);
            out.add(hd);
            for (JsonElement e : where(look.getAsJsonArray("zones"), "cityId", city)) {
                JsonObject z = e.getAsJsonObject();
                JsonArray second = new JsonArray();
                second.add(obj("id", str(z, "id"), "name", "全部" + str(z, "name")));
                for (JsonElement b : z.getAsJsonArray("districts")) {
                    second.add(obj("id", str(b.getAsJsonObject(), "id"), "name", str(b.getAsJsonObject(), "name")));
                    if (b.getAsJsonObject().get("hot").getAsBoolean()) hot.add(second.get(second.size() - 1));
                }
                out.add(obj("id", str(z, "id"), "name", str(z, "name"), "secondList", second));
            }
            return out;
        });
        on("v5_1/home/sortBy", 'M', false, r -> look.get("sortBy"));
        on("v5_1/home/categories", 'M', false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : all("categories")) {
                JsonObject c = copy(e.getAsJsonObject());
                c.add("subResult", gson.toJsonTree(new Object[]{obj("id", str(c, "id"), "name", "全部" + str(c, "name"))}));
                out.add(c);
            }
            return out;
        });
        on("v5/home/category", 'M', false, r -> look.get("articleCategories"));
        on("search/getHotKeywords", 'I', false, r -> obj("keywordsList", look.get("hotKeywords")));
        on("search/getCouponTypeList", 'E', false, r -> obj("data", look.get("couponTypes")));
        on("commodity/getBuyerCategoryList", 'I', false, r -> all("categories"));

        // malls and shops
        on("v5/mall/getMall", 'M', false, r -> withFav(r, find("malls", "id", r.s("id")), "mall", "id"));
        on("mall/floorMap", 'M', false, r -> {
            // The mall's buildings, each with its map picture and its floors: a floor shows its shops and their categories.
            Map<String, JsonObject> buildings = new java.util.LinkedHashMap<>();
            for (JsonElement e : find("malls", "id", r.s("id")).getAsJsonArray("floors")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject b = buildings.computeIfAbsent(str(f, "building"), k -> obj("id", r.s("id") + "-" + k, "name", k, "picture", str(f, "pic"), "subResult", new JsonArray()));
                Set<String> shops = new java.util.LinkedHashSet<>(), cats = new java.util.LinkedHashSet<>();
                for (JsonElement x : where(all("shops"), "floorId", str(f, "id"))) {
                    shops.add(str(x.getAsJsonObject(), "name"));
                    for (JsonElement c : arr(x.getAsJsonObject(), "categoryIds")) cats.add(str(find("categories", "id", c.getAsString()), "name"));
                }
                b.getAsJsonArray("subResult").add(obj("id", str(f, "id"), "name", str(f, "name"), "buildingName", str(f, "building"), "picture", str(f, "pic"),
                        "showCate", String.join("、", cats), "showShop", String.join("、", shops)));
            }
            JsonArray out = new JsonArray();
            buildings.values().forEach(out::add);
            return out;
        });
        on("v5/mall/mallRecommend", 'M', false, r -> page(r, all("articles")));
        on("mall/activityMall", 'M', false, r -> {
            // ActivityApplyShopFragment reads these locations as [lng, lat] (Utils.calculateMallDistanceByLocation).
            JsonArray out = new JsonArray();
            for (JsonElement e : where(all("malls"), "id", str(find("coupons", "id", r.s("id")), "mallId"))) {
                JsonObject m = copy(e.getAsJsonObject());
                m.add("location", gson.toJsonTree(new double[]{num(m, "coord_x"), num(m, "coord_y")}));
                out.add(m);
            }
            return out;
        });
        on("v5/shop/getShop", 'M', false, r -> {
            // ShopDetail reads the shop's mall as shop_own and the brand's other shops in its city as city_branch_num.
            JsonObject s = withFav(r, find("shops", "id", r.s("id")), "shop", "id");
            s.addProperty("shop_own", str(s, "mallName"));
            s.addProperty("city_branch_num", where(where(all("shops"), "brandId", str(s, "brandId")), "cityId", str(s, "cityId")).size() - 1);
            return s;
        });
        on("search/shopSearch", 'I', false, r -> {
            // from is the page, counted from 0 (ShopMallController); meta sits inside info (FindShopFragment).
            r.pageKey = "from";
            r.first = 0;
            JsonArray a = new JsonArray();
            String cat = "all".equals(r.s("cat_id")) ? "" : r.s("cat_id");
            if (cat.isEmpty() || "mall".equals(cat)) a.addAll(all("malls"));
            if (!"mall".equals(cat)) for (JsonElement e : all("shops")) if (cat.isEmpty() || arr(e.getAsJsonObject(), "categoryIds").contains(new JsonPrimitive(cat))) a.add(e);
            JsonArray city = where(all("cities"), "cityName", r.s("city_name"));
            if (city.size() > 0) a = where(a, "cityId", str(city.get(0).getAsJsonObject(), "id"));
            if (!r.s("mall_id").isEmpty()) a = where(where(a, "type", "shop"), "mallId", r.s("mall_id"));
            a = where(a, "brandId", r.s("brand_id"));
            a = sorted(r, inZone(r, search(a, r.s("keyword"), "name", "brandName", "tags"), r.s("zone_id")), "mall".equals(cat) ? "mall" : "shop", r.s("sort"));
            JsonObject o = list(r, "result", a);
            o.add("meta", obj("status", 0, "msg", ""));
            return o;
        });
        on("v5_1/similarShop/search", 'M', false, r -> page(r, where(all("shops"), "mallId", r.s("mall_id", "mallId"))));
        on("notice/getNotice", 'I', false, r -> {
            JsonArray n = where(all("notices"), "shopId", r.s("shopId"));
            return obj("notice", n.size() > 0 ? n.get(0) : null);
        });
        on("shopNotice/getShopNoticeList", 'I', false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(all("notices"), "shopId", r.s("shopId"))) {
                JsonObject n = copy(e.getAsJsonObject());
                n.addProperty("isParise", r.user != null && has(favs(r.user, "praise"), str(n, "id")));
                out.add(n);
            }
            return list(r, "appShopNoticeList", out);
        });
        on("shopNotice/praiseOrCancelShopNotice", 'I', true, r -> {
            JsonObject n = find("notices", "id", r.s("noticeId"));
            boolean on = r.i("type", 0) == 0, was = has(favs(r.user, "praise"), str(n, "id"));
            toggle(r, "praise", str(n, "id"), on);
            if (on != was) n.addProperty("praiseCount", n.get("praiseCount").getAsInt() + (on ? 1 : -1));
            return "ok";
        });
        on("index/getBrandShopDetail", 'I', false, r -> {
            // The commodity page asks by the commodity's shopId (ShopIdParam).
            JsonObject s = find("shops", "id", r.s("shopId").isEmpty() ? str(commodity(r.s("commodityId")), "shopId") : r.s("shopId"));
            return obj("shopId", str(s, "id"), "shopMid", str(s, "id"), "shopName", str(s, "name"), "shopLogo", str(s, "logo"), "mallName", str(s, "mallName"), "collectionCount", s.get("collectionNum"),
                    "mallId", str(s, "mallId"), "address", str(s, "address"), "telephone", str(s, "telephone"), "shopIM", new JsonArray(), "coord_x", s.get("coord_x"), "coord_y", s.get("coord_y"));
        });

        // brands
        on("brand/brandDetail", 'I', false, r -> {
            JsonObject b = withFav(r, find("brands", "brandId", r.s("brandId", "id")), "brand", "brandId");
            b.addProperty("isCollection", b.get("isFav").getAsBoolean() ? "0" : "1");
            return b;
        });
        on("brand/brandWallList", 'I', false, r -> list(r, "list", all("brands")));
        on("fav/fav_brand", 'I', true, r -> toggle(r, "brand", r.s("brandId", "id"), !"0".equals(r.s("type", "isCollection")) && !"1".equals(r.s("cancel"))));
        on("fav/myFavBrandList", 'I', true, r -> list(r, "list", favList(r, "brand", "brands", "brandId")));
        on("brand/brandShopList", 'I', false, r -> { r.first = 0; return list(r, "list", where(all("shops"), "brandId", r.s("brandId"))); });
        on("bull/getBullBrandList", 'E', false, r -> data(r, all("brands")));
        on("commodity/searchCommodityBrand", 'E', false, r -> data(r, where(all("brands"), "categoryId", r.s("categoryId"))));

        // commodities
        H comList = r -> {
            // CommodityController pages by currentPage and sends from 0; CommodityNewController sends nextFrom as from.
            r.offset = true;
            JsonArray a = all("commodities");
            for (String[] f : new String[][]{{"mallId", "mallId"}, {"mall_id", "mallId"}, {"shopId", "shopId"}, {"brandId", "brandId"}, {"categoryId", "categoryId"},
                    {"bullId", "bullId"}, {"liveId", "liveId"}, {"cityId", "cityId"}}) a = where(a, f[1], r.s(f[0]));
            a = search(a, r.s("commodityCategory"), "categoryId", "subCategoryId"); // a category, or the filter drawer's sub-category
            JsonArray out = new JsonArray();
            for (JsonElement e : sorted(r, search(a, r.s("keyword"), "commodityName", "commodityBrandName", "shopName"), "commodity", r.s("sortBy"))) out.add(withFav(r, e.getAsJsonObject(), "commodity", "commodityId"));
            return list(r, "commodityList", out);
        };
        on("commodity/searchCommodity", 'I', false, comList);
        on("commodity/searchCommodityForMallLife", 'I', false, comList);
        on("bull/getBullCommodityList", 'E', false, r -> data(r, where(all("commodities"), "bullId", r.s("bullId"))));
        on("commodity/getCommodityDetail", 'I', false, r -> withFav(r, commodity(r.s("commodityId", "id")), "commodity", "commodityId"));
        on("commodity/getCommoditySpecList", 'I', false, r -> {
            JsonObject c = commodity(r.s("commodityId", "id"));
            return obj("commodityId", str(c, "commodityId"), "commoditySpecList", c.get("commoditySpecList"));
        });
        on("commodity/getCommodityListBySPU", 'E', false, r -> {
            // The same product (systemNumber) in every shop that sells it, each with its shop's location [lat, lng].
            String spu = r.s("systemNumber").isEmpty() ? str(commodity(r.s("commodityId")), "systemNumber") : r.s("systemNumber");
            JsonArray same = new JsonArray();
            for (JsonElement e : where(all("commodities"), "systemNumber", spu)) {
                JsonObject c = withFav(r, e.getAsJsonObject(), "commodity", "commodityId");
                c.add("location", find("shops", "id", str(c, "shopId")).get("location"));
                c.addProperty("watching", c.get("isFav").getAsBoolean());
                same.add(c);
            }
            return obj("data", obj("commoditySPUList", same));
        });
        on("commodity/getClearanceCommodityDetail", 'I', false, r -> obj("title", "清仓特卖", "list", all("commodities"), "pics", new String[]{base + "/img/banner1.png"}));
        on("contentForum/contentForumList", 'I', false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : all("articles")) {
                JsonObject a = e.getAsJsonObject();
                out.add(obj("contentType", "article", "contentTypeid", str(a, "id"), "associatedBrandid", r.s("brandId"), "contentLink", "", "brandName", str(a, "title"),
                        "channel", str(a, "category"), "picList", new JsonArray(), "title", str(a, "title"), "pic", str(a, "pic")));
            }
            r.first = 0;
            return list(r, "list", out);
        });
        on("commodity/collectCommodity", 'I', true, r -> toggle(r, "commodity", r.s("commodityId", "id"), true));
        on("commodity/uncollectCommodity", 'I', true, r -> toggle(r, "commodity", r.s("commodityId", "id"), false));
        on("commodity/myCollectCommodityList", 'I', true, r -> list(r, "commodityList", favList(r, "commodity", "commodities", "commodityId")));
        H evals = r -> {
            JsonObject c = commodity(r.s("commodityId", "id"));
            JsonArray ev = c.getAsJsonArray("evaluations"), out = new JsonArray();
            int level = r.i("commentLevel", 0), praise = 0;
            for (JsonElement e : ev) {
                int t = e.getAsJsonObject().get("type").getAsInt();
                if (t == 1) praise++;
                if (level == 0 || t == level) out.add(e);
            }
            JsonObject o = list(r, "comments", out);
            o.addProperty("commentCount", ev.size());
            o.addProperty("praiseCount", praise);
            return o;
        };
        on("commodity/getCommodityComments", 'I', false, evals);
        on("commodity/commentList", 'I', false, evals);
        on("commodity/comment", 'I', true, r -> {
            JsonObject o = order(r, r.s("orderId", "orderNum"));
            for (JsonElement e : r.a("sonOrderList")) {
                JsonObject s = e.getAsJsonObject();
                for (JsonElement l : o.getAsJsonArray("sonOrderList")) {
                    JsonObject so = l.getAsJsonObject();
                    if (!str(so, "sonOrderId").equals(str(s, "sonOrderId")) && !str(so, "commodityId").equals(str(s, "commodityId"))) continue;
                    commodity(str(so, "commodityId")).getAsJsonArray("evaluations").add(obj("userAvatar", str(r.user, "headImg"), "userName", str(r.user, "nickname"),
                            "createdTime", now(), "content", str(s, "commentDetail"), "purchaseTime", str(o, "payTime"),
                            "specId", str(so, "specId"), "type", num(s, "commentLevel") == 0 ? 1 : (int) num(s, "commentLevel"), "commodityPictures", s.has("commentPicList") ? s.get("commentPicList") : new JsonArray(), "specColumnValues", so.get("specColumnValues")));
                }
            }
            o.addProperty("isComment", "1");
            return obj("tip", "评价成功");
        });

        // cart (current)
        on("shopCart/addShopCart", 'E', true, r -> {
            int n = Math.max(1, r.i("commodityCount", 1));
            for (JsonElement e : arr(r.user, "cart")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "specId").equals(r.s("specId")) && str(l, "commodityId").equals(r.s("commodityId"))) {
                    l.addProperty("commodityCount", l.get("commodityCount").getAsInt() + n);
                    l.addProperty("num", l.get("commodityCount").getAsInt());
                    return cart(r);
                }
            }
            JsonObject l = line(r.s("commodityId"), r.s("specId"), n);
            l.addProperty("shopCartId", id("sc"));
            arr(r.user, "cart").add(l);
            return cart(r);
        });
        on("shopCart/getShopCartList", 'E', true, this::cart);
        on("shopCart/editShopCart", 'E', true, r -> {
            JsonObject l = byKey(arr(r.user, "cart"), "shopCartId", r.s("shopCartId"));
            l.addProperty("commodityCount", Math.max(1, r.i("commodityCount", 1)));
            l.addProperty("num", l.get("commodityCount").getAsInt());
            return cart(r);
        });
        on("shopCart/deleteShopCart", 'E', true, r -> {
            Set<String> ids = new java.util.HashSet<>();
            for (JsonElement e : r.a("shopCartId")) ids.add(e.getAsString());
            removeWhere(arr(r.user, "cart"), "shopCartId", ids);
            return cart(r);
        });
        on("shopCart/editShopCartGuide", 'E', true, r -> { arr0(r.user, "shopGuides").addProperty(r.s("shopId"), r.s("guideId")); return cart(r); });
        on("model/submitOrderModelForCart", 'E', true, r -> {
            JsonArray ids = new JsonArray(), guides = new JsonArray();
            for (JsonElement g : r.a("shopCart")) {
                JsonArray lines = new JsonArray();
                String shop = "";
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("shopCartIds")) {
                    JsonObject l = copy(byKey(arr(r.user, "cart"), "shopCartId", c.getAsString()));
                    shop = str(l, "shopId");
                    l.addProperty("orderDetailModelId", id("dm"));
                    lines.add(l);
                }
                if (lines.size() == 0) continue;
                String gid = str(arr0(r.user, "shopGuides"), shop);
                ids.add(new JsonPrimitive(model(r, shop, gid, lines)));
                if (!gid.isEmpty()) guides.add(new JsonPrimitive(gid));
            }
            return obj("data", obj("orderModerIdList", ids, "guideIds", guides));
        });
        on("order/submitOrderModel", 'I', true, r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement e : r.a("ordeDetailModel")) {
                JsonObject d = e.getAsJsonObject(), l = line(str(d, "commodityId"), str(d, "specId"), (int) Math.max(1, num(d, "num")));
                l.addProperty("orderDetailModelId", id("dm"));
                lines.add(l);
            }
            if (lines.size() == 0) throw new Fail("1", "请选择商品");
            return obj("orderModelId", model(r, str(lines.get(0).getAsJsonObject(), "shopId"), r.s("guideId"), lines));
        });
        on("model/getOrderModelForCart", 'E', true, r -> {
            // The models in three groups, as orderModelListNum counts them: both ways, express only, self-pickup only.
            JsonArray[] groups = {new JsonArray(), new JsonArray(), new JsonArray()};
            double total = 0;
            int count = 0;
            for (JsonElement id : r.a("orderModerIdList")) {
                JsonObject m = byKey(arr(r.user, "models"), "orderModelId", id.getAsString());
                JsonObject a = defaultAddress(r);
                if (a != null) for (String k : new String[]{"provinceId", "cityId", "provinceName", "cityName"}) m.addProperty(k, str(a, k));
                total += num(m, "orderPrice") + num(m, "shopPostage");
                boolean express = true, self = true;
                for (JsonElement l : m.getAsJsonArray("commodityList")) {
                    // the red envelope the page chose for the line, by orderDetailModelId
                    String code = str(r.body.getAsJsonObject("detailModelMap"), str(l.getAsJsonObject(), "orderDetailModelId"));
                    for (String k : new String[]{"couponCode", "couponName", "discount"}) l.getAsJsonObject().remove(k);
                    if (!code.isEmpty()) {
                        JsonObject rb = byKey(arr(r.user, "rebates"), "couponCode", code);
                        l.getAsJsonObject().addProperty("couponCode", code);
                        l.getAsJsonObject().addProperty("couponName", str(rb, "title"));
                        l.getAsJsonObject().addProperty("discount", num(rb, "discount"));
                    }
                    count += (int) num(l.getAsJsonObject(), "num");
                    JsonObject c = commodity(str(l.getAsJsonObject(), "commodityId"));
                    express &= c.get("supportCourierDeliver").getAsBoolean();
                    self &= c.get("supportSelfPickup").getAsBoolean();
                }
                groups[express && self ? 0 : express ? 1 : 2].add(m);
            }
            JsonArray list = new JsonArray(), nums = new JsonArray();
            for (JsonArray g : groups) { list.addAll(g); nums.add(new JsonPrimitive(g.size())); }
            int way = list.size() == groups[2].size() ? 1 : list.size() == groups[1].size() ? 2 : 0; // 1 all self-pickup only, 2 all express only
            return obj("data", obj("supportWay", way, "totalCommodityNum", count, "rebateNum", where(arr(r.user, "rebates"), "status", "0").size(), "totalOrderPrice", total, "paymentWaitMax", "30",
                    "message", "", "orderModelListNum", nums, "orderModelList", list));
        });
        on("model/updateOrderdetailModel", 'E', true, r -> null);
        on("cartOrder/getMaxIntegralForCart", 'E', true, r -> {
            double total = -num(r.body, "platformRebateAmount");
            for (JsonElement e : r.a("shopListAmount")) {
                total += num(e.getAsJsonObject(), "orderPrice") + num(e.getAsJsonObject(), "expressFee");
                for (JsonElement l : arr(e.getAsJsonObject(), "orderList")) total -= num(l.getAsJsonObject(), "couponAmount"); // the lines' red envelopes
            }
            int max = Math.min(r.user.get("score").getAsInt(), (int) (total * 10));
            return obj("data", obj("maxIntegral", max, "myIntegral", r.user.get("score").getAsInt(), "integralRatio", 0.01, "realOrderPrice", Math.max(0, total)));
        });
        on("cartOrder/commitOrderForCart", 'E', true, r -> {
            JsonArray nums = new JsonArray(), dm = new JsonArray();
            JsonObject addr = null;
            // The platform's deductible coupon (its currentPrice) and the points (discountInfo.score, 100 to the yuan) come off the orders in turn, as off the confirm page's total.
            int points = r.body.has("discountInfo") ? (int) num(r.body.getAsJsonObject("discountInfo"), "score") : 0;
            if (points < 0 || points > r.user.get("score").getAsInt()) throw new Fail("1", "积分不足");
            JsonObject platform = r.s("platformRebateCode").isEmpty() ? null : byKey(arr(r.user, "rebates"), "platformRebateCode", r.s("platformRebateCode"));
            double left = points / 100.0 + num(platform, "currentPrice");
            r.user.addProperty("score", r.user.get("score").getAsInt() - points);
            if (platform != null) platform.addProperty("status", 1);
            for (JsonElement e : r.a("parentOrderList")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "addressId").isEmpty()) addr = byKey(arr(r.user, "addresses"), "id", str(p, "addressId"));
                if (addr == null) addr = defaultAddress(r);
                // The confirm page sends its order model and the model's lines; a direct call may name shop and commodities.
                JsonObject model = str(p, "orderModelId").isEmpty() ? null : byKey(arr(r.user, "models"), "orderModelId", str(p, "orderModelId"));
                JsonObject s = find("shops", "id", model != null ? str(model, "shopId") : str(p, "shopId"));
                JsonArray sons = new JsonArray();
                double post = 0, off = 0;
                for (JsonElement so : p.getAsJsonArray("sonOrderList")) {
                    JsonObject d = so.getAsJsonObject();
                    if (!str(d, "couponCode").isEmpty()) { // a red envelope on the line: taken off the total and used up
                        JsonObject rb = byKey(arr(r.user, "rebates"), "couponCode", str(d, "couponCode"));
                        off += num(rb, "discount");
                        rb.addProperty("status", 1);
                    }
                    if (model != null) {
                        d = byKey(model.getAsJsonArray("ordeDetailModel"), "orderDetailModelId", str(d, "orderDetailModelId"));
                        removeWhere(arr(r.user, "cart"), "shopCartId", java.util.Collections.singleton(str(d, "shopCartId")));
                    }
                    JsonObject l = line(str(d, "commodityId"), str(d, "specId"), (int) Math.max(1, num(d, "num")));
                    if (model == null || !str(p, "addressId").isEmpty()) post = Math.max(post, num(l, "commodityPostage")); // the confirm page names an address when it sends by express
                    sons.add(obj("commodityPic", str(l, "commodityPic"), "commodityId", str(l, "commodityId"), "commodityName", str(l, "commodityName"), "specId", str(l, "specId"),
                            "commodityCurrentPrice", str(l, "commodityCurrentPrice"), "commodityOriginalPrice", str(l, "commodityOriginalPrice"), "num", (int) num(l, "num"),
                            "sonOrderId", id("so"), "sonOrderStatus", 0, "refundStatus", "0", "appealTimes", 0, "refundTimes", 0, "specColumnValues", l.get("specColumnValues")));
                }
                double total = Math.max(0, sum(sons) + post - off), cut = Math.min(left, total);
                total -= cut;
                left -= cut;
                String num = "O" + System.currentTimeMillis() % 100000000 + seq.incrementAndGet();
                JsonObject o = obj("orderId", num, "orderNum", num, "parentOrderStatus", "1", "shopId", str(s, "id"), "shopMid", str(s, "id"), "shopName", str(s, "name"),
                        "shopLogo", str(s, "logo"), "mallName", str(s, "mallName"), "brandName", str(s, "brandName"), "totalPrice", String.format("%.2f", total),
                        "originalTotalPrice", String.format("%.2f", total), "commodityPostage", String.valueOf(post), "comment", str(p, "comment"), "sonOrderList", sons,
                        "buyerNickName", str(r.user, "nickname"), "receiveType", "1", "guideType", 1, "shopNum", 1, "ifDeleteOrder", false, "isComment", "0",
                        "nextStatusTime", "", "commitOrderTime", now(), "payTime", "", "closeType", "", "closeReason", "", "ifOnDisplay", true);
                if (addr != null) for (String k : new String[]{"consignee", "phone", "address", "provinceName", "cityName", "districtName"}) o.addProperty(k, str(addr, k));
                front(arr(r.user, "orders"), o);
                nums.add(new JsonPrimitive(num));
            }
            Set<String> ids = new java.util.HashSet<>();
            for (JsonElement e : r.a("commodityCartIds")) ids.add(e.getAsString());
            removeWhere(arr(r.user, "cart"), "shopCartId", ids);
            return obj("data", obj("detailModelIds", dm, "parentOrderNumList", nums));
        });
        on("order/requestPayment", 'I', true, r -> {
            JsonArray nums = r.a("orderNums");
            double total = 0;
            for (JsonElement n : nums) {
                JsonObject o = order(r, n.getAsString());
                if (!"1".equals(str(o, "parentOrderStatus"))) throw new Fail("1", "订单状态已变化");
                total += num(o, "totalPrice");
                // Orders turn paid here at once when the static paid flag is set, and no charge is
                // made; otherwise they stay unpaid whatever the app does next.
                if (paid) { o.addProperty("parentOrderStatus", "2"); o.addProperty("payTime", now()); }
            }
            String html = "<html><body><script>AndroidWebAppInterface.HtmlNavigatePaySuccess(" + paid + ",'" + (paid ? "支付成功" : "未支付") + "');</script></body></html>";
            int type = r.i("paymentEventType", 1);
            return obj("type", type, "timestamp", System.currentTimeMillis(), "body", obj("orderNum", nums.size() > 0 ? nums.get(0).getAsString() : "", "title", "商城订单",
                    "totlePrice", String.format("%.2f", total), "sHtmlText", html, "request_token", "", "zhifubaoSign", type == 3 ? "sign-" + nums : "", "timestamp", "", "noncestr", "", "prepayid", "", "app_signature", ""));
        });
        on("cartOrder/checkOrderStatus", 'E', true, r -> {
            JsonArray closed = new JsonArray();
            for (JsonElement n : r.a("orderNums")) if ("5".equals(str(order(r, n.getAsString()), "parentOrderStatus"))) closed.add(n);
            return obj("status", closed.size() == 0 ? 0 : 1, "data", obj("closeOrderNums", closed));
        });
        on("cartOrder/getTransactionDetailForCart", 'E', true, r -> {
            JsonArray nums = r.a("orderNums"), guides = new JsonArray();
            JsonObject o = order(r, nums.get(0).getAsString());
            boolean ok = !"1".equals(str(o, "parentOrderStatus"));
            for (JsonElement g : where(all("guides"), "shopId", str(o, "shopId"))) guides.add(g);
            return obj("data", obj("consignee", str(o, "consignee"), "phone", str(o, "phone"), "address", str(o, "address"), "commitOrderTime", str(o, "commitOrderTime"),
                    "payTime", str(o, "payTime"), "provinceName", str(o, "provinceName"), "cityName", str(o, "cityName"), "districtName", str(o, "districtName"),
                    "integral", 0, "msg", ok ? "支付成功" : "未支付", "error", ok ? "" : "未支付", "url", "", "orderNums", nums, "transactionDetail", guides));
        });
        on("cartOrder/getMyOrderListForCart", 'E', true, r -> {
            // The list's status: 1 all, 2 to pay, 3 to ship or receive, 4 to evaluate, 5 finished.
            int st = Math.max(1, Math.min(5, r.i("status", 1)));
            String want = new String[]{"", "", "1", "23", "", "45"}[st];
            JsonArray out = new JsonArray();
            for (JsonElement e : orders(r, st == 4 ? "6" : "")) if (want.isEmpty() || want.contains(str(e.getAsJsonObject(), "parentOrderStatus"))) out.add(e);
            return data(r, out);
        });
        on("cartOrder/getMyOrderDetailForCart", 'E', true, r -> {
            JsonObject o = copy(order(r, r.s("orderNum", "orderId")));
            o.addProperty("parentOrderStatus", Integer.parseInt(str(o, "parentOrderStatus")));
            o.addProperty("isComment", "1".equals(str(o, "isComment")) ? 1 : 0);
            JsonArray ol = new JsonArray();
            ol.add(order(r, r.s("orderNum", "orderId")));
            o.add("orderList", ol);
            o.addProperty("payAmount", num(o, "totalPrice"));
            o.addProperty("realAmount", num(o, "totalPrice"));
            o.addProperty("commodityTotalPostage", num(o, "commodityPostage"));
            o.addProperty("ifDeleteOrder", "45".contains(str(o, "parentOrderStatus")));
            o.addProperty("totalCommodityNum", o.getAsJsonArray("sonOrderList").size());
            return obj("data", o);
        });
        on("cartOrder/orderCloseByBuyer", 'E', true, r -> {
            JsonObject o = order(r, r.s("orderNum", "orderId"));
            if (!"1".equals(str(o, "parentOrderStatus"))) throw new Fail("1", "订单无法关闭");
            o.addProperty("parentOrderStatus", "5");
            o.addProperty("closeType", "1");
            o.addProperty("closeReason", "买家取消");
            return null;
        });
        on("cartOrder/delOrderDetail", 'E', true, r -> {
            for (JsonElement n : r.a("closeOrderNums")) order(r, n.getAsString()).addProperty("ifDeleteOrder", true);
            return null;
        });
        on("order/confirmOrder", 'I', true, r -> {
            JsonObject o = order(r, r.s("orderNum", "orderId"));
            if (!"2".equals(str(o, "parentOrderStatus")) && !"3".equals(str(o, "parentOrderStatus"))) throw new Fail("1", "订单状态已变化");
            o.addProperty("parentOrderStatus", "4");
            o.addProperty("receiveTime", now());
            return "ok";
        });

        // cart (older API)
        on("commodity/showCartDetail", 'I', true, r -> obj("shoppingCartList", cart(r).getAsJsonObject("data").get("shoppingCartList")));
        on("commodity/changeCartCommodityCount", 'I', true, r -> {
            for (JsonElement e : arr(r.user, "cart")) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "commodityId").equals(r.s("commodityId")) && str(l, "specId").equals(r.s("specId"))) { l.addProperty("commodityCount", r.i("commodityCount", 1)); l.addProperty("num", r.i("commodityCount", 1)); }
            }
            return obj("commodityId", r.s("commodityId"), "specId", r.s("specId"), "commodityCount", r.i("commodityCount", 1));
        });
        on("commodity/commodityOffCart", 'I', true, r -> {
            JsonArray c = arr(r.user, "cart");
            for (int i = c.size() - 1; i >= 0; i--) if (str(c.get(i).getAsJsonObject(), "commodityId").equals(r.s("commodityId"))) c.remove(i);
            return "ok";
        });

        // after-sales
        on("afterSale/refundReasonType", 'I', true, r -> obj("list", look.get("refundReasons")));
        on("afterSale/refundType", 'I', true, r -> obj("list", look.get("refundTypes"), "textIdList", look.get("refundTypes")));
        on("order/expressList", 'I', true, r -> { r.first = 0; return list(r, "list", look.getAsJsonArray("expresses")); });
        on("afterSale/requestRefund", 'I', true, r -> {
            String rid = id("rf");
            JsonObject f = copy(r.body);
            f.remove("jsessionid");
            f.addProperty("refundId", rid);
            f.addProperty("refundStatus", "1");
            f.addProperty("requestTime", now());
            f.addProperty("refundTime", now());
            f.addProperty("refundTypeId", r.s("requestServeId"));
            for (JsonElement o : arr(r.user, "orders")) for (JsonElement s : o.getAsJsonObject().getAsJsonArray("sonOrderList"))
                if (str(s.getAsJsonObject(), "sonOrderId").equals(r.s("sonOrderId"))) {
                    s.getAsJsonObject().addProperty("refundStatus", "1");
                    s.getAsJsonObject().addProperty("sonOrderStatus", 1);
                    s.getAsJsonObject().addProperty("applicationId", rid);
                    f.addProperty("orderNum", str(o.getAsJsonObject(), "orderNum"));
                    f.addProperty("unitPrice", str(s.getAsJsonObject(), "commodityCurrentPrice"));
                    f.addProperty("quantity", str(s.getAsJsonObject(), "num"));
                    f.addProperty("commodityPostage", str(o.getAsJsonObject(), "commodityPostage"));
                }
            arr(r.user, "refunds").add(f);
            return obj("refundId", rid);
        });
        on("afterSale/refundDetail", 'I', true, r -> {
            // By the refund's id, or the newest refund of an order (RefundDetailActivity sends its orderNum).
            JsonObject f = null;
            for (JsonElement e : arr(r.user, "refunds")) {
                JsonObject x = e.getAsJsonObject();
                if (r.s("refundId").isEmpty() ? !r.s("orderNum").isEmpty() && r.s("orderNum").equals(str(x, "orderNum")) : r.s("refundId").equals(str(x, "refundId"))) f = x;
            }
            if (f == null) throw new Fail("1", "退款不存在");
            JsonObject o = copy(f);
            if (!str(f, "orderNum").isEmpty()) o.addProperty("parentOrderStatus", str(order(r, str(f, "orderNum")), "parentOrderStatus"));
            return o;
        });
        on("afterSale/updateRefundPic", 'I', true, r -> { byKey(arr(r.user, "refunds"), "refundId", r.s("refundId")).add("refundPicList", r.body.get("refundPicList")); return "ok"; });
        on("afterSale/updateExpressInfo", 'I', true, r -> {
            JsonObject f = byKey(arr(r.user, "refunds"), "refundId", r.s("refundId"));
            for (String k : new String[]{"expressBillId", "expressId", "expressName"}) f.addProperty(k, r.s(k));
            return "ok";
        });
        on("afterSale/cancelRefund", 'I', true, r -> {
            String rid = r.s("refundId", "refundDetailId", "id");
            byKey(arr(r.user, "refunds"), "refundId", rid).addProperty("refundStatus", "0");
            for (JsonElement o : arr(r.user, "orders")) for (JsonElement s : o.getAsJsonObject().getAsJsonArray("sonOrderList"))
                if (rid.equals(str(s.getAsJsonObject(), "applicationId"))) { s.getAsJsonObject().addProperty("refundStatus", "0"); s.getAsJsonObject().addProperty("sonOrderStatus", 0); }
            return "ok";
        });
        on("safeguard/requestSafeguard", 'I', true, r -> {
            String sid = id("sg");
            arr(r.user, "safeguards").add(obj("safeguardId", sid, "sonOrderId", r.s("sonOrderId"), "safeguardStatus", "1", "safeguardResult", "", "waitingTime", "3天",
                    "shopIM", new JsonArray(), "requestTime", now(), "officialTime", "", "safeguardEndTime", "", "officalDescribe", "", "safeguardPicList", new JsonArray(),
                    "safeguardComment", r.s("safeguardComment", "comment")));
            return obj("safeguardId", sid);
        });
        on("safeguard/safeguardInfo", 'I', true, r -> byKey(arr(r.user, "safeguards"), "safeguardId", r.s("safeguardId", "id")));
        on("safeguard/updateSafeguardPic", 'I', true, r -> { byKey(arr(r.user, "safeguards"), "safeguardId", r.s("safeguardId")).add("safeguardPicList", r.a("safeguardPicList")); return "ok"; });
        on("safeguard/cancelSafeguard", 'I', true, r -> { byKey(arr(r.user, "safeguards"), "safeguardId", r.s("safeguardId", "id")).addProperty("safeguardStatus", "0"); return "ok"; });

        // addresses
        on("address/addressList", 'I', true, r -> list(r, "list", arr(r.user, "addresses")));
        on("address/defaultAddress", 'I', true, r -> {
            JsonObject a = defaultAddress(r);
            if (a == null) throw new Fail("1", "暂无收货地址");
            JsonObject c = copy(a);
            c.addProperty("defaultStatus", 1);
            return c;
        });
        on("address/operateAddress", 'I', true, r -> {
            JsonArray a = arr(r.user, "addresses");
            String id = r.s("id");
            // The list's delete sends the id alone (ManageAddressAdapter.requestDelete); an edit sends the address with it.
            Set<String> fields = new java.util.HashSet<>();
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getKey().equals("id") && !e.getKey().equals("jsessionid")) fields.add(e.getKey());
            if (!id.isEmpty() && fields.isEmpty()) { byKey(a, "id", id); removeWhere(a, "id", java.util.Collections.singleton(id)); return "ok"; }
            JsonObject ad = id.isEmpty() ? new JsonObject() : byKey(a, "id", id);
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getKey().equals("jsessionid")) ad.add(e.getKey(), e.getValue());
            if (id.isEmpty()) { ad.addProperty("id", id("ad")); a.add(ad); }
            if (a.size() == 1 || "1".equals(str(ad, "status"))) for (JsonElement e : a) { e.getAsJsonObject().addProperty("status", e == ad ? "1" : "0"); e.getAsJsonObject().addProperty("defaultStatus", e == ad ? "1" : "0"); }
            return str(ad, "id");
        });
        on("address/setDefaultAddress", 'I', true, r -> {
            JsonObject d = byKey(arr(r.user, "addresses"), "id", r.s("id", "addressId"));
            for (JsonElement e : arr(r.user, "addresses")) { e.getAsJsonObject().addProperty("status", e == d ? "1" : "0"); e.getAsJsonObject().addProperty("defaultStatus", e == d ? "1" : "0"); }
            return "ok";
        });

        // favourites (v5)
        on("v5/user/collectionMall", 'M', true, fav("mall"));
        on("v5/user/collectionShop", 'M', true, fav("shop"));
        on("v5/user/collectionContent", 'M', true, fav("content"));
        on("v5/user/collectionActivities", 'M', true, fav("coupon"));
        on("v5/user/collectionsList", 'M', true, r -> {
            JsonArray a = favList(r, "mall", "malls", "id");
            a.addAll(favList(r, "shop", "shops", "id"));
            return page(r, a);
        });
        on("v5/user/collectionActivitiesList", 'M', true, r -> page(r, favList(r, "coupon", "coupons", "id")));
        on("v5/user/collectionContentList", 'M', true, r -> page(r, favList(r, "content", "articles", "id")));
        on("v5/groupon/getFav", 'M', false, r -> obj("isFav", r.user != null && has(favs(r.user, "coupon"), r.s("grouponId"))));
        on("v5_1/advertisement/getconfav", 'M', false, r -> r.user != null && has(favs(r.user, "content"), r.s("contentId")) ? "1" : "0");

        // comments on malls and shops
        on("v5/user/commentList", 'M', false, r -> page(r, where(arr(db, "comments"), "targetId", r.s("id", "shopId", "mallId"))));
        on("v5/user/comments", 'M', true, r -> page(r, where(arr(db, "comments"), "userId", str(r.user, "userId"))));
        on("v5/user/addComments", 'M', true, r -> {
            JsonObject c = obj("id", id("cm"), "targetId", r.s("id", "shopId", "mallId"), "type", r.s("objects", "type"), "title", r.s("title", "name"), "content", dec(r.s("content")),
                    "rank", r.i("rank", 0), "userId", str(r.user, "userId"), "nickname", str(r.user, "nickname"), "userName", str(r.user, "nickname"),
                    "userAvatar", str(r.user, "headImg"), "createdTime", now());
            front(arr(db, "comments"), c);
            return null;
        });

        // coupons and red envelopes
        on("coupon/couponDetailList", 'U', false, r -> list(r, "list", all("coupons")));
        on("search/activitySearch", 'I', false, r -> {
            // from is the page, counted from 0 (CouponController); requiredCoupon is a couponTypes entry's type, which
            // names the grouponStyle it shows ("1", all, names none).
            r.pageKey = "from";
            r.first = 0;
            JsonArray a = search(where(all("coupons"), "mallId", r.s("mall_id")), r.s("keyword"), "title", "mallName");
            for (JsonElement t : look.getAsJsonArray("couponTypes"))
                if (str(t.getAsJsonObject(), "type").equals(r.s("requiredCoupon"))) a = where(a, "grouponStyle", str(t.getAsJsonObject(), "grouponStyle"));
            String cat = r.s("cat_id");
            if (!cat.isEmpty() && !"all".equals(cat)) {
                JsonArray in = new JsonArray();
                for (JsonElement e : a) if (arr(e.getAsJsonObject(), "categoryIds").contains(new JsonPrimitive(cat))) in.add(e);
                a = in;
            }
            return list(r, "result", sorted(r, inZone(r, a, r.s("zone_id")), "activity", r.s("sort")));
        });
        on("search/activityDetail", 'I', false, r -> {
            JsonObject c = withFav(r, find("coupons", "id", r.s("id", "couponId")), "coupon", "id");
            JsonArray others = new JsonArray();
            for (JsonElement e : all("coupons")) if (e.getAsJsonObject() != find("coupons", "id", str(c, "id"))) others.add(e);
            return obj("meta", obj("status", 0), "result", c, "other_activities", others, "apply_shops", where(all("malls"), "id", str(c, "mallId")));
        });
        on("activity/vistedNum", 'M', false, r -> {
            JsonObject c = find("coupons", "id", r.s("id"));
            c.addProperty("vistedNum", c.get("vistedNum").getAsInt() + 1);
            return obj("vistedNum", c.get("vistedNum").getAsInt());
        });
        on("v5/activity/getCouponMallList", 'E', false, r -> {
            // MyCouponDetailFragment reads a mall's name as its title.
            JsonArray out = new JsonArray();
            for (JsonElement e : where(all("malls"), "id", str(find("coupons", "id", r.s("couponId")), "mallId"))) {
                JsonObject m = copy(e.getAsJsonObject());
                m.addProperty("title", str(m, "name"));
                out.add(m);
            }
            return data(r, out);
        });
        on("coupon/receive/receiveCoupon", 'I', true, r -> {
            JsonObject c = find("rebates", "id", r.s("couponId"));
            for (JsonElement e : arr(r.user, "rebates")) if (str(e.getAsJsonObject(), "id").equals(str(c, "id"))) throw new Fail("1", "已领取过该红包");
            arr(r.user, "rebates").add(copy(c));
            return "03";
        });
        H myRebates = r -> {
            int st = r.i("status", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "rebates")) if (st < 0 || (st == 1) == (e.getAsJsonObject().get("status").getAsInt() == 0)) out.add(e);
            return out;
        };
        on("coupon/myCouponList", 'I', true, r -> { r.first = 0; return list(r, "myCouponList", (JsonArray) myRebates.on(r)); });
        on("rebate/myRebateList", 'E', true, r -> data(r, (JsonArray) myRebates.on(r)));
        on("coupon/getNoUsedRedEnvelopeList", 'E', true, r -> data(r, where(arr(r.user, "rebates"), "status", "0")));
        on("coupon/getCouponDetail", 'I', true, r -> byKey(arr(r.user, "rebates"), "couponCode", r.s("couponCode")));
        on("rebate/myRebateDetail", 'E', true, r -> {
            JsonObject d = copy(byKey(arr(r.user, "rebates"), "platformRebateCode", r.s("platformRebateCode")));
            d.add("commodityList", all("commodities"));
            return obj("data", d);
        });
        on("rebate/deleteMyRebate", 'E', true, r -> { removeWhere(arr(r.user, "rebates"), "platformRebateCode", java.util.Collections.singleton(r.s("platformRebateCode"))); return null; });
        on("coupon/getCommodityListByRedEnvelope", 'E', false, r -> obj("data", obj("commodityList", page(r, all("commodities")))));
        on("coupon/getCashCouponListByRedEnvelope", 'E', false, r -> obj("data", obj("cashCouponList", page(r, all("coupons")))));
        on("coupon/getOrderUseOrUnUsedRedEnvelopeList", 'E', true, r -> obj("data", obj("canUsedRedList", where(arr(r.user, "rebates"), "status", "0"), "notUsedRedList", new JsonArray())));
        H usable = r -> {
            JsonArray av = new JsonArray();
            for (JsonElement e : where(arr(r.user, "rebates"), "status", "0")) av.add(e);
            return obj("data", obj("available", av, "unAvailable", new JsonArray()), "page", obj("totalPage", 1, "pageSize", 10, "currentPage", 1, "totalCount", av.size()));
        };
        on("rebate/myRebateListByCommodityForCart", 'E', true, usable);
        on("rebate/myRebateListByCoupon", 'E', true, usable);
        on("coupon/getCommodityCouponList", 'I', true, r -> obj("productList", arr(r.user, "rebates"), "allList", all("rebates")));
        on("coupon/msg/getMaxIntegral", 'E', true, r -> Math.min(r.user.get("score").getAsInt(), (int) (num(r.body, "unitPrice") * num(r.body, "num") * 10)));

        // group-coupon orders
        on("v5/order/submitOrder", 'M', true, r -> {
            JsonObject c = find("coupons", "id", r.s("grouponId"));
            return obj("grouponId", str(c, "id"), "title", str(c, "title"), "unit_price", str(c, "currPrice"), "limit_num", str(c, "userQuota"),
                    "rest_amount", str(c, "restAmount"), "groupon_num", 1, "dailyBuyCount", 0, "afterSaleService", new String[]{"1", "1", "0", "0"}, "phone", str(r.user, "phone"),
                    "defaultIntegral", r.user.get("score").getAsInt());
        });
        on("v5/order/orderPay", 'M', true, r -> {
            // The points the buyer spends (discountInfo.score, 100 to the yuan, at most what getMaxIntegral allows) come off the total.
            JsonObject m = r.a("orderMaps").size() > 0 ? r.a("orderMaps").get(0).getAsJsonObject() : r.body;
            JsonObject c = find("coupons", "id", str(m, "grouponId").isEmpty() ? r.s("grouponId", "couponId", "id") : str(m, "grouponId"));
            int n = Math.max(1, (int) num(m, "number") > 0 ? (int) num(m, "number") : r.i("number", r.i("num", 1)));
            double price = num(c, "currPrice");
            int points = r.body.has("discountInfo") ? (int) num(r.body.getAsJsonObject("discountInfo"), "score") : 0;
            if (points < 0 || points > r.user.get("score").getAsInt() || points > price * n * 10) throw new Fail("1", "积分不足");
            r.user.addProperty("score", r.user.get("score").getAsInt() - points);
            double total = price * n - points / 100.0;
            String oid = id("CO");
            JsonObject o = obj("orderId", oid, "grouponId", str(c, "id"), "title", str(c, "title"), "number", n, "unit_price", price, "totalCost", total, "score", points,
                    "phone", str(r.user, "phone"), "status", "0", "displayStauts", 0, "orderTime", now(), "payTime", "", "thumbnail", str(c, "pic"),
                    "notOutCodeFlag", !c.get("outputCoupon").getAsBoolean(),
                    "detailList", new JsonObject[]{obj("itemName", str(c, "title"), "orderNum", n, "orderPrice", total, "outDateFlag", 0,
                            "thumbnail", str(c, "pic"), "orderDetailId", seq.incrementAndGet(), "myActivityList", new JsonArray())});
            if (paid) couponPaid(o);
            front(arr(r.user, "couponOrders"), o);
            r.top.addProperty("payDownTime", "1800");
            JsonArray a = new JsonArray();
            a.add(couponOrder(o));
            return a;
        });
        on("v5/order/payedOrder", 'M', true, r -> {
            JsonArray a = new JsonArray();
            a.add(couponOrder(byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderId"))));
            return a;
        });
        on("coupon/order/paySign", 'M', true, r -> {
            JsonObject o = byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderNo"));
            if (paid && "0".equals(str(o, "status"))) couponPaid(o);
            return obj("type", r.i("payType", 1), "body", obj("zhifubaoSign", r.i("payType", 1) == 3 ? "sign-" + str(o, "orderId") : "", "orderNum", str(o, "orderId"), "title", str(o, "title"), "totlePrice", str(o, "totalCost"),
                    "sHtmlText", "<html><body><script>AndroidWebAppInterface.HtmlNavigatePaySuccess(" + paid + ",'" + (paid ? "支付成功" : "未支付") + "');</script></body></html>",
                    "app_signature", "", "prepayid", "", "timestamp", "", "noncestr", ""));
        });
        on("v5/order/paySuccess", 'M', true, r -> {
            // errno "0": the order is paid and within its limits (OrderPaySuccessCallback opens the success screen).
            JsonObject o = byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderId"));
            if ("0".equals(str(o, "status"))) throw new Fail("1", "订单未支付");
            r.top.addProperty("errno", "0");
            JsonArray a = new JsonArray();
            a.add(obj("number", o.get("number"), "groupon_name", str(o, "title"), "score", o.get("score")));
            return a;
        });
        on("v5/myorder/list", 'M', true, r -> {
            // tradeStatus: 4 all, 0 unpaid, 2 with codes unspent, 3 with codes refunded; a code's status: 0 unspent, 2 refunding.
            String st = r.s("tradeStatus");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(r.user, "couponOrders")) {
                JsonObject o = copy(e.getAsJsonObject());
                int[] n = new int[5];
                for (JsonElement x : codes(o)) n[Math.min(4, x.getAsJsonObject().get("status").getAsInt())]++;
                boolean unpaid = "0".equals(str(o, "status"));
                if ("0".equals(st) ? !unpaid : "2".equals(st) ? n[0] == 0 : "3".equals(st) && n[2] + n[3] == 0) continue;
                // displayNum: the label of a paid order's row, by how many of its codes are unspent, refunding or refunded.
                if (!unpaid) o.addProperty("displayNum", n[0] > 0 ? "未消费：" + n[0] : n[2] > 0 ? "退款中：" + n[2] : n[3] > 0 ? "已退款：" + n[3] : "已消费");
                out.add(o);
            }
            return page(r, out);
        });
        on("v5/myorder/del", 'M', true, r -> { removeWhere(arr(r.user, "couponOrders"), "orderId", new java.util.HashSet<>(java.util.Arrays.asList(r.s("orderIdstr").split(",")))); return null; });
        on("v5/activity/myCouponDetail", 'E', true, r -> {
            JsonObject o = byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderId")), c = find("coupons", "id", str(o, "grouponId"));
            JsonArray codes = new JsonArray(), open = new JsonArray(), groups = new JsonArray();
            int unused = 0;
            for (JsonElement e : codes(o)) {
                JsonObject a = e.getAsJsonObject(), code = obj("activitiesId", str(a, "activitiesId"), "title", str(c, "title"), "thumbnail", str(c, "pic"),
                        "activityCode", str(a, "activityCode"), "status", a.get("status"), "unit_price", num(c, "currPrice"), "couponShowType", "0");
                codes.add(code);
                if (a.get("status").getAsInt() == 0) unused++;
                if (!a.has("refundId")) { open.add(code); continue; }
                JsonObject g = null;
                for (JsonElement x : groups) if (str(x.getAsJsonObject(), "refundId").equals(str(a, "refundId"))) g = x.getAsJsonObject();
                if (g == null) groups.add(g = obj("refundId", str(a, "refundId"), "refundList", new JsonArray()));
                g.getAsJsonArray("refundList").add(code);
            }
            return obj("data", obj("id", str(o, "orderId"), "couponId", str(c, "id"), "title", str(c, "title"), "thumbnail", str(c, "pic"),
                    "startTime", str(c, "startTime") + " 00:00:00", "endTime", str(c, "endTime") + " 23:59:59", "useLimit", "", "useWay", str(c, "useMode"),
                    "ticketTotalNumber", o.get("number"), "buyedNum", o.get("number"), "num", o.get("number"), "orderPrice", o.get("totalCost"),
                    "grouponPrice", num(c, "currPrice"), "currentPrice", num(c, "currPrice"), "telephone", "021-60000001", "myActivityList", codes, "unRefundActivityList", open, "refundActivityList", groups, "unUsered", unused,
                    "afterSaleService", new String[]{"1", "1", "0", "0"}));
        });
        on("v5_1/home/maxRefundAmount", 'M', true, r -> {
            JsonObject o = byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderId"));
            return obj("maxRefundAmount", num(o, "totalCost") / Math.max(1, o.get("number").getAsInt()) * r.i("number", 1));
        });
        on("v5_1/home/refund", 'M', true, r -> {
            // Refunds the number of unspent codes asked for; the order is refunding once none is left unspent.
            JsonObject o = byKey(arr(r.user, "couponOrders"), "orderId", r.s("orderId"));
            int n = r.i("number", 1);
            JsonArray unspent = where(codes(o), "status", "0"), refunded = new JsonArray();
            if (n < 1 || unspent.size() < n) throw new Fail("1", "可退数量不足");
            String rid = id("rf");
            for (int i = 0; i < n; i++) {
                JsonObject a = unspent.get(i).getAsJsonObject();
                a.addProperty("status", 2);
                a.addProperty("refundId", rid);
                refunded.add(a.get("activityCode"));
            }
            if (unspent.size() == n) o.addProperty("status", "2");
            arr(o, "refunds").add(obj("refundId", rid, "refundNum", n, "refundAmount", String.format("%.2f", num(o, "totalCost") / o.get("number").getAsInt() * n),
                    "couponCodeList", refunded, "payChannel", "原路退回", "detailList", new JsonObject[]{obj("stage", "申请退款", "status", 1, "timestamp", now(), "message", r.s("refundReason")),
                    obj("stage", "退款到账", "status", 0, "timestamp", "")}));
            r.meta.addProperty("refundId", rid);
            return null;
        });
        on("v5_1/home/getRefundDetail", 'E', true, r -> {
            for (JsonElement e : arr(r.user, "couponOrders")) for (JsonElement f : arr(e.getAsJsonObject(), "refunds"))
                if (str(f.getAsJsonObject(), "refundId").equals(r.s("refundId", "id"))) return obj("data", f);
            throw new Fail("1", "退款不存在");
        });

        // articles and votes
        // The recommendation feed: the articles and the same-city activities, of one category (a catId of v5/home/category) or of all.
        on("v5/home/index", 'M', false, r -> {
            JsonArray a = new JsonArray();
            a.addAll(all("articles"));
            for (JsonElement e : all("samecity")) a.add(obj("id", str(e.getAsJsonObject(), "id"), "title", str(e.getAsJsonObject(), "title"), "picUrl", str(e.getAsJsonObject(), "pic"),
                    "type", "sameCity", "category", "同城活动", "address", str(e.getAsJsonObject(), "meetAddr")));
            return page(r, "all".equals(r.s("category")) ? a : where(a, "category", r.s("category")));
        });
        on("v5/home/getArticleInfo", 'M', false, r -> {
            JsonArray a = new JsonArray();
            a.add(withFav(r, find("articles", "id", r.s("articleId")), "content", "id"));
            return a;
        });
        on("v5/recommend/activity", 'M', false, r -> withFav(r, find("articles", "id", r.s("id")), "content", "id"));
        on("recommend/updateShareNum", 'M', false, r -> null);
        H votes = r -> {
            JsonObject a = find("articles", "id", r.s("contentId")), voted = r.user == null ? new JsonObject() : arr0(r.user, "voted");
            if (!r.s("voteId").isEmpty()) {
                if (r.user == null) throw new Fail("21", "请先登录");
                if (voted.has(str(a, "id"))) throw new Fail("1", "已投过票");
                JsonObject v = byKey(a.getAsJsonArray("votes"), "id", r.s("voteId"));
                v.addProperty("number", v.get("number").getAsInt() + 1);
                voted.addProperty(str(a, "id"), r.s("voteId"));
            }
            int t = 0;
            for (JsonElement v : a.getAsJsonArray("votes")) t += v.getAsJsonObject().get("number").getAsInt();
            return obj("title", str(a, "title"), "votes", a.get("votes"), "isVote", voted.has(str(a, "id")), "voteId", str(voted, str(a, "id")), "total", t);
        };
        on("v5/vote/getVotes", 'M', false, votes);
        on("v5/vote/postVote", 'M', false, votes);

        // same-city activities
        on("v5/samecity/detail", 'M', false, r -> {
            JsonObject s = copy(find("samecity", "id", r.s("sameCityId")));
            JsonObject mine = r.user == null ? null : apply(r, str(s, "id"));
            s.addProperty("alreadyApply", mine != null);
            s.addProperty("userApplyNum", mine == null ? 0 : mine.get("applyNum").getAsInt());
            // The app reads phone only to fill the change-apply form: the phone the account applied with.
            if (mine != null) s.addProperty("phone", str(mine, "tel"));
            r.top.add("data", s);
            return null;
        });
        on("v5/samecity/apply", 'M', true, r -> {
            JsonObject s = find("samecity", "id", r.s("sameCityId"));
            if (apply(r, str(s, "id")) != null) throw new Fail("1", "已报名");
            int n = Math.max(1, r.i("applyNum", 1));
            arr(r.user, "applies").add(obj("sameCityId", str(s, "id"), "title", str(s, "title"), "tel", r.s("tel"), "applyNum", n, "pic", str(s, "pic"), "actionTime", str(s, "actionTime"),
                    "userId", str(r.user, "userId"), "nickname", str(r.user, "nickname"), "headImg", str(r.user, "headImg")));
            s.addProperty("applyNum", s.get("applyNum").getAsInt() + n);
            return null;
        });
        on("v5/samecity/modifyApply", 'M', true, r -> {
            JsonObject a = apply(r, r.s("sameCityId"));
            if (a == null) throw new Fail("1", "未报名");
            a.addProperty("tel", r.s("tel"));
            a.addProperty("applyNum", Math.max(1, r.i("applyNum", 1)));
            return null;
        });
        on("v5/samecity/cancel", 'M', true, r -> { removeWhere(arr(r.user, "applies"), "sameCityId", java.util.Collections.singleton(r.s("sameCityId"))); return null; });
        on("v5/samecity/mineApplys", 'M', true, r -> {
            // Each activity the account applied to, in the fields of the app's row (MyActivities); status 1 is an ended one.
            JsonArray a = new JsonArray();
            for (JsonElement e : arr(r.user, "applies")) {
                JsonObject s = find("samecity", "id", str(e.getAsJsonObject(), "sameCityId"));
                a.add(obj("sameCityId", str(s, "id"), "title", str(s, "title"), "activityDate", str(s, "actionTime"), "activityAddress", str(s, "meetAddr"),
                        "picUrl", str(s, "pic"), "activityStatus", s.get("contentStatus")));
            }
            return page(r, a);
        });
        on("v5/samecity/alreadyApplyUsers", 'M', false, r -> {
            JsonArray a = new JsonArray();
            // Each applicant in the fields of the app's Customer.
            for (JsonObject u : users.values()) for (JsonElement e : arr(u, "applies"))
                if (str(e.getAsJsonObject(), "sameCityId").equals(r.s("sameCityId"))) a.add(obj("name", str(u, "nickname"), "logo", str(u, "headImg")));
            JsonArray p = page(r, a);
            r.top.add("data", p);
            return p;
        });

        // lives, buyers, guides
        on("live/liveSearch", 'E', false, r -> {
            // "from" is the page, counted from 1 (MallLiveListController), and locId the mall.
            r.pageKey = "from";
            return data(r, lives(sorted(r, search(where(all("lives"), "mallId", r.s("locId")), r.s("keyword"), "liveName", "liveAddress"), "live", r.s("sort"))));
        });
        on("live/liveDetail", 'E', false, r -> {
            JsonArray l = new JsonArray();
            l.add(find("lives", "liveId", r.s("liveId")));
            JsonObject d = lives(l).get(0).getAsJsonObject();
            d.addProperty("ifAttention", r.user != null && has(favs(r.user, "buyer"), str(d, "bullId")) ? "1" : "0");
            return obj("data", d);
        });
        on("bull/getBullDetail", 'E', false, r -> {
            JsonObject b = find("buyers", "bullId", r.s("bullId"));
            boolean f = r.user != null && has(favs(r.user, "buyer"), str(b, "bullId"));
            JsonObject d = obj("bullId", str(b, "bullId"), "bullNickName", str(b, "userNickName"), "bullLogo", str(b, "bullLogo"), "bullImId", str(b, "bullImId"),
                    "bullIntroduction", str(b, "userDesc"), "bullGrade", b.get("bullGrade"), "liveCount", String.valueOf(where(all("lives"), "bullId", str(b, "bullId")).size()),
                    "commodityCount", String.valueOf(where(all("commodities"), "bullId", str(b, "bullId")).size()), "ifAttention", f ? "1" : "0");
            r.top.add("info", d); // the commodity page reads the buyer as info, the buyer page as result.data
            return obj("data", d);
        });
        on("bull/getBullLiveList", 'E', false, r -> data(r, lives(where(all("lives"), "bullId", r.s("bullId")))));
        on("buyer/buyerList", 'E', false, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : all("buyers")) a.add(withFav(r, e.getAsJsonObject(), "buyer", "bullId"));
            for (JsonElement e : a) e.getAsJsonObject().addProperty("isFans", e.getAsJsonObject().get("isFav").getAsBoolean());
            r.first = 0;
            return data(r, a);
        });
        on("buyer/becomeFans", 'E', true, r -> toggle(r, "buyer", r.s("userId", "bullId"), true));
        on("buyer/cancelFans", 'E', true, r -> toggle(r, "buyer", r.s("userId", "bullId"), false));
        // An account's exclusive guides are its own list of guide ids; "belong" says whether a guide is one of them.
        on("exclusiveGuide/getExclusiveGuideList", 'I', false, r -> {
            r.first = 0;
            JsonArray mine = new JsonArray();
            if (r.user != null) for (JsonElement id : arr(r.user, "guides")) mine.add(guide(r, find("guides", "id", id.getAsString())));
            return list(r, "list", mine);
        });
        on("exclusiveGuide/getUserInfoList", 'I', false, r -> {
            r.first = 0;
            JsonArray a = new JsonArray();
            for (JsonElement e : where(all("guides"), "shopMid", r.s("shopMId"))) a.add(guide(r, e.getAsJsonObject()));
            return list(r, "list", a);
        });
        on("exclusiveGuide/getExclusiveGuideInfo", 'I', false, r -> guide(r, find("guides", "id", r.s("id", "guideId", "userId"))));
        on("exclusiveGuide/getIMFriendInfo", 'I', false, r -> {
            for (JsonElement e : all("guides")) if (str(e.getAsJsonObject(), "imId").equals(r.s("imId", "id"))) return guide(r, e.getAsJsonObject());
            return guide(r, find("guides", "id", r.s("id", "userId")));
        });
        on("customMessage/getExclusiveGuide", 'I', false, r -> {
            if (r.user != null) for (JsonElement id : arr(r.user, "guides")) {
                JsonObject g = find("guides", "id", id.getAsString());
                if (r.s("shopMId").isEmpty() || r.s("shopMId").equals(str(g, "shopMId"))) return guide(r, g);
            }
            throw new Fail("1", "暂无专属导购");
        });
        on("exclusiveGuide/guideAssociated", 'I', true, r -> {
            JsonObject g = find("guides", "id", r.s("guideId", "userId", "id"));
            mark(arr(r.user, "guides"), str(g, "id"), true);
            return guide(r, g);
        });
        on("exclusiveGuide/cancelExclusiveGuide", 'I', true, r -> {
            mark(arr(r.user, "guides"), str(find("guides", "id", r.s("userId", "guideId", "id")), "id"), false);
            return "ok";
        });
        on("exclusiveGuide/saveUserGuideChat", 'E', true, r -> null);
        on("customer/malllifeCreateCustomer", 'I', true, r -> "ok");
        on("v5_1/notification/getActNotification", 'M', false, r -> new JsonArray());
        // the same answers under the older (v5) paths
        for (String[] a : new String[][]{{"j_spring_security_logout", "v5/user/logout"}, {"v5_1/appVersion/getVersionUpdate", "rmmm/appVersion/ifUpdate"},
                {"v5/activity/detail", "search/activityDetail"}, {"v5/myorder/info", "v5/activity/myCouponDetail"}}) routes.put(a[0], routes.get(a[1]));
        on("v5_1/advertisement/getAdvertisements", 'M', false, r -> home.get("banner"));
    }

    /** Lives as LiveDetailActivity reads them: begin, end and the server's time in epoch milliseconds; status 0 coming, 1 on, 2 ended. */
    private JsonArray lives(JsonArray a) throws Exception {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : a) {
            JsonObject l = copy(e.getAsJsonObject());
            long begin = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(l, "beginTime")).getTime(), end = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str(l, "endTime")).getTime();
            l.addProperty("beginTime", String.valueOf(begin));
            l.addProperty("endTime", String.valueOf(end));
            l.addProperty("systemTime", String.valueOf(now));
            l.addProperty("status", now < begin ? "0" : now < end ? "1" : "2");
            out.add(l);
        }
        return out;
    }

    private JsonObject guide(Req r, JsonObject g) {
        JsonObject c = copy(g);
        c.addProperty("belong", r.user != null && has(arr(r.user, "guides"), str(g, "id")));
        return c;
    }

    private JsonObject apply(Req r, String sameCityId) {
        for (JsonElement e : arr(r.user, "applies")) if (str(e.getAsJsonObject(), "sameCityId").equals(sameCityId)) return e.getAsJsonObject();
        return null;
    }
}
