// Stand-in for the app's own API server (not to be had): a small HTTP server on the JDK's
// com.sun.net.httpserver that answers every path the app calls (../shared/gaps/endpoints.md) in the
// {"code","msg","data"} envelope over its own in-memory state, and serves api/version, the APK it
// names, uploaded images and the preview page of a printed code. What the app can't create itself
// (party A, locations, the template market, printer models, the Bluetooth whitelist, notifications,
// the current app version, a demo account) comes from the class-path resource /stubserver/seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Standalone: {@code java stubserver.ApiServer [port]} (default 8080). Tests: {@link #start(int)}
 * with 0 for a free port, {@link #baseUrl()}, {@link #stop()}.
 * Reply codes: 0 success, 1 refused request, 10010 not logged in, 10019 invalid login token, 404 no such path,
 * 500 a fault of its own.
 */
public class ApiServer {
    static final int ERROR = 1, NOT_LOGIN = 10010, BAD_TOKEN = 10019;
    private static final String COOKIE = "SESSIONID";
    private static final String HTML = "text/html; charset=utf-8";
    /** Paths answered without a session. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("api/sendVerifyCode",
            "api/isexistuser", "api/login", "api/register", "api/autologin", "api/version"));
    private static final String[] NATURES = {"", "花卉苗木", "公园 / 景点", "园林施工"};
    /** Posted fields kept on a plant / QR code: suffix # int, ? boolean ("1"/"0"), [ JSON array text, none string. */
    private static final String[] PLANT = ("baike_id# name latin_name alias_name phylum phylum_latin class_ch "
            + "class_latin order_ch order_latin family family_latin genus genus_latin species species_latin origin "
            + "in_a_word summary cover_img cover_width# cover_height# light# water# temperature# has_flower? "
            + "florescence_start# florescence_end# description morphology growth_habit geo_distribution plant_value "
            + "cultivation fertilizer soil maintenance story extra[ photos[").split(" ");
    private static final String[] QRCODE = ("plant_id# quantity# location_id# partya_id# cover_img cover_width# "
            + "cover_height# born_in spec come_from sole_story male_female_parent is_show_plant_photo? remarks "
            + "extra[ photos[").split(" ");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JSONObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    /** Records by id, in creation order; each carries the owner's "uid". */
    private final Map<Integer, JSONObject> plants = new LinkedHashMap<>(), qrcodes = new LinkedHashMap<>(),
            uniqueCodes = new LinkedHashMap<>(), myTemplates = new LinkedHashMap<>(), notifies = new LinkedHashMap<>();
    private final Set<String> usedUniqueIds = new HashSet<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    /** Served files by name: uploads and template previews under uploads/, the APK under download/. */
    private final Map<String, byte[]> files = new HashMap<>();

    /** One user: the profile as served, password, login token, print library (unique-code ids), preview views. */
    private static class Account {
        int id;
        JSONObject profile;
        String password, token;
        final Set<Integer> library = new LinkedHashSet<>();
        int scans;
    }

    /** One request: its parameters and files, the session's account, and the message and cookie to send back. */
    private static class Req {
        final Map<String, String> params = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base, msg = "成功", cookie;
        Account user;

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return params.containsKey(key) ? Integer.parseInt(params.get(key).trim()) : 0;
            } catch (NumberFormatException e) {
                throw fail("参数错误: " + key);
            }
        }
    }

    /** A refused request: its reply code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private interface Route {
        Object handle(Req q);
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] 已启动: " + s.baseUrl());
    }

    /** Starts a server on the port (0 = a free one). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The verification code last "sent by SMS" to the phone, or null. */
    public synchronized String verifyCodeOf(String phone) {
        return verifyCodes.get(phone);
    }

    /** The feedback received so far (content, contact), oldest first. */
    public synchronized List<JSONObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Replaces the seed's current app version (what api/version answers). */
    public synchronized void setVersion(int versionCode, String versionName, boolean forceUpdate) {
        JSONObject v = seed.getJSONObject("version");
        v.put("version_code", versionCode);
        v.put("version_name", versionName);
        v.put("force_update", forceUpdate);
    }

    /** Blacklists the account of the phone (is_black, black_message in its profile) as an administrator would. */
    public synchronized void setBlack(String phone, String message) {
        JSONObject p = byPhone(phone).profile;
        p.put("is_black", true);
        p.put("black_message", message);
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("/stubserver/seed.json not on the class path");
            seed = JSON.parseObject(new String(readAll(in), UTF_8), Feature.OrderedField);
        }
        for (JSONObject u : seedList("users")) {
            Account a = newAccount(u.getString("phone"), u.getString("password"));
            a.profile.put("name", u.getString("name"));
            setNature(a, u.getIntValue("nature"));
        }
        for (JSONObject t : seedList("templates")) {
            // Each template preview is a blank PNG filled with a single light green, four times
            // the template's width and height in pixels, with nothing of the template itself drawn
            // on it.
            BufferedImage img = new BufferedImage(t.getIntValue("width") * 4, t.getIntValue("height") * 4, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE8F5E9));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            files.put("uploads/template-" + t.get("id") + ".png", out.toByteArray());
        }
        // The served download is 64 KiB of bytes from a Random seeded with 1, so it is identical
        // on every start but is not an installable package.
        byte[] apk = new byte[64 * 1024];
        new Random(1).nextBytes(apk);
        files.put("download/" + seed.getJSONObject("version").getString("file"), apk);
        routes();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    private void routes() {
        // account and session
        routes.put("api/sendVerifyCode", q -> {
            String phone = phone(q, "phone");
            verifyCodes.put(phone, digits(6));
            // The code is only printed to standard output and kept in verifyCodes, where
            // verifyCodeOf reads it back; nothing is sent to the phone.
            System.out.println("[stubserver] 短信验证码 " + phone + ": " + verifyCodes.get(phone));
            return null;
        });
        routes.put("api/isexistuser", q -> obj("isExist", byPhone(q.s("mobile").trim()) != null));
        routes.put("api/login", q -> {
            Account a = byPhone(q.s("user_name").trim());
            if (a == null) throw fail("用户不存在");
            if (!a.password.equals(q.s("password"))) throw fail("密码错误");
            q.msg = "登录成功";
            return login(q, a);
        });
        routes.put("api/register", q -> {
            String phone = phone(q, "phone"), code = verifyCodes.get(phone);
            if (byPhone(phone) != null) throw fail("该手机号已注册");
            if (code == null || !code.equals(q.s("verifyCode").trim())) throw fail("验证码错误");
            String password = required(q, "password", "密码不能为空");
            verifyCodes.remove(phone);
            q.msg = "注册成功";
            return login(q, newAccount(phone, password));
        });
        routes.put("api/autologin", q -> {
            for (Account a : accounts.values()) if (a.token.equals(q.s("token"))) return login(q, a);
            throw new Fail(BAD_TOKEN, "登录已失效, 请重新登录");
        });
        routes.put("api/version", q -> {
            JSONObject v = seed.getJSONObject("version"), d = pick(v, "version_code", "version_name", "content", "force_update");
            d.put("url", q.base + "download/" + v.getString("file"));
            return d;
        });

        // profile, feedback, statistics, notifications
        routes.put("api/profile", q -> q.user.profile);
        routes.put("api/profile/modifyname", q -> {
            q.user.profile.put("name", required(q, "name", "名称不能为空"));
            return null;
        });
        routes.put("api/profile/modify", q -> {
            if (!Arrays.asList("intro", "detail", "tel", "address").contains(q.s("key"))) throw fail("不支持修改该项");
            q.user.profile.put(q.s("key"), q.s("value"));
            return null;
        });
        routes.put("api/avatar", q -> {
            JSONObject d = upload(q, "img");
            q.user.profile.put("avatar", d.get("url"));
            q.msg = "头像已更新";
            return d;
        });
        routes.put("api/password", q -> {
            if (!q.user.password.equals(q.s("oldPassword"))) throw fail("原密码错误");
            q.user.password = required(q, "newPassword", "新密码不能为空");
            return null;
        });
        routes.put("api/nature", q -> {
            if (q.i("nature") < 1 || q.i("nature") > 3) throw fail("请选择正确的类型");
            setNature(q.user, q.i("nature"));
            return null;
        });
        routes.put("api/feedback", q -> {
            feedbacks.add(obj("content", required(q, "content", "反馈内容不能为空"), "contact", q.s("contact")));
            return null;
        });
        // qrcodeCount counts unique codes (printed labels), scanCount the views of their preview pages
        routes.put("api/statistics", q -> obj("plantCount", mine(plants, q, false).size(),
                "qrcodeCount", mine(uniqueCodes, q, false).size(), "scanCount", q.user.scans));
        routes.put("api/notify/all", q -> mine(notifies, q, true));
        routes.put("api/notify/deletenotify", q -> {
            notifies.remove(own(notifies, q, q.i("id"), "通知不存在").getIntValue("id"));
            return null;
        });
        routes.put("api/upload/image", q -> upload(q, "file"));

        // plants
        routes.put("api/plant/all", q -> page(mine(plants, q, true), q));
        routes.put("api/plant/detail", q -> own(plants, q, q.i("id"), "植物不存在"));
        routes.put("api/plant/modify", q -> {
            if (q.params.containsKey("name") ? q.s("name").trim().isEmpty() : q.i("id") == 0) throw fail("植物名称不能为空");
            JSONObject p = q.i("id") == 0 ? create(plants, q) : own(plants, q, q.i("id"), "植物不存在");
            apply(p, q, PLANT);
            return p;
        });
        routes.put("api/plant/delete", q -> {
            checkPassword(q);
            JSONObject p = own(plants, q, q.i("id"), "植物不存在");
            for (JSONObject c : qrcodes.values()) {
                if (c.getIntValue("plant_id") == p.getIntValue("id")) throw fail("该植物已生成二维码, 请先删除这些二维码");
            }
            plants.remove(p.getIntValue("id"));
            return null;
        });

        // QR codes and their unique codes
        routes.put("api/qrcode/all", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : mine(qrcodes, q, true)) list.add(qrView(c));
            return page(list, q);
        });
        routes.put("api/qrcode/detail", q -> qrView(own(qrcodes, q, q.i("id"), "二维码不存在")));
        routes.put("api/qrcode/config", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : mine(plants, q, true)) list.add(pick(p, "id", "name", "cover_img", "latin_name", "family", "genus"));
            return obj("plant", list, "partya", seed.get("partya"), "location", seed.get("location"));
        });
        routes.put("api/qrcode/new", q -> {
            own(plants, q, q.i("plant_id"), "请选择植物");
            if (q.i("location_id") != 0 && seedItem("location", q.i("location_id")) == null) throw fail("种植地点不存在");
            if (q.i("partya_id") != 0 && seedItem("partya", q.i("partya_id")) == null) throw fail("甲方不存在");
            boolean isNew = q.i("id") == 0;
            JSONObject c = isNew ? null : own(qrcodes, q, q.i("id"), "二维码不存在");
            int have = isNew ? 0 : codesOf(c.getIntValue("id")).size(), quantity = q.i("quantity");
            if (quantity < have) throw fail("数量不能少于已生成的 " + have + " 枚");
            if (quantity < 1 || quantity - have > 100) throw fail("每次可生成 1 - 100 枚二维码");
            if (isNew) c = create(qrcodes, q);
            apply(c, q, QRCODE);
            for (int i = have; i < quantity; i++) {
                String id;
                do id = digits(12); while (!usedUniqueIds.add(id));
                JSONObject u = obj("id", ++seq, "qrcode_id", c.get("id"), "uid", q.user.id, "unique_id", id,
                        "verify_code", digits(6));
                uniqueCodes.put(seq, u);
            }
            return qrView(c);
        });
        routes.put("api/qrcode/delete", q -> {
            checkPassword(q);
            JSONObject c = own(qrcodes, q, q.i("id"), "二维码不存在");
            for (JSONObject u : codesOf(c.getIntValue("id"))) deleteCode(q.user, u);
            qrcodes.remove(c.getIntValue("id"));
            return null;
        });
        routes.put("api/qrcode/uniquecode/all", q ->
                page(codesOf(own(qrcodes, q, q.i("qrcodeId"), "二维码不存在").getIntValue("id")), q));
        routes.put("api/qrcode/uniquecode/delete", q -> {
            checkPassword(q);
            List<JSONObject> list = new ArrayList<>();
            for (int id : ids(q)) list.add(own(uniqueCodes, q, id, "二维码不存在"));
            for (JSONObject u : list) deleteCode(q.user, u);
            return null;
        });

        // print library: an entry is one QR code with some of its unique codes in the library; entry id = QR code id
        routes.put("api/qrcode/library/put", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (int id : ids(q)) {
                if ("qrcode".equals(q.s("type"))) list.addAll(codesOf(own(qrcodes, q, id, "二维码不存在").getIntValue("id")));
                else if ("uniqueCode".equals(q.s("type"))) list.add(own(uniqueCodes, q, id, "二维码不存在"));
                else throw fail("参数错误: type");
            }
            for (JSONObject u : list) q.user.library.add(u.getIntValue("id"));
            return null;
        });
        routes.put("api/qrcode/library/getqrcode", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : mine(qrcodes, q, true)) {
                int count = libraryCodes(q.user, c.getIntValue("id")).size();
                if (count == 0) continue;
                list.add(obj("id", c.get("id"), "cover_img", c.get("cover_img"), "remarks", c.get("remarks"),
                        "created_at", c.get("created_at"), "count", count,
                        "plant", pick(plants.get(c.getIntValue("plant_id")), "name", "latin_name", "cover_img")));
            }
            return list;
        });
        routes.put("api/qrcode/library/remove", q -> {
            if ("qrcode".equals(q.s("type"))) {
                for (JSONObject u : libraryCodes(q.user, own(qrcodes, q, q.i("id"), "二维码不存在").getIntValue("id"))) {
                    q.user.library.remove(u.getIntValue("id"));
                }
            } else if (!"uniqueCode".equals(q.s("type"))) {
                throw fail("参数错误: type");
            } else if (!q.user.library.remove(q.i("id"))) {
                throw fail("该二维码不在打印库中");
            }
            return null;
        });
        routes.put("api/qrcode/library/clean", q -> {
            q.user.library.clear();
            return null;
        });
        routes.put("api/qrcode/library/uniquecode", q -> page(libraryCodes(q.user, q.i("id")), q));

        // templates and printing
        routes.put("api/print/market/all", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : seedList("templates")) list.add(market(t, q));
            return page(list, q);
        });
        routes.put("api/print/mytemplate/allPage", q -> page(myTemplates(q), q));
        routes.put("api/print/mytemplate/all", this::myTemplates);
        routes.put("api/print/mytemplate/add", q -> {
            JSONObject t = seedItem("templates", q.i("tid"));
            if (t == null) throw fail("模板不存在");
            JSONObject m = create(myTemplates, q);
            m.put("tid", t.get("id"));
            m.put("name", q.s("name").trim());
            m.put("is_default", 0);
            if (q.i("is_default") == 1) setDefault(q, m);
            return null;
        });
        routes.put("api/print/mytemplate/modify", q -> {
            own(myTemplates, q, q.i("id"), "模板不存在").put("name", required(q, "name", "模板名称不能为空"));
            return null;
        });
        routes.put("api/print/mytemplate/default", q -> {
            setDefault(q, own(myTemplates, q, q.i("id"), "模板不存在"));
            return null;
        });
        routes.put("api/print/mytemplate/delete", q -> {
            myTemplates.remove(own(myTemplates, q, q.i("id"), "模板不存在").getIntValue("id"));
            return null;
        });
        routes.put("api/supportprinter", q -> seed.get("printers"));
        routes.put("api/print/bluetooth/valid", q -> obj("isValid", validModule(q.s("address"))));
        routes.put("api/print/bluetooth/librarycommand", q -> command(q, libraryCodes(q.user, 0)));
        routes.put("api/print/bluetooth/command", q -> {
            if ("qrcode".equals(q.s("type"))) return command(q, codesOf(own(qrcodes, q, q.i("id"), "二维码不存在").getIntValue("id")));
            if ("uniqueCode".equals(q.s("type"))) return command(q, Collections.singletonList(own(uniqueCodes, q, q.i("id"), "二维码不存在")));
            throw fail("参数错误: type");
        });
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", ""), host = ex.getRequestHeaders().getFirst("Host");
        Req q = new Req();
        q.base = host != null ? "http://" + host + "/" : baseUrl();
        int code = 0;
        Object data = null;
        try {
            parseForm(ex.getRequestURI().getRawQuery(), q.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) parseMultipart(body, type, q);
            else parseForm(new String(body, UTF_8), q.params);
            synchronized (this) {
                if (files.containsKey(path)) {
                    send(ex, 200, type(path), files.get(path));
                    return;
                }
                if (path.equals("preview")) {
                    preview(ex, q);
                    return;
                }
                Route route = routes.get(path);
                if (route == null) throw new Fail(404, "接口不存在: " + path);
                Integer uid = sessions.get(sessionOf(ex));
                q.user = uid == null ? null : accounts.get(uid);
                if (q.user == null && !PUBLIC.contains(path)) throw new Fail(NOT_LOGIN, "请先登录");
                data = route.handle(q);
            }
        } catch (Fail f) {
            code = f.code;
            q.msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            q.msg = "服务器出错: " + e;
        }
        System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path + " -> " + code + " " + q.msg);
        if (q.cookie != null) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + q.cookie + "; Path=/; HttpOnly");
        JSONObject reply = obj("code", code, "msg", q.msg, "data", code == 0 ? data : null);
        send(ex, code == 404 ? 404 : 200, "application/json; charset=utf-8", JSON.toJSONString(reply,
                SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
    }

    /** The HTML page a printed code points to; each view counts as a scan for the code's owner. */
    private void preview(HttpExchange ex, Req q) throws IOException {
        JSONObject u = null;
        for (JSONObject c : uniqueCodes.values()) {
            if (c.getString("unique_id").equals(q.s("unique_id")) && c.getString("verify_code").equals(q.s("verify_code"))) u = c;
        }
        if (u == null) {
            send(ex, 404, HTML, html("二维码不存在", "<h2>二维码不存在</h2><p>请核对二维码编号和校验码。</p>"));
            return;
        }
        accounts.get(u.getIntValue("uid")).scans++;
        JSONObject c = qrView(qrcodes.get(u.getIntValue("qrcode_id"))), p = plants.get(c.getIntValue("plant_id"));
        JSONObject partyA = c.getJSONObject("partya"), location = c.getJSONObject("location");
        String cover = c.getString("cover_img").isEmpty() ? p.getString("cover_img") : c.getString("cover_img");
        StringBuilder b = new StringBuilder("<h2>").append(esc(p.getString("name"))).append("</h2><p><i>")
                .append(esc(p.getString("latin_name"))).append("</i></p>");
        if (!cover.isEmpty()) b.append("<img style=\"max-width:100%\" src=\"").append(esc(cover)).append("\">");
        String[][] rows = {{"科属", p.getString("family") + " " + p.getString("genus")}, {"简介", p.getString("in_a_word")},
                {"规格", c.getString("spec")}, {"出生日期", c.getString("born_in")}, {"来源", c.getString("come_from")},
                {"父母本", c.getString("male_female_parent")}, {"故事", c.getString("sole_story")},
                {"备注", c.getString("remarks")}, {"甲方", partyA == null ? "" : partyA.getString("name")},
                {"种植地点", location == null ? "" : location.getString("name")},
                {"编号", u.getString("unique_id")}, {"校验码", u.getString("verify_code")}};
        b.append("<dl>");
        for (String[] r : rows) if (!r[1].trim().isEmpty()) b.append("<dt>").append(r[0]).append("</dt><dd>").append(esc(r[1])).append("</dd>");
        for (Object e : c.getJSONArray("extra")) {
            if (!(e instanceof JSONObject)) continue;
            JSONObject x = (JSONObject) e;
            b.append("<dt>").append(esc(x.getString("key"))).append("</dt><dd>").append(esc(x.getString("value"))).append("</dd>");
        }
        send(ex, 200, HTML, html(p.getString("name"), b.append("</dl>").toString()));
    }

    // ---- state helpers ----

    private Account newAccount(String phone, String password) {
        Account a = new Account();
        a.id = ++seq;
        a.password = password;
        a.token = UUID.randomUUID().toString().replace("-", "");
        a.profile = obj("user_name", phone, "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "tel", phone, "intro", "", "address", "", "avatar", "", "is_black", false,
                "black_message", "", "nature", 0, "area", "", "detail", "", "nature_name", "", "is_auth", false);
        accounts.put(a.id, a);
        for (JSONObject n : seedList("notifications")) {
            JSONObject copy = obj("id", ++seq, "uid", a.id);
            copy.putAll(n);
            notifies.put(seq, copy);
        }
        return a;
    }

    private void setNature(Account a, int nature) {
        a.profile.put("nature", nature);
        a.profile.put("nature_name", nature >= 1 && nature <= 3 ? NATURES[nature] : "");
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.profile.getString("user_name").equals(phone)) return a;
        return null;
    }

    /** Opens a session (sent as cookie) and answers with the login token and profile. */
    private JSONObject login(Req q, Account a) {
        q.cookie = UUID.randomUUID().toString().replace("-", "");
        sessions.put(q.cookie, a.id);
        return obj("token", a.token, "profile", a.profile);
    }

    private void checkPassword(Req q) {
        if (!q.user.password.equals(q.s("password"))) throw fail("密码错误");
    }

    private JSONObject create(Map<Integer, JSONObject> records, Req q) {
        JSONObject o = obj("id", ++seq, "uid", q.user.id, "created_at", now());
        records.put(seq, o);
        return o;
    }

    /** Copies the posted fields of the spec onto the record; a new record gets defaults for the missing ones. */
    private void apply(JSONObject o, Req q, String[] spec) {
        for (String f : spec) {
            char t = f.charAt(f.length() - 1);
            String k = "#?[".indexOf(t) >= 0 ? f.substring(0, f.length() - 1) : f, v = q.s(k);
            if (!q.params.containsKey(k)) {
                if (!o.containsKey(k)) o.put(k, t == '#' ? 0 : t == '?' ? false : t == '[' ? new JSONArray() : "");
            } else if (t == '#') {
                o.put(k, q.i(k));
            } else if (t == '?') {
                o.put(k, "1".equals(v) || "true".equals(v));
            } else if (t == '[') {
                JSONArray a;
                try {
                    a = JSON.parseArray(v);
                } catch (RuntimeException e) {
                    throw fail("数据格式错误: " + k);
                }
                if (a == null) a = new JSONArray();
                o.put(k, a);
            } else {
                o.put(k, v);
            }
        }
    }

    /** The record with this id when it belongs to the session's user, else a refusal with the message. */
    private JSONObject own(Map<Integer, JSONObject> records, Req q, int id, String missing) {
        JSONObject o = records.get(id);
        if (o == null || o.getIntValue("uid") != q.user.id) throw fail(missing);
        return o;
    }

    private List<JSONObject> mine(Map<Integer, JSONObject> records, Req q, boolean newestFirst) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : records.values()) {
            if (o.getIntValue("uid") == q.user.id) list.add(newestFirst ? 0 : list.size(), o);
        }
        return list;
    }

    private List<JSONObject> codesOf(int qrcodeId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : uniqueCodes.values()) if (u.getIntValue("qrcode_id") == qrcodeId) list.add(u);
        return list;
    }

    /** Unique codes in the user's print library, of one QR code (or all for 0). */
    private List<JSONObject> libraryCodes(Account a, int qrcodeId) {
        List<JSONObject> list = new ArrayList<>();
        for (int id : a.library) {
            JSONObject u = uniqueCodes.get(id);
            if (qrcodeId == 0 || u.getIntValue("qrcode_id") == qrcodeId) list.add(u);
        }
        return list;
    }

    private void deleteCode(Account a, JSONObject u) {
        uniqueCodes.remove(u.getIntValue("id"));
        a.library.remove(u.getIntValue("id"));
    }

    /** A QR code as served: live quantity and its plant, location and party A nested. */
    private JSONObject qrView(JSONObject c) {
        JSONObject v = obj();
        v.putAll(c);
        v.put("quantity", codesOf(c.getIntValue("id")).size());
        v.put("plant", pick(plants.get(c.getIntValue("plant_id")), "id", "name", "latin_name", "cover_img"));
        v.put("location", seedItem("location", c.getIntValue("location_id")));
        v.put("partya", seedItem("partya", c.getIntValue("partya_id")));
        return v;
    }

    private JSONObject market(JSONObject t, Req q) {
        JSONObject v = pick(t, "id", "name", "description", "width", "height");
        v.put("image", q.base + "uploads/template-" + t.get("id") + ".png");
        return v;
    }

    private List<JSONObject> myTemplates(Req q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : mine(myTemplates, q, false)) {
            JSONObject v = obj();
            v.putAll(m);
            v.put("print_template", market(seedItem("templates", m.getIntValue("tid")), q));
            list.add(v);
        }
        return list;
    }

    private void setDefault(Req q, JSONObject m) {
        for (JSONObject o : mine(myTemplates, q, false)) o.put("is_default", o == m ? 1 : 0);
    }

    private boolean validModule(String address) {
        for (Object a : seed.getJSONArray("bluetooth")) if (a.toString().equalsIgnoreCase(address.trim())) return true;
        return false;
    }

    /** The chosen market template's command text and one info per code, url = the code's preview page. */
    private JSONObject command(Req q, List<JSONObject> codes) {
        if (!seed.getJSONArray("printers").contains(q.s("printer"))) throw fail("不支持该打印机");
        JSONObject t = seedItem("templates", q.i("template"));
        if (t == null) throw fail("打印模板不存在");
        if (!validModule(q.s("address"))) throw fail("蓝牙模块不可用, 请使用官方模块");
        if (codes.isEmpty()) throw fail("没有可打印的二维码");
        List<JSONObject> info = new ArrayList<>();
        for (JSONObject u : codes) {
            JSONObject p = plants.get(qrcodes.get(u.getIntValue("qrcode_id")).getIntValue("plant_id"));
            info.add(obj("name", p.getString("name"), "url", q.base
                    + "preview?unique_id=" + u.get("unique_id") + "&verify_code=" + u.get("verify_code"), "unique_id", u.get("unique_id")));
        }
        return obj("command", t.get("command"), "info", info);
    }

    private JSONObject upload(Req q, String field) {
        byte[] b = q.files.get(field);
        if (b == null || b.length == 0) throw fail("请选择图片");
        Matcher m = Pattern.compile("(\\.[A-Za-z0-9]{1,5})$").matcher(q.fileNames.get(field));
        String name = "uploads/img" + (++seq) + (m.find() ? m.group(1).toLowerCase() : ".jpg");
        files.put(name, b);
        return obj("url", q.base + name);
    }

    private List<JSONObject> seedList(String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : seed.getJSONArray(key)) list.add((JSONObject) o);
        return list;
    }

    private JSONObject seedItem(String key, int id) {
        for (JSONObject o : seedList(key)) if (o.getIntValue("id") == id) return o;
        return null;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- small helpers ----

    private static Fail fail(String msg) {
        return new Fail(ERROR, msg);
    }

    private static String phone(Req q, String key) {
        String phone = q.s(key).trim();
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        return phone;
    }

    private static String required(Req q, String key, String missing) {
        String v = q.s(key).trim();
        if (v.isEmpty()) throw fail(missing);
        return v;
    }

    /** "|"-joined ids of the "ids" param. */
    private static List<Integer> ids(Req q) {
        List<Integer> list = new ArrayList<>();
        try {
            for (String s : q.s("ids").split("\\|")) if (!s.trim().isEmpty()) list.add(Integer.parseInt(s.trim()));
        } catch (NumberFormatException e) {
            throw fail("参数错误: ids");
        }
        if (list.isEmpty()) throw fail("请先选择二维码");
        return list;
    }

    private static JSONObject page(List<JSONObject> all, Req q) {
        int size = q.i("pageSize") > 0 ? q.i("pageSize") : 10, no = Math.max(1, q.i("pageNo"));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size);
        return obj("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total", all.size());
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = obj();
        for (String k : keys) o.put(k, src.get(k));
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String sessionOf(HttpExchange ex) {
        for (String h : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String c : h.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** multipart/form-data: text parts go to params (UTF-8), file parts to files with their file names. */
    private static void parseMultipart(byte[] body, String type, Req q) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) throw fail("请求格式错误");
        Pattern name = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (!n.find()) continue;
            byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (f.find()) {
                q.files.put(n.group(1), content);
                q.fileNames.put(n.group(1), f.group(1));
            } else {
                q.params.put(n.group(1), new String(content, UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String type(String path) {
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return path.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>").getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
