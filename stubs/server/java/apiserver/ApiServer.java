package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server (the real one can't be had here): plain JDK HTTP server + Gson.
 * It serves the endpoints of app.network.ApiService under /public/app/, keeps all state in memory
 * and seeds it from seed.json (class path, or a file given to start). Every reply is an envelope
 * {message, status, data}: status 200 = success, 501 = session expired, 201/403/404 = refused with
 * a message; the HTTP status is always 200 for known paths. Coupon replies sit under "response".
 * A list that finds nothing carries the message "No records found".
 *
 * Endpoints that need the "auth" token (everything not in OPEN): v2/home, user_profile,
 * update_user_profile, update_devicetoken, change_password, logout, category_list,
 * sub_category_list, update_user_course, package_list, package_details, v1/check_couponcode,
 * v1/create_order, update_order_status, user_package_list, user_library_list, add_library,
 * delete_library, v2/package_chapter_list, v2/package_chapter_item_list, item_data_list,
 * v1/topic_details, v1/user_question_result, v2/user_fetch_result, blog_list, notification_list,
 * notification_read.
 */
public final class ApiServer {

    static final Set<String> OPEN = Set.of("v2/signup", "v2/resend_otp", "verify_otp", "v2/login",
            "v2/forgot_password", "reset_password", "state_list", "city_list", "pages", "setting");

    /** Every key each reply type declares, with its default: replies always carry all of them. */
    static final Map<String, JsonObject> T = new HashMap<>();
    static {
        String[][] t = {
            {"user", "{user_id:'',state_id:0,city_id:0,notification_count:0,library_count:0,user_category:0,full_name:'',state_name:'',city_name:'',image:'',token:'',email:'',mobile:''}"},
            {"package", "{id:0,user_package:0,library_id:0,library_package:0,name:'',category_id:'',provide_by:'',sub_category_id:0,type:'',price:'',discount_price:'',description:'',image:''}"},
            {"banner", "{id:0,title:'',package_id:0,image:''}"},
            {"category", "{id:0,name:'',description:'',image:''}"},
            {"sub", "{id:0,user_added:0,name:'',is_featured:0,image:''}"},
            {"chapter", "{id:0,server_date_time:0,new_added_date_time:0,title:'',is_show_youtube_video:'',type:''}"},
            {"item", "{id:0,name:'',created_at:'',type:'',start_status:'',start_date_time:'',test_result_status:0,time:0,quiz_status:0,server_date_time:0,new_added_date_time:0,image:'',negative_marking:'0',start_end_date_time:'',video_status:'',created_at_new:''}"},
            {"notes", "{id:0,title:'',video:'',youtube_id:'',notes:'',content:'',created_at:''}"},
            {"quiz", "{id:0,question:'',option_type:4,solution_view:0,option_a:'',option_b:'',option_c:'',option_d:'',answer:'',solution:'',user_answer:'',isOptionSelected1:false,isOptionSelected2:false,isOptionSelected3:false,isOptionSelected4:false,isBookmarked:false}"},
            {"purchase", "{id:0,order_id:'',package_name:'',provide_by:'',image:'',user_full_name:'',amount:'0',user_id:'0',active_status:'0',razorpay_payment_id:'',razorpay_order_id:'',created_at:''}"},
            {"notification", "{id:0,noti_type:'',notification:'',link_url:'',image:'',created_at:'',created_at_new:''}"},
            {"blog", "{id:0,title:'',description:'',sort_description:'',created_at:'',created_at_new:''}"},
            {"settings", "{app_version:'',razorpay_key:'',video_play_type:'',youtube_api_key:'',show_coupon_code:'',app_message:''}"},
            {"coupon", "{id:0,coupon_code:'',discount_type:'',discount:'0'}"},
            {"place", "{id:0,name:''}"},
            {"page", "{id:0,description:''}"},
            {"result", "{id:0,quiz_id:0,rank:0,total_user:0,marks:'0'}"},
            {"order", "{razorpay_order_id:''}"},
            {"home", "{package_list:[],banner:[],user_category:[]}"},
            {"categories", "{category:[],sub_category:[],user_category:[]}"},
            {"syllabus", "{test_series:[],notes:null,video:null}"},
            {"notifications", "{notification_count:0,notification:[]}"},
            {"exam", "{exam_result:null,question_list:[]}"},
        };
        for (String[] e : t) T.put(e[0], JsonParser.parseString(e[1]).getAsJsonObject());
    }

    static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.US);
    static final DateTimeFormatter STARTS = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A refused call: the reply carries this status and message. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message, null, false, false); this.status = status; }
    }

    static final class User {
        int id, stateId, cityId, photoVersion;
        String name = "", email = "", mobile = "", password = "", otp, token, deviceToken = "", photoType;
        boolean verified, resetAllowed;
        byte[] photo;
        final Set<Integer> exams = new HashSet<>(), owned = new HashSet<>(), read = new HashSet<>();
        final Map<Integer, Integer> library = new LinkedHashMap<>(); // package id -> library id
    }

    static final class Order {
        int id, userId, packageId, couponId;
        String razorpayOrderId, paymentId = "", signature = "", couponCode, createdAt;
        double amount;
        boolean paid;
    }

    static final class Result {
        int id, userId, itemId;
        double marks;
        String examTime;
        Map<Integer, String> answers;
    }

    /** One request: form fields (or multipart text parts), file parts, the caller and the reply message. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, String[]> files = new HashMap<>(); // name -> {filename, content type}
        final Map<String, byte[]> fileBytes = new HashMap<>();
        String base, message = "Success";
        User user;
        String get(String k) { return fields.getOrDefault(k, "").trim(); }
        int id(String k) { try { return Integer.parseInt(get(k)); } catch (NumberFormatException e) { return -1; } }
    }

    interface Handler { JsonElement run(Req r); }

    /** dataShape: the T key of the reply's data ("list" = an array, null = no data: GenericResponse). */
    record Route(Handler handler, String dataShape) {}

    private final JsonObject seed;
    private final Path dataDir;
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Result> results = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long started = Instant.now().getEpochSecond();
    private int nextId = 1000;
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(JsonObject seed, Path dataDir) {
        this.seed = seed;
        this.dataDir = dataDir;
        for (JsonObject n : list("notifications")) notifications.add(n.deepCopy());
        for (JsonObject o : list("users")) {
            User u = new User();
            u.id = i(o, "id"); u.name = s(o, "full_name"); u.email = s(o, "email"); u.mobile = s(o, "mobile");
            u.password = s(o, "password"); u.stateId = i(o, "state_id"); u.cityId = i(o, "city_id");
            u.verified = o.has("verified") && o.get("verified").getAsBoolean();
            users.put(u.id, u);
        }
        routes();
    }

    // ---------------------------------------------------------------- Java API for tests and main

    /** Starts on the port (0 = any free port) with seed.json from the class path. */
    public static ApiServer start(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            return start(port, new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
        }
    }

    /** Starts with the given seed file; files it names (the notes PDF) are read beside it. */
    public static ApiServer start(int port, Path seedFile) throws IOException {
        return start(port, Files.readString(seedFile), seedFile.toAbsolutePath().getParent());
    }

    private static ApiServer start(int port, String seedJson, Path dataDir) throws IOException {
        ApiServer server = new ApiServer(JsonParser.parseString(seedJson).getAsJsonObject(), dataDir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::exchange);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/public/app/"; }

    /** The OTP last made for this mobile number, or null. */
    public synchronized String otpFor(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.otp;
    }

    /** The device token last sent for this mobile number (login or update_devicetoken), or null. */
    public synchronized String deviceTokenOf(String mobile) {
        User u = byMobile(mobile);
        return u == null ? null : u.deviceToken;
    }

    /** Puts a seeded user's profile, password, photo and unread notifications back as seed.json has them. */
    public synchronized void resetUser(String mobile) {
        User u = byMobile(mobile);
        for (JsonObject o : list("users")) if (s(o, "mobile").equals(mobile)) {
            u.name = s(o, "full_name"); u.email = s(o, "email"); u.password = s(o, "password");
            u.stateId = i(o, "state_id"); u.cityId = i(o, "city_id");
        }
        u.photo = null;
        u.read.clear();
    }

    /** Adds a chapter item (fields as in seed.json "items") now, so it counts as new content. */
    public synchronized void addItem(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("added", now());
        seed.getAsJsonArray("items").add(copy);
    }

    /** Changes one value of the settings the "setting" endpoint serves (e.g. app_version). */
    public synchronized void setSetting(String key, String value) {
        seed.getAsJsonObject("settings").addProperty(key, value);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        // The port: first argument, else the system property api.server.port (how the README's Maven
        // command passes it: -Dexec.args would also reach the pom's android-res exec step), else 8080.
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.server.port", "8080"));
        ApiServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("API server at " + server.baseUrl() + " (demo user 9876543210 / secret1)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/public/app/")) { send(ex, 404, "text/plain", "Not found".getBytes()); return; }
            path = path.substring("/public/app/".length());
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req();
            r.base = host == null ? baseUrl() : "http://" + host + "/public/app/";
            if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r.fields);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(body, type, r);
            else parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
            synchronized (this) {
                if (path.startsWith("files/") || path.startsWith("media/")) { serveFile(ex, path); return; }
                Route route = routes.get(path);
                if (route == null) { send(ex, 404, "text/plain", ("Unknown path " + path).getBytes()); return; }
                JsonObject reply = new JsonObject();
                int status = 200;
                JsonElement data;
                try {
                    if (!OPEN.contains(path)) r.user = auth(ex.getRequestHeaders().getFirst("auth"));
                    data = route.handler.run(r);
                    if (foundNothing(data)) r.message = "No records found";
                } catch (Fail f) {
                    status = f.status;
                    r.message = f.getMessage();
                    data = route.dataShape == null ? null : route.dataShape.equals("list") ? new JsonArray() : T.get(route.dataShape).deepCopy();
                }
                reply.addProperty("message", r.message);
                reply.addProperty("status", status);
                if (route.dataShape != null) reply.add("data", data);
                if (path.equals("v1/check_couponcode")) { JsonObject outer = new JsonObject(); outer.add("response", reply); reply = outer; }
                System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + r.message);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** files/<name>: a PDF a notes item names; media/user_<id>_<version>: a profile photo. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("files/")) {
            String name = path.substring(6);
            boolean known = list("items").stream().anyMatch(it -> s(it, "pdf").equals(name));
            byte[] bytes = known ? readData(name) : null;
            if (bytes != null) { send(ex, 200, "application/pdf", bytes); return; }
        } else {
            Matcher m = Pattern.compile("media/user_(\\d+)_\\d+").matcher(path);
            User u = m.matches() ? users.get(Integer.parseInt(m.group(1))) : null;
            if (u != null && u.photo != null) { send(ex, 200, u.photoType, u.photo); return; }
        }
        send(ex, 404, "text/plain", "Not found".getBytes());
    }

    private byte[] readData(String name) throws IOException {
        if (dataDir != null) return Files.readAllBytes(dataDir.resolve(name));
        try (InputStream in = ApiServer.class.getResourceAsStream("/" + name)) { return in == null ? null : in.readAllBytes(); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: parts without a filename are fields, the others files. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            String name = header(head, "\\bname=\"([^\"]*)\""), file = header(head, "\\bfilename=\"([^\"]*)\"");
            if (name == null) continue;
            String content = chunk.substring(headEnd + 4, chunk.length() - (chunk.endsWith("\r\n") ? 2 : 0));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file == null) { r.fields.put(name, new String(bytes, StandardCharsets.UTF_8)); continue; }
            String ct = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            r.files.put(name, new String[] {file, ct == null ? "application/octet-stream" : ct.trim()});
            r.fileBytes.put(name, bytes);
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- routes

    private void route(String path, String dataShape, Handler h) { routes.put(path, new Route(h, dataShape)); }

    private void routes() {
        route("v2/signup", null, this::signup);
        route("v2/resend_otp", null, r -> { User u = need(byMobile(r.get("mobile")), 201, "Mobile number is not registered"); newOtp(u); r.message = "OTP sent"; return null; });
        route("verify_otp", "user", this::verifyOtp);
        route("v2/login", "user", this::login);
        route("v2/forgot_password", "user", this::forgotPassword);
        route("reset_password", null, this::resetPassword);
        route("change_password", null, this::changePassword);
        route("logout", null, r -> { r.user.token = null; r.message = "Logged out"; return null; });
        route("state_list", "list", r -> arr(list("states"), s -> true, s -> shape("place", s)));
        route("city_list", "list", r -> arr(list("cities"), c -> i(c, "state_id") == r.id("state_id"), c -> shape("place", c)));
        route("pages", "page", r -> shape("page", need(list("pages").stream().filter(p -> s(p, "slug").equals(r.get("slug"))).findFirst().orElse(null), 404, "Page not found")));
        route("setting", "settings", r -> shape("settings", seed.getAsJsonObject("settings")));
        route("user_profile", "user", r -> userJson(r.user, true, r.base));
        route("update_user_profile", "user", this::updateProfile);
        route("update_devicetoken", null, r -> { r.user.deviceToken = r.get("device_token"); r.message = "Device token updated"; return null; });
        route("category_list", "categories", this::categoryList);
        route("sub_category_list", "list", r -> {
            need(find("categories", r.id("category_id")), 404, "Unknown category");
            return arr(list("sub_categories"), s -> i(s, "category_id") == r.id("category_id"), s -> subJson(r.user, s));
        });
        route("update_user_course", null, this::updateUserCourse);
        route("v2/home", "home", this::home);
        route("package_list", "list", this::packageList);
        route("package_details", "package", r -> packageJson(r.user, need(find("packages", r.id("package_id")), 404, "Package not found")));
        route("v1/check_couponcode", "coupon", r -> { JsonObject c = coupon(r); r.message = "Coupon code applied"; return shape("coupon", c); });
        route("v1/create_order", "order", this::createOrder);
        route("update_order_status", null, this::updateOrderStatus);
        route("user_package_list", "list", this::orderList);
        route("user_library_list", "list", r -> arr(list("packages"), p -> r.user.library.containsKey(i(p, "id")), p -> packageJson(r.user, p)));
        route("add_library", null, this::addLibrary);
        route("delete_library", null, r -> {
            if (!r.user.library.values().removeIf(id -> id == r.id("id"))) throw new Fail(404, "Not in your library");
            r.message = "Removed from your library";
            return null;
        });
        route("v2/package_chapter_list", "list", r -> {
            JsonObject p = need(find("packages", r.id("package_id")), 404, "Package not found");
            return arr(list("chapters"), c -> i(c, "package_id") == i(p, "id"), this::chapterJson);
        });
        route("v2/package_chapter_item_list", "list", r -> {
            JsonObject c = open(r.user, need(find("chapters", r.id("package_ch_id")), 404, "Chapter not found"));
            return arr(list("items"), it -> i(it, "chapter_id") == i(c, "id"), it -> itemJson(r.user, it));
        });
        route("item_data_list", "syllabus", this::itemData);
        route("v1/topic_details", "item", r -> itemJson(r.user, openItem(r.user, r.id("topic_id"))));
        route("v1/user_question_result", null, this::submitResult);
        route("v2/user_fetch_result", "exam", this::fetchResult);
        route("blog_list", "list", r -> arr(list("blogs"), b -> true, b -> shape("blog", b)));
        route("notification_list", "notifications", this::notificationList);
        route("notification_read", null, this::notificationRead);
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement signup(Req r) {
        String mobile = r.get("mobile");
        if (r.get("name").isEmpty() || mobile.isEmpty() || r.get("password").isEmpty()) throw new Fail(201, "Name, mobile and password are required");
        User u = byMobile(mobile);
        if (u != null && u.verified) throw new Fail(201, "Mobile number is already registered");
        if (!r.get("email").isEmpty() && users.values().stream().anyMatch(o -> o.verified && o.email.equalsIgnoreCase(r.get("email"))))
            throw new Fail(201, "Email is already registered");
        if (u == null) { u = new User(); u.id = nextId++; users.put(u.id, u); }
        u.name = r.get("name"); u.email = r.get("email"); u.mobile = mobile; u.password = r.get("password");
        u.deviceToken = r.get("device_token");
        newOtp(u);
        r.message = "OTP sent to " + mobile;
        return null;
    }

    private JsonElement verifyOtp(Req r) {
        User u = byMobile(r.get("mobile"));
        if (u == null || u.otp == null || !u.otp.equals(r.get("otp"))) throw new Fail(201, "Invalid OTP");
        String type = r.get("type");
        if (!type.equals("register") && !type.equals("forgot")) throw new Fail(201, "Unknown OTP type");
        u.otp = null;
        if (type.equals("forgot")) { u.resetAllowed = true; r.message = "OTP verified"; return userJson(u, false, r.base); }
        u.verified = true;
        u.token = newToken();
        r.message = "Registration successful";
        return userJson(u, true, r.base);
    }

    private JsonElement login(Req r) {
        User u = need(byMobile(r.get("mobile")), 201, "Mobile number is not registered");
        if (!u.verified) throw new Fail(201, "Mobile number is not verified");
        if (!u.password.equals(r.get("password"))) throw new Fail(201, "Incorrect password");
        u.token = newToken();
        if (!r.get("device_token").isEmpty()) u.deviceToken = r.get("device_token");
        r.message = "Login successful";
        return userJson(u, true, r.base);
    }

    private JsonElement forgotPassword(Req r) {
        User u = byMobile(r.get("mobile"));
        if (u == null || !u.verified) throw new Fail(201, "Mobile number is not registered");
        newOtp(u);
        r.message = "OTP sent to " + u.mobile;
        return userJson(u, false, r.base);
    }

    private JsonElement resetPassword(Req r) {
        User u = users.get(r.id("user_id"));
        if (u == null || !u.resetAllowed) throw new Fail(201, "Verify the OTP first");
        if (r.get("password").isEmpty()) throw new Fail(201, "Password is required");
        u.password = r.get("password");
        u.resetAllowed = false;
        r.message = "Password reset successfully";
        return null;
    }

    private JsonElement changePassword(Req r) {
        if (!r.user.password.equals(r.get("old_password"))) throw new Fail(201, "Old password is incorrect");
        if (r.get("password").isEmpty()) throw new Fail(201, "Password is required");
        r.user.password = r.get("password");
        r.message = "Password changed successfully";
        return null;
    }

    private JsonElement updateProfile(Req r) {
        User u = r.user;
        if (r.get("full_name").isEmpty()) throw new Fail(201, "Name is required");
        JsonObject city = find("cities", r.id("city"));
        if (find("states", r.id("state")) == null || city == null || i(city, "state_id") != r.id("state")) throw new Fail(201, "Select a state and a city");
        u.name = r.get("full_name"); u.email = r.get("email"); u.stateId = r.id("state"); u.cityId = r.id("city");
        byte[] photo = r.fileBytes.get("image");
        if (photo != null && photo.length > 0) {
            u.photo = photo;
            u.photoType = r.files.get("image")[1].startsWith("image/") ? r.files.get("image")[1] : "image/jpeg";
            u.photoVersion++;
        }
        r.message = "Profile updated";
        return userJson(u, true, r.base);
    }

    private JsonObject userJson(User u, boolean withToken, String base) {
        JsonObject o = T.get("user").deepCopy();
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("state_id", u.stateId);
        o.addProperty("city_id", u.cityId);
        o.addProperty("notification_count", (int) visibleNotifications(u).stream().filter(n -> !u.read.contains(i(n, "id"))).count());
        o.addProperty("library_count", u.library.size());
        o.addProperty("user_category", u.exams.size());
        o.addProperty("full_name", u.name);
        JsonObject state = find("states", u.stateId), city = find("cities", u.cityId);
        o.addProperty("state_name", state == null ? "" : s(state, "name"));
        o.addProperty("city_name", city == null ? "" : s(city, "name"));
        o.addProperty("image", u.photo == null ? "" : base + "media/user_" + u.id + "_" + u.photoVersion);
        o.addProperty("token", withToken && u.token != null ? u.token : "");
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        return o;
    }

    private void newOtp(User u) {
        u.otp = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("OTP for " + u.mobile + ": " + u.otp);
    }

    private String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    private User auth(String token) {
        for (User u : users.values()) if (token != null && !token.isEmpty() && token.equals(u.token)) return u;
        throw new Fail(501, "Session expired. Please log in again.");
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- exams and shop

    private JsonElement categoryList(Req r) {
        JsonObject o = new JsonObject();
        o.add("category", arr(list("categories"), c -> true, c -> shape("category", c)));
        o.add("sub_category", arr(list("sub_categories"), s -> i(s, "is_featured") == 1, s -> subJson(r.user, s)));
        o.add("user_category", arr(list("sub_categories"), s -> r.user.exams.contains(i(s, "id")), s -> subJson(r.user, s)));
        return o;
    }

    private JsonElement updateUserCourse(Req r) {
        int id = i(need(find("sub_categories", r.id("sub_category_id")), 404, "Unknown exam"), "id");
        switch (r.get("type")) {
            case "add" -> { r.user.exams.add(id); r.message = "Exam added"; }
            case "remove" -> { r.user.exams.remove(id); r.message = "Exam removed"; }
            default -> throw new Fail(201, "Type must be add or remove");
        }
        return null;
    }

    private JsonObject subJson(User u, JsonObject s) {
        JsonObject o = shape("sub", s);
        o.addProperty("user_added", u.exams.contains(i(s, "id")) ? 1 : 0);
        return o;
    }

    /** Newest packages first, limited to the user's chosen exams when there are any. */
    private JsonElement home(Req r) {
        JsonObject o = new JsonObject();
        List<JsonObject> newest = new ArrayList<>(list("packages"));
        newest.sort((a, b) -> i(b, "id") - i(a, "id"));
        o.add("package_list", arr(newest, p -> r.user.exams.isEmpty() || r.user.exams.contains(i(p, "sub_category_id")), p -> packageJson(r.user, p)));
        o.add("banner", arr(list("banners"), b -> true, b -> shape("banner", b)));
        o.add("user_category", arr(list("sub_categories"), s -> r.user.exams.contains(i(s, "id")), s -> subJson(r.user, s)));
        return o;
    }

    private JsonElement packageList(Req r) {
        String sub = r.get("sub_category_id"), name = r.get("name").toLowerCase(Locale.ROOT);
        return arr(list("packages"), p -> (sub.isEmpty() || String.valueOf(i(p, "sub_category_id")).equals(sub))
                && s(p, "name").toLowerCase(Locale.ROOT).contains(name), p -> packageJson(r.user, p));
    }

    private JsonObject packageJson(User u, JsonObject p) {
        JsonObject o = shape("package", p);
        int id = i(p, "id");
        o.addProperty("user_package", u.owned.contains(id) ? 1 : 0);
        o.addProperty("library_id", u.library.getOrDefault(id, 0));
        o.addProperty("library_package", u.library.containsKey(id) ? 1 : 0);
        return o;
    }

    private JsonElement addLibrary(Req r) {
        int id = i(need(find("packages", r.id("package_id")), 404, "Package not found"), "id");
        if (r.user.library.containsKey(id)) throw new Fail(201, "Package is already in your library");
        r.user.library.put(id, nextId++);
        r.message = "Added to your library";
        return null;
    }

    /** The coupon named in the request, valid for the requested package, or a refusal. */
    private JsonObject coupon(Req r) {
        JsonObject p = need(find("packages", r.id("package_id")), 404, "Package not found");
        if (s(p, "type").equals("Free")) throw new Fail(201, "This package is free");
        return need(list("coupons").stream().filter(c -> s(c, "coupon_code").equalsIgnoreCase(r.get("coupon_code"))
                && (i(c, "package_id") == 0 || i(c, "package_id") == i(p, "id"))).findFirst().orElse(null), 201, "Invalid coupon code");
    }

    private JsonElement createOrder(Req r) {
        JsonObject p = need(find("packages", r.id("package_id")), 404, "Package not found");
        if (s(p, "type").equals("Free")) throw new Fail(201, "This package is free");
        if (r.user.owned.contains(i(p, "id"))) throw new Fail(201, "You already own this package");
        double amount = Double.parseDouble(s(p, "discount_price").isEmpty() ? s(p, "price") : s(p, "discount_price"));
        JsonObject c = null;
        if (!r.get("coupon_code").isEmpty()) {
            c = coupon(r);
            if (i(c, "id") != r.id("coupon_code_id")) throw new Fail(201, "Invalid coupon code");
            double d = Double.parseDouble(s(c, "discount"));
            amount = Math.max(0, amount - (s(c, "discount_type").equals("fixed") ? d : amount * d / 100));
        }
        double sent;
        try { sent = Double.parseDouble(r.get("amount")); } catch (NumberFormatException e) { sent = -1; }
        if (Math.abs(sent - amount) > 0.01) throw new Fail(201, "Amount does not match the price " + num(amount));
        Order o = new Order();
        o.id = nextId++; o.userId = r.user.id; o.packageId = i(p, "id"); o.amount = amount;
        o.couponId = c == null ? 0 : i(c, "id"); o.couponCode = c == null ? "" : s(c, "coupon_code");
        o.razorpayOrderId = "order_" + newToken().substring(0, 14);
        o.createdAt = LocalDateTime.now().format(CREATED);
        orders.add(o);
        r.message = "Order created";
        JsonObject data = new JsonObject();
        data.addProperty("razorpay_order_id", o.razorpayOrderId);
        return data;
    }

    /** status carries what PackageViewModel.verifyPayment sends there (the payment signature). */
    private JsonElement updateOrderStatus(Req r) {
        Order o = need(orders.stream().filter(x -> x.userId == r.user.id && x.razorpayOrderId.equals(r.get("razorpay_order_id")))
                .findFirst().orElse(null), 404, "Order not found");
        if (o.paid) { r.message = "Order already paid"; return null; }
        if (r.get("razorpay_payment_id").isEmpty()) throw new Fail(201, "Payment failed");
        o.paid = true; o.paymentId = r.get("razorpay_payment_id"); o.signature = r.get("status");
        r.user.owned.add(o.packageId);
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId++);
        n.addProperty("user_id", r.user.id);
        n.addProperty("noti_type", "purchase");
        n.addProperty("notification", "You bought " + s(find("packages", o.packageId), "name") + ".");
        n.addProperty("created_at", o.createdAt);
        notifications.add(n);
        r.message = "Payment successful";
        return null;
    }

    private JsonElement orderList(Req r) {
        JsonArray a = new JsonArray();
        for (int k = orders.size() - 1; k >= 0; k--) {
            Order o = orders.get(k);
            if (o.userId != r.user.id) continue;
            JsonObject p = find("packages", o.packageId), h = T.get("purchase").deepCopy();
            h.addProperty("id", o.id);
            h.addProperty("package_name", s(p, "name"));
            h.addProperty("provide_by", s(p, "provide_by"));
            h.addProperty("image", s(p, "image"));
            h.addProperty("user_full_name", r.user.name);
            h.addProperty("amount", num(o.amount));
            h.addProperty("user_id", String.valueOf(o.userId));
            h.addProperty("active_status", o.paid ? "1" : "0");
            h.addProperty("razorpay_payment_id", o.paymentId);
            h.addProperty("razorpay_order_id", o.razorpayOrderId);
            h.addProperty("created_at", o.createdAt);
            a.add(h);
        }
        return a;
    }

    // ---------------------------------------------------------------- content

    /** A chapter opens when it is free, its package is free, or the user owns the package. */
    private JsonObject open(User u, JsonObject chapter) {
        JsonObject p = find("packages", i(chapter, "package_id"));
        if (!s(chapter, "type").equals("free") && !s(p, "type").equals("Free") && !u.owned.contains(i(p, "id")))
            throw new Fail(403, "Buy this package to open this chapter");
        return chapter;
    }

    private JsonObject openItem(User u, int itemId) {
        JsonObject it = need(find("items", itemId), 404, "Item not found");
        open(u, find("chapters", i(it, "chapter_id")));
        return it;
    }

    private long added(JsonObject item) { return item.has("added") ? item.get("added").getAsLong() : started; }

    private JsonObject chapterJson(JsonObject c) {
        JsonObject o = shape("chapter", c);
        long newest = list("items").stream().filter(it -> i(it, "chapter_id") == i(c, "id")).mapToLong(this::added).max().orElse(started);
        o.addProperty("server_date_time", now());
        o.addProperty("new_added_date_time", newest);
        return o;
    }

    private JsonObject itemJson(User u, JsonObject it) {
        JsonObject o = shape("item", it);
        String type = s(it, "type");
        o.addProperty("server_date_time", now());
        o.addProperty("new_added_date_time", added(it));
        if (s(it, "created_at").isEmpty()) o.addProperty("created_at", at(added(it)).format(CREATED));
        Result res = result(u, i(it, "id"));
        if (it.has("start_in_minutes")) {
            long start = started + 60L * i(it, "start_in_minutes"), end = start + 60L * i(it, "duration_minutes");
            o.addProperty("start_date_time", at(start).format(STARTS));
            o.addProperty("start_end_date_time", at(start).format(STARTS) + " - " + at(end).format(STARTS));
            String phase = now() < start ? "pending" : now() < end ? "start" : "complete";
            if (type.equals("live_video")) o.addProperty("video_status", phase);
            if (type.equals("scheduled test")) {
                o.addProperty("start_status", phase.equals("pending") ? "Not started" : phase.equals("start") ? "Started" : "Ended");
                o.addProperty("test_result_status", res == null ? 0 : phase.equals("complete") ? 2 : 1);
            }
        }
        if (type.equals("test series")) o.addProperty("test_result_status", res == null ? 0 : 2);
        o.addProperty("quiz_status", res == null ? 0 : 1);
        return o;
    }

    private JsonElement itemData(Req r) {
        JsonObject it = openItem(r.user, r.id("item_id")), o = T.get("syllabus").deepCopy();
        String type = s(it, "type");
        if (type.equals("scheduled test") && itemJson(r.user, it).get("start_status").getAsString().equals("Not started"))
            throw new Fail(403, "The test has not started yet");
        o.add("test_series", arr(questions(it), q -> true, q -> shape("quiz", q)));
        JsonObject n = shape("notes", it);
        n.addProperty("title", s(it, "name"));
        n.addProperty("created_at", itemJson(r.user, it).get("created_at").getAsString());
        if (type.equals("notes")) {
            n.addProperty("notes", it.has("pdf") ? r.base + "files/" + s(it, "pdf") : "");
            o.add("notes", n);
        } else if (type.equals("video") || type.equals("live_video")) {
            o.add("video", n);
        }
        return o;
    }

    private List<JsonObject> questions(JsonObject it) {
        List<JsonObject> qs = new ArrayList<>();
        if (it.has("questions")) for (JsonElement q : it.getAsJsonArray("questions")) qs.add(q.getAsJsonObject());
        return qs;
    }

    /** Scores the submitted answers against the seed: +marks_per_question (1) right, -negative_marking wrong. */
    private JsonElement submitResult(Req r) {
        JsonObject it = openItem(r.user, r.id("quiz_id"));
        List<JsonObject> qs = questions(it);
        if (qs.isEmpty()) throw new Fail(201, "This item is not a test");
        if (s(it, "type").equals("scheduled test") && !itemJson(r.user, it).get("start_status").getAsString().equals("Started"))
            throw new Fail(403, "The test is not running");
        Map<Integer, String> answers = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.get("question_details")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                answers.put(i(a, "question_id"), s(a, "answer").trim());
            }
        } catch (RuntimeException e) {
            throw new Fail(201, "question_details must be a JSON array of {question_id, answer}");
        }
        double per = it.has("marks_per_question") ? it.get("marks_per_question").getAsDouble() : 1;
        double negative = s(it, "negative_marking").isEmpty() ? 0 : Double.parseDouble(s(it, "negative_marking"));
        int right = 0, wrong = 0;
        for (JsonObject q : qs) {
            String a = answers.getOrDefault(i(q, "id"), "");
            if (a.isEmpty()) continue;
            if (a.equalsIgnoreCase(s(q, "answer"))) right++; else wrong++;
        }
        results.removeIf(x -> x.userId == r.user.id && x.itemId == i(it, "id"));
        Result res = new Result();
        res.id = nextId++; res.userId = r.user.id; res.itemId = i(it, "id"); res.answers = answers;
        res.marks = right * per - wrong * negative; res.examTime = r.get("exam_time");
        results.add(res);
        r.message = "Your answers are submitted: " + num(res.marks) + " marks (" + right + " right, " + wrong + " wrong, "
                + (qs.size() - right - wrong) + " skipped)";
        return null;
    }

    private JsonElement fetchResult(Req r) {
        JsonObject it = openItem(r.user, r.id("item_id"));
        Result res = need(result(r.user, i(it, "id")), 201, "You have not taken this test yet");
        if (itemJson(r.user, it).get("test_result_status").getAsInt() == 1) throw new Fail(201, "The result is announced when the test ends");
        JsonObject e = T.get("result").deepCopy(), o = new JsonObject();
        e.addProperty("id", res.id);
        e.addProperty("quiz_id", res.itemId);
        e.addProperty("rank", 1 + (int) results.stream().filter(x -> x.itemId == res.itemId && x.marks > res.marks).count());
        e.addProperty("total_user", (int) results.stream().filter(x -> x.itemId == res.itemId).count());
        e.addProperty("marks", num(res.marks));
        o.add("exam_result", e);
        o.add("question_list", arr(questions(it), q -> true, q -> {
            JsonObject qo = shape("quiz", q);
            qo.addProperty("user_answer", res.answers.getOrDefault(i(q, "id"), ""));
            return qo;
        }));
        return o;
    }

    private Result result(User u, int itemId) {
        return results.stream().filter(x -> x.userId == u.id && x.itemId == itemId).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- notifications

    private List<JsonObject> visibleNotifications(User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : notifications) if (i(n, "user_id") == 0 || i(n, "user_id") == u.id) l.add(0, n);
        return l;
    }

    private JsonElement notificationList(Req r) {
        JsonObject o = new JsonObject();
        List<JsonObject> l = visibleNotifications(r.user);
        o.addProperty("notification_count", (int) l.stream().filter(n -> !r.user.read.contains(i(n, "id"))).count());
        o.add("notification", arr(l, n -> true, n -> shape("notification", n)));
        return o;
    }

    /** The app sends notification_id "1", is_read "1" when the list opens: every notification counts as read. */
    private JsonElement notificationRead(Req r) {
        if (!r.get("is_read").equals("1")) throw new Fail(201, "is_read must be 1");
        for (JsonObject n : visibleNotifications(r.user)) r.user.read.add(i(n, "id"));
        r.message = "Notifications marked as read";
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject find(String name, int id) {
        return list(name).stream().filter(o -> i(o, "id") == id).findFirst().orElse(null);
    }

    /** The reply type's keys with defaults, overlaid with the seed object's values for those keys. */
    static JsonObject shape(String type, JsonObject src) {
        JsonObject o = T.get(type).deepCopy();
        for (String k : o.keySet()) if (src.has(k) && !src.get(k).isJsonNull()) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static JsonArray arr(List<JsonObject> l, Predicate<JsonObject> keep, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) if (keep.test(o)) a.add(map.apply(o));
        return a;
    }

    /** A list request found nothing: its data is an empty list, or holds lists that are all empty and no record. */
    static boolean foundNothing(JsonElement data) {
        if (data instanceof JsonArray) return ((JsonArray) data).size() == 0;
        if (!(data instanceof JsonObject)) return false;
        Collection<JsonElement> members = ((JsonObject) data).entrySet().stream().map(Map.Entry::getValue).toList();
        return members.stream().anyMatch(JsonElement::isJsonArray)
                && members.stream().noneMatch(m -> m.isJsonObject() || m.isJsonArray() && m.getAsJsonArray().size() > 0);
    }

    static <X> X need(X x, int status, String message) {
        if (x == null) throw new Fail(status, message);
        return x;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull ? "" : e.getAsString();
    }

    static String num(double d) { return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString(); }

    static long now() { return Instant.now().getEpochSecond(); }

    static LocalDateTime at(long epochSecond) { return LocalDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()); }
}
