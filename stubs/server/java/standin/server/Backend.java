package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * State and endpoints of the stand-in server (see StandinServer). Users come from the login
 * calls and are identified by the userId the app's header interceptor sends; a session lasts 30
 * days from the login and ends with userLogout (then TOKEN_ERR 10000). Orders are created and
 * stay unpaid: nothing here makes a user VIP.
 */
public class Backend {

    public static final int TOKEN_ERR = 10000;
    public static final int OTHER_ERR = 1000;
    public static final long SESSION_MS = 3600000L * 24 * 30;

    /** A user; the non-transient fields are the app's LoginBean keys. */
    public static class User {
        public int userId;
        public String userName, alias, openId, googleId, img = "";
        public int freeNum, detailsFreeNum, vipState, perpetualState;
        public String createTime, updateTime, vipStartTime = "", vipEndTime = "";
        public transient long loginTime;
        public transient boolean loggedIn;
        public transient boolean couponGranted;
    }

    /** One collect or history entry of a user. */
    public static class Record {
        public final int userId;
        public final String recordType, dataId;

        Record(int userId, String recordType, String dataId) {
            this.userId = userId;
            this.recordType = recordType;
            this.dataId = dataId;
        }
    }

    static class Result {
        final int code;
        final String msg;
        final JsonElement data;

