// Stand-in for the shipper app's backend, for tests and local runs (never shipped in the app).
// Speaks the app's wire conventions: every call is POST <base>/<path> with form fields
// (application/x-www-form-urlencoded, UTF-8) and answers {"code":0,"msg":"…","data":…,"pages":N};
// code 0 = success, 1 = business case the app tests for, 2 = any other failure (msg is toasted).
// State lives in memory and is seeded from stubs/server/seed.json. SMS cannot be sent, so issued
// captchas are printed on the console and readable through captchaFor(phone).
// Area handlers live beside this file (Shops, Goods, Waybills, Wallet, Cards, Subscribe, Mine,
// Messages), each registering its paths from here. The logistics side (quoting, assigning drivers,
// audits) is not part of the app: tests drive it through the public operator methods below.
// Uploaded files are kept in memory and served back at <base>files/<name>.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One endpoint: form fields in, data out (a Page for paged lists); throw Fail to answer an error. */
    interface Endpoint { Object call(Req r); }

    /** An error reply: non-zero code plus the message the app toasts. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One page of a list plus the total page count (envelope field "pages"). */
    record Page(List<?> rows, int pages) {}

    static final class Region { String id, parentId, name, longitude, latitude; }

    static final class User {
        String id, phone, openid, nickname, headimgurl, deviceToken;
        String newPhone;  // asked for by editUserPhone; the next verifyCaptcha for it drops it, and moves here if its code passes
        String longitude, latitude, positionAddress, positionTime;
        String realName = "", headUrl = "", headIdCardUrl, crtTime;
        int role = 1;  // 1 normal, 2 car owner, 3 logistics company
        // audit states: "0" approved, "1" rejected, "2" pending, "" never applied
        String idCardAuditState = "", enterpriseAuditState = "", carAuditState = "", shopAuditState = "";
        String idCardNo, idCardUrl, idCardUrlVersa;
        String enterpriseName, enterpriseDuty, enterpriseAddress, enterpriseCertificate, enterpriseBackdrop, enterpriseCard;
        String cityId, cityName, address;
        String payPassword;
        double availableAmount, processAmount;
        String ship, carPhone, vehicleBrandModel, maxLoadWeight, plateNum, vehicleType, vehicleLength, carPhotos;
        int empty = 1, backhaul = 1, whirl = 1;  // car state switches, 0 = on
    }

    static final String SEED = "stubs/server/seed.json";
    /** Whole numbers go out without ".0" (12 not 12.0), as the app shows money fields as text. */
    private static final JsonSerializer<Double> PLAIN = (v, t, c) ->
            new JsonPrimitive(new BigDecimal(BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()));
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, PLAIN).registerTypeAdapter(double.class, PLAIN).create();

    private final HttpServer http;
    private final String basePath;
    private final Map<String, Endpoint> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    // seed tables
    private final List<Region> regions;
    private final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    private final List<Row> seedParks;
    // live state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();  // token -> userId
    private final Map<String, String> captchas = new HashMap<>();  // phone -> last code issued
    private final Map<String, String> scanLogins = new HashMap<>(); // scan-login id -> confirming userId
    private final Map<String, byte[]> uploads = new HashMap<>();   // stored name -> file
    private int lastUserId = 0;
    final JsonObject config;
    // areas
    final Messages messages;
    final Shops shops;
    final Goods goods;
    final Waybills waybills;
    final Wallet wallet;
    final Cards cards;
    final Subscribe subscribe;
    final Mine mine;

    public StubServer(int port) { this(port, "/"); }

    /** basePath: the path part of the app's base URL ("/" when the paths hang off the root). */
    public StubServer(int port, String basePath) {
        JsonObject seed;
        try {
            seed = GSON.fromJson(Files.readString(Path.of(SEED)), JsonObject.class);
            regions = Arrays.asList(GSON.fromJson(seed.get("regions"), Region[].class));
            seed.getAsJsonArray("agreements").forEach(a -> agreements.put(a.getAsJsonObject().get("id").getAsString(), a.getAsJsonObject()));
            for (User u : GSON.fromJson(seed.get("users"), User[].class)) {
                users.put(u.id, u);
                lastUserId = Math.max(lastUserId, Integer.parseInt(u.id));
            }
            config = seed.getAsJsonObject("config");
            seedParks = Arrays.asList(GSON.fromJson(seed.get("parks"), Row[].class));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
        this.basePath = basePath.endsWith("/") ? basePath : basePath + "/";
        http.createContext(this.basePath, this::handle);

        // Routing table: path -> endpoint.
        routes.put("auth/getCaptcha", this::getCaptcha);
        routes.put("auth/verifyCaptcha", this::verifyCaptcha);
        routes.put("auth/wxloginByOpenId", this::wxloginByOpenId);
        routes.put("auth/wxloginInfo", this::wxloginInfo);
        routes.put("baseAgreement/getInfo", this::agreement);
        routes.put("provinces/getAreaPage", this::areaPage);
        routes.put("provinces/getAreaList", r -> regions);
        routes.put("provinces/getCityList", this::cityList);
        routes.put("provinces/getCityListByProvinceId", this::cityListByProvince);
        routes.put("provinces/getAreaListByName", this::areaListByName);
        routes.put("baseCity/getPageByPidName", this::parks);
        routes.put("baseUserPosition/PositionUserAdd", this::positionUserAdd);
        routes.put("auth/updataScanVerifyInfo", this::scanVerify);
        routes.put("api/upload/fileupload", this::upload);

        messages = new Messages(this, seed);
        shops = new Shops(this, seed);
        goods = new Goods(this, seed);
        waybills = new Waybills(this, seed);
        wallet = new Wallet(this, seed);
        cards = new Cards(this, seed);
        subscribe = new Subscribe(this, seed);
        mine = new Mine(this, seed);
    }

    /** Registers an area's endpoint. */
    void on(String path, Endpoint e) { routes.put(path, e); }

    public void start() {
        http.start();
        System.out.println("[stub] listening on http://127.0.0.1:" + port() + basePath);
    }

    public void stop() { http.stop(0); }

    /** The bound port (useful when constructed with port 0). */
    public int port() { return http.getAddress().getPort(); }

    /** Last SMS code issued for phone and not yet used, or null. */
    public synchronized String captchaFor(String phone) { return captchas.get(phone); }

    /** The position phone's user last reported, "longitude,latitude", or null. For tests. */
    public synchronized String lastPosition(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone) && u.longitude != null) return u.longitude + "," + u.latitude;
        return null;
    }

    /** Signs phone's user in (made on first use) as verifyCaptcha does: {token, userId}. For tests. */
    public synchronized String[] session(String phone) {
        Map<?, ?> m = (Map<?, ?>) login(userByPhone(phone), "");
        return new String[]{(String) m.get("token"), (String) m.get("userId")};
    }

    // ---------------------------------------------------------------- operator hooks (logistics side)

    /** Shop quotes a published waybill: schedule 1 -> 2. */
    public synchronized void quote(String waybillId, double freight, double pickUpCharge, double deliveryAmount) {
        waybills.quote(waybillId, freight, pickUpCharge, deliveryAmount);
    }

    /** The id of the newest waybill at that schedule, or null. For tests and the start command. */
    public synchronized String newestWaybill(int schedule) { return waybills.newest(schedule); }

    /** Shop assigns a car owner to a paid/confirmed waybill: schedule 3 -> 4. */
    public synchronized void assignDriver(String waybillId, String driverUserId) { waybills.assignDriver(waybillId, driverUserId); }

    /** Shop cancels a waybill (schedule 1-4 -> 10); a balance payment is refunded. */
    public synchronized void shopCancel(String waybillId, String reason) { waybills.shopCancel(waybillId, reason); }

    /** Platform audit of a pending application: what = "idCard", "enterprise", "car" or "shop". */
    public synchronized void approve(String userId, String what, boolean ok) { mine.approve(userById(userId), what, ok); }

    /** Shop takes a user's coupon (by its held id, as in its QR code): it moves to the used history. */
    public synchronized void useCoupon(String heldId) { shops.useCoupon(heldId); }

    /** User id that confirmed scan-login session id, or null. */
    public synchronized String scanLoginUser(String id) { return scanLogins.get(id); }

    // ---------------------------------------------------------------- auth

    private Object getCaptcha(Req r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(phone, code);
        System.out.println("[sms] " + phone + " -> " + code);
        return null;
    }

    private Object verifyCaptcha(Req r) {
        String phone = phone(r);
        User moving = users.values().stream().filter(x -> phone.equals(x.newPhone)).findFirst().orElse(null);
        users.values().forEach(x -> { if (phone.equals(x.newPhone)) x.newPhone = null; });  // a phone change lasts for this one try
        useCaptcha(phone, r.str("captcha"));
        if (moving != null) moving.phone = phone;
        return login(userByPhone(phone), r.opt("deviceToken"));
    }

    private Object wxloginByOpenId(Req r) {
        String openid = r.str("openid");
        User u = users.values().stream().filter(x -> openid.equals(x.openid)).findFirst().orElse(null);
        if (u == null) throw new Fail(1, "请绑定手机号");
        return login(u, r.opt("deviceToken"));
    }

    private Object wxloginInfo(Req r) {
        String openid = r.str("openid"), phone = phone(r);
        useCaptcha(phone, r.str("code"));
        users.values().forEach(x -> { if (openid.equals(x.openid)) x.openid = null; });  // openid moves to this phone
        User u = userByPhone(phone);
        u.openid = openid;
        if (!r.opt("nickname").isEmpty()) u.nickname = r.opt("nickname");
        if (!r.opt("headimgurl").isEmpty()) u.headimgurl = r.opt("headimgurl");
        if (u.headUrl.isEmpty() && u.headimgurl != null) u.headUrl = u.headimgurl;
        return login(u, r.opt("deviceToken"));
    }

    private String phone(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    void useCaptcha(String phone, String code) {
        String issued = captchas.get(phone);
        if (issued == null) throw fail("请先获取验证码");
        if (!issued.equals(code)) throw fail("验证码错误");
        captchas.remove(phone);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        User u = new User();
        u.id = String.valueOf(++lastUserId);
        u.phone = phone;
        u.crtTime = now();
        users.put(u.id, u);
        return u;
    }

    private Object login(User u, String deviceToken) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        sessions.put(token.toString(), u.id);
        if (!deviceToken.isEmpty()) u.deviceToken = deviceToken;
        return obj("token", token.toString(), "userId", u.id);
    }

    /** The user the request's Token belongs to; "请先登录" when there is none. */
    User user(Req r) {
        User u = optUser(r);
        if (u == null) throw fail("请先登录");
        return u;
    }

    /** The signed-in user on browse endpoints, or null. */
    User optUser(Req r) { return users.get(sessions.get(r.opt("Token"))); }

    User userById(String id) { return id == null ? null : users.get(id); }

    java.util.Collection<User> allUsers() { return users.values(); }

    boolean phoneTaken(String phone) { return users.values().stream().anyMatch(x -> phone.equals(x.phone)); }

    /** Name shown for a user: real name, else phone. */
    static String nameOf(User u) { return u.realName == null || u.realName.isEmpty() ? u.phone : u.realName; }

    // ---------------------------------------------------------------- scan login, upload

    private Object scanVerify(Req r) {
        scanLogins.put(r.str("id"), user(r).id);
        return null;
    }

    /** Multipart upload: the file part was stored by handle(); answers {src: url}. */
    private Object upload(Req r) {
        String name = r.f.values().stream().filter(uploads::containsKey).findFirst().orElseThrow(() -> fail("请选择上传文件"));
        return obj("src", r.base + "files/" + name);
    }

    // ---------------------------------------------------------------- user position

    private Object positionUserAdd(Req r) {
        User u = user(r);
        String lng = r.str("longitude"), lat = r.str("latitude");
        try { Double.parseDouble(lng); Double.parseDouble(lat); } catch (NumberFormatException e) { throw fail("位置信息不正确"); }
        u.longitude = lng;
        u.latitude = lat;
        u.positionAddress = r.opt("address");
        u.positionTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return null;
    }

    // ---------------------------------------------------------------- agreements, regions

    private Object agreement(Req r) {
        JsonObject a = agreements.get(r.str("id"));
        if (a == null) throw fail("协议不存在");
        return a;
    }

    private Object areaPage(Req r) { return page(r, children(r.str("parentId"))); }

    private Object cityList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Region p : children("100000"))
            for (Region c : children(p.id)) {
                List<Object> districts = new ArrayList<>();
                for (Region d : children(c.id)) districts.add(obj("id", d.id, "name", d.name));
                out.add(obj("id", c.id, "name", c.name, "list", districts));
            }
        return out;
    }

    private Object cityListByProvince(Req r) {
        List<Object> out = new ArrayList<>();
        for (Region c : children(r.str("provinceId"))) {
            List<Object> districts = new ArrayList<>();
            for (Region d : children(c.id)) districts.add(obj("id", d.id, "name", d.name));
            out.add(obj("id", c.id, "name", c.name, "list", districts));
        }
        return out;
    }

    private Object areaListByName(Req r) {
        Region c = cityByName(r.str("name"));
        if (c == null) return new ArrayList<>();
        List<Object> out = new ArrayList<>();
        for (Region d : children(c.id)) out.add(obj("id", d.id, "name", d.name));
        return out;
    }

    /** Parks (logistics gardens) of a city, by city name. */
    private Object parks(Req r) {
        String city = r.str("name");
        List<Object> out = new ArrayList<>();
        seedParks.forEach(p -> { if (sameCity(p.s("cityName"), city)) out.add(obj("pId", p.s("pId"), "name", p.s("name"))); });
        return out;
    }

    private List<Region> children(String parentId) {
        return regions.stream().filter(x -> parentId.equals(x.parentId)).toList();
    }

    Region region(String id) {
        for (Region x : regions) if (x.id.equals(id)) return x;
        return null;
    }

    String regionName(String id) {
        Region x = region(id);
        return x == null ? "" : x.name;
    }

    /** The city a region id lies in (a district's parent; a city or province stays as it is). */
    String cityIdOf(String id) {
        Region x = region(id);
        if (x == null || "100000".equals(x.parentId)) return id;
        Region p = region(x.parentId);
        return p != null && !"100000".equals(p.parentId) ? p.id : id;
    }

    /** City-level region by name, with or without 市. */
    Region cityByName(String name) {
        for (Region x : regions) {
            Region p = region(x.parentId);
            if (p != null && "100000".equals(p.parentId) && sameCity(x.name, name)) return x;
        }
        return null;
    }

    /** Both names given and equal once every 市 is dropped. */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && a.replace("市", "").equals(b.replace("市", ""));
    }

    /** A place (id, name) matches a wanted (id, name): wanted empty, same city id, or same name. */
    boolean placeMatch(String id, String name, String wantId, String wantName) {
        if (wantId.isEmpty() && wantName.isEmpty()) return true;
        if (!wantId.isEmpty() && id != null && !id.isEmpty() && cityIdOf(wantId).equals(cityIdOf(id))) return true;
        return sameCity(name, wantName);
    }

    // ---------------------------------------------------------------- plumbing

    static Fail fail(String msg) { return new Fail(2, msg); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return now().substring(0, 10); }

    /** Money or measure from a form field: "" is 0, rounded to cents. */
    static double money(String v) {
        try { return v.isEmpty() ? 0 : round2(Double.parseDouble(v)); } catch (NumberFormatException e) { throw fail("金额格式不正确"); }
    }

    static double round2(double d) { return Math.round(d * 100) / 100.0; }

    /** Great-circle distance in km, or -1 when a coordinate is missing. */
    static double km(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double c = Math.sin(a1) * Math.sin(a2) + Math.cos(a1) * Math.cos(a2) * Math.cos(dLng);
            return 6371 * Math.acos(Math.min(1, Math.max(-1, c)));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Distance text in whole metres, as the app's readers take it; "" when unknown. */
    static String distText(double km) { return km < 0 ? "" : String.valueOf(Math.round(km * 1000)); }

    /** A table row: JSON object with loose getters (absent -> "" / 0). */
    static final class Row extends LinkedHashMap<String, Object> {
        Row() {}
        Row(Map<String, ?> m) { super(m); }
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v instanceof Double ? new BigDecimal(BigDecimal.valueOf((Double) v).stripTrailingZeros().toPlainString()).toString() : v.toString();
        }
        double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }
        int i(String k) { return (int) d(k); }
        boolean is(String k, String v) { return s(k).equals(v); }
        Row with(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }
        /** New row with just these keys (absent ones null). */
        Row pick(String... keys) {
            Row o = new Row();
            for (String k : keys) o.put(k, get(k));
            return o;
        }
    }

    /** In-memory table of rows with string ids "1", "2", …; seeded from a JSON array. */
    static final class Table {
        final List<Row> rows = new ArrayList<>();
        private int last;
        Table(JsonElement seed) {
            if (seed != null) for (Row r : GSON.fromJson(seed, Row[].class)) insert(r);
        }
        Row insert(Row r) {
            if (r.s("id").isEmpty()) r.put("id", String.valueOf(last + 1));
            last = Math.max(last, Integer.parseInt(r.s("id")));
            rows.add(r);
            return r;
        }
        Row get(String id) {
            for (Row r : rows) if (r.is("id", id)) return r;
            return null;
        }
        Row need(String id, String msg) {
            Row r = get(id);
            if (r == null) throw fail(msg);
            return r;
        }
        List<Row> where(Predicate<Row> p) {
            List<Row> out = new ArrayList<>();
            for (Row r : rows) if (p.test(r)) out.add(r);
            return out;
        }
        /** Rows matching p, newest (highest id) first. */
        List<Row> newest(Predicate<Row> p) {
            List<Row> out = where(p);
            out.sort((a, b) -> Integer.parseInt(b.s("id")) - Integer.parseInt(a.s("id")));
            return out;
        }
    }

    /** Ordered JSON object from key/value pairs: obj("id", "1", "name", "x"). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page `all` by the request's limit (page size, absent = all) and offset (1-based page number). */
    static Page page(Req r, List<?> all) {
        int limit = r.num("limit", Math.max(all.size(), 1)), pageNo = Math.max(r.num("offset", 1), 1);
        if (limit < 1) throw fail("参数错误：limit");
        int from = (int) Math.min((long) (pageNo - 1) * limit, all.size()), to = Math.min(from + limit, all.size());
        return new Page(all.subList(from, to), (all.size() + limit - 1) / limit);
    }

    /** Decoded form fields of one call. */
    static final class Req {
        final Map<String, String> f;
        final String base;  // http://host/basePath/ as the client reached us
        Req(Map<String, String> f, String base) { this.f = f; this.base = base; }
        /** Field value, "" when absent. */
        String opt(String name) { return f.getOrDefault(name, "").trim(); }
        /** Required, non-empty field. */
        String str(String name) {
            String v = opt(name);
            if (v.isEmpty()) throw fail("缺少参数：" + name);
            return v;
        }
        int num(String name, int dflt) {
            String v = opt(name);
            try { return v.isEmpty() ? dflt : Integer.parseInt(v); } catch (NumberFormatException e) { throw fail("参数错误：" + name); }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject env = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().substring(basePath.length());
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring(6));
                return;
            }
            Endpoint ep = routes.get(path);
            if (ep == null) {
                status = 404;
                throw fail("接口不存在：" + path);
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                throw fail("请使用POST请求");
            }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Object data;
            synchronized (this) {
                if (ctype != null && ctype.startsWith("multipart/form-data")) parseMultipart(ctype, body, form);
                else form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                String host = ex.getRequestHeaders().getFirst("Host");
                data = ep.call(new Req(form, "http://" + (host != null ? host : "127.0.0.1:" + port()) + basePath));
            }
            Page p = data instanceof Page pg ? pg : null;
            env.addProperty("code", 0);
            env.addProperty("msg", "成功");
            env.add("data", GSON.toJsonTree(p != null ? p.rows() : data));
            env.addProperty("pages", p != null ? p.pages() : 0);
        } catch (Fail e) {
            env.addProperty("code", e.code);
            env.addProperty("msg", e.getMessage());
            env.add("data", null);
            env.addProperty("pages", 0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            env.addProperty("code", 2);
            env.addProperty("msg", "服务器内部错误");
            env.add("data", null);
            env.addProperty("pages", 0);
        }
        byte[] out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (this) { b = uploads.get(name); }
        if (b == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        ex.getResponseHeaders().set("Content-Type", ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif"
                : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Text parts go into form; each file part is stored and form gets its stored name. */
    private void parseMultipart(String ctype, byte[] body, Map<String, String> form) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype);
        if (!bm.find()) throw fail("上传格式错误");
        String all = new String(body, StandardCharsets.ISO_8859_1);  // 1 char per byte
        for (String part : all.split("--" + Pattern.quote(bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));  // drop trailing CRLF
            Matcher n = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (fn.find()) {
                Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(fn.group(1));
                String name = (uploads.size() + 1) + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (ext.find() ? "." + ext.group(1).toLowerCase() : "");
                uploads.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(n.group(1), name);
            } else {
                form.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Port (and base path) come from the app's base_url in strings.xml (args[0], or the default path). */
    public static void main(String[] args) throws IOException {
        Path xml = Path.of(args.length > 0 ? args[0] : "src/main/res/values/strings.xml");
        Matcher m = Pattern.compile("<string\\s+name=\"base_url\"[^>]*>([^<]*)</string>").matcher(Files.readString(xml));
        if (!m.find()) throw new IllegalStateException("no <string name=\"base_url\"> in " + xml);
        URI base = URI.create(m.group(1).trim());
        int port = base.getPort() != -1 ? base.getPort() : "https".equals(base.getScheme()) ? 443 : 80;
        String path = base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath();
        StubServer server = new StubServer(port, path);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.start();
    }
}
