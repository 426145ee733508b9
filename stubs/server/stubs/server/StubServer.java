// Stand-in for the app's servers (own API, task API, image services, Volc visual API, H5 pages, templates) on one local port.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.*;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.awt.image.BufferedImage.TYPE_INT_ARGB;
import static java.awt.image.BufferedImage.TYPE_INT_RGB;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One HTTP server, in-memory state. Prefixes: /api/ and /task/ the app's and the task module's API (one backend, shared
 * users and config), /img/ Baidu-style image services, /web/ H5 pages, /tpl/ template images, "/" or /volc/ with an
 * "Action" query the Volc visual API (/volc/movie/ID its face-fusion results), /test/ test-only calls. Payments stay
 * unpaid unless {@link #markPaid} is called.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** Products sold on the pay page: vipType, name, fee in cents, days of VIP. */
    static final Object[][] PRODUCTS = {{1, "VIP week", 1800, 7}, {2, "VIP month", 3800, 30}, {3, "VIP year", 19800, 365}};

    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    final Map<String, String> config = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<String> errors = new ArrayList<>();
    final Map<Long, Painting> paintings = new ConcurrentHashMap<>();
    final Map<String, byte[]> movies = new ConcurrentHashMap<>();
    final Map<String, Integer> moviePolls = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(100000);

    static class User {
        String userId, name, deviceId, appCode, userType, phone = "", wxCode = "", signDay = "";
        long vipUntil, gold;
        boolean signed, fist = true;
        int signNum, withdrawn;
        Map<String, Integer> last = new HashMap<>(), done = new HashMap<>();
    }

    static class Order {
        long id;
        String userId, channel, product, prePayNo, created, payed = "";
        int fee, days;
    }

    static class Painting {
        String text, style, created;
        int polls;
        byte[] png;
    }

    /** A refused request: an error envelope, not an HTTP error. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    StubServer(int port) throws IOException {
        // Plain HTTP on the loopback address only, so no other device can reach it; the real Baidu
        // and Volc endpoints are served over HTTPS.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        String web = url("/web/");
        config.put("group_probability", "50");
        config.put("refund_url", web + "refund.html");
        config.put("pay_url", GSON.toJson(m("url_a", web + "pay_a.html", "url_b", web + "pay_b.html")));
        config.put("task_config", GSON.toJson(m("goldRate", "10000", "taskUrl", web + "task.html",
                "withdrawRuleUrl", web + "withdraw_rule.html", "lookAdNum", "10")));
        List<Object> golds = new ArrayList<>();
        for (int d = 1; d <= 7; d++) golds.add(m("type", "oneday_sign", "num", "" + d, "gold", "" + d * 100));
        config.put("task_list", GSON.toJson(golds));
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url(String prefix) { return "http://127.0.0.1:" + port() + (prefix.startsWith("/") ? "" : "/") + prefix; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (String p : new String[]{"/api/", "/task/", "/img/", "/web/", "/tpl/"}) System.out.println(s.url(p));
        System.out.println("volc host 127.0.0.1:" + s.port() + " scheme http");
    }

    /** Test-only: the order is paid; its user gets the product's VIP days and an active sign (subscription). */
    public synchronized void markPaid(long payOrderId) {
        Order o = orders.get(payOrderId);
        if (o == null) throw new NoSuchElementException("order " + payOrderId);
        if (!o.payed.isEmpty()) return;
        User u = users.get(o.userId);
        o.payed = now();
        u.signed = true;
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + o.days * 86400000L;
    }

    /** Test-only: this device's user (made as the app's createUser would) bought vipType and paid: a returning VIP. */
    public synchronized long paidUser(String deviceId, int vipType) {
        JsonObject in = parse(GSON.toJson(m("appCode", "064", "deviceId", deviceId, "vipType", vipType, "payChannel", "alipay")), null);
        User u = users.get((String) ((Map<?, ?>) api("app/user/createUser", in, "")).get("userId"));
        long id = (long) ((Map<?, ?>) order(u, in)).get("payOrderId");
        markPaid(id);
        return id;
    }

    /** Test-only: this device's user (made as the app's createUser would) has bound WeChat on the server. */
    public synchronized void boundWechat(String deviceId) {
        JsonObject in = parse(GSON.toJson(m("appCode", "064", "deviceId", deviceId)), null);
        users.get((String) ((Map<?, ?>) api("app/user/createUser", in, "")).get("userId")).wxCode = "stub-wechat";
    }

    public synchronized void setConfig(String key, String value) { config.put(key, value); }

    public synchronized List<String> errors() { return new ArrayList<>(errors); }

    void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getPath(), raw = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject in = parse(raw, ex.getRequestURI().getRawQuery());
            String[] seg = path.split("/", 3);
            String pre = seg.length > 1 ? seg[1] : "", rest = seg.length > 2 ? seg[2] : "";
            // Any request at / or /volc/ carrying an Action parameter is answered as the Volc
            // visual API with no signature or credential check, whereas the real API refuses
            // requests whose Authorization signature does not match.
            if ((pre.isEmpty() || pre.equals("volc")) && in.has("Action")) out = volc(in);
            else if (pre.equals("volc") && rest.startsWith("movie/") && movies.containsKey(rest.substring(6))) out = movies.get(rest.substring(6));
            else if (pre.equals("api") || pre.equals("task")) out = envelope(rest, in, raw);
            else if (pre.equals("img")) out = img(rest, in);
            else if (pre.equals("web")) out = web(rest);
            else if (pre.equals("tpl")) out = png(template(rest, (int) num(in, "w"), (int) num(in, "h")));
            else if (pre.equals("test")) out = test(rest, in);
            else throw new NoSuchElementException(path);
        } catch (NoSuchElementException e) {
            status = 404;
            out = m("msg", "not found: " + e.getMessage());
        } catch (Exception e) {
            status = 400;
            out = m("msg", String.valueOf(e));
        }
        byte[] b = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png"
                : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    // ---- app API and task API: envelope {code, msg, data, succ}, code 0 = success ----

    Object envelope(String path, JsonObject in, String raw) {
        try {
            return m("code", 0, "msg", "success", "data", api(path, in, raw), "succ", true);
        } catch (Fail f) {
            return m("code", 1, "msg", f.getMessage(), "data", null, "succ", false);
        }
    }

    synchronized Object api(String path, JsonObject in, String raw) {
        User u;
        switch (path) {
            case "app/config/queryConfig": {
                String k = s(in, "profileKey"), v = config.get(k);
                if (v == null) throw new Fail("no config for profileKey " + k);
                return m("profileKey", k, "profileValue", v);
            }
            case "app/user/createUser": {
                String dev = s(in, "deviceId"), app = s(in, "appCode");
                if (dev.isEmpty() || app.isEmpty()) throw new Fail("appCode and deviceId are required");
                u = users.values().stream().filter(x -> dev.equals(x.deviceId) && app.equals(x.appCode)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    u.userId = "" + ids.incrementAndGet();
                    u.name = "User" + u.userId;
                    u.deviceId = dev;
                    u.appCode = app;
                    users.put(u.userId, u);
                }
                u.userType = s(in, "userType");
                return info(u);
            }
            case "app/user/queryUserInfo":
                return info(user(in));
            case "app/user/queryUserSign":
                u = user(in);
                return u.signed && vip(u) ? "1" : "0";
            case "app/user/unsign": {
                u = user(in);
                boolean was = u.signed;
                u.signed = false;
                u.vipUntil = Math.min(u.vipUntil, System.currentTimeMillis()); // the subscription's VIP ends with it
                return was;
            }
            case "app/user/bindPhone":
                u = user(in);
                if (!s(in, "phone").matches("1\\d{10}")) throw new Fail("invalid phone number");
                u.phone = s(in, "phone");
                return true;
            case "app/user/queryBindPhone":
                u = user(in);
                if (u.phone.isEmpty()) throw new Fail("phone not bound");
                return u.phone;
            case "app/user/bindUserWeixin":
                u = user(in);
                if (s(in, "code").isEmpty()) throw new Fail("wechat auth code is empty");
                u.wxCode = s(in, "code");
                return true;
            case "app/pay/createPayOrder":
                return order(user(in), in);
            case "app/order/queryBoughtOrders": {
                String id = user(in).userId;
                return orders.values().stream().filter(o -> o.userId.equals(id) && !o.payed.isEmpty())
                        .map(o -> m("createTime", o.created, "payChannel", o.channel, "payOrderId", o.id, "payedTime", o.payed,
                                "productName", o.product, "realTotalFee", o.fee, "refundStatus", "N")).collect(Collectors.toList());
            }
            case "app/report/error":
                errors.add(raw);
                return true;
            case "earn/task/queryNewAwardByUser":
                u = user(in);
                return m("gold", u.gold, "signNum", u.signNum, "isFist", u.fist, "isSignIn", today(0).equals(u.signDay),
                        "isBindWechat", u.wxCode.isEmpty() ? 0 : 1, "isWithdraw", u.withdrawn > 0 ? 1 : 0);
            case "earn/task/addGold":
                return addGold(user(in), in);
            case "earn/task/queryUserTaskList": {
                u = user(in);
                String src = s(in, "source").isEmpty() ? "11" : s(in, "source");
                return List.of(m("source", src, "myGold", u.gold, "finishNum", u.done.getOrDefault(today(0) + src, 0)));
            }
            case "earn/withdraw/initiate":
                return withdraw(user(in), in);
        }
        throw new NoSuchElementException(path);
    }

    User user(JsonObject in) {
        User u = users.get(s(in, "userId"));
        if (u == null) throw new Fail("user not found: " + s(in, "userId"));
        return u;
    }

    boolean vip(User u) { return u.vipUntil > System.currentTimeMillis(); }

    Map<String, Object> info(User u) {
        return m("userId", u.userId, "name", u.name, "headImg", null, "invalidTime", vip(u) ? time(u.vipUntil) : null,
                "isMember", vip(u) ? "1" : "0", "userType", u.userType, "isBindPhone", u.phone.isEmpty() ? 0 : 1);
    }

    Object order(User u, JsonObject in) {
        Object[] p = null;
        for (Object[] x : PRODUCTS) if (x[0].equals((int) num(in, "vipType"))) p = x;
        if (p == null) throw new Fail("unknown vipType " + s(in, "vipType"));
        if (s(in, "payChannel").isEmpty()) throw new Fail("payChannel is required");
        Order o = new Order();
        o.id = ids.incrementAndGet();
        o.userId = u.userId;
        o.channel = s(in, "payChannel");
        o.product = (String) p[1];
        o.fee = (int) p[2];
        o.days = (int) p[3];
        o.prePayNo = "P" + o.id;
        o.created = now();
        orders.put(o.id, o);
        Map<String, Object> wx = m("appId", "stub-app", "nonceStr", Long.toHexString(System.nanoTime()), "package", "Sign=WXPay",
                "partnerid", "stub-partner", "prepayid", o.prePayNo, "timeStamp", "" + System.currentTimeMillis() / 1000);
        wx.put("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase());
        wx.put("signType", "MD5");
        String payStr = "out_trade_no=" + o.prePayNo + "&total_amount=" + o.fee / 100.0 + "&subject=" + o.product.replace(' ', '+');
        return m("executeTime", o.created, "payOrderId", o.id, "payParam", wx, "payStr", payStr, "prePayNo", o.prePayNo);
    }

    Object addGold(User u, JsonObject in) {
        String src = s(in, "source");
        boolean dbl = "1".equals(s(in, "isDouble"));
        if (src.isEmpty()) throw new Fail("source is required");
        int g;
        if (dbl) {
            Integer last = u.last.remove(src);
            if (last == null) throw new Fail("nothing to double for source " + src);
            g = last;
        } else if (src.equals("2")) {
            if (today(0).equals(u.signDay)) throw new Fail("already signed in today");
            u.signNum = today(-1).equals(u.signDay) ? u.signNum % 7 + 1 : 1;
            u.signDay = today(0);
            g = -1;
            for (JsonElement e : JsonParser.parseString(config.get("task_list")).getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                if (s(r, "type").equals("oneday_sign") && num(r, "num") == u.signNum) g = (int) num(r, "gold");
            }
            if (g < 0) throw new Fail("no sign gold for day " + u.signNum);
        } else g = (int) Math.max(10, Math.round(num(in, "ecpm")));
        if (src.equals("1")) u.fist = false;
        if (!dbl) u.last.put(src, g);
        u.gold += g;
        u.done.merge(today(0) + src, 1, Integer::sum);
        return m("gold", g, "myGold", u.gold);
    }

    Object withdraw(User u, JsonObject in) {
        double fee = num(in, "fee");
        long need = Math.round(fee * num(JsonParser.parseString(config.get("task_config")).getAsJsonObject(), "goldRate") / 100);
        if (u.wxCode.isEmpty()) throw new Fail("bind wechat first");
        if (fee <= 0 || need > u.gold) throw new Fail("not enough gold");
        u.gold -= need;
        u.withdrawn++;
        return m("fee", fee, "gold", need, "myGold", u.gold, "status", "pending");
    }

    synchronized Object test(String path, JsonObject in) {
        switch (path) {
            case "pay": markPaid((long) num(in, "payOrderId")); return m("code", 0);
            case "config": config.put(s(in, "profileKey"), s(in, "profileValue")); return m("code", 0);
            case "state": return m("config", config, "users", new ArrayList<>(users.values()), "orders", new ArrayList<>(orders.values()), "errors", errors);
        }
        throw new NoSuchElementException(path);
    }

    // ---- image services: Baidu-style JSON (image = base64 or URL); results are plain transforms ----

    interface Px { int f(int r, int g, int b); }

    static final Px GRAY = (r, g, b) -> { int l = (r * 299 + g * 587 + b * 114) / 1000; return rgb(l, l, l); };
    static final Px INVERT = (r, g, b) -> rgb(255 - r, 255 - g, 255 - b);
    static final Px SEPIA = (r, g, b) -> rgb(.393 * r + .769 * g + .189 * b, .349 * r + .686 * g + .168 * b, .272 * r + .534 * g + .131 * b);
    static final Px POSTER = (r, g, b) -> rgb(r / 64 * 64 + 32, g / 64 * 64 + 32, b / 64 * 64 + 32);
    static final Px CONTRAST = (r, g, b) -> rgb((r - 128) * 1.4 + 128, (g - 128) * 1.4 + 128, (b - 128) * 1.4 + 128);
    static final Px BRIGHT = (r, g, b) -> rgb(r * 1.15 + 10, g * 1.15 + 10, b * 1.15 + 10);
    static final Px[] FILTERS = {GRAY, INVERT, SEPIA, POSTER, CONTRAST, BRIGHT};

    /** Filter code t: one of the plain filters, then a tint of the code's own hue, so each code gives its own picture. */
    static Px style(int t) {
        Px f = FILTERS[t % FILTERS.length];
        Color tint = Color.getHSBColor(t * 47 % 360 / 360f, .4f, 1f);
        return (r, g, b) -> {
            int c = f.f(r, g, b);
            return rgb((c >> 16 & 255) * tint.getRed() / 255, (c >> 8 & 255) * tint.getGreen() / 255, (c & 255) * tint.getBlue() / 255);
        };
    }

    /**
     * No access_token is read from the query, while the real Baidu services refuse calls without a
     * valid one.
     */
    Object img(String path, JsonObject in) throws IOException {
        long log = ids.incrementAndGet();
        if (path.startsWith("vilg/")) {
            Painting p = paintings.get(Long.parseLong(path.replaceAll("\\D", "")));
            if (p == null) throw new NoSuchElementException(path);
            return p.png;
        }
        try {
            switch (path) {
                case "selfie_anime": return m("log_id", log, "image", b64(px(image(s(in, "image")), POSTER)));
                case "dehaze": return m("log_id", log, "image", b64(px(image(s(in, "image")), CONTRAST)));
                case "colourize": return m("log_id", log, "image", b64(px(image(s(in, "image")), SEPIA)));
                case "style_trans": {
                    BufferedImage i = image(s(in, "image"));
                    double k = in.has("strength") ? num(in, "strength") / 100 : 1;
                    return m("log_id", log, "image", b64(mix(i, px(i, style((int) num(in, "type"))), k)));
                }
                case "age": {
                    BufferedImage i = image(s(in, "image"));
                    double age = num(in, "age");
                    if (age <= 0) throw new Fail("age is required");
                    BufferedImage aged = mix(i, px(i, age > 25 ? SEPIA : BRIGHT), Math.min(1, Math.abs(age - 25) / 50));
                    return m("error_code", 0, "error_msg", "SUCCESS", "log_id", log, "image", b64(aged));
                }
                case "face_merge": {
                    // Both whole pictures are blended half and half at the target's size with no
                    // face detection, so pictures without any face succeed here, unlike the real
                    // merge, which fails when it finds no face.
                    BufferedImage target = image(nested(in, "image_target")), tpl = image(nested(in, "image_template"));
                    return m("error_code", 0, "error_msg", "SUCCESS", "log_id", log, "timestamp", System.currentTimeMillis() / 1000,
                            "result", m("merge_image", b64(mix(target, tpl, .5))));
                }
                case "body_seg": {
                    BufferedImage[] fm = segment(image(s(in, "image")));
                    // The person count is 1 and the box is the centred ellipse's bounds for every
                    // picture: a 100 by 200 image gives left 20, top 10, width 60, height 180; the
                    // real service locates the people it finds, and its scoremap grades pixels by
                    // confidence where here it repeats the white-on-black mask.
                    Rectangle r = ellipse(fm[0]).getBounds();
                    return m("log_id", log, "person_num", 1, "foreground", b64(fm[0]), "labelmap", b64(fm[1]), "scoremap", b64(fm[1]),
                            "person_info", List.of(m("left", r.x, "top", r.y, "width", r.width, "height", r.height, "score", 1.0)));
                }
                case "txt2img": {
                    Painting p = new Painting();
                    p.text = s(in, "text");
                    p.style = s(in, "style");
                    if (p.text.isEmpty()) throw new Fail("text is required");
                    p.created = now();
                    p.png = png(paint(p.text, p.style));
                    long id = ids.incrementAndGet();
                    paintings.put(id, p);
                    return m("log_id", log, "data", m("taskId", id));
                }
                case "getImg": {
                    long id = (long) num(in, "taskId");
                    Painting p = paintings.get(id);
                    if (p == null) throw new Fail("task not found: " + id);
                    boolean done = p.polls++ > 0; // the first poll finds it still running
                    String u = url("/img/vilg/" + id + ".png");
                    return m("log_id", log, "data", m("taskId", id, "text", p.text, "style", p.style, "createTime", p.created,
                            "status", done ? 1 : 0, "waiting", done ? "0" : "3s", "img", done ? u : "", "imgUrls", done ? List.of(m("image", u)) : List.of()));
                }
            }
        } catch (Fail f) {
            return m("log_id", log, "error_code", 216100, "error_msg", f.getMessage());
        }
        throw new NoSuchElementException(path);
    }

    // ---- Volc visual API: POST ?Action=..&Version=.., form or JSON body; code 10000 = success ----

    Object volc(JsonObject in) throws IOException {
        String a = s(in, "Action");
        Map<String, Object> data = new LinkedHashMap<>();
        int code = 10000;
        String msg = "Success";
        try {
            switch (a) {
                // The type parameters (cartoon_type, type, hair_type, service_choice, prompt) only
                // choose a tint through styled's hash, so any value succeeds and changes just the
                // colour; the real API applies the effect the value names.
                case "JPCartoon": data.put("image", jpg(styled(px(volcImage(in), POSTER), s(in, "cartoon_type")))); break;
                case "PotraitEffect": data.put("image", jpg(styled(px(volcImage(in), SEPIA), s(in, "type")))); break;
                case "ConvertPhoto": data.put("image", jpg(px(volcImage(in), SEPIA))); break;
                case "EnhancePhoto": data.put("image", jpg(px(volcImage(in), CONTRAST))); break;
                case "FacePretty": data.put("image", jpg(px(volcImage(in), BRIGHT))); break;
                case "HairStyle": data.put("image", jpg(styled(px(volcImage(in), GRAY), s(in, "hair_type")))); break;
                // EyeClose2Open and EmoticonEdit only mirror the picture left to right
                // (EmoticonEdit then tints it), with no face altered, unlike the real effects.
                case "EyeClose2Open": data.put("image", jpg(flip(volcImage(in)))); break;
                case "EmoticonEdit": data.put("image", jpg(styled(flip(volcImage(in)), s(in, "service_choice")))); break;
                case "Img2ImgStyle": data.put("binary_data_base64", List.of(jpg(styled(px(volcImage(in), POSTER), s(in, "prompt"))))); break;
                case "HumanSegment": {
                    BufferedImage[] fm = segment(volcImage(in));
                    data.put("foreground_image", b64(fm[0]));
                    data.put("mask", b64(fm[1]));
                    break;
                }
                case "SkySegment": {
                    BufferedImage i = volcImage(in), mask = new BufferedImage(i.getWidth(), i.getHeight(), TYPE_INT_RGB);
                    for (int y = 0; y < i.getHeight(); y++)
                        for (int x = 0; x < i.getWidth(); x++) {
                            int c = i.getRGB(x, y), r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                            // A pixel counts as sky when its blue exceeds 100 and both other
                            // channels: (90,140,200) turns white, (200,200,180) stays black; the
                            // real service segments the sky with a model, so grey or sunset skies
                            // come out black here.
                            mask.setRGB(x, y, b > 100 && b > r && b > g ? 0xffffff : 0);
                        }
                    data.put("mask", b64(mask));
                    break;
                }
                // "videos": animated GIFs of the frames (no video encoder here); the client stores the bytes as they come
                case "Img2Video3D": data.put("binary_data_base64", gif(volcImage(in), (f, k) -> zoom(f, 1 + k * .08))); break;
                case "ImageFlow": {
                    double ratio = num(in, "motion_ratio");
                    data.put("video", gif(volcImage(in), (f, k) -> shift(f, (int) (k * ratio * f.getWidth() / 60))));
                    break;
                }
                case "FaceFusionMovieSubmitTask": { // the face fades into the "video" (an image URL), as a task
                    BufferedImage face = image(s(in, "image_url")), video = image(s(in, "video_url"));
                    String task = "m" + ids.incrementAndGet();
                    movies.put(task, Base64.getDecoder().decode(gif(video, (f, k) -> mix(f, face, k * .2))));
                    moviePolls.put(task, 0);
                    data.put("task_id", task);
                    break;
                }
                case "FaceFusionMovieGetResult": {
                    String task = s(in, "task_id");
                    if (!moviePolls.containsKey(task)) throw new Fail("task not found: " + task);
                    boolean done = moviePolls.merge(task, 1, Integer::sum) > 1; // the first poll finds it still running
                    data.put("status", done ? "done" : "generating");
                    data.put("resp_data", done ? GSON.toJson(m("video_url", url("/volc/movie/" + task))) : "");
                    break;
                }
                default: throw new Fail("Action " + a + " is not served by this stand-in");
            }
        } catch (Fail f) {
            code = 50400;
            msg = f.getMessage();
        }
        String id = "" + ids.incrementAndGet();
        return m("ResponseMetadata", m("RequestId", id, "Action", a, "Version", s(in, "Version"), "Service", "cv", "Region", "cn-north-1"),
                "request_id", id, "time_elapsed", "0ms", "code", code, "status", code, "message", msg, "data", code == 10000 ? data : null);
    }

    BufferedImage volcImage(JsonObject in) throws IOException {
        JsonElement e = in.get("binary_data_base64");
        if (e != null && e.isJsonArray() && ((JsonArray) e).size() > 0) return image(((JsonArray) e).get(0).getAsString());
        return image(s(in, "image_base64"));
    }

    // ---- H5 pages (bridge objects: "android" = JsInterface on the pay page, "javaScript" on the task page) ----

    String web(String path) {
        switch (path) {
            case "agreement.html": return page("User Agreement", "<p>This page stands in for the user agreement of the app.</p>");
            case "privacy.html": return page("Privacy Policy", "<p>This page stands in for the privacy policy of the app.</p>");
            case "refund.html": return page("Refund", "<p>This page stands in for the refund service: a refund of a paid order is asked for here.</p>");
            case "contact.html": return page("Contact Us", "<p>This page stands in for the contact page of the app.</p>");
            case "withdraw_rule.html": return page("Withdraw Rules", "<p>Gold converts to cash at the configured gold rate; withdrawals need a bound WeChat account.</p>");
            case "pay_a.html": case "pay_b.html": {
                boolean a = path.equals("pay_a.html");
                StringBuilder b = new StringBuilder();
                for (Object[] p : PRODUCTS)
                    b.append(String.format("<p><label><input type=radio name=v value=%s%s> %s %.2f</label></p>", p[0],
                            p[0].equals(a ? 2 : 3) ? " checked" : "", p[1], (int) p[2] / 100.0));
                return page(a ? "VIP (A)" : "VIP (B)", b + "<p id=e></p><button onclick=\"buy('alipay',1)\">Alipay</button> "
                        + "<button onclick=\"buy('weixin',0)\">WeChat Pay</button> <button onclick='android.onClose()'>Close</button>"
                        + "<script>function buy(ch,t){android.goBuyVip(parseInt(document.querySelector('input[name=v]:checked').value),ch,t);}"
                        + "document.getElementById('e').textContent='app '+android.getAppCode()+', entrance '+android.getOrderEntrance();</script>");
            }
            case "task.html":
                return page("Tasks", "<p>Gold: <b id=g>?</b></p><button onclick=\"m('dailyTaskClick','3')\">Watch a video</button> "
                        + "<button onclick=\"m('extractClick')\">Withdraw</button><script>var j=window.javaScript;"
                        + "function m(n,a){j.method(n,a?[a]:[]);}"
                        + "function native(c,s){if(c=='AdReward')m('addGold',s);load();}"
                        + "function load(){var x=new XMLHttpRequest();x.open('POST','../task/earn/task/queryNewAwardByUser');"
                        + "x.setRequestHeader('Content-Type','application/json');x.onload=function(){var d=JSON.parse(x.responseText).data;"
                        + "if(d)document.getElementById('g').textContent=d.gold;};"
                        + "x.send(JSON.stringify({appCode:j.data('getAppCode',[]),userId:j.data('getUserId',[])}));}load();</script>");
        }
        throw new NoSuchElementException(path);
    }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---- images ----

    /** Template image drawn from its name: a colour and a frame chosen by the name's hash. */
    static BufferedImage template(String name, int w, int h) {
        BufferedImage i = new BufferedImage(w > 0 ? w : 720, h > 0 ? h : 1280, TYPE_INT_RGB);
        Graphics2D g = i.createGraphics();
        int c = name.hashCode();
        g.setColor(new Color(c & 0xffffff));
        g.fillRect(0, 0, i.getWidth(), i.getHeight());
        g.setColor(new Color(~c & 0xffffff));
        g.fillRect(i.getWidth() / 8, i.getHeight() / 8, i.getWidth() * 3 / 4, i.getHeight() / 16);
        g.dispose();
        return i;
    }

    /** "AI painting": a background from the style's hash and one disc per character of the text. */
    static BufferedImage paint(String text, String style) {
        BufferedImage i = new BufferedImage(512, 512, TYPE_INT_RGB);
        Graphics2D g = i.createGraphics();
        g.setColor(new Color(style.hashCode() & 0xffffff));
        g.fillRect(0, 0, 512, 512);
        for (int k = 0; k < text.length(); k++) {
            int c = (text.charAt(k) + k) * 0x9E3779B1;
            g.setColor(new Color(c & 0xffffff));
            g.fillOval((c >>> 8) % 448, (c >>> 20) % 448, 32 + k % 64, 32 + k % 64);
        }
        g.dispose();
        return i;
    }

    static Shape ellipse(BufferedImage i) {
        return new Ellipse2D.Double(i.getWidth() * .2, i.getHeight() * .05, i.getWidth() * .6, i.getHeight() * .9);
    }

    /** "Person" = the centred ellipse: foreground with transparent surroundings, and its mask. */
    static BufferedImage[] segment(BufferedImage i) {
        BufferedImage fg = new BufferedImage(i.getWidth(), i.getHeight(), TYPE_INT_ARGB), mask = new BufferedImage(i.getWidth(), i.getHeight(), TYPE_INT_RGB);
        Graphics2D g = fg.createGraphics();
        g.setClip(ellipse(i));
        g.drawImage(i, 0, 0, null);
        g.dispose();
        g = mask.createGraphics();
        g.setColor(Color.WHITE);
        g.fill(ellipse(i));
        g.dispose();
        return new BufferedImage[]{fg, mask};
    }

    static BufferedImage px(BufferedImage s, Px f) {
        BufferedImage d = new BufferedImage(s.getWidth(), s.getHeight(), TYPE_INT_RGB);
        for (int y = 0; y < s.getHeight(); y++)
            for (int x = 0; x < s.getWidth(); x++) {
                int c = s.getRGB(x, y);
                d.setRGB(x, y, f.f(c >> 16 & 255, c >> 8 & 255, c & 255));
            }
        return d;
    }

    /** a blended with b (scaled to a's size) by weight t of b. */
    static BufferedImage mix(BufferedImage a, BufferedImage b, double t) {
        BufferedImage d = new BufferedImage(a.getWidth(), a.getHeight(), TYPE_INT_RGB);
        Graphics2D g = d.createGraphics();
        g.drawImage(b, 0, 0, a.getWidth(), a.getHeight(), null);
        g.dispose();
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getRGB(x, y), q = d.getRGB(x, y);
                d.setRGB(x, y, rgb((p >> 16 & 255) * (1 - t) + (q >> 16 & 255) * t, (p >> 8 & 255) * (1 - t) + (q >> 8 & 255) * t,
                        (p & 255) * (1 - t) + (q & 255) * t));
            }
        return d;
    }

    /** Five frames f(image, 1..5), base64 of the animated GIF. */
    static String gif(BufferedImage i, java.util.function.BiFunction<BufferedImage, Integer, BufferedImage> f) throws IOException {
        javax.imageio.ImageWriter w = ImageIO.getImageWritersByFormatName("gif").next();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (javax.imageio.stream.ImageOutputStream s = ImageIO.createImageOutputStream(o)) {
            w.setOutput(s);
            w.prepareWriteSequence(null);
            for (int k = 1; k <= 5; k++) w.writeToSequence(new javax.imageio.IIOImage(f.apply(i, k), null, null), null);
            w.endWriteSequence();
        }
        return Base64.getEncoder().encodeToString(o.toByteArray());
    }

    /** The centre enlarged by z, at the same size. */
    static BufferedImage zoom(BufferedImage s, double z) {
        BufferedImage d = new BufferedImage(s.getWidth(), s.getHeight(), TYPE_INT_RGB);
        Graphics2D g = d.createGraphics();
        int w = (int) (s.getWidth() * z), h = (int) (s.getHeight() * z);
        g.drawImage(s, (s.getWidth() - w) / 2, (s.getHeight() - h) / 2, w, h, null);
        g.dispose();
        return d;
    }

    /** Moved right by dx, wrapping around. */
    static BufferedImage shift(BufferedImage s, int dx) {
        BufferedImage d = new BufferedImage(s.getWidth(), s.getHeight(), TYPE_INT_RGB);
        for (int y = 0; y < s.getHeight(); y++)
            for (int x = 0; x < s.getWidth(); x++) d.setRGB(Math.floorMod(x + dx, s.getWidth()), y, s.getRGB(x, y));
        return d;
    }

    static BufferedImage flip(BufferedImage s) {
        BufferedImage d = new BufferedImage(s.getWidth(), s.getHeight(), TYPE_INT_RGB);
        Graphics2D g = d.createGraphics();
        g.drawImage(s, s.getWidth(), 0, -s.getWidth(), s.getHeight(), null);
        g.dispose();
        return d;
    }

    static int rgb(double r, double g, double b) { return cl(r) << 16 | cl(g) << 8 | cl(b); }

    static int cl(double v) { return (int) Math.max(0, Math.min(255, v)); }

    /** Base64 (line breaks, data: prefix and form-decoded '+' allowed) or an http URL. */
    static BufferedImage image(String v) throws IOException {
        byte[] b;
        if (v.startsWith("http")) {
            try (InputStream s = new URL(v).openStream()) { b = s.readAllBytes(); }
        } else b = Base64.getMimeDecoder().decode(v.replaceFirst("^data:[^,]*,", "").replace(' ', '+'));
        BufferedImage i = b.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(b));
        if (i == null) throw new Fail(b.length == 0 ? "empty image" : "image format error");
        return i;
    }

    static byte[] png(BufferedImage i) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(i, "png", o);
        return o.toByteArray();
    }

    static String b64(BufferedImage i) throws IOException { return Base64.getEncoder().encodeToString(png(i)); }

    /** Tinted by the colour that the style's name stands for. */
    static BufferedImage styled(BufferedImage i, String style) {
        int c = style.hashCode();
        return px(i, (r, g, b) -> rgb(r * .75 + (c >> 16 & 255) * .25, g * .75 + (c >> 8 & 255) * .25, b * .75 + (c & 255) * .25));
    }

    /** Base64 of a JPEG, as the visual API answers photos. */
    static String jpg(BufferedImage i) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(i, "jpg", o);
        return Base64.getEncoder().encodeToString(o.toByteArray());
    }

    // ---- helpers ----

    static JsonObject parse(String raw, String query) {
        JsonObject o = new JsonObject();
        form(query, o);
        if (raw.trim().startsWith("{")) JsonParser.parseString(raw).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        else form(raw, o);
        return o;
    }

    static void form(String s, JsonObject o) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i > 0) o.addProperty(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            } catch (IllegalArgumentException ignored) { // plain text, not a form
            }
        }
    }

    /** Baidu face API style {"image": .., "image_type": ..} object, or a plain string. */
    static String nested(JsonObject in, String k) {
        JsonElement e = in.get(k);
        return e != null && e.isJsonObject() ? s(e.getAsJsonObject(), "image") : s(in, k);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : Double.parseDouble(s(o, k)); }

    static String today(int plusDays) { return LocalDate.now().plusDays(plusDays).toString(); }

    static String now() { return time(System.currentTimeMillis()); }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
