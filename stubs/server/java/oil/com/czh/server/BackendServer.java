// Stand-in for the app's backend (the server behind ApiServiceV1 and the mall), for the tests and the start only:
// a small working replacement on 127.0.0.1:18080 serving /api/*, /mall/*, /pages/* and uploaded /files/*,
// answering HttpResult JSON {success, message, data}; state in memory, seeded from server-seed.json.
package oil.com.czh.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer implements HttpHandler {
    public static final int PORT = 18080;
    private static final String BASE = "http://127.0.0.1:" + PORT;
    private static BackendServer instance;
    private final Random random = new Random();
    private final Map<String, String> tokens = new HashMap<>();   // token -> phone
    private final Map<String, String> codes = new HashMap<>();    // phone -> last SMS code
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> breaks = new HashMap<>();  // path -> status of its next, broken answer
    private JsonObject db;
    private int nextId;

    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer server = new BackendServer();
            server.reset();
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                http.createContext("/", server);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = server;
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("Backend replacement listening on " + BASE);
    }

    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("/server-seed.json");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        codes.clear();
        files.clear();
        breaks.clear();
        nextId = 1000;
    }

    /** The next call of this path (e.g. "/api/gas/list") answers the status with a page that is not JSON, as a broken gateway does. */
    public synchronized void breakNext(String path, int status) {
        breaks.put(path, status);
    }

    /** The app version that getVersion reports from now on. */
    public synchronized void version(String version) {
        db.getAsJsonObject("version").addProperty("version", version);
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public synchronized double balance(String phone) {
        return d(byPhone(phone), "balance");
    }

    public synchronized double commission(String phone) {
        return d(byPhone(phone).getAsJsonObject("agent"), "commissionResidual");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        Integer broken;
        synchronized (this) {
            broken = breaks.remove(path);
        }
        try {
            if (broken != null) {
                status = broken;
                type = "text/html;charset=UTF-8";
                body = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/pages/") || path.startsWith("/files/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (path.startsWith("/files/")) {
                    synchronized (this) {
                        body = files.get(name);
                    }
                    type = "image/png";
                } else if (name.endsWith(".png")) {
                    body = png(name.hashCode());
                    type = "image/png";
                } else {
                    body = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>"
                            + name.replace(".html", "") + "</h3><p>快油站</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=UTF-8";
                }
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            } else {
                Map<String, String> p = params(ex);
                JsonObject result;
                synchronized (this) {
                    result = api(path, p, ex.getRequestHeaders().getFirst("Authorization"));
                }
                if (result == null) {
                    status = 401;
                    result = fail("请重新登录");
                } else if (result.has("notFound")) {
                    status = 404;
                    result.remove("notFound");
                }
                body = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = new Gson().toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject api(String path, Map<String, String> p, String auth) {
        String name = path.startsWith("/api/") ? path.substring(5) : path.startsWith("/mall/") ? path.substring(6) : "";
        boolean mall = path.startsWith("/mall/");
        String phone = p.get("phone");
        JsonObject u;
        if (!mall) {
            switch (name) {
                case "app/login":
                    u = byPhone(p.get("username"));
                    if (u == null || !s(u, "password").equals(p.get("password"))) return fail("用户名或密码错误");
                    return ok(token(u));
                case "get-sms-code/login":
                case "get-sms-code/set-password":
                    if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号码格式错误");
                    if (name.endsWith("set-password") && byPhone(phone) == null) return fail("该手机号未注册");
                    String code = String.format("%06d", random.nextInt(1000000));
                    codes.put(phone, code);
                    System.out.println("SMS to " + phone + ": " + code);
                    return ok(null);
                case "sms/login":
                    if (!useCode(phone, p.get("code"))) return fail("验证码错误");
                    u = byPhone(phone);
                    return ok(token(u != null ? u : newUser(phone)));
                case "password/reset":
                    u = byPhone(phone);
                    if (u == null) return fail("该手机号未注册");
                    if (empty(p.get("password"))) return fail("密码不能为空");
                    if (!useCode(phone, p.get("code"))) return fail("验证码错误");
                    u.addProperty("password", p.get("password"));
                    return ok(null);
                case "protocol/getOne":
                    return ok(db.get("protocol"));
            }
        }
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        u = token == null ? null : byPhone(tokens.get(token));
        if (u == null) return null;
        if (mall) {
            if (name.equals("shop/product/free")) return ok(db.getAsJsonObject("products").get("free"));
            if (name.equals("shop/product/zero")) return ok(db.getAsJsonObject("products").get("zero"));
            return notFound();
        }
        JsonObject agent = u.has("agent") && u.get("agent").isJsonObject() ? u.getAsJsonObject("agent") : null;
        JsonObject item;
        switch (name) {
            case "app/logout":
                tokens.remove(token);
                return ok(null);
            case "user":
                return ok(userJson(u));
            case "user/details":
                JsonObject details = new JsonObject();
                details.addProperty("isAgent", agent != null);
                details.add("user", userJson(u));
                details.add("balances", balances(u));
                details.add("agent", agentJson(agent));
                return ok(details);
            case "user/nickname/update":
                if (empty(p.get("nickname"))) return fail("昵称不能为空");
                u.addProperty("nickname", p.get("nickname"));
                return ok(userJson(u));
            case "avatar/upload":
            case "app/image/upload":
                if (p.get("@file") == null) return fail("请选择图片");
                String url = BASE + "/files/upload" + nextId + ".png";
                files.put("upload" + nextId++ + ".png", p.get("@file").getBytes(StandardCharsets.ISO_8859_1));
                if (name.startsWith("app/")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("url", url);
                    return ok(info);
                }
                u.addProperty("avatarUrl", url);
                return ok(url);
            case "balance/list":
                return ok(balances(u));
            case "balance/log":
                return ok(page(filter(u.getAsJsonArray("flows"), "type", p.get("type")), p));
            case "gas/oil/list":
                return ok(db.get("gasOilNums"));
            case "yi-gas/oil/list":
                return ok(db.get("yiGasOilNums"));
            case "gas/nearby":
            case "yi-gas/nearby":
                return ok(nearby(name.startsWith("yi") ? "yi" : "gas", p));
            case "gas/price":
                item = find(db.getAsJsonArray("stations"), "gasId", p.get("gasId"));
                if (item == null) return fail("加油站不存在");
                JsonObject gp = new JsonObject();
                for (String k : new String[]{"gasId", "gasName", "channel", "oilPriceList"}) gp.add(k, item.get(k));
                JsonArray gps = new JsonArray();
                gps.add(gp);
                return ok(gps);
            case "recharge-card/recharge":
                item = find(db.getAsJsonArray("cards"), "id", p.get("id"));
                if (item == null || !s(item, "password").equals(p.get("password"))) return fail("卡号或密码错误");
                if (item.get("used").getAsBoolean()) return fail("该卡已被使用");
                item.addProperty("used", true);
                double amount = d(item, "amount");
                u.addProperty("balance", d(u, "balance") + amount);
                flow(u, 0, "余额", amount, d(u, "balance"), "卡密充值", "充值卡" + s(item, "id"));
                return ok(null);
            case "recharge-online/settings":
                return ok(db.get("chargePrices"));
            case "refueling/orders":
                return ok(page(u.getAsJsonArray("orders"), p));
            case "refueling/min-balance":
                return ok(db.get("minBalance"));
            case "shopping-address/regions":
                return ok(db.get("regions"));
            case "shopping-address/list":
                return ok(u.getAsJsonArray("addresses"));
            case "shopping-address/add":
            case "shopping-address/update":
                boolean add = name.endsWith("add");
                item = add ? new JsonObject() : find(u.getAsJsonArray("addresses"), "id", p.get("id"));
                if (item == null) return fail("地址不存在");
                if (empty(p.get("receiver")) || empty(p.get("phone")) || empty(p.get("address"))) return fail("收货信息不完整");
                JsonArray names = regionNames(p.get("regionsId"));
                if (names == null) return fail("省市区编号错误");
                item.addProperty("receiver", p.get("receiver"));
                item.addProperty("phone", p.get("phone"));
                item.addProperty("address", p.get("address"));
                item.addProperty("regionsId", Integer.parseInt(p.get("regionsId")));
                item.add("regionsArray", names);
                item.addProperty("regions", join(names));
                if (add) {
                    item.addProperty("id", nextId++);
                    item.addProperty("isDefault", u.getAsJsonArray("addresses").size() == 0);
                    u.getAsJsonArray("addresses").add(item);
                }
                return ok(item);
            case "shopping-address/delete":
                return remove(u.getAsJsonArray("addresses"), p.get("id"), "地址不存在");
            case "shopping-address/as-default":
                item = find(u.getAsJsonArray("addresses"), "id", p.get("id"));
                if (item == null) return fail("地址不存在");
                for (JsonElement e : u.getAsJsonArray("addresses")) e.getAsJsonObject().addProperty("isDefault", e == item);
                return ok(item);
            case "pay-info/list":
                return ok(page(filter(u.getAsJsonArray("payInfos"), "type", p.get("type")), p));
            case "pay-info/add":
            case "pay-info/update":
                add = name.endsWith("add");
                item = add ? new JsonObject() : find(u.getAsJsonArray("payInfos"), "id", p.get("id"));
                if (item == null) return fail("收款方式不存在");
                String t = p.get("type");
                if (!"0".equals(t) && !"1".equals(t) && !"2".equals(t)) return fail("收款方式类型错误");
                if (add && filter(u.getAsJsonArray("payInfos"), "type", t).size() > 0) return fail("该收款方式已添加");
                if (empty(p.get("name")) || empty(p.get("account"))) return fail("姓名和账号不能为空");
                if (t.equals("2")) {
                    JsonObject bank = find(db.getAsJsonArray("banks"), "code", p.get("bankCode"));
                    if (bank == null) return fail("请选择银行");
                    item.addProperty("companyCode", s(bank, "code"));
                    item.addProperty("company", s(bank, "name"));
                } else {
                    item.addProperty("qrcodeImgUrl", p.get("qrcodeImgUrl"));
                }
                item.addProperty("type", Integer.parseInt(t));
                item.addProperty("name", p.get("name"));
                item.addProperty("account", p.get("account"));
                if (add) {
                    item.addProperty("id", nextId++);
                    u.getAsJsonArray("payInfos").add(item);
                }
                return ok(item);
            case "pay-info/delete":
                return remove(u.getAsJsonArray("payInfos"), p.get("id"), "收款方式不存在");
            case "pay-info/bank/list":
                return ok(db.get("banks"));
            case "agent/info":
                return agent == null ? fail("您还不是代理") : ok(agentJson(agent));
            case "agent/page":
                return agent == null ? fail("您还不是代理") : ok(page(agent.getAsJsonArray("children"), p));
            case "withdraw/place":
                if (agent == null) return fail("您还不是代理");
                if (find(u.getAsJsonArray("payInfos"), "id", p.get("payInfoId")) == null) return fail("请先添加收款方式");
                JsonObject set = agent.getAsJsonObject("withdrawSettings");
                double value;
                try {
                    value = Double.parseDouble(p.get("amount"));
                } catch (RuntimeException e) {
                    return fail("请输入正确的金额");
                }
                if (value < d(set, "withdrawMin") || value > d(set, "withdrawMax"))
                    return fail("提现金额须在" + d(set, "withdrawMin") + "到" + d(set, "withdrawMax") + "之间");
                double residual = d(agent, "commissionResidual");
                if (value > residual) return fail("可提现佣金不足");
                agent.addProperty("commissionResidual", Math.round((residual - value) * 100) / 100.0);
                flow(u, 1, "佣金", -value, d(agent, "commissionResidual"), "佣金提现", "提现" + value + "元");
                return ok(null);
            case "banner/list":
                return ok(page(filter(db.getAsJsonArray("banners"), "type", p.get("type")), p));
            case "inform/inform":
                return ok(page(db.getAsJsonArray("notices"), p));
            case "settings/hotline":
                return ok(db.get("hotline"));
            case "getVersion":
                return ok(db.get("version"));
            case "guide/detail":
                return ok(db.get("guideUrl"));
        }
        return notFound();
    }

    private JsonObject nearby(String list, Map<String, String> p) {
        double lat = Double.parseDouble(p.get("latitude")), lng = Double.parseDouble(p.get("longitude"));
        String oil = p.get("oilNumber");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("stations")) {
            JsonObject st = e.getAsJsonObject();
            JsonObject price = find(st.getAsJsonArray("oilPriceList"), "oilNo", oil);
            if (!list.equals(s(st, "list")) || price == null) continue;
            JsonObject o = st.deepCopy();
            o.remove("list");
            o.remove("channel");
            JsonArray prices = new JsonArray();
            prices.add(price);
            o.add("oilPriceList", prices);
            o.addProperty("distance", Math.round(metres(lat, lng, d(st, "gasAddressLatitude"), d(st, "gasAddressLongitude"))));
            found.add(o);
        }
        Comparator<JsonObject> byDistance = Comparator.comparingDouble(o -> d(o, "distance"));
        if ("price".equals(p.get("sortBy"))) {
            found.sort(Comparator.<JsonObject>comparingDouble(o -> d(o.getAsJsonArray("oilPriceList").get(0).getAsJsonObject(), "priceYfq")).thenComparing(byDistance));
        } else {
            found.sort(byDistance);
        }
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return page(all, p);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject token(JsonObject u) {
        String access = UUID.randomUUID().toString();
        tokens.put(access, s(u, "phone"));
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("expires", 7200);
        t.addProperty("refresh_token", UUID.randomUUID().toString());
        t.addProperty("token_type", "Bearer");
        return t;
    }

    private boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        u.addProperty("phone", phone);
        u.addProperty("password", "");
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("avatarUrl", "");
        u.addProperty("registerTime", now());
        u.addProperty("balance", 0.0);
        for (String k : new String[]{"orders", "flows", "addresses", "payInfos"}) u.add(k, new JsonArray());
        db.getAsJsonArray("users").add(u);
        return u;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "phone", "nickname", "avatarUrl", "registerTime"}) o.add(k, u.get(k));
        o.add("username", u.get("phone"));
        o.addProperty("isAgent", u.get("agent") != null && u.get("agent").isJsonObject() ? 1 : 0);
        return o;
    }

    private JsonArray balances(JsonObject u) {
        JsonArray list = new JsonArray();
        list.add(balance(u, 0, "余额", d(u, "balance")));
        if (u.get("agent") != null && u.get("agent").isJsonObject())
            list.add(balance(u, 1, "佣金", d(u.getAsJsonObject("agent"), "commissionResidual")));
        return list;
    }

    private static JsonObject balance(JsonObject u, int type, String typeName, double amount) {
        JsonObject b = new JsonObject();
        b.addProperty("amount", String.format("%.2f", amount));
        b.addProperty("type", type);
        b.addProperty("typeName", typeName);
        b.add("userId", u.get("id"));
        return b;
    }

    private static JsonElement agentJson(JsonObject agent) {
        if (agent == null) return JsonNull.INSTANCE;
        JsonObject o = agent.deepCopy();
        o.remove("children");
        return o;
    }

    private void flow(JsonObject u, int type, String typeName, double amount, double current, String operationName, String info) {
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.addProperty("time", now());
        f.addProperty("info", info);
        f.addProperty("amount", amount);
        f.addProperty("operation", amount >= 0 ? 0 : 1);
        f.addProperty("type", type);
        f.addProperty("typeName", typeName);
        f.addProperty("currentBalance", current);
        f.addProperty("operationName", operationName);
        JsonArray flows = new JsonArray();
        flows.add(f);
        flows.addAll(u.getAsJsonArray("flows"));
        u.add("flows", flows);
    }

    private JsonArray regionNames(String code) {
        for (JsonElement p : db.getAsJsonArray("regions"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children"))
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area"))
                    if (s(a.getAsJsonObject(), "code").equals(code)) {
                        JsonArray names = new JsonArray();
                        for (JsonElement e : new JsonElement[]{p, c, a}) names.add(e.getAsJsonObject().get("name"));
                        return names;
                    }
        return null;
    }

    private static String join(JsonArray names) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement n : names) sb.append(sb.length() == 0 ? "" : " ").append(n.getAsString());
        return sb.toString();
    }

    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1)), size = Math.max(1, num(p.get("size"), 10));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) content.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("number", page - 1);
        o.addProperty("size", size);
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        o.add("content", content);
        return o;
    }

    private static JsonArray filter(JsonArray all, String key, String value) {
        if (value == null) return all;
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (value.equals(s(e.getAsJsonObject(), key))) out.add(e);
        return out;
    }

    private static JsonObject find(JsonArray all, String key, String value) {
        JsonArray found = filter(all, key, value == null ? "" : value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject remove(JsonArray all, String id, String missing) {
        JsonObject item = find(all, "id", id);
        if (item == null) return fail(missing);
        all.remove(item);
        return ok(null);
    }

    private JsonObject byPhone(String phone) {
        return phone == null ? null : find(db.getAsJsonArray("users"), "phone", phone);
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        } else if (ct != null && ct.startsWith("multipart/form-data")) {
            String s = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9);
            int start = s.indexOf("\r\n\r\n") + 4, end = s.indexOf("\r\n" + boundary, start);
            if (start >= 4 && end > start) p.put("@file", s.substring(start, end));
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, 0x30CDD2 ^ (seed & 0x3f3f3f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonObject ok(Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", "成功");
        r.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject notFound() {
        JsonObject r = fail("接口不存在");
        r.addProperty("notFound", true);
        return r;
    }

    private static String s(JsonObject o, String k) {
        return o == null || o.get(k) == null || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    private static double d(JsonObject o, String k) {
        return Double.parseDouble(s(o, k));
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
