package standin.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import standin.api.ApiServer.Reply;

/**
 * Part of the API stand-in: pay types, the users' coupons (seeded, and from the seed's exchange
 * codes, each code once), orders for courses with an optional coupon off the price, and the order
 * list. Paying is a billing service that is not rebuilt: confirmPayment only hands out the payment
 * address (pay/{type}/{order_sn}, a page naming the order and its state, which pays nothing) and
 * orders stay unpaid; only markPaid (a test's own call) makes one paid. An unpaid order
 * lapses into the cancelled ones after valid_seconds; a coupon is used while an order that is not
 * cancelled holds it. Order status: 1 unpaid, 2 paid, 3 cancelled. Seeded from standin/api/order.json.
 */
class OrderApi {

    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;

    private final ApiServer api;
    private final CourseApi courses;
    private final JSONObject seed;
    private final Map<Integer, JSONObject> coupons = new LinkedHashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, Integer> usedCodes = new LinkedHashMap<>();
    private final AtomicInteger serial = new AtomicInteger();

    OrderApi(ApiServer api, CourseApi courses, HttpServer server) throws IOException {
        this.api = api;
        this.courses = courses;
        try (InputStream in = OrderApi.class.getResourceAsStream("order.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object coupon : seed.getJSONArray("coupons")) {
            coupons.put(((JSONObject) coupon).getIntValue("id"), (JSONObject) coupon);
        }
        api.on("app/Buy/paymentDetails", request -> loggedIn(request, user -> new Reply(ApiServer.OK, "获取成功", seed.getJSONArray("pay_types"))));
        api.on("app/Code/couponInfo", request -> loggedIn(request, this::couponList));
        api.on("app/Code/receiveCoupon", request -> loggedIn(request, user -> exchange(user, request.param("code"))));
        api.on("app/Buy/createOrder", request -> loggedIn(request, user -> create(user, request)));
        api.on("app/Buy/confirmPayment", request -> loggedIn(request, user -> confirm(user, request)));
        api.on("app/myorder/index", request -> loggedIn(request, this::orderList));
        api.on("app/myorder/cancelOrder", request -> loggedIn(request, user -> cancel(user, request.param("orderSn"))));
        server.createContext("/pay/", this::page);
    }

    interface UserEndpoint {
        Reply handle(JSONObject user);
    }

    static Reply loggedIn(ApiServer.Request request, UserEndpoint endpoint) {
        JSONObject user = request.user();
        return user == null ? new Reply(ApiServer.NOT_LOGGED_IN, "请先登录", null) : endpoint.handle(user);
    }

    /** Makes the user's unpaid order paid, as the billing service would; false when it is not unpaid. */
    synchronized boolean markPaid(String orderSn) {
        JSONObject order = orders.get(orderSn);
        if (order == null || status(order) != UNPAID) {
            return false;
        }
        order.put("status", PAID);
        return true;
    }

    /** The status of the user's order for the course: 2 paid, 1 unpaid, 0 none. */
    synchronized int orderStatus(int userId, int courseId) {
        int found = 0;
        for (JSONObject order : orders.values()) {
            if (order.getIntValue("user_id") == userId && order.getIntValue("target_id") == courseId && status(order) != CANCELLED) {
                found = Math.max(found, status(order));
            }
        }
        return found;
    }

    /** The order's status, an unpaid one lapsing into cancelled once its valid time is over. */
    private int status(JSONObject order) {
        if (order.getIntValue("status") == UNPAID && secondsLeft(order) <= 0) {
            order.put("status", CANCELLED);
        }
        return order.getIntValue("status");
    }

    private int secondsLeft(JSONObject order) {
        return (int) (seed.getIntValue("valid_seconds") - (System.currentTimeMillis() - order.getLongValue("created")) / 1000);
    }

    /** A coupon is usable while it is not past its deadline and no live order holds it. */
    private boolean usable(JSONObject coupon) {
        if (LocalDate.parse(coupon.getString("deadline")).isBefore(LocalDate.now())) {
            return false;
        }
        for (JSONObject order : orders.values()) {
            if (order.getIntValue("coupon_id") == coupon.getIntValue("id") && status(order) != CANCELLED) {
                return false;
            }
        }
        return true;
    }

    private synchronized Reply couponList(JSONObject user) {
        JSONArray can = new JSONArray();
        JSONArray not = new JSONArray();
        for (JSONObject coupon : coupons.values()) {
            if (coupon.getIntValue("user_id") == user.getIntValue("id")) {
                boolean usable = usable(coupon);
                JSONObject shown = new JSONObject().fluentPut("id", coupon.get("id")).fluentPut("price", coupon.get("price"))
                        .fluentPut("deadline", coupon.get("deadline")).fluentPut("status", usable ? 1 : 2);
                (usable ? can : not).add(shown);
            }
        }
        return new Reply(ApiServer.OK, "获取成功", new JSONObject().fluentPut("can", can).fluentPut("not", not));
    }

    private synchronized Reply exchange(JSONObject user, String code) {
        for (Object each : seed.getJSONArray("codes")) {
            JSONObject seeded = (JSONObject) each;
            if (seeded.getString("code").equalsIgnoreCase(code.trim())) {
                if (usedCodes.containsKey(seeded.getString("code"))) {
                    return new Reply(ApiServer.REFUSED, "兑换码已被使用", null);
                }
                usedCodes.put(seeded.getString("code"), user.getIntValue("id"));
                JSONObject coupon = new JSONObject().fluentPut("id", coupons.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1)
                        .fluentPut("user_id", user.getIntValue("id")).fluentPut("price", seeded.getIntValue("price"))
                        .fluentPut("deadline", LocalDate.now().plusDays(seeded.getIntValue("days")).toString());
                coupons.put(coupon.getIntValue("id"), coupon);
                return new Reply(ApiServer.OK, "兑换成功", null);
            }
        }
        return new Reply(ApiServer.REFUSED, "兑换码不存在", null);
    }

    private synchronized Reply create(JSONObject user, ApiServer.Request request) {
        JSONObject course = courses.courses.get(request.number("courseId"));
        if (course == null || course.getIntValue("price") == 0) {
            return new Reply(ApiServer.REFUSED, "课程不存在或免费", null);
        }
        if (orderStatus(user.getIntValue("id"), course.getIntValue("id")) == PAID) {
            return new Reply(ApiServer.REFUSED, "已购买该课程", null);
        }
        int couponPrice = 0;
        int couponId = request.number("couper");
        if (couponId != 0) {
            JSONObject coupon = coupons.get(couponId);
            if (coupon == null || coupon.getIntValue("user_id") != user.getIntValue("id") || !usable(coupon)) {
                return new Reply(ApiServer.REFUSED, "优惠券不可用", null);
            }
            couponPrice = Math.min(coupon.getIntValue("price"), course.getIntValue("price"));
        }
        JSONObject order = new JSONObject(new LinkedHashMap<>());
        order.put("order_sn", String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", System.currentTimeMillis(), serial.incrementAndGet()));
        order.put("user_id", user.getIntValue("id"));
        order.put("target_id", course.getIntValue("id"));
        order.put("picture", course.getString("picture"));
        order.put("title", course.getString("title"));
        order.put("o_price", course.getIntValue("price"));
        order.put("price", course.getIntValue("price") - couponPrice);
        order.put("coupon_id", couponId);
        order.put("coupon_price", couponPrice);
        order.put("status", UNPAID);
        order.put("created", System.currentTimeMillis());
        orders.put(order.getString("order_sn"), order);
        return new Reply(ApiServer.OK, "下单成功", shown(order));
    }

    /** The payment address of the user's unpaid order for the chosen pay type; the order stays unpaid. */
    private synchronized Reply confirm(JSONObject user, ApiServer.Request request) {
        JSONObject order = orders.get(request.param("orderSn"));
        if (order == null || order.getIntValue("user_id") != user.getIntValue("id")
                || order.getIntValue("target_id") != request.number("courseId")) {
            return new Reply(ApiServer.REFUSED, "订单不存在", null);
        }
        if (status(order) != UNPAID) {
            return new Reply(ApiServer.REFUSED, status(order) == PAID ? "订单已支付" : "订单已失效", null);
        }
        int payment = request.number("payment");
        boolean known = seed.getJSONArray("pay_types").stream().anyMatch(type -> ((JSONObject) type).getIntValue("id") == payment);
        if (!known) {
            return new Reply(ApiServer.REFUSED, "请选择支付方式", null);
        }
        String codeUrl = api.baseUrl() + (payment == 3 || payment == 4 ? "images/transfer_" + payment + ".png"
                : "pay/" + payment + "/" + order.getString("order_sn"));
        return new Reply(ApiServer.OK, "获取成功", new JSONObject().fluentPut("order_sn", order.getString("order_sn")).fluentPut("code_url", codeUrl));
    }

    /** pay/{type}/{order_sn}: the order's number, course, price, pay type and state; an unknown one 404. */
    private synchronized void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JSONObject order = parts.length == 4 ? orders.get(parts[3]) : null;
        JSONObject type = order == null ? null : seed.getJSONArray("pay_types").stream().map(JSONObject.class::cast)
                .filter(each -> each.getString("id").equals(parts[2])).findFirst().orElse(null);
        ApiServer.page(exchange, type == null ? null : type.getString("name"), type == null ? "" : "<h1>订单 "
                + order.getString("order_sn") + "</h1><p>" + order.getString("title") + "</p><p>￥" + order.getIntValue("price")
                + "</p><p>" + type.getString("name") + "</p><p>" + new String[]{"未支付", "已支付", "已取消"}[status(order) - 1] + "</p>");
    }

    private synchronized Reply orderList(JSONObject user) {
        JSONArray[] lists = {new JSONArray(), new JSONArray(), new JSONArray()};
        for (JSONObject order : orders.values()) {
            if (order.getIntValue("user_id") == user.getIntValue("id")) {
                lists[status(order) - 1].add(0, shown(order));
            }
        }
        return new Reply(ApiServer.OK, "获取成功", new JSONObject().fluentPut("not", lists[0]).fluentPut("pay", lists[1]).fluentPut("cancel", lists[2]));
    }

    private synchronized Reply cancel(JSONObject user, String orderSn) {
        JSONObject order = orders.get(orderSn);
        if (order == null || order.getIntValue("user_id") != user.getIntValue("id") || status(order) != UNPAID) {
            return new Reply(ApiServer.REFUSED, "订单不可取消", null);
        }
        order.put("status", CANCELLED);
        return new Reply(ApiServer.OK, "取消成功", shown(order));
    }

    /** The order as the app sees it: the seconds left to pay for an unpaid one. */
    private JSONObject shown(JSONObject order) {
        JSONObject shown = new JSONObject(new LinkedHashMap<>(order));
        shown.remove("user_id");
        shown.remove("created");
        shown.put("valid_time", order.getIntValue("status") == UNPAID ? secondsLeft(order) : 0);
        return shown;
    }
}