        Result(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Feedback, complaints, guide answers and camera-model records, each with its kind. */
    public final List<JsonObject> submissions = new ArrayList<>();
    private final JsonObject data;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final AtomicInteger nextOrderId = new AtomicInteger(1);
    String baseUrl = "";

    Backend(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    JsonObject kfInfo() {
        return data.getAsJsonObject("kfInfo");
    }

    synchronized Result call(String path, JsonObject p, JsonObject head) {
        String api = path.replaceFirst("^/(camera|nft)/api/", "");
        try {
            JsonElement out = route(api, p, head);
            return new Result(0, "success", out == null ? null : JsonParser.parseString(out.toString().replace("${base}", baseUrl)));
        } catch (ApiError e) {
            return new Result(e.code, e.getMessage(), null);
        }
    }

    private JsonElement route(String api, JsonObject p, JsonObject head) {
        switch (api) {
            case "configAll/getConfigAll":
                return data.get("config");
            case "users/wxUserLogin":
                return login(findOrCreate("userId", str(p, "userId"), null));
            case "users/googleUserLogin":
                return login(findOrCreate("googleId", str(p, "googleId"), str(p, "name")));
            case "users/userLogout":
                user(head).loggedIn = false;
                return null;
            case "users/deductFreeNum": {
                User u = user(head);
                if (u.freeNum > 0) u.freeNum--;
                JsonObject o = new JsonObject();
                o.addProperty("vipState", u.vipState);
                o.addProperty("freeNum", u.freeNum);
                return o;
            }
            case "feedback/feedback":
            case "feedback/complaint":
                return submit(api, p, head, "content");
            case "brandModel/addUserBrandModel":
                return submit(api, p, head, null);
            case "guideInfo/getGuideInfoList":
                return data.get("guide");
            case "guideInfo/addGuideRecord": {
                submit(api, p, head, "idList");
                User u = optUser(head);
                if (u != null) u.couponGranted = true;
                return coupon(true);
            }
            case "vipPrice/getCoupon": {
                User u = optUser(head);
                return coupon(u != null && u.couponGranted);
            }
            case "vipPrice/getVipPrice":
                return page(data.getAsJsonArray("vipPrices"), 1, 100);
            case "vipPrice/getHomeVipPrice": {
                JsonObject o = new JsonObject();
                for (JsonElement e : data.getAsJsonArray("vipPrices")) {
                    if (e.getAsJsonObject().has("home")) o.add("vipPrice", e);
                }
                o.addProperty("priceState", o.has("vipPrice"));
                return o;
            }
            case "googlePay/newOrder":
            case "wxPay/newOrder":
            case "aLiPay/newOrder":
                return newOrder(api, user(head), str(p, "vipPriceId"));
            case "googlePay/searchOrder":
            case "wxPay/searchOrder":
            case "aLiPay/searchOrder":
                return searchOrder(user(head), str(p, "orderId"));
            case "helpCenter/getHelpCenterByType": {
                JsonObject help = data.getAsJsonObject("helpCenter");
                String type = str(p, "type");
                // content written in Chinese and English only: another language gets the English
                JsonElement e = help.has(type) ? help.get(type) : help.get(type.replaceAll("_[a-zA-Z]+$", "") + "_en");
                if (e == null) throw new ApiError(OTHER_ERR, "no help content for " + str(p, "type"));
                return e;
            }
            default:
                return course(api, p, head);
        }
    }

    // ---- users ----

    private User findOrCreate(String key, String id, String name) {
        if (id == null || id.isEmpty() || id.equals("0")) throw new ApiError(OTHER_ERR, key + " missing");
        for (User u : users.values()) {
            if (key.equals("userId") ? id.equals(String.valueOf(u.userId)) : id.equals(u.googleId)) return u;
        }
        User u = new User();
        u.userId = key.equals("userId") && id.matches("\\d{1,9}") ? Integer.parseInt(id) : nextUserId.getAndIncrement();
        if (key.equals("googleId")) u.googleId = id;
        u.userName = name != null ? name : "user" + u.userId;
        u.alias = String.valueOf(u.userId);
        u.freeNum = data.getAsJsonObject("newUser").get("freeNum").getAsInt();
        u.detailsFreeNum = data.getAsJsonObject("newUser").get("detailsFreeNum").getAsInt();
        u.createTime = now();
        users.put(u.userId, u);
        return u;
    }

    private JsonElement login(User u) {
        u.loginTime = System.currentTimeMillis();
        u.loggedIn = true;
        u.updateTime = now();
        return StandinServer.GSON.toJsonTree(u);
    }

    /** The signed-in user, or TOKEN_ERR when there is none, it logged out or its session expired. */
    private User user(JsonObject head) {
        User u = users.get(head.has("userId") ? parseInt(head.get("userId").getAsString()) : 0);
        if (u == null || !u.loggedIn) throw new ApiError(TOKEN_ERR, "请先登录");
        if (System.currentTimeMillis() - u.loginTime > SESSION_MS) {
            u.loggedIn = false;
            throw new ApiError(TOKEN_ERR, "登录已过期");
        }
        return u;
    }

    private User optUser(JsonObject head) {
        try {
            return user(head);
        } catch (ApiError e) {
            return null;
        }
    }

    private JsonElement submit(String kind, JsonObject p, JsonObject head, String required) {
        if (required != null && str(p, required).trim().isEmpty()) throw new ApiError(OTHER_ERR, required + " is empty");
        JsonObject s = p.deepCopy();
        s.addProperty("kind", kind);
        if (!s.has("userId") && head.has("userId")) s.add("userId", head.get("userId"));
        s.addProperty("time", now());
        submissions.add(s);
        return null;
    }

    private JsonObject coupon(boolean granted) {
        JsonObject o = new JsonObject();
        o.addProperty("couponState", granted);
        if (granted) o.add("coupon", data.get("coupon"));
        return o;
    }

    // ---- orders: created, never paid ----

    private JsonObject newOrder(String api, User u, String vipPriceId) {
        JsonObject price = null;
        for (JsonElement e : data.getAsJsonArray("vipPrices")) {
            if (e.getAsJsonObject().get("vipPriceId").getAsString().equals(vipPriceId)) price = e.getAsJsonObject();
        }
        if (price == null) throw new ApiError(OTHER_ERR, "unknown vipPriceId " + vipPriceId);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", api.substring(0, api.indexOf('/')) + nextOrderId.getAndIncrement());
        order.addProperty("goodsId", price.get("goodsId").getAsString());
        order.addProperty("userId", u.userId);
        order.addProperty("paid", false);
        orders.put(order.get("orderId").getAsString(), order);
        JsonObject out = new JsonObject();
        out.add("orderId", order.get("orderId"));
        out.add("goodsId", order.get("goodsId"));
        return out;
    }

    private JsonObject searchOrder(User u, String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || order.get("userId").getAsInt() != u.userId) throw new ApiError(OTHER_ERR, "unknown order " + orderId);
        JsonObject out = new JsonObject();
        out.addProperty("status", order.get("paid").getAsBoolean());
        out.add("users", StandinServer.GSON.toJsonTree(u));
        return out;
    }

    // ---- course library ----

    private JsonElement course(String api, JsonObject p, JsonObject head) {
        User u = optUser(head);
        int pageNum = p.has("pageNum") ? parseInt(str(p, "pageNum")) : 1;
        int pageSize = p.has("pageSize") ? parseInt(str(p, "pageSize")) : 30;
        switch (api) {
            case "videoAndArticleCommon/getHomeVideoData":
                return sections("video", p.has("num") ? parseInt(str(p, "num")) : 4, u);
            case "videoAndArticleCommon/getHomeArticleTypeByBrand":
                return sections(str(p, "dataType"), p.has("num") ? parseInt(str(p, "num")) : 4, u);
            case "videoAndArticleCommon/getHomeVideoDataMore":
            case "videoAndArticleCommon/getHomeArticleDataMore":
            case "videoAndArticleCommon/getChildrenPage":
            case "videoAndArticleCommon/getImageChildrenPage":
                return page(children(str(p, "id"), u), pageNum, pageSize);
            case "videoAndArticleCommon/searchVideoData":
            case "videoV3/searchVideo":
                return page(search(str(p, "keyword"), "video", u), pageNum, pageSize);
            case "videoAndArticleCommon/searchArticleAndImageTextList":
                return page(search(str(p, "keyword"), str(p, "dataType"), u), pageNum, pageSize);
            case "videoAndArticleCommon/getVideoDetails":
                return videoDetails(str(p, "id"), u);
            case "videoAndArticleCommon/getArticleAndImageTextDetails": {
                JsonObject item = item(str(p, "id"), u);
                item.addProperty("playNum", bumpPlayNum(str(p, "id")));
                return item;
            }
            case "videoAndArticleCommon/addRecord":
                return addRecord(user(head), str(p, "recordType"), str(p, "dataId"), parseInt(str(p, "type")) == 1);
            case "videoV3/addVideoCollection":
                return addRecord(user(head), "collect", str(p, "id"), parseInt(str(p, "type")) == 1);
            case "videoAndArticleCommon/batchDeleteRecord": {
                User me = user(head);
                List<String> ids = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(str(p, "idList")).getAsJsonArray()) ids.add(e.getAsString());
                records.removeIf(r -> r.userId == me.userId && r.recordType.equals(str(p, "recordType")) && ids.contains(r.dataId));
                return null;
            }
            case "videoV3/deleteVideoBrowsePage": {
                User me = user(head);
                records.removeIf(r -> r.userId == me.userId && r.recordType.equals("history") && group(items.get(r.dataId)).equals("video"));
                return null;
            }
            case "videoAndArticleCommon/getCollectPage":
                return page(recorded(user(head), "collect", str(p, "dataType")), pageNum, pageSize);
            case "videoAndArticleCommon/getHistoryPage":
                return page(recorded(user(head), "history", str(p, "dataType")), pageNum, pageSize);
            case "videoV3/getVideoCollectionPage":
                return page(recorded(user(head), "collect", "video"), pageNum, pageSize);
            case "videoV3/getVideoBrowsePage":
                return page(recorded(user(head), "history", "video"), pageNum, pageSize);
            case "videoV3/getVideoRecommend": {
                JsonArray list = search("", "video", u);
                List<JsonElement> sorted = new ArrayList<>();
                list.forEach(sorted::add);
                sorted.sort((a, b) -> b.getAsJsonObject().get("playNum").getAsInt() - a.getAsJsonObject().get("playNum").getAsInt());
                JsonArray out = new JsonArray();
                sorted.forEach(out::add);
                return page(out, pageNum, pageSize);
            }
            case "videoV2/searchHot":
                return page(data.getAsJsonArray("hotSearch"), 1, 100);
            default:
                throw new ApiError(OTHER_ERR, "no such endpoint: " + api);
        }
    }

