// Stand-in for the shipper app's backend, for tests and local runs (never shipped in the app).
// Speaks the app's wire conventions: every call is POST <base>/<path> with form fields
// (application/x-www-form-urlencoded, UTF-8) and answers {"code":0,"msg":"…","data":…,"pages":N};
// code 0 = success, 1 = business case the app tests for, 2 = any other failure (msg is toasted).
// State lives in memory and is seeded from stubs/server/seed.json. SMS cannot be sent, so issued
// captchas are printed on the console and readable through captchaFor(phone).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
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
        String longitude, latitude, positionAddress, positionTime;
    }

    static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String basePath;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    // seed tables
    private final List<Region> regions;
    private final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    // live state
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();  // token -> userId
    private final Map<String, String> captchas = new HashMap<>();  // phone -> last code issued
    private int lastUserId = 0;

    public StubServer(int port) { this(port, "/"); }

    /** basePath: the path part of the app's base URL ("/" when the paths hang off the root). */
    public StubServer(int port, String basePath) {
        try {
            JsonObject seed = GSON.fromJson(Files.readString(Path.of(SEED)), JsonObject.class);
            regions = Arrays.asList(GSON.fromJson(seed.get("regions"), Region[].class));
            seed.getAsJsonArray("agreements").forEach(a -> agreements.put(a.getAsJsonObject().get("id").getAsString(), a.getAsJsonObject()));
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
        routes.put("baseUserPosition/PositionUserAdd", this::positionUserAdd);
    }

    public void start() {
        http.start();
        System.out.println("[stub] listening on http://127.0.0.1:" + port() + basePath);
    }

    public void stop() { http.stop(0); }

    /** The bound port (useful when constructed with port 0). */
    public int port() { return http.getAddress().getPort(); }

    /** Last SMS code issued for phone and not yet used, or null. */
    public synchronized String captchaFor(String phone) { return captchas.get(phone); }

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
        useCaptcha(phone, r.str("captcha"));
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
        return login(u, r.opt("deviceToken"));
    }

    private String phone(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    private void useCaptcha(String phone, String code) {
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
    private User user(Req r) {
        User u = users.get(sessions.get(r.opt("Token")));
        if (u == null) throw fail("请先登录");
        return u;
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

    private List<Region> children(String parentId) {
        return regions.stream().filter(x -> parentId.equals(x.parentId)).toList();
    }

    // ---------------------------------------------------------------- plumbing

    static Fail fail(String msg) { return new Fail(2, msg); }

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
        Req(Map<String, String> f) { this.f = f; }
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
            form.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            Object data;
            synchronized (this) { data = ep.call(new Req(form)); }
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
