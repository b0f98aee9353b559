/*
 * Stand-in for the driver app's backend, which can't be had here: the platform's HTTP APIs (the
 * vctapp / vescort / vctbot paths of the app's service interfaces and URLConstants), the Aliyun OSS
 * buckets the app uploads to (PUT /<bucket>/<key> as the OSS SDK sends it to an IP endpoint, served
 * back by GET) and the crash-report collector (logser/log/appErrorInfoSend). Loopback only; state
 * lives in memory, reference data (areas, dictionary, vehicle and goods types, file rules, app
 * config, companies, people's identity data, waybills assigned to drivers by phone) comes from a
 * JSON data file. Requests are read as BaseModel writes them and answered as BeanResult.
 *
 * Run: java backend.BackendServer <port> <data.json>     In tests: BackendServer.start(0, file)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {

    /** proCode for a business failure; 5017 is what HttpCall treats as an invalid token. */
    public static final int ERROR = 500, TOKEN_INVALID = 5017;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] DIRS = {"东", "东北", "北", "西北", "西", "西南", "南", "东南"};
    private static final Map<Integer, String> STATUS = new HashMap<>();

    static {
        String[] names = "0未知状态,2配车中,4待接单,7待签到,10待装货,20运输中,30卸货完毕,40待支付,45待确认收款,50已完成,90关闭".split(",");
        for (String n : names) STATUS.put(Integer.parseInt(n.replaceAll("\\D", "")), n.replaceAll("\\d", ""));
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final String publicBucket, privateBucket, host;
    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<Long, JsonObject> areasById = new HashMap<>();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // token -> phone
    private final Map<String, String> codes = new HashMap<>();    // phone#type -> unused code
    private final Map<Integer, JsonObject> waybills = new TreeMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>(); // bucket/key -> bytes
    private final List<JsonObject> config = new ArrayList<>();
    private final List<JsonObject> pictures = new ArrayList<>();
    private final List<Map<String, String>> crashReports = new ArrayList<>();
    private final List<JsonObject> errorUploads = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int nextId = 1001;

    /** One app user: sign-on data, profile and everything they keep on file. */
    private static final class Account {
        final int userId;
        final String phone;
        String password, nickName, companyName, headUrl;
        boolean deleted;
        JsonObject idCard, driverLic, workLic, profile, logout;
        final List<JsonObject> vehicles = new ArrayList<>();
        final Map<String, JsonObject> certificates = new HashMap<>();
        final List<JsonObject> payees = new ArrayList<>();

        Account(int userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    private interface Api {
        Object call(Call c) throws Fail;
    }

    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String msg) {
            this(ERROR, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its param object, the signed-on user (null on open endpoints) and headers. */
    private static final class Call {
        final JsonObject p;
        final Account user;
        final Headers headers;

        Call(JsonObject p, Account user, Headers headers) {
            this.p = p;
            this.user = user;
            this.headers = headers;
        }

        String s(String k) {
            return str(p, k);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k, int def) {
            return (int) d(k, def);
        }

        double d(String k, double def) {
            try {
                String v = s(k);
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    // ---------------------------------------------------------------- start, stop, Java API

    public static BackendServer start(int port, File dataFile) throws IOException {
        return start(port, Files.readString(dataFile.toPath(), UTF_8));
    }

    public static BackendServer start(int port, String dataJson) throws IOException {
        return new BackendServer(port, JsonParser.parseString(dataJson).getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java backend.BackendServer <port> <data.json>");
            System.exit(2);
        }
        BackendServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        log("listening on " + server.baseUrl());
    }

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        JsonObject oss = data.has("oss") ? data.getAsJsonObject("oss") : new JsonObject();
        publicBucket = Objects.requireNonNullElse(str(oss, "publicBucket"), "example-yellowpage");
        privateBucket = Objects.requireNonNullElse(str(oss, "privateBucket"), "example-oss");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        for (JsonObject row : list("config")) {
            JsonObject r = row.deepCopy();
            if (str(r, "value") != null) r.addProperty("value", str(r, "value").replace("{host}", host));
            config.add(r);
        }
        for (JsonObject a : list("areas")) areasById.put(a.get("areaId").getAsLong(), a);
        for (JsonObject w : list("waybills")) {
            JsonObject copy = w.deepCopy();
            setStatus(copy, w.has("transportStatus") ? w.get("transportStatus").getAsInt() : 10);
            waybills.put(w.get("waybillId").getAsInt(), copy);
        }
        routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the API host, the OSS endpoint (without the slash) and the report host. */
    public String baseUrl() {
        return host + "/";
    }

    public String publicBucket() {
        return publicBucket;
    }

    public String privateBucket() {
        return privateBucket;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The newest unused verification code sent to the phone for the type (0 login, 1 password), or null. */
    public synchronized String lastCode(String phone, int type) {
        return codes.get(phone + "#" + type);
    }

    /** Signs the phone on as a code login does (a new user on first use) and returns the token. */
    public synchronized String signOn(String phone) {
        return str(signOnJson(accounts.computeIfAbsent(phone, p -> new Account(nextId++, p))), "token");
    }

    public synchronized boolean tokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    /** The password hash as the app sent it, or null. */
    public synchronized String passwordOf(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.password;
    }

    public synchronized boolean isDeleted(String phone) {
        Account a = accounts.get(phone);
        return a != null && a.deleted;
    }

    /** The user info (as getHelperUserInfo answers) plus "deleted" and the "logout" record, or null. */
    public synchronized JsonObject user(String phone) {
        Account a = accounts.get(phone);
        if (a == null) return null;
        JsonObject u = helperInfo(a);
        u.addProperty("deleted", a.deleted);
        if (a.logout != null) u.add("logout", a.logout.deepCopy());
        return u;
    }

    /** Driver document on file: type 1 ID card, 2 driving licence, 3 work licence; null if none. */
    public synchronized JsonObject driverDocument(String phone, int type) {
        Account a = accounts.get(phone);
        JsonObject d = a == null ? null : type == 1 ? a.idCard : type == 2 ? a.driverLic : a.workLic;
        return d == null ? null : d.deepCopy();
    }

    public synchronized List<JsonObject> vehicles(String phone) {
        Account a = accounts.get(phone);
        return a == null ? List.of() : copies(a.vehicles);
    }

    public synchronized JsonObject certificate(String phone, String vid) {
        Account a = accounts.get(phone);
        JsonObject c = a == null ? null : a.certificates.get(vid);
        return c == null ? null : c.deepCopy();
    }

    public synchronized List<JsonObject> payees(String phone) {
        Account a = accounts.get(phone);
        return a == null ? List.of() : copies(a.payees);
    }

    /** The waybill with its current transportStatus and the load/unload records, or null. */
    public synchronized JsonObject waybill(int waybillId) {
        JsonObject w = waybills.get(waybillId);
        return w == null ? null : w.deepCopy();
    }

    public synchronized int waybillStatus(int waybillId) {
        return status(waybills.get(waybillId));
    }

    /** Stored file by bucket and object key, or null. */
    public synchronized byte[] file(String bucket, String key) {
        return files.get(bucket + "/" + key);
    }

    /** Every stored file as "bucket/key", in upload order. */
    public synchronized Set<String> files() {
        return new LinkedHashSet<>(files.keySet());
    }

    /** Crash reports DDMsgUtils posted: userName, appType, errorMsg, errorClass, parameter, contextEnvironment. */
    public synchronized List<Map<String, String>> crashReports() {
        return new ArrayList<>(crashReports);
    }

    /** Bodies BotModel.uploadError posted to vctbot/apk/error/upload (plus the "timestamp" header). */
    public synchronized List<JsonObject> errorUploads() {
        return copies(errorUploads);
    }

    /** Every request received, as "METHOD path" (path without the leading slash), in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Sets a config row (modify_time now), as the operators would; getConfigNew then returns it. */
    public synchronized void putConfig(String key, String value) {
        JsonObject row = config.stream().filter(r -> key.equals(str(r, "config_key"))).findFirst().orElse(null);
        if (row == null) config.add(row = obj("id", nextId++, "config_key", key));
        row.addProperty("value", value);
        row.addProperty("modify_time", now());
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String route = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes(), out;
            int status = 200;
            String type = "application/json;charset=utf-8";
            synchronized (this) {
                requests.add(method + " " + route);
                Api api = apis.get(route);
                if (api != null && "POST".equals(method)) {
                    out = gson.toJson(answer(api, route, ex.getRequestHeaders(), body)).getBytes(UTF_8);
                } else if ("PUT".equals(method) && route.contains("/")) {
                    files.put(route, body);
                    ex.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                    ex.getResponseHeaders().add("x-oss-request-id", hex(12));
                    log("OSS stored " + route + " (" + body.length + " bytes)");
                    out = new byte[0];
                } else if ("GET".equals(method) && files.containsKey(route)) {
                    out = files.get(route);
                    type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(route), "application/octet-stream");
                } else {
                    status = 404;
                    out = ("no such resource: " + method + " /" + route).getBytes(UTF_8);
                    type = "text/plain;charset=utf-8";
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Api api, String route, Headers headers, byte[] body) {
        JsonObject r = new JsonObject();
        try {
            String token = headers.getFirst("token");
            String phone = token == null ? null : tokens.get(token);
            Account user = phone == null ? null : accounts.get(phone);
            if (user == null && !open.contains(route)) throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            Object result = api.call(new Call(params(body), user, headers));
            r.addProperty("proCode", 200);
            r.addProperty("proMsg", "操作成功");
            if (result != null) r.add("proData", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (Fail f) {
            r.addProperty("proCode", f.code);
            r.addProperty("proMsg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            r.addProperty("proCode", ERROR);
            r.addProperty("proMsg", "服务异常：" + e);
        }
        log("POST " + route + " -> " + r.get("proCode") + (r.get("proCode").getAsInt() == 200 ? "" : " " + r.get("proMsg")));
        return r;
    }

    /**
     * The "param" object of {"jsonParamete":{"fun":..,"param":{..}}} sent as JSON (formatMap) or of
     * the form field jsonParamete (formData); a body without jsonParamete (the vctbot upload, the
     * crash report form) is taken as the params themselves.
     */
    private static JsonObject params(byte[] body) {
        String text = new String(body, UTF_8).trim();
        JsonObject o;
        if (text.startsWith("{")) {
            o = JsonParser.parseString(text).getAsJsonObject();
        } else {
            o = new JsonObject();
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                o.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        JsonElement jp = o.get("jsonParamete");
        if (jp != null) o = jp.isJsonObject() ? jp.getAsJsonObject() : JsonParser.parseString(jp.getAsString()).getAsJsonObject();
        return o.has("param") && o.get("param").isJsonObject() ? o.getAsJsonObject("param") : o;
    }

    private void on(String path, boolean login, Api api) {
        apis.put(path, api);
        if (!login) open.add(path);
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // ---- sign-on, passwords, account
        on("vctapp/verify/sendVerificationCode", false, c -> {
            String phone = phone(c.s("phone"));
            int type = c.i("type", 0);
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone + "#" + type, code);
            log("SMS to " + phone + ": 【司机端】验证码" + code + "，用于" + (type == 1 ? "找回密码" : "登录") + "，请勿泄露给他人。");
            return "验证码已发送";
        });
        on("vctapp/auth/verifycodelogin", false, c -> {
            String phone = phone(c.s("phone"));
            Account a = accounts.get(phone);
            if (a != null && a.deleted) throw new Fail("该账号已注销，无法登录");
            useCode(phone, 0, c.s("verificationCode"));
            if (a == null) accounts.put(phone, a = new Account(nextId++, phone));
            return signOnJson(a);
        });
        on("vctapp/auth/passwordlogin", false, c -> {
            Account a = accounts.get(phone(c.s("phone")));
            if (a == null) throw new Fail("该手机号未注册，请使用验证码登录");
            if (a.deleted) throw new Fail("该账号已注销，无法登录");
            if (a.password == null) throw new Fail("尚未设置密码，请使用验证码登录");
            if (!a.password.equals(c.s("password"))) throw new Fail("密码错误");
            return signOnJson(a);
        });
        on("vescort/app/login/whetherSetPassword", true, c -> c.user.password != null);
        on("vescort/app/login/setPassword", true, c -> {
            String np = c.s("newPassWord", "");
            if (np.isEmpty()) throw new Fail("请输入新密码");
            if ("20".equals(c.s("type"))) {
                if (c.user.password != null) throw new Fail("已设置过密码，请修改密码");
            } else if ("10".equals(c.s("type"))) {
                if (!Objects.equals(c.user.password, c.s("oldPassWord"))) throw new Fail("原密码错误");
            } else throw new Fail("不支持的密码设置类型");
            c.user.password = np;
            return "密码设置成功";
        });
        on("vescort/app/login/forgetPassword.app", false, c -> {
            String phone = phone(c.s("phone"));
            Account a = accounts.get(phone);
            if (a == null || a.deleted) throw new Fail("该手机号未注册");
            if (c.s("userPassword", "").isEmpty()) throw new Fail("请输入新密码");
            useCode(phone, 1, c.s("verificationCode"));
            a.password = c.s("userPassword");
            return "密码重置成功";
        });
        on("vescort/logout/userLogoutLogAction/logoutUser", true, c -> {
            c.user.deleted = true;
            c.user.logout = obj("logoutCode", c.i("logoutCode", 0), "remark", c.s("remark"), "time", now());
            tokens.values().removeIf(c.user.phone::equals);
            log("account " + c.user.phone + " deleted: " + c.user.logout);
            return null;
        });
        on("vctapp/helper/getHelperUserInfo", true, c -> helperInfo(c.user));
        on("vctapp/helper/updateHelperUserInfo", true, c -> {
            c.user.headUrl = c.s("headUrl");
            c.user.nickName = c.s("nickName");
            c.user.companyName = c.s("companyName");
            return null;
        });
        on("vctapp/helper/getUserCertificateImprove", true, c -> {
            Account a = c.user;
            JsonObject v = defaultVehicle(a);
            return obj("vehicleFlag", v != null, "vehicleId", v == null ? null : str(v, "vid"),
                    "idCardFlag", a.idCard != null, "idCardText", docText(a.idCard, "idValidPeriodE"),
                    "driverLicFlag", a.driverLic != null, "driverLicText", docText(a.driverLic, "validPeriodE"),
                    "qualificationFlag", a.workLic != null, "qualificationText", docText(a.workLic, "validPeriodE"));
        });
        // ---- profile and identity (AuthModel / BizModel.saveProfile)
        on("vctapp/userProfile/addUserProfileInfo", true, c -> {
            c.user.profile = c.p.deepCopy();
            return null;
        });
        on("vctapp/userSub/promptAndUpdateProfile", true, c ->
                obj("isPopup", c.user.profile == null ? 1 : 0, "statusCode", c.user.profile == null ? 0 : 1));
        on("vescort/app/businesscardaction/getProfileProgress", true, c -> {
            Account a = c.user;
            List<JsonObject> mine = waybillsOf(a);
            long unfinished = mine.stream().filter(w -> status(w) < 30).count();
            boolean docs = a.idCard != null && a.driverLic != null && a.workLic != null;
            return obj("allPerfect", docs && !a.vehicles.isEmpty() && a.profile != null, "userId", a.userId,
                    "userType", 1, "userName", a.phone, "userCellphone", a.phone,
                    "accountAuthState", a.idCard != null ? 1 : 0, "accountAuthStateFlay", a.idCard != null,
                    "qualificationCertificationStatus", a.workLic != null ? 1 : 0,
                    "qualificationCertificationStatusFlay", a.workLic != null,
                    "vehicleInformationFlay", !a.vehicles.isEmpty(), "vslVehicleFlay", !a.vehicles.isEmpty(),
                    "appBusinessCardFlay", a.profile != null, "waybillFlay", !mine.isEmpty(),
                    "unWaybillCount", unfinished, "transportFlag", unfinished > 0);
        });
        on("vescort/uc/ucUserAuthInfoAction/getidauthresult", true, c -> {
            JsonObject d = c.user.idCard;
            return d == null ? null : obj("identityId", d.get("idcardId"), "idName", d.get("idName"), "idNum", d.get("idNum"),
                    "sex", d.get("sex"), "nation", d.get("nation"), "birthday", d.get("birthday"), "address", d.get("address"),
                    "issuingAuthority", d.get("issuingAuthority"), "idValidPeriodS", d.get("idValidPeriodS"),
                    "idValidPeriodE", d.get("idValidPeriodE"), "mainUrl", d.get("idcardFront"), "copyUrl", d.get("idcardBack"));
        });
        on("vescort/uc/ucUserAuthInfoAction/editidentityauthinfo", true, c -> {
            JsonObject card = JsonParser.parseString(c.s("id_card", "{}")).getAsJsonObject();
            Account a = c.user;
            if (a.idCard == null) a.idCard = obj("driverId", a.userId, "idcardId", nextId++, "userId", a.userId);
            for (String k : List.of("idName", "idNum", "sex", "nation", "birthday", "address", "issuingAuthority", "idValidPeriodS", "idValidPeriodE"))
                if (card.has(k) && !card.get(k).isJsonNull()) a.idCard.add(k, card.get(k));
            if (str(card, "mainUrl") != null) a.idCard.add("idcardFront", card.get("mainUrl"));
            if (str(card, "copyUrl") != null) a.idCard.add("idcardBack", card.get("copyUrl"));
            return "保存成功";
        });
        // ---- driver documents
        on("vctapp/helper/getUserDriverIdcard", true, c -> c.user.idCard);
        on("vctapp/helper/getUserDriverDriverLic", true, c -> c.user.driverLic);
        on("vctapp/helper/getUserDriverQualificationCertLic", true, c -> c.user.workLic);
        on("vctapp/userDriver/getUserDriver", true, c -> obj("driverId", c.user.userId,
                "idcardFront", str(c.user.idCard, "idcardFront"), "idcardBack", str(c.user.idCard, "idcardBack"),
                "driverLic", str(c.user.driverLic, "driverLic"),
                "qualificationCertLic", str(c.user.workLic, "qualificationCertLic")));
        on("vctapp/userDriver/saveUserDriver", true, c -> {
            saveDriver(c);
            return null;
        });
        // ---- vehicles and their certificates
        on("vctapp/vehicle/pageVehicleManage", true, c -> page(c.user.vehicles, c));
        on("vctapp/vehicle/vehicleDetail", true, c -> vehicle(c.user, c.s("vid")));
        on("vescort/basedata/apiaction/savevehicle", true, this::saveVehicle);
        on("vescort/basedata/apiaction/delvehicle", true, c -> {
            JsonObject v = vehicle(c.user, c.s("vid"));
            c.user.vehicles.remove(v);
            c.user.certificates.remove(str(v, "vid"));
            if (num(v, "defaultFlag") == 1 && !c.user.vehicles.isEmpty()) c.user.vehicles.get(0).addProperty("defaultFlag", 1);
            return null;
        });
        on("vescort/basedata/apiaction/findVehicleCertificate", true, c ->
                c.user.certificates.get(str(vehicle(c.user, c.s("vehicleId")), "vid")));
        on("vescort/basedata/apiaction/vehiclePreservationCertificate", true, c -> {
            JsonObject cert = JsonParser.parseString(c.s("jsonData", "{}")).getAsJsonObject();
            JsonObject v = vehicle(c.user, str(cert, "vechicleId"));
            String vid = str(v, "vid");
            JsonObject type = list("dict").stream().filter(d -> "PROFILE_VEHICLE_CERTIFICATE_TYP".equals(str(d, "dictTypeCode"))
                    && Objects.equals(str(d, "defineValue"), str(cert, "vehicleClassType"))).findFirst().orElseThrow(() -> new Fail("请选择车辆类型"));
            cert.addProperty("vehicleClassTypeName", str(type, "defineCode"));
            JsonObject old = c.user.certificates.get(vid);
            cert.addProperty("certificateId", old != null ? str(old, "certificateId") : String.valueOf(nextId++));
            c.user.certificates.put(vid, cert);
            v.addProperty("vehicleAuthenticationType", "2");
            vehicleState(c.user, v);
            return null;
        });
        // ---- payees
        on("vescort/invoice/invoiceUserPayeeAction/listInvoiceUserPayee", true, c ->
                obj("list", page(c.user.payees, c), "total", c.user.payees.size()));
        on("vescort/invoice/invoiceUserPayeeAction/saveInvoiceUserPayee", true, this::savePayee);
        on("vescort/invoice/invoiceUserPayeeAction/delInvoiceUserPayee", true, c -> {
            c.user.payees.remove(payee(c.user, c.i("userPayeeId", 0)));
            return null;
        });
        on("vctapp/invoiceUserPayee/findUserPayeeDefaultFlag", true, c ->
                c.user.payees.stream().anyMatch(p -> num(p, "defaultFlag") == 1));
        // ---- waybills
        on("vctapp/waybillInfo/findWaybillList", true, c -> {
            List<JsonObject> mine = waybillsOf(c.user);
            String tab = c.s("tabType", "0");
            List<JsonObject> shown = mine.stream().filter(w -> tab.isEmpty() || "0".equals(tab)
                    || String.valueOf(status(w)).equals(tab)).collect(Collectors.toList());
            return obj("allCount", mine.size(), "toBeConfirmed", count(mine, 4), "awaitPickUp", count(mine, 10),
                    "inTransit", count(mine, 20), "toBePaid", count(mine, 40), "closed", count(mine, 90),
                    "waybillInfoList", page(shown, c));
        });
        on("vctapp/waybillInfo/getWaybillDetail", true, c -> waybill(c.user, c.i("waybillId", 0)));
        on("vctapp/waybillLoad/saveWaybillLoad", true, c -> {
            JsonObject w = moving(c, 10, "装货");
            w.addProperty("realLoadTime", c.s("realLoadTime", now()));
            w.addProperty("realLoadWeight", c.d("realLoadWeight", 0));
            record(w, "load", c);
            setStatus(w, 20);
            return null;
        });
        on("vctapp/waybillUnload/saveWaybillUnload", true, c -> {
            JsonObject w = moving(c, 20, "卸货");
            w.addProperty("realUnloadTime", c.s("realUnloadTime", now()));
            w.addProperty("realUnloadWeight", c.d("realUnloadWeight", 0));
            record(w, "unload", c);
            setStatus(w, 30);
            return null;
        });
        on("vctapp/helper/waybill/listInTransit", true, c -> waybillsOf(c.user).stream().filter(w -> status(w) == 20)
                .map(w -> obj("tpipWaybillNo", w.get("tpipWaybillNo"), "driverName", w.get("driverName"), "carNum", w.get("carNum"),
                        "sendLocationId", w.get("sendLocationId"), "takeLocationId", w.get("takeLocationId")))
                .collect(Collectors.toList()));
        // ---- reference data
        on("vctapp/app/config/getConfigNew", false, c -> since(config, "modify_time", c.s("startTime")));
        on("vctapp/dict/appdict", false, c -> since(list("dict"), "modifyTime", c.s("startTime")));
        on("vescort/basedata/apiaction/getallareabymodifytimerepository", false, c -> since(list("areas"), "modifyTime", c.s("startTime")));
        on("vescort/basedata/apiaction/getvehicletype", false, c -> list("vehicleTypes"));
        on("vescort/basedata/apiaction/findpcgoodstype", false, c -> list("goodsTypes"));
        on("vescort/basedata/apiaction/getgsname", false, c -> list("goodsNames"));
        on("vescort/oss/ossUploadRuleFileAction/getFileRule", true, c -> {
            JsonElement rule = data.has("fileRules") ? data.getAsJsonObject("fileRules").get(c.s("ruleCode", "")) : null;
            if (rule == null) throw new Fail("未找到文件规则：" + c.s("ruleCode"));
            return JsonParser.parseString(rule.toString().replace("{userId}", String.valueOf(c.user.userId)));
        });
        on("vescort/company/companyInfoAction/listqinxincompany", false, c -> {
            String kw = c.s("keyword", "").trim();
            return page(list("companies").stream().filter(o -> !kw.isEmpty() && str(o, "name").contains(kw))
                    .map(o -> { JsonObject m = o.deepCopy(); m.addProperty("matchType", "名称"); m.addProperty("matchItems", kw); return m; })
                    .collect(Collectors.toList()), c);
        });
        on("vescort/company/companyInfoAction/getqinxincompany", false, c -> {
            String kw = c.s("keyword", "").trim();
            return list("companies").stream().filter(o -> kw.equals(str(o, "name")) || kw.equals(str(o, "id")) || kw.equals(str(o, "creditNo")))
                    .findFirst().orElseThrow(() -> new Fail("未找到企业：" + kw));
        });
        on("vctapp/app/tool/uni/reverseGeocode", false, c -> {
            double[] ll = lngLat(c.s("lnglat"));
            JsonObject d = nearestDistrict(ll[0], ll[1]), ci = parent(d), pr = parent(ci);
            double dx = (ll[0] - numD(d, "areaLng")) * 111.32 * Math.cos(Math.toRadians(ll[1])), dy = (ll[1] - numD(d, "areaLat")) * 110.57;
            String dir = DIRS[(int) (Math.round(Math.toDegrees(Math.atan2(dy, dx)) / 45) + 8) % 8];
            String place = name(pr) + (name(ci).equals(name(pr)) ? "" : name(ci)) + name(d);
            return obj("formattedAddress", place + String.format("中心%s约%.1f公里", dir, Math.hypot(dx, dy)), "country", "中国",
                    "province", name(pr), "provinceId", id(pr), "city", name(ci), "cityId", id(ci),
                    "district", name(d), "districtId", id(d), "adcode", id(d), "citycode", str(ci, "cityCode"),
                    "lnglat", c.s("lnglat"), "township", "", "towncode", "", "street", "", "number", "");
        });
        on("vctapp/app/tool/gis/adminregeo", false, c -> {
            double[] ll = lngLat(c.s("lnglat"));
            JsonObject d = nearestDistrict(ll[0], ll[1]), ci = parent(d), pr = parent(ci);
            int level = c.i("level", 3);
            JsonObject at = level <= 1 ? pr : level == 2 ? ci : d;
            return obj("province", name(pr), "shortProvince", str(pr, "shortName"), "provinceId", id(pr),
                    "city", name(ci), "shortCity", str(ci, "shortName"), "cityId", id(ci),
                    "district", name(d), "shortDistrict", str(d, "shortName"), "districtId", id(d),
                    "location", name(at), "shortLocation", str(at, "shortName"), "locationId", id(at), "level", String.valueOf(level));
        });
        // ---- uploads
        on("vctapp/oss/uploadauth", true, c -> {
            String first = c.s("firstPath", ""), seq = c.s("secondSeqCode", "");
            if (first.isEmpty()) throw new Fail("缺少上传目录");
            String bucket = "private".equals(c.s("type")) ? privateBucket : publicBucket;
            return obj("host", host + "/" + bucket + "/", "bucket", bucket,
                    "ossSavePath", first + "/" + c.user.userId + "/" + (seq.isEmpty() ? "" : seq + "/"),
                    "accessKeyId", "STS." + hex(8), "accessKeySecret", hex(16), "securityToken", hex(32),
                    "expiration", LocalDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")));
        });
        on("vescort/uc/ucUserAuthInfoAction/savepicture.app", true, c -> {
            String key = c.s("fileStoreCatalog", "") + c.s("fileStoreName", "");
            if (!files.containsKey(privateBucket + "/" + key)) throw new Fail("文件未上传：" + key);
            JsonObject pic = obj("id", nextId++, "url", c.s("fileStorePath"), "userId", c.user.userId);
            pic.add("request", c.p.deepCopy());
            pictures.add(pic);
            return obj("id", pic.get("id"), "url", pic.get("url"));
        });
        // ---- error reports
        on("vctbot/apk/error/upload", false, c -> {
            JsonObject e = c.p.deepCopy();
            e.addProperty("timestamp", c.headers.getFirst("timestamp"));
            errorUploads.add(e);
            log("error upload: " + e);
            return null;
        });
        on("logser/log/appErrorInfoSend", false, c -> {
            Map<String, String> report = new LinkedHashMap<>();
            c.p.entrySet().forEach(e -> report.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            crashReports.add(report);
            log("crash report from " + report.get("userName") + ": " + report.get("errorClass"));
            return null;
        });
    }

    // ---------------------------------------------------------------- accounts and documents

    private String phone(String phone) throws Fail {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        return phone;
    }

    private void useCode(String phone, int type, String code) throws Fail {
        String key = phone + "#" + type;
        if (code == null || !code.equals(codes.get(key))) throw new Fail("验证码错误或已失效");
        codes.remove(key);
    }

    private JsonObject helperInfo(Account a) {
        return obj("profileId", a.userId, "userId", a.userId, "userName", a.phone, "headUrl", a.headUrl,
                "nickName", a.nickName, "companyName", a.companyName, "idName", str(a.idCard, "idName"));
    }

    private JsonObject signOnJson(Account a) {
        String token = hex(16);
        tokens.put(token, a.phone);
        JsonObject u = helperInfo(a);
        u.addProperty("token", token);
        u.addProperty("usid", String.valueOf(a.userId));
        u.addProperty("accountId", String.valueOf(a.userId));
        u.addProperty("uaPhone", a.phone);
        u.addProperty("uaName", a.phone);
        u.addProperty("status", 1);
        u.addProperty("userType", 1);
        log("signed on " + a.phone + " (user " + a.userId + ")");
        return u;
    }

    /** The person's identity data from the data file ("persons", by phone or name), else one derived from the seed. */
    private JsonObject person(String phone, String name, int seed) {
        return list("persons").stream().filter(p -> (phone != null && phone.equals(str(p, "phone"))) || (name != null && name.equals(str(p, "name"))))
                .findFirst().orElseGet(() -> obj("name", name, "idNum", idNumber(seed)));
    }

    private void saveDriver(Call c) throws Fail {
        Account a = c.user;
        JsonObject p = person(a.phone, null, a.userId);
        String today = LocalDate.now() + " 00:00:00";
        JsonObject d = obj("driverId", a.userId, "userId", a.userId);
        int type = c.i("type", 0);
        if (type == 1) {
            String front = c.s("idcardFront"), back = c.s("idcardBack");
            if (empty(front) || empty(back)) throw new Fail("请上传身份证正反面照片");
            d.addProperty("idcardId", nextId++);
            d.add("idName", p.get("name"));
            copy(p, d, "sex", "nation", "birthday", "address", "issuingAuthority", "idNum");
            d.addProperty("idValidPeriodS", today);
            d.addProperty("idValidPeriodE", LocalDate.now().plusYears(20) + " 00:00:00");
            d.addProperty("idcardFront", front);
            d.addProperty("idcardBack", back);
            a.idCard = d;
        } else if (type == 2 || type == 3) {
            String pic = c.s(type == 2 ? "driverLic" : "qualificationCertLic");
            if (empty(pic)) throw new Fail("请上传证件照片");
            d.addProperty("licId", nextId++);
            d.add("trueName", p.get("name"));
            copy(p, d, "address");
            d.addProperty("validPeriodS", today);
            d.addProperty("validPeriodE", LocalDate.now().plusYears(6) + " 00:00:00");
            d.addProperty("validPeriodSStr", today.substring(0, 10));
            d.addProperty("validPeriodEStr", LocalDate.now().plusYears(6).toString());
            if (type == 2) {
                copy(p, d, "sex");
                d.add("birth", p.get("birthday"));
                d.add("cardNum", p.get("idNum"));
                d.addProperty("drivingType", Objects.requireNonNullElse(str(p, "drivingType"), "A2"));
                d.addProperty("issueDate", today);
                d.addProperty("issueDateStr", today.substring(0, 10));
                d.addProperty("driverLic", pic);
                a.driverLic = d;
            } else {
                d.add("nvqNum", p.get("idNum"));
                d.addProperty("nvqType", Objects.requireNonNullElse(str(p, "nvqType"), "道路货物运输驾驶员"));
                d.addProperty("issuingAuthority", "道路运输管理机构");
                d.addProperty("firstIssueDate", today);
                d.addProperty("firstIssueDateStr", today.substring(0, 10));
                d.addProperty("qualificationCertLic", pic);
                a.workLic = d;
            }
        } else throw new Fail("不支持的证件类型：" + type);
        log(a.phone + " saved driver document type " + type);
    }

    private static String docText(JsonObject doc, String end) {
        return doc == null ? "未上传" : "有效期至" + str(doc, end).substring(0, 10);
    }

    /** A well-formed 18-digit ID number (with its check digit) derived from the seed. */
    static String idNumber(int seed) {
        String body = String.format("1101011990%02d%02d%03d", 1 + seed % 12, 1 + seed % 28, seed % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
        return body + "10X98765432".charAt(sum % 11);
    }

    // ---------------------------------------------------------------- vehicles, payees

    private Object saveVehicle(Call c) throws Fail {
        JsonObject v = JsonParser.parseString(c.s("datajson", "{}")).getAsJsonObject();
        String plate = str(v, "vehicleNumber"), vid = str(v, "vid");
        if (empty(plate)) throw new Fail("请输入车牌号码");
        if (empty(str(v, "vehicleTypeId"))) throw new Fail("请选择车辆类型");
        JsonObject old = empty(vid) ? null : vehicle(c.user, vid);
        for (JsonObject o : c.user.vehicles)
            if (o != old && plate.equals(str(o, "vehicleNumber"))) throw new Fail("车牌号" + plate + "已添加");
        if (old == null) {
            vid = String.valueOf(nextId++);
            v.addProperty("createTime", now());
            v.addProperty("defaultFlag", c.user.vehicles.isEmpty() ? 1 : 0);
            v.addProperty("vehicleAuthenticationType", "1");
            c.user.vehicles.add(0, v);
        } else {
            for (String k : List.of("createTime", "defaultFlag", "vehicleAuthenticationType")) v.add(k, old.get(k));
            c.user.vehicles.set(c.user.vehicles.indexOf(old), v);
        }
        v.addProperty("vid", vid);
        v.addProperty("id", vid);
        v.addProperty("vehicleId", Integer.parseInt(vid));
        v.addProperty("userIdInt", c.user.userId);
        v.addProperty("driverCellphone", c.user.phone);
        v.addProperty("updateTime", now());
        // The type's name and the goods types it takes (vehicleReceiveId: gtids joined by ","), as the app reads them back
        list("vehicleTypes").stream().filter(t -> Objects.equals(str(t, "vehicleTypeId"), str(v, "vehicleTypeId")))
                .findFirst().ifPresent(t -> v.addProperty("vehicleType", str(t, "vehicleTypeName")));
        List<String> gtids = new ArrayList<>();
        if (v.has("vesselGoodsType") && v.get("vesselGoodsType").isJsonArray())
            for (JsonElement g : v.getAsJsonArray("vesselGoodsType")) gtids.add(str(g.getAsJsonObject(), "typeCode"));
        v.addProperty("vehicleReceiveId", String.join(",", gtids));
        v.addProperty("vehicleReceiveName", list("goodsTypes").stream().filter(g -> gtids.contains(str(g, "gtid")))
                .map(g -> str(g, "goodsTypeName")).collect(Collectors.joining(",")));
        vehicleState(c.user, v);
        log(c.user.phone + " saved vehicle " + plate + " (" + vid + ")");
        return v;
    }

    /** Class type from the certificate on file, and the tip naming the required certificates missing. */
    private static void vehicleState(Account a, JsonObject v) {
        JsonObject cert = a.certificates.get(str(v, "vid"));
        v.addProperty("vehicleClassType", str(cert, "vehicleClassType"));
        v.addProperty("vehicleClassTypeName", str(cert, "vehicleClassTypeName"));
        List<String> missing = new ArrayList<>();
        if (cert == null) missing.add("车辆证件");
        else {
            boolean tractor = "半挂牵引车".equals(str(cert, "vehicleClassTypeName"));
            if (empty(str(cert, "drivingLicensePositiveUrl"))) missing.add("行驶证");
            if (tractor && empty(str(cert, "trailerDrivingLicensePositiveUrl"))) missing.add("挂车行驶证");
            if (empty(str(cert, "roadTransportationUrl"))) missing.add("道路运输证");
            if (tractor && empty(str(cert, "trailerRoadTransportationUrl"))) missing.add("挂车道路运输证");
        }
        v.addProperty("certificateDefectTip", missing.isEmpty() ? null : "请上传" + String.join("、", missing));
    }

    private static JsonObject vehicle(Account a, String vid) throws Fail {
        for (JsonObject v : a.vehicles) if (Objects.equals(str(v, "vid"), vid)) return v;
        throw new Fail("车辆不存在");
    }

    private static JsonObject defaultVehicle(Account a) {
        return a.vehicles.stream().filter(v -> num(v, "defaultFlag") == 1).findFirst().orElse(a.vehicles.isEmpty() ? null : a.vehicles.get(0));
    }

    private Object savePayee(Call c) throws Fail {
        Account a = c.user;
        if (empty(c.s("payeeName")) || empty(c.s("payeeOpenAccount"))) throw new Fail("请填写收款人姓名和收款账号");
        int id = c.i("userPayeeId", 0);
        JsonObject py = id == 0 ? null : payee(a, id);
        if (py == null) a.payees.add(py = obj("userPayeeId", id = nextId++, "defaultFlag", 0));
        for (String k : List.of("payeeName", "payeeOpenAccount", "payeeOpenAccountBank", "payeeTel", "payeeIdcardBack", "payeeIdcardFront"))
            py.addProperty(k, c.s(k));
        py.add("payeeIdNo", person(c.s("payeeTel"), c.s("payeeName"), id).get("idNum"));
        if (c.i("defaultFlag", 0) == 1) {
            for (JsonObject o : a.payees) o.addProperty("defaultFlag", 0);
            py.addProperty("defaultFlag", 1);
        }
        a.payees.sort(Comparator.comparingInt((JsonObject o) -> -num(o, "defaultFlag")).thenComparingInt(o -> -num(o, "userPayeeId")));
        return null;
    }

    private static JsonObject payee(Account a, int id) throws Fail {
        for (JsonObject p : a.payees) if (num(p, "userPayeeId") == id) return p;
        throw new Fail("收款人不存在");
    }

    // ---------------------------------------------------------------- waybills

    private List<JsonObject> waybillsOf(Account a) {
        List<JsonObject> mine = waybills.values().stream().filter(w -> a.phone.equals(str(w, "driverPhone"))).collect(Collectors.toList());
        Collections.reverse(mine);
        return mine;
    }

    private JsonObject waybill(Account a, int id) throws Fail {
        JsonObject w = waybills.get(id);
        if (w == null || !a.phone.equals(str(w, "driverPhone"))) throw new Fail("运单不存在");
        return w;
    }

    /** The caller's waybill, checked to be in the status the step starts from. */
    private JsonObject moving(Call c, int from, String step) throws Fail {
        JsonObject w = waybill(c.user, c.i("waybillId", 0));
        if (status(w) != from) throw new Fail("运单当前状态为" + str(w, "transportStatusName") + "，不能" + step);
        if (empty(c.s("picUrl"))) throw new Fail("请上传" + step + "照片");
        return w;
    }

    private static void record(JsonObject w, String step, Call c) {
        w.addProperty(step + "Address", c.s("address"));
        w.addProperty(step + "PicUrl", c.s("picUrl"));
        w.addProperty(step + "Remark", c.s("remark"));
        log("waybill " + str(w, "waybillId") + " " + step + " saved: " + c.p);
    }

    private static void setStatus(JsonObject w, int status) {
        w.addProperty("transportStatus", status);
        w.addProperty("transportStatusName", STATUS.getOrDefault(status, STATUS.get(0)));
    }

    private static int status(JsonObject w) {
        return w == null ? 0 : num(w, "transportStatus");
    }

    private static long count(List<JsonObject> list, int status) {
        return list.stream().filter(w -> status(w) == status).count();
    }

    // ---------------------------------------------------------------- areas

    private JsonObject nearestDistrict(double lng, double lat) throws Fail {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonObject a : list("areas")) {
            if (num(a, "levelType") != 3 || str(a, "areaLng") == null) continue;
            double dx = (lng - numD(a, "areaLng")) * Math.cos(Math.toRadians(lat)), dy = lat - numD(a, "areaLat");
            if (dx * dx + dy * dy < bestD) {
                bestD = dx * dx + dy * dy;
                best = a;
            }
        }
        if (best == null) throw new Fail("无法解析该位置");
        return best;
    }

    private JsonObject parent(JsonObject a) {
        return a == null ? null : areasById.get((long) num(a, "parentId"));
    }

    private static double[] lngLat(String s) throws Fail {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new Fail("经纬度格式错误：" + s);
        }
    }

    private static String name(JsonObject a) {
        return a == null ? "" : Objects.requireNonNullElse(str(a, "areaName"), "");
    }

    private static String id(JsonObject a) {
        return str(a, "areaId");
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String section) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(section)) for (JsonElement e : data.getAsJsonArray(section)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows whose time field is later than startTime (all rows when it is empty). */
    private static List<JsonObject> since(List<JsonObject> rows, String field, String startTime) {
        return rows.stream().filter(r -> empty(startTime) || Objects.requireNonNullElse(str(r, field), "").compareTo(startTime) > 0)
                .collect(Collectors.toList());
    }

    /** One page (pageNo from 1); every row when pageSize is missing or 0. */
    private static List<JsonObject> page(List<JsonObject> all, Call c) {
        int no = Math.max(1, c.i("pageNo", 1)), size = c.i("pageSize", 0);
        if (size <= 0) return all;
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        return list.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String k) {
        return (int) numD(o, k);
    }

    private static double numD(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(body)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String msg) {
        System.out.println("[backend] " + msg);
    }
}