    private JsonObject sections(String dataType, int num, User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("dataType").getAsString().equals(dataType)) continue;
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("title", s.get("title"));
            JsonArray children = children(s.get("id").getAsString(), u);
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(num, children.size()); i++) first.add(children.get(i));
            o.add("list", first);
            list.add(o);
        }
        return page(list, 1, Math.max(1, list.size()));
    }

    private JsonArray children(String parentId, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject it : items.values()) {
            if (it.get("parent").getAsString().equals(parentId)) out.add(view(it, u));
        }
        return out;
    }

    private JsonArray search(String keyword, String dataType, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject it : items.values()) {
            if (!group(it).equals(dataType)) continue;
            String text = it.get("title").getAsString() + (it.has("introduce") ? it.get("introduce").getAsString() : "");
            if (text.contains(keyword)) out.add(view(it, u));
        }
        return out;
    }

    private JsonObject item(String id, User u) {
        JsonObject it = items.get(id);
        if (it == null) throw new ApiError(OTHER_ERR, "no such course " + id);
        return view(it, u);
    }

    private JsonObject videoDetails(String id, User u) {
        JsonObject v = item(id, u);
        v.addProperty("playNum", bumpPlayNum(id));
        if (!v.has("videoList")) {
            JsonArray single = new JsonArray();
            single.add(view(items.get(id), u));
            v.add("videoList", single);
        }
        JsonArray related = new JsonArray();
        for (JsonElement e : children(items.get(id).get("parent").getAsString(), u)) {
            if (!e.getAsJsonObject().get("id").getAsString().equals(id) && related.size() < 4) related.add(e);
        }
        v.add("relatedVideo", related);
        return v;
    }

    private int bumpPlayNum(String id) {
        JsonObject it = items.get(id);
        int n = (it.has("playNum") ? it.get("playNum").getAsInt() : 0) + 1;
        it.addProperty("playNum", n);
        return n;
    }

    private JsonElement addRecord(User u, String recordType, String dataId, boolean add) {
        if (!items.containsKey(dataId)) throw new ApiError(OTHER_ERR, "no such course " + dataId);
        if (!recordType.equals("collect") && !recordType.equals("history")) throw new ApiError(OTHER_ERR, "recordType " + recordType);
        records.removeIf(r -> r.userId == u.userId && r.recordType.equals(recordType) && r.dataId.equals(dataId));
        if (add) records.add(0, new Record(u.userId, recordType, dataId));
        return null;
    }

    private JsonArray recorded(User u, String recordType, String dataType) {
        JsonArray out = new JsonArray();
        for (Record r : records) {
            if (r.userId == u.userId && r.recordType.equals(recordType) && group(items.get(r.dataId)).equals(dataType)) {
                out.add(view(items.get(r.dataId), u));
            }
        }
        return out;
    }

    /** A course item as the app reads it, with itemId and the user's collectState. */
    private JsonObject view(JsonObject it, User u) {
        JsonObject o = it.deepCopy();
        o.remove("parent");
        o.add("itemId", o.get("id"));
        o.addProperty("collectState", u != null && records.stream().anyMatch(r -> r.userId == u.userId
                && r.recordType.equals("collect") && r.dataId.equals(it.get("id").getAsString())));
        return o;
    }

    /** "image" (a picture inside an image-text set) is listed with the image-texts. */
    private static String group(JsonObject it) {
        String t = it.get("dataType").getAsString();
        return t.equals("image") ? "imageText" : t;
    }

    /** The app's PageResult: list and hasNextPage (plus total, pageNum, pageSize). */
    static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("hasNextPage", from + pageSize < all.size());
        o.addProperty("total", all.size());
        o.addProperty("pageNum", pageNum);
        o.addProperty("pageSize", pageSize);
        return o;
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The yhxy feedback form (plain form POST, any JSON answer counts as received). */
    synchronized Result formFeedback(JsonObject form) {
        try {
            submit("users/feedback", form, new JsonObject(), "content");
            return new Result(0, "success", null);
        } catch (ApiError e) {
            return new Result(e.code, e.getMessage(), null);
        }
    }
}
