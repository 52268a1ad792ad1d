/*
 * Stand-in for the shop's server (the store's web API), which can't be had here. A small HTTP
 * server on this machine's loopback: every form POST to PATH carries an "action" parameter and is
 * answered from the data in shop.json (a fresh copy per start, kept in memory), and every GET under
 * /img/ is answered with one plain placeholder PNG. Start it with ShopServer.start() and point the
 * app's demo target at url().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {

    public static final String PATH = "/demo/store/shop/StoreApp";
    static final int PAGE_SIZE = 10;

    // The last code "sent" to each number, across servers, for tests (see lastCode).
    static final Map<String, String> sentCodes = new HashMap<>();

    final HttpServer server;
    final String root;
    final JSONObject data;
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();

    ShopServer(HttpServer server) throws IOException, JSONException {
        this.server = server;
        this.root = "http://127.0.0.1:" + server.getAddress().getPort();
        InputStream in = ShopServer.class.getResourceAsStream("shop.json");
        if (in == null)
            throw new IOException("standin/shop.json is not on the classpath");
        String text = new String(readAll(in), StandardCharsets.UTF_8);
        data = new JSONObject(text.replace("{base}", root));
    }

    /** Starts a server with a fresh copy of the data on a free port of 127.0.0.1. */
    public static ShopServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ShopServer shop;
        try {
            shop = new ShopServer(http);
        } catch (JSONException e) {
            throw new IOException("bad shop.json", e);
        }
        http.createContext("/", shop::handle);
        http.start();
        return shop;
    }

    /** The address the app posts to (its demo target). */
    public String url() {
        return root + PATH;
    }

    /** http://127.0.0.1:port, the host of the images and links in the data. */
    public String root() {
        return root;
    }

    public void stop() {
        server.stop(0);
    }

    /** The store settings getIndex answers from, kept in memory: a test may change them. */
    public JSONObject settings() throws JSONException {
        return data.getJSONObject("settings");
    }

    /** The last code sent by SMS to this number, or null. */
    public static synchronized String lastCode(String number) {
        return sentCodes.get(number);
    }

    public static void main(String[] args) throws Exception {
        ShopServer shop = start();
        System.out.println("shop stand-in at " + shop.url());
    }

    // ----------------------------------------------------------------------------------- HTTP

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
                send(exchange, 200, "image/png", PNG);
            } else if (exchange.getRequestMethod().equals("POST") && path.equals(PATH)) {
                Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                Object reply;
                synchronized (this) {
                    reply = answer(params);
                }
                if (reply == null)
                    send(exchange, 400, "application/json; charset=utf-8", "{\"status\":\"false\",\"msg\":\"unknown action\"}".getBytes(StandardCharsets.UTF_8));
                else
                    send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", ("error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.length() == 0)
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    // -------------------------------------------------------------------------------- actions

    Object answer(Map<String, String> p) throws JSONException {
        String action = p.getOrDefault("action", "");
        System.out.println("shop stand-in answers " + action);
        switch (action) {
            case "getIndex": return getIndex();
            case "loginWithEmail": return loginWithEmail(p);
            case "lostPassword": return new JSONObject().put("url", root + "/demo/store/shop/my-account/lost-password/");
            case "sendRegisterSms": return sendRegisterSms(p);
            case "checkTokenValidation": return new JSONObject().put("status", "" + codeMatches(p.get("number"), p.get("code")));
            case "loginUser": return loginUser(p);
            case "registerUser": return registerUser(p);
            case "registerWithEmail": return registerWithEmail(p);
            case "getUserAvatar": return getUserAvatar(p);
            case "getProfileDetails": return getProfileDetails(p);
            case "setProfileDetails": return setProfileDetails(p);
            case "getWalletData": return getWalletData(p);
            case "getAddress": return getAddress(p);
            case "setAddresses": return setAddresses(p);
            case "downloadProducts": return downloadProducts(p);
            case "getUserOrders": return getUserOrders(p);
            case "payOrder": return payOrder(p);
            case "getListingPosts": return getListingPosts(p);
            case "getArchive": return getArchive(p);
            case "getSinglePost": return getSinglePost(p);
            case "getComment": return getComment(p);
            case "insertComment": return insertComment(p);
            case "getShopCategories": return getShopCategories(p);
            case "getPage": return getPage(p);
            default: return null;
        }
    }

    /** The store settings, with the home sections' posts and categories filled from the data. */
    JSONObject getIndex() throws JSONException {
        JSONObject settings = new JSONObject(data.getJSONObject("settings").toString());
        JSONArray index = settings.optJSONArray("index");
        for (int i = 0; index != null && i < index.length(); i++) {
            JSONObject section = index.getJSONObject(i);
            String type = section.getString("item_type");
            boolean woo = section.optString("list_type").equalsIgnoreCase("woocommerce");
            if (type.equals("blog_list")) {
                Map<String, String> q = new HashMap<>();
                q.put("post_type", section.optString("post_type"));
                q.put("taxonomy", section.optString("taxonomy"));
                q.put("terms", section.optString("terms"));
                q.put("sort", section.optString("sort", "default"));
                List<JSONObject> found = query(q, woo);
                JSONArray posts = new JSONArray();
                for (int j = 0; j < found.size() && j < section.optInt("count", PAGE_SIZE); j++)
                    posts.put(listItem(found.get(j), woo));
                section.put("posts", posts);
            } else if (type.equals("blog_category")) {
                String taxonomy = section.optString("selected_taxonomy");
                section.put("categories", categoryTree(taxonomy, pool(woo, section.optString("post_type"))));
            }
        }
        return settings;
    }

    // ------------------------------------------------------------------------ accounts

    JSONObject loginWithEmail(Map<String, String> p) throws JSONException {
        String username = p.getOrDefault("username", "").trim();
        String password = p.getOrDefault("password", "");
        JSONObject user = null;
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (username.length() > 0 && (username.equalsIgnoreCase(u.optString("login")) || username.equalsIgnoreCase(u.optString("email"))
                    || samePhone(username, u.optString("phone"))))
                user = u;
        }
        if (user == null || user.optString("password").length() == 0 || !user.optString("password").equals(password))
            return state("false", "نام کاربری یا رمز عبور اشتباه است");
        return state("true", "با موفقیت وارد شدید").put("userId", user.getString("id")).put("email", user.optString("email"));
    }

    JSONObject sendRegisterSms(Map<String, String> p) throws JSONException {
        String number = p.getOrDefault("username", "").trim();
        if (!number.matches("[0-9+]{5,15}"))
            return state("false", "شماره موبایل معتبر نیست");
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(number, code);
        synchronized (ShopServer.class) {
            sentCodes.put(number, code);
        }
        System.out.println("SMS to " + number + ": " + code);
        return state("true", "کد تایید ارسال شد").put("exist", "" + (userByPhone(number) != null));
    }

    boolean codeMatches(String number, String code) {
        return number != null && code != null && code.trim().length() > 0 && code.trim().equals(codes.get(number.trim()));
    }

    JSONObject loginUser(Map<String, String> p) throws JSONException {
        String number = p.getOrDefault("username", "").trim();
        if (!codeMatches(number, p.get("code")))
            return state("false", "کد تایید اشتباه است");
        JSONObject user = userByPhone(number);
        if (user == null)
            return state("false", "حسابی با این شماره وجود ندارد");
        codes.remove(number);
        return state("true", "با موفقیت وارد شدید").put("userId", user.getString("id"));
    }

    JSONObject registerUser(Map<String, String> p) throws JSONException {
        String number = p.getOrDefault("username", "").trim();
        if (!codeMatches(number, p.get("code")))
            return state("false", "کد تایید اشتباه است");
        if (userByPhone(number) != null)
            return state("false", "این شماره قبلاً ثبت شده است");
        codes.remove(number);
        JSONObject user = newUser("", number, p.getOrDefault("password", ""));
        return state("true", "ثبت نام با موفقیت انجام شد").put("userId", user.getString("id"));
    }

    JSONObject registerWithEmail(Map<String, String> p) throws JSONException {
        String email = p.getOrDefault("email", "").trim();
        String phone = p.getOrDefault("phone", "").trim();
        String password = p.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return state("false", "ایمیل معتبر نیست");
        if (password.length() < 6)
            return state("false", "رمز عبور باید دست کم ۶ حرف باشد");
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optString("email").equalsIgnoreCase(email))
                return state("false", "این ایمیل قبلاً ثبت شده است");
        }
        if (phone.length() > 0 && userByPhone(phone) != null)
            return state("false", "این شماره قبلاً ثبت شده است");
        JSONObject user = newUser(email, phone, password);
        return state("true", "ثبت نام با موفقیت انجام شد").put("userId", user.getString("id")).put("email", email);
    }

    JSONObject newUser(String email, String phone, String password) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        int id = 0;
        for (int i = 0; i < users.length(); i++)
            id = Math.max(id, Integer.parseInt(users.getJSONObject(i).getString("id")));
        String name = email.length() > 0 ? email.substring(0, email.indexOf('@')) : phone;
        JSONObject user = new JSONObject();
        user.put("id", "" + (id + 1));
        user.put("login", name);
        user.put("email", email);
        user.put("phone", phone);
        user.put("password", password);
        user.put("name", "");
        user.put("family", "");
        user.put("display_name", name);
        user.put("avatar", root + "/img/avatar.png");
        user.put("wallet", "0");
        user.put("addresses", new JSONObject());
        users.put(user);
        return user;
    }

    JSONObject getUserAvatar(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        return new JSONObject().put("url", user != null ? user.optString("avatar") : root + "/img/avatar.png");
    }

    JSONObject getProfileDetails(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        if (user == null)
            return new JSONObject().put("status", "false");
        return new JSONObject().put("status", "true").put("email", user.optString("email")).put("name", user.optString("name"))
                .put("family", user.optString("family")).put("display_name", user.optString("display_name"));
    }

    JSONObject setProfileDetails(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        if (user == null)
            return new JSONObject().put("status", "false");
        for (String key : new String[]{"name", "family", "email", "display_name"}) {
            if (p.containsKey(key))
                user.put(key, p.get(key).trim());
        }
        return new JSONObject().put("status", "true");
    }

    JSONObject getWalletData(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        return new JSONObject().put("amount", user != null ? user.optString("wallet") : "")
                .put("myaccount", root + "/demo/store/shop/my-account/woo-wallet/");
    }

    static final String[] ADDRESS_KEYS = {"first_name", "last_name", "company", "address_1", "address_2", "city", "state", "postcode", "email", "phone"};

    JSONObject getAddress(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        String type = p.getOrDefault("type", "billing");
        JSONObject stored = user == null ? null : user.getJSONObject("addresses").optJSONObject(type);
        JSONObject address = new JSONObject();
        for (String key : ADDRESS_KEYS) {
            if (!key.equals("email") && !key.equals("phone") || type.equals("billing"))
                address.put(key, stored == null ? "" : stored.optString(key));
        }
        return address;
    }

    JSONObject setAddresses(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("userId"));
        JSONObject sent;
        try {
            sent = new JSONObject(p.getOrDefault("json", ""));
        } catch (JSONException e) {
            return new JSONObject().put("status", "false");
        }
        String type = sent.optString("type");
        if (user == null || !type.equals("billing") && !type.equals("shipping"))
            return new JSONObject().put("status", "false");
        JSONObject address = new JSONObject();
        for (String key : ADDRESS_KEYS) {
            if (!key.equals("email") && !key.equals("phone") || type.equals("billing"))
                address.put(key, sent.optString(key));
        }
        user.getJSONObject("addresses").put(type, address);
        return new JSONObject().put("status", "true");
    }

    // --------------------------------------------------------------------------------- orders

    /** The files of the products in the user's paid (processing or completed) orders. */
    JSONArray downloadProducts(Map<String, String> p) throws JSONException {
        JSONArray list = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject order : ordersOf(p.get("userId"))) {
            String status = order.getString("status");
            if (!status.equals("processing") && !status.equals("completed"))
                continue;
            JSONArray items = order.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject product = find(data.getJSONArray("products"), items.getJSONObject(i).getString("product_id"));
                JSONArray files = product == null ? null : product.optJSONArray("downloads");
                for (int f = 0; files != null && f < files.length(); f++) {
                    JSONObject file = files.getJSONObject(f);
                    if (seen.add(product.getString("id") + "/" + file.getString("name")))
                        list.put(new JSONObject().put("product_name", product.getString("title")).put("download_name", file.getString("name"))
                                .put("url", file.getString("file")).put("product_id", product.getString("id")));
                }
            }
        }
        return list;
    }

    /** The user's orders, newest first: id, name, date, price, status, downloadable, items. */
    JSONArray getUserOrders(Map<String, String> p) throws JSONException {
        List<JSONObject> orders = ordersOf(p.get("userId"));
        orders.sort(Comparator.comparing((JSONObject o) -> o.optString("date")).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject order : orders) {
            long total = 0;
            boolean downloadable = false;
            JSONArray items = new JSONArray();
            JSONArray stored = order.getJSONArray("items");
            for (int i = 0; i < stored.length(); i++) {
                JSONObject item = stored.getJSONObject(i);
                JSONObject product = find(data.getJSONArray("products"), item.getString("product_id"));
                String name = product == null ? "" : product.getString("title");
                JSONObject variation = product == null ? null : find(product.optJSONArray("variations"), item.optString("variation_id"), "variation_id");
                if (variation != null) {
                    JSONArray attr = variation.getJSONArray("attr");
                    for (int a = 0; a < attr.length(); a++)
                        name += (a == 0 ? " - " : "، ") + attr.getJSONObject(a).getString("value");
                }
                if (product != null && product.optJSONArray("downloads") != null && product.getJSONArray("downloads").length() > 0)
                    downloadable = true;
                total += number(item.getString("price")) * number(item.getString("count"));
                items.put(new JSONObject().put("name", name).put("count", item.getString("count")).put("price", item.getString("price"))
                        .put("image", product == null ? root + "/img/default.png" : product.getString("image")));
            }
            list.put(new JSONObject().put("id", order.getString("id")).put("name", "سفارش #" + order.getString("id"))
                    .put("date", order.getString("date")).put("price", "" + total).put("status", order.getString("status"))
                    .put("downloadable", "" + downloadable).put("items", items));
        }
        return list;
    }

    /** The payment gateway address for an unpaid (pending) order of this user. */
    JSONObject payOrder(Map<String, String> p) throws JSONException {
        String orderId = p.getOrDefault("orderId", "");
        for (JSONObject order : ordersOf(p.get("userId"))) {
            if (order.getString("id").equals(orderId) && order.getString("status").equals("pending"))
                return new JSONObject().put("status", "true").put("redirect", root + "/demo/store/shop/checkout/order-pay/" + orderId + "/?pay_for_order=true");
        }
        return new JSONObject().put("status", "false");
    }

    List<JSONObject> ordersOf(String userId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray orders = data.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++) {
            if (userId != null && orders.getJSONObject(i).getString("userId").equals(userId))
                list.add(orders.getJSONObject(i));
        }
        return list;
    }

    // -------------------------------------------------------------------------------- content

    JSONObject getListingPosts(Map<String, String> p) throws JSONException {
        boolean woo = "true".equalsIgnoreCase(p.get("isWoo"));
        JSONObject reply = new JSONObject().put("response", page(query(p, woo), p, woo));
        if (page(p) == 1)
            reply.put("categories", categoryTree(taxonomyOf(p, woo), pool(woo, p.get("post_type"))));
        return reply;
    }

    JSONArray getArchive(Map<String, String> p) throws JSONException {
        boolean woo = "true".equalsIgnoreCase(p.get("isWoo"));
        return page(query(p, woo), p, woo);
    }

    JSONArray getSinglePost(Map<String, String> p) throws JSONException {
        boolean woo = "true".equalsIgnoreCase(p.get("isWoo"));
        JSONArray reply = new JSONArray();
        JSONObject item = find(data.getJSONArray(woo ? "products" : "posts"), p.get("postId"));
        String postType = p.getOrDefault("post_type", "");
        if (item == null || postType.length() > 0 && !postType.equals(item.getString("post_type")))
            return reply;

        JSONObject single = new JSONObject();
        for (String key : new String[]{"id", "title", "post_type", "image", "content", "content_gallery", "date"})
            single.put(key, item.get(key));
        single.put("human_diff", humanDiff(item.getString("date")));
        JSONObject author = userById(item.optString("author_id"));
        single.put("show_author_blog", "enable");
        single.put("author_id", item.optString("author_id"));
        single.put("author_name", author == null ? "" : author.optString("display_name"));
        String taxonomy = woo ? "product_cat" : "category";
        JSONObject category = categoryBySlug(data.getJSONObject("categories").getJSONArray(taxonomy), item.getJSONArray("categories").optString(0));
        single.put("cat", category == null ? "" : category.getString("title"));
        single.put("cat_id", category == null ? "" : category.getString("id"));
        single.put("cat_slug", category == null ? "" : category.getString("slug"));
        JSONArray tags = new JSONArray();
        JSONArray allTags = data.getJSONObject("tags").getJSONArray(woo ? "product_tag" : "post_tag");
        for (int i = 0; i < allTags.length(); i++) {
            JSONObject tag = allTags.getJSONObject(i);
            if (contains(item.getJSONArray("tags"), tag.getString("slug")))
                tags.put(new JSONObject().put("name", tag.getString("name")).put("slug", tag.getString("slug")).put("id", tag.getString("id")));
        }
        single.put("post_tags", tags);
        single.put("audio_gallery", item.has("audio_gallery") ? item.get("audio_gallery") : new JSONObject());
        single.put("audio_gallery_extra", item.has("audio_gallery_extra") ? item.get("audio_gallery_extra") : new JSONArray());
        single.put("video_gallery", item.has("video_gallery") ? item.get("video_gallery") : new JSONObject());
        single.put("video_gallery_extra", item.has("video_gallery_extra") ? item.get("video_gallery_extra") : new JSONArray());
        single.put("comments_open", woo ? "true" : item.optString("comments_open", "true"));
        single.put("link", root + "/demo/store/shop/" + (woo ? "product/" : "") + item.getString("id") + "/");

        if (woo) {
            String[] prices = prices(item);
            single.put("regular_price", prices[0]);
            single.put("sale_price", prices[1]);
            single.put("special_offer", prices[2]);
            single.put("isOnSale", prices[2]);
            single.put("in_stock", prices[3]);
            boolean variable = item.getString("type").equals("variable");
            single.put("type", item.getString("type"));
            single.put("isVariable", "" + variable);
            JSONArray variations = new JSONArray();
            JSONArray stored = item.optJSONArray("variations");
            for (int i = 0; stored != null && i < stored.length(); i++) {
                JSONObject v = stored.getJSONObject(i);
                if (!v.optString("in_stock").equals("true"))
                    continue;
                variations.put(new JSONObject().put("variation_id", v.getString("variation_id")).put("regular_price", v.getString("regular_price"))
                        .put("sale_price", v.getString("sale_price")).put("isOnSale", "" + onSale(v.getString("regular_price"), v.getString("sale_price")))
                        .put("attr", v.getJSONArray("attr")));
            }
            single.put("variation_array", variations);
            single.put("attributes", item.getJSONArray("attributes"));
            int ratings = 0;
            int sum = 0;
            for (JSONObject c : commentsOf(item.getString("id"))) {
                if (c.optString("rating").length() > 0) {
                    ratings++;
                    sum += Integer.parseInt(c.getString("rating"));
                }
            }
            single.put("rating_count", "" + ratings);
            single.put("average_rating", ratings == 0 ? "0" : String.format(java.util.Locale.US, "%.1f", sum / (double) ratings));
            single.put("reviews_allowed", "true");
            single.put("rating_open", item.optString("rating_open", "yes"));
            single.put("rating_required", item.optString("rating_required", "no"));
            single.put("downloadable", "" + (item.optJSONArray("downloads") != null));
        }

        // Related: up to 6 other items of the same kind that share a category or a tag, newest first.
        JSONArray related = new JSONArray();
        Map<String, String> q = new HashMap<>();
        q.put("sort", "date_desc");
        for (JSONObject other : query(q, woo)) {
            if (!other.getString("id").equals(item.getString("id")) && related.length() < 6
                    && (intersects(other.getJSONArray("categories"), asSet(item.getJSONArray("categories")))
                    || intersects(other.getJSONArray("tags"), asSet(item.getJSONArray("tags")))))
                related.put(listItem(other, woo));
        }
        single.put("related_blog", related);
        return reply.put(single);
    }

    JSONArray getComment(Map<String, String> p) throws JSONException {
        boolean woo = "true".equalsIgnoreCase(p.get("isWoo"));
        List<JSONObject> comments = commentsOf(p.get("postId"));
        Collections.reverse(comments);
        JSONArray list = new JSONArray();
        for (JSONObject c : comments) {
            JSONObject out = new JSONObject().put("id", c.getString("id")).put("username", c.optString("username"))
                    .put("date", c.getString("date")).put("text", c.getString("text"));
            if (woo)
                out.put("rating", c.optString("rating", "0"));
            list.put(out);
        }
        return list;
    }

    JSONObject insertComment(Map<String, String> p) throws JSONException {
        String postId = p.getOrDefault("postId", "");
        JSONObject post = find(data.getJSONArray("posts"), postId);
        JSONObject product = find(data.getJSONArray("products"), postId);
        String text = p.getOrDefault("comment", "").trim();
        if (post == null && product == null || text.length() == 0 || post != null && post.optString("comments_open").equals("false"))
            return new JSONObject().put("status", "false");
        JSONObject user = userById(p.get("userId"));
        JSONArray comments = data.getJSONArray("comments");
        int id = 0;
        for (int i = 0; i < comments.length(); i++)
            id = Math.max(id, Integer.parseInt(comments.getJSONObject(i).getString("id")));
        JSONObject comment = new JSONObject();
        comment.put("id", "" + (id + 1));
        comment.put("postId", postId);
        comment.put("userId", p.getOrDefault("userId", ""));
        comment.put("username", user != null ? user.optString("display_name") : p.getOrDefault("userNumber", ""));
        comment.put("date", LocalDate.now().toString());
        comment.put("text", text);
        if (product != null && p.containsKey("rating")) {
            int rating;
            try {
                rating = (int) Math.round(Double.parseDouble(p.get("rating").trim()));
            } catch (NumberFormatException e) {
                rating = 0;
            }
            if (rating > 0 && rating <= 5)
                comment.put("rating", "" + rating);
        }
        comments.put(comment);
        return new JSONObject().put("status", "true");
    }

    JSONObject getShopCategories(Map<String, String> p) throws JSONException {
        String postType = p.getOrDefault("post_type", "");
        boolean woo = postType.equals("product");
        return new JSONObject().put("categories", categoryTree(taxonomyOf(p, woo), pool(woo, postType)));
    }

    JSONObject getPage(Map<String, String> p) throws JSONException {
        JSONObject page = find(data.getJSONArray("pages"), p.get("pageId"));
        if (page == null)
            return new JSONObject().put("status", "false");
        return new JSONObject().put("title", page.getString("title")).put("content", page.getString("content"));
    }

    // ----------------------------------------------------------------------- query helpers

    /** The posts (or products) of a post type. */
    List<JSONObject> pool(boolean woo, String postType) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = data.getJSONArray(woo ? "products" : "posts");
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (postType == null || postType.length() == 0 || postType.equals(item.getString("post_type")))
                list.add(item);
        }
        return list;
    }

    String taxonomyOf(Map<String, String> p, boolean woo) {
        String taxonomy = p.getOrDefault("taxonomy", "");
        if (taxonomy.length() == 0 || taxonomy.equals("false") || taxonomy.equals("null"))
            return woo ? "product_cat" : "category";
        return taxonomy;
    }

    /**
     * The items matching the filters: post_type, taxonomy + terms (comma-separated slugs; a
     * category takes in its descendants), search, in_stock, low_price/high_price, author_id; in
     * the order of sort.
     */
    List<JSONObject> query(Map<String, String> p, boolean woo) throws JSONException {
        String taxonomy = taxonomyOf(p, woo);
        String terms = p.getOrDefault("terms", "").trim();
        String search = p.getOrDefault("search", "").trim().toLowerCase();
        String authorId = p.getOrDefault("author_id", "").trim();
        boolean inStock = "true".equalsIgnoreCase(p.get("in_stock"));
        String low = p.getOrDefault("low_price", "").replaceAll("[^0-9]", "");
        String high = p.getOrDefault("high_price", "").replaceAll("[^0-9]", "");

        Set<String> slugs = new HashSet<>();
        boolean byTag = data.getJSONObject("tags").has(taxonomy);
        for (String slug : terms.split(",")) {
            slug = slug.trim();
            if (slug.length() == 0)
                continue;
            slugs.add(slug);
            if (!byTag && data.getJSONObject("categories").has(taxonomy)) {
                JSONObject category = categoryBySlug(data.getJSONObject("categories").getJSONArray(taxonomy), slug);
                if (category != null)
                    collectSlugs(category, slugs);
            }
        }

        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : pool(woo, p.get("post_type"))) {
            if (slugs.size() > 0 && !intersects(item.getJSONArray(byTag ? "tags" : "categories"), slugs))
                continue;
            if (search.length() > 0 && !item.getString("title").toLowerCase().contains(search)
                    && !item.getString("content").toLowerCase().contains(search))
                continue;
            if (authorId.length() > 0 && !authorId.equals(item.optString("author_id")))
                continue;
            if (woo) {
                String[] prices = prices(item);
                long price = effectivePrice(prices);
                if (inStock && !prices[3].equals("true"))
                    continue;
                if (low.length() > 0 && price < Long.parseLong(low))
                    continue;
                if (high.length() > 0 && price > Long.parseLong(high))
                    continue;
            }
            found.add(item);
        }

        String sort = p.getOrDefault("sort", "default");
        Comparator<JSONObject> byDate = Comparator.comparing(o -> o.optString("date"));
        Comparator<JSONObject> byPrice = Comparator.comparingLong(o -> {
            try {
                return effectivePrice(prices(o));
            } catch (JSONException e) {
                return 0;
            }
        });
        if (sort.equals("date_desc"))
            found.sort(byDate.reversed());
        else if (sort.equals("date_asc"))
            found.sort(byDate);
        else if (sort.equals("cheap") && woo)
            found.sort(byPrice);
        else if (sort.equals("expensive") && woo)
            found.sort(byPrice.reversed());
        return found;
    }

    int page(Map<String, String> p) {
        int page = (int) number(p.getOrDefault("page", "1"));
        return page < 1 ? 1 : page;
    }

    JSONArray page(List<JSONObject> found, Map<String, String> p, boolean woo) throws JSONException {
        JSONArray list = new JSONArray();
        int from = (page(p) - 1) * PAGE_SIZE;
        for (int i = from; i < found.size() && i < from + PAGE_SIZE; i++)
            list.put(listItem(found.get(i), woo));
        return list;
    }

    /** An item as the lists show it. */
    JSONObject listItem(JSONObject item, boolean woo) throws JSONException {
        JSONObject out = new JSONObject();
        out.put("title", item.getString("title"));
        out.put("id", item.getString("id"));
        out.put("date", item.getString("date"));
        out.put("human_diff", humanDiff(item.getString("date")));
        out.put("image", item.getString("image"));
        out.put("post_type", item.getString("post_type"));
        if (woo) {
            String[] prices = prices(item);
            out.put("regular_price", prices[0]);
            out.put("sale_price", prices[1]);
            out.put("special_offer", prices[2]);
            out.put("in_stock", prices[3]);
        }
        return out;
    }

    /**
     * regular price, sale price, on sale, in stock; a variable product shows its cheapest variation
     * in stock and is in stock when any variation is.
     */
    String[] prices(JSONObject product) throws JSONException {
        JSONArray variations = product.optJSONArray("variations");
        if (variations == null) {
            String regular = product.getString("regular_price");
            String sale = product.getString("sale_price");
            return new String[]{regular, sale, "" + onSale(regular, sale), product.getString("in_stock")};
        }
        String[] best = null;
        for (int i = 0; i < variations.length(); i++) {
            JSONObject v = variations.getJSONObject(i);
            String[] candidate = {v.getString("regular_price"), v.getString("sale_price"),
                    "" + onSale(v.getString("regular_price"), v.getString("sale_price")), v.optString("in_stock")};
            if (!candidate[3].equals("true"))
                continue;
            if (best == null || effectivePrice(candidate) < effectivePrice(best))
                best = candidate;
        }
        return best != null ? best : new String[]{"", "", "false", "false"};
    }

    static boolean onSale(String regular, String sale) {
        return sale.length() > 0 && number(sale) < number(regular);
    }

    static long effectivePrice(String[] prices) {
        return number(prices[2].equals("true") ? prices[1] : prices[0]);
    }

    /** The tree of a taxonomy: {id, title, slug, image, count, children}; count takes in the subtree. */
    JSONArray categoryTree(String taxonomy, List<JSONObject> items) throws JSONException {
        JSONArray tree = new JSONArray();
        if (data.getJSONObject("categories").has(taxonomy)) {
            JSONArray roots = data.getJSONObject("categories").getJSONArray(taxonomy);
            for (int i = 0; i < roots.length(); i++)
                tree.put(categoryNode(roots.getJSONObject(i), items));
        } else if (data.getJSONObject("tags").has(taxonomy)) {
            JSONArray tags = data.getJSONObject("tags").getJSONArray(taxonomy);
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.getJSONObject(i);
                int count = 0;
                for (JSONObject item : items) {
                    if (contains(item.getJSONArray("tags"), tag.getString("slug")))
                        count++;
                }
                tree.put(new JSONObject().put("id", tag.getString("id")).put("title", tag.getString("name")).put("slug", tag.getString("slug"))
                        .put("image", "").put("count", "" + count).put("children", new JSONArray()));
            }
        }
        return tree;
    }

    JSONObject categoryNode(JSONObject category, List<JSONObject> items) throws JSONException {
        Set<String> slugs = new HashSet<>();
        collectSlugs(category, slugs);
        int count = 0;
        for (JSONObject item : items) {
            if (intersects(item.getJSONArray("categories"), slugs))
                count++;
        }
        JSONArray children = new JSONArray();
        JSONArray stored = category.getJSONArray("children");
        for (int i = 0; i < stored.length(); i++)
            children.put(categoryNode(stored.getJSONObject(i), items));
        return new JSONObject().put("id", category.getString("id")).put("title", category.getString("title")).put("slug", category.getString("slug"))
                .put("image", category.getString("image")).put("count", "" + count).put("children", children);
    }

    static void collectSlugs(JSONObject category, Set<String> slugs) throws JSONException {
        slugs.add(category.getString("slug"));
        JSONArray children = category.getJSONArray("children");
        for (int i = 0; i < children.length(); i++)
            collectSlugs(children.getJSONObject(i), slugs);
    }

    static JSONObject categoryBySlug(JSONArray categories, String slug) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (category.getString("slug").equals(slug))
                return category;
            JSONObject inner = categoryBySlug(category.getJSONArray("children"), slug);
            if (inner != null)
                return inner;
        }
        return null;
    }

    List<JSONObject> commentsOf(String postId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray comments = data.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            if (comments.getJSONObject(i).getString("postId").equals(postId))
                list.add(comments.getJSONObject(i));
        }
        return list;
    }

    // ---------------------------------------------------------------------------- small helpers

    static JSONObject state(String state, String msg) throws JSONException {
        return new JSONObject().put("state", state).put("msg", msg);
    }

    JSONObject userById(String id) throws JSONException {
        return find(data.getJSONArray("users"), id);
    }

    JSONObject userByPhone(String number) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (samePhone(number, users.getJSONObject(i).optString("phone")))
                return users.getJSONObject(i);
        }
        return null;
    }

    /** Phone numbers compare by their digits without leading zeros (0912… = 912…). */
    static boolean samePhone(String a, String b) {
        String x = a.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        String y = b.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        return x.length() > 0 && x.equals(y);
    }

    static JSONObject find(JSONArray array, String id) throws JSONException {
        return find(array, id, "id");
    }

    static JSONObject find(JSONArray array, String id, String key) throws JSONException {
        for (int i = 0; array != null && id != null && i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(id))
                return array.getJSONObject(i);
        }
        return null;
    }

    static boolean contains(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value))
                return true;
        }
        return false;
    }

    static boolean intersects(JSONArray array, Set<String> values) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (values.contains(array.getString(i)))
                return true;
        }
        return false;
    }

    static Set<String> asSet(JSONArray array) throws JSONException {
        Set<String> set = new HashSet<>();
        for (int i = 0; i < array.length(); i++)
            set.add(array.getString(i));
        return set;
    }

    /** The digits of a price or count as a number; no digits is 0. */
    static long number(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        return digits.length() == 0 ? 0 : Long.parseLong(digits);
    }

    /** "3 روز پیش" style age of a yyyy-MM-dd date. */
    static String humanDiff(String date) {
        long days;
        try {
            days = ChronoUnit.DAYS.between(LocalDate.parse(date), LocalDate.now());
        } catch (Exception e) {
            return "";
        }
        if (days < 1)
            return "امروز";
        if (days < 30)
            return days + " روز پیش";
        if (days < 365)
            return (days / 30) + " ماه پیش";
        return (days / 365) + " سال پیش";
    }

    // ------------------------------------------------------------------- placeholder image

    static final byte[] PNG = solidPng(16, 16, 0xC8, 0xC8, 0xC8);

    /** A width x height PNG of one RGB colour. */
    static byte[] solidPng(int width, int height, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (!deflater.finished())
                packed.write(buffer, 0, deflater.deflate(buffer));
            deflater.end();

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        writeInt(out, body.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
