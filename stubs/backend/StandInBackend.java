// Stands in for the app's server (the ordering platform's JSON:API backend), which tests and the start
// command cannot reach. It serves on a free port of 127.0.0.1 the endpoints the app calls, computing every
// answer from the data in stubs/backend/data.json, loaded at start and kept (and changed by writes) in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Data layout: every top-level key of data.json is a table (resource type) holding records
 * {"id", "attributes", "relationships": {name: id or [ids]}, ...internal fields}. Responses are JSON:API
 * documents built from records: attributes are sent as stored, except that a {"en-us": .., "ar-sa": ..}
 * map becomes the value for the request's Accept-Language (a text map is also kept as "translated-KEY")
 * and "{base}" at the start of a text becomes this server's URL. Endpoints are routes added in routes().
 */
public final class StandInBackend {
    /**
     * Read once by start() and never written back: every change a request makes lives only in
     * memory, so each new server starts again from the file as it is.
     */
    private static final String DATA = "stubs/backend/data.json";
    /**
     * The keys an attribute map may use and still count as a language map in isLanguageMap;
     * Req.lang also resolves to one of these three values.
     */
    private static final List<String> LANGUAGES = List.of("en-us", "ar-sa", "fr");
    /**
     * Records per page of a paged list when the request sends no "size"; with 23 records the pages
     * hold 10, 10 and 3.
     */
    private static final int PAGE_SIZE = 10;
    /** The table each relationship name points into. */
    private static final Map<String, String> TABLES = Map.ofEntries(
            Map.entry("concept", "concepts"), Map.entry("popup", "popups"), Map.entry("menu", "menus"),
            Map.entry("locations", "locations"), Map.entry("facilities", "facilities"),
            Map.entry("modifierGroups", "modifier-groups"), Map.entry("modifiers", "modifiers"),
            Map.entry("ingredients", "ingredients"), Map.entry("allergen", "allergens"),
            Map.entry("slides", "slides"), Map.entry("customer", "customers"), Map.entry("location", "locations"),
            Map.entry("items", "items"), Map.entry("campaign", "campaigns"));

    /**
     * Bound to the loopback address on port 0, so the system picks a free port; baseUrl() reads
     * that port back from the bound address.
     */
    private final HttpServer server;
    /**
     * The whole of data.json as one object, a table per key; handlers change its records in place,
     * and all access goes through methods that hold the lock on this server.
     */
    private final JsonObject db;
    /**
     * Tried in the order they were added, and the first route whose pattern and method both match
     * handles the request. For "/orders/recent-ordered-items" that is recentItems, because it is
     * added before "/orders/{id}", which has the same number of segments.
     */
    private final List<Route> routes = new ArrayList<>();
    /**
     * Written inside exchange's synchronized block and read only through requests(), which copies
     * it.
     */
    private final List<String> requests = new ArrayList<>();

    private StandInBackend(JsonObject db) throws IOException {
        this.db = db;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single context at "/" receives every path, so all routing is done by dispatch rather
        // than by the HTTP server.
        server.createContext("/", this::exchange);
        // Routes are filled in before start(), so no request can reach dispatch while the list is
        // still empty.
        routes();
        server.start();
    }

    /** Loads stubs/backend/data.json (relative to the working directory) and serves it on a free port. */
    public static StandInBackend start() {
        // A missing or unreadable data file and a failure to bind the server both surface as the
        // same IllegalStateException.
        try {
            String text = new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8);
            // The file's top level must be a JSON object; any other top level makes
            // getAsJsonObject throw here.
            return new StandInBackend(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend: " + e.getMessage(), e);
        }
    }

    public String baseUrl() {
        // The trailing slash lets callers append relative paths directly, as intentData and render
        // do with "images/..." and with text after "{base}".
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** The requests that reached the server, as "METHOD /path?decoded-query", oldest first. */
    public synchronized List<String> requests() {
        // A copy, so the caller can read the list while later requests keep appending to the
        // original.
        return new ArrayList<>(requests);
    }

    /** A copy of a table's records as they are now (e.g. "orders", "customers"). */
    public synchronized JsonArray table(String name) {
        // table0 creates a missing table, so an unknown name gives an empty array and leaves that
        // empty table in the data; deepCopy keeps callers from changing the live records.
        return table0(name).deepCopy();
    }

    /**
     * Each pattern is split on "/" and matched segment by segment, "{name}" capturing that
     * segment; dispatch answers 405 when a path matches but only under other methods.
     */
    private void routes() {
        get("/applications", this::applications);
        get("/locations", this::locations);
        get("/locations/{id}", r -> one(r, "locations", store(r, record("locations", r.param("id")))));
        get("/customers/{customerId}/addresses/{addressId}/locations", this::addressLocations);
        get("/prayer-times", this::prayerTimes);
        get("/menus/{menuId}/categories", r -> list(r, "categories", categories(r.param("menuId")), false));
        get("/menus/{menuId}/items", this::menuItems);
        get("/menus/{menuId}/categories/{categoryId}/items", r -> list(r, "items",
                filter(categoryItems(r.param("menuId"), r.param("categoryId")), r), true));
        get("/items", r -> list(r, "items", filter(records("items"), r), true));
        get("/cms/pages", r -> list(r, "pages", records("pages"), false));
        get("/cms/sliders", r -> list(r, "sliders", records("sliders"), false));
        get("/subscription-plans", r -> list(r, "subscription-plans", records("subscription-plans"), false));
        get("/cms/sliders/{sliderId}/slides", this::slides);
        get("/orders/recent-ordered-items", this::recentItems);
        get("/images/{name}", this::image);
        get("/files/{name}", this::file);
        // The write routes read their JSON bodies through field() and number(); a body that is not
        // a JSON object makes those calls throw, and exchange turns that into a 400.
        route("POST", "/customers", this::register);
        route("POST", "/customers/{id}/verify", this::verify);
        route("POST", "/resendsms", this::resendSms);
        route("POST", "/login", this::login);
        route("POST", "/login/guest", this::loginGuest);
        route("POST", "/forgotPassword", this::forgotPassword);
        get("/customers/{id}", r -> one(r, "customers", own(r)));
        route("PATCH", "/customers/{id}", this::updateCustomer);
        // The account is taken from the bearer token rather than from the path, so this singular
        // path carries no id.
        route("DELETE", "/customer", this::deleteCustomer);
        get("/customers/{id}/addresses", r -> owned(r, "addresses", true));
        route("POST", "/customers/{id}/addresses", this::createAddress);
        route("PATCH", "/customers/{id}/addresses/{itemId}", this::updateAddress);
        route("DELETE", "/customers/{id}/addresses/{itemId}", r -> deleteOwned(r, "addresses"));
        get("/customers/{id}/cards", r -> owned(r, "cards", false));
        route("DELETE", "/customers/{id}/cards/{itemId}", r -> deleteOwned(r, "cards"));
        get("/cars/makers", r -> list(r, "car-makers", records("car-makers"), false));
        get("/cars/colors", r -> list(r, "colors", records("car-colors"), false));
        get("/customers/{id}/cars", r -> owned(r, "cars", false));
        // A null car makes saveCar create one; the PATCH route below looks the car up first and
        // passes null when the id is unknown, which saveCar answers with 404.
        route("POST", "/customers/{id}/cars", r -> saveCar(r, null));
        route("PATCH", "/customers/{id}/cars/{itemId}", r -> saveCar(r, record("cars", r.param("itemId"))));
        route("DELETE", "/customers/{id}/cars/{itemId}", r -> deleteOwned(r, "cars"));
        get("/customers/{id}/favorites/items", r -> owned(r, "favorites", true));
        // The item to remove comes from the "filter[item]" query parameter, not from the path.
        route("DELETE", "/customers/{id}/favorites/items", this::deleteFavorite);
        get("/customers/{id}/orders", this::customerOrders);
        get("/customers/{id}/loyalty", this::loyalty);
        route("POST", "/loyalty/customers/{id}/pos-redemptions", this::redeemPosPoints);
        get("/orders/{orderId}/feedbacks", r -> ownOrder(r) == null ? error(404, "No such order") : list(r, "feedbacks", feedbacks(ownOrder(r)), false));
        get("/orders/{orderId}/feedback-topics", r -> ownOrder(r) == null ? error(404, "No such order") : list(r, "feedback-topics", feedbackTopics(ownOrder(r)), false));
        route("POST", "/orders/{orderId}/feedbacks", this::addOrderFeedback);
        route("POST", "/push-notifications/devices", this::registerDevice);
        get("/guest-digital-coupons", r -> list(r, "campaigns", records("campaigns"), false));
        route("POST", "/digital-coupons", this::redeemCampaign);
        route("POST", "/loyalties/providers/{provider}/authorize", this::authorizeProvider);
        route("POST", "/loyalties/providers/{provider}/redeem", this::redeemProvider);
        // Added before POST /orders and GET /orders/{id}; among these, the plain GET "/orders"
        // lives in orderRoutes.
        orderRoutes();
        route("POST", "/orders", this::placeOrder);
        get("/orders/{id}", r -> {
            // This is the two-argument ownOrder, which takes the id from the "{id}" segment; a
            // null result reaches one(), which answers 404.
            JsonObject order = ownOrder(r, r.param("id"));
            return one(r, "orders", order == null ? null : orderView(order));
        });
        // Both gateways share cardPayment; the gateway name only shapes the 3-D Secure redirect
        // path and the "gateway" field of the reply.
        route("POST", "/payments/providers/tap/verify", r -> cardPayment(r, "tap"));
        route("POST", "/payments/providers/checkout/authorize", r -> cardPayment(r, "checkout"));
        get("/payments/providers/checkout/3ds/{order}", this::threeDsChallenge);
        get("/api/v1/payments/intent/{id}", this::intentInformation);
        // The payment SDK's routes answer plain JSON through sdkReply instead of JSON:API
        // documents.
        route("PUT", "/api/v1/payments/intent/{id}/update-method", this::useIntentMethod);
        route("POST", "/payments/providers/money-hash/intent", this::paymentIntent);
        get("/integration-options/moyasar/publishable-key", r -> integrationKey(r, "moyasar"));
        get("/integration-options/{gateway}/public_key", r -> integrationKey(r, r.param("gateway")));
        // The whole body is the cart that discount() reads; a missing body makes r.body null, and
        // the call fails with a 400.
        route("POST", "/campaigns/eligible", r -> list(r, "campaigns", eligibleCampaigns(r.body.getAsJsonObject()), false));
        route("POST", "/promotions/validation", this::validatePromotion);
    }

    // ---- orders: placing one from the cart's lines at the menu's prices, its card payment

    /** What one loyalty point is worth (the loyalty endpoint tells the same). */
    private static final double POINT_VALUE = 0.1;

    /**
     * Gives null both when the order does not exist and when it belongs to someone else, so
     * callers answer 404 in either case without revealing which.
     */
    private JsonObject ownOrder(Req r, String id) {
        JsonObject c = customer(r), o = record("orders", id);
        return c != null && o != null && id(c).equals(rel(o, "customer")) ? o : null;
    }

    /**
     * A missing or JSON-null field counts as 0; a string that is not a number makes getAsDouble
     * throw, which ends as a 400.
     */
    private static double number(JsonObject body, String name) {
        JsonElement v = body.get(name);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    /** The item's price at the location: its location price, else its price. */
    private static double price(JsonObject item, String location) {
        // "location-prices" maps location ids to prices; with {"3": 12.5} and location "3" the
        // result is 12.5, and any other location falls back to "price".
        JsonObject a = item.getAsJsonObject("attributes");
        JsonObject byLocation = a.getAsJsonObject("location-prices");
        return byLocation != null && location != null && byLocation.has(location) ? byLocation.get(location).getAsDouble() : a.get("price").getAsDouble();
    }

    /**
     * Places the signed-in customer's order: the lines priced from the menu, the discount of the promotion it
     * names (as validated for a cart), the concept's delivery fee (free from its minimum), the loyalty amount
     * asked for (at most the balance and the discounted subtotal, its points taken from the customer) and the
     * total; cash and card-on-delivery orders are paid on handover, card orders wait for their payment.
     */
    private Reply placeOrder(Req r) {
        // The customer comes from the bearer token; the body names no customer.
        JsonObject c = customer(r);
        if (c == null) return error(401, "Unauthenticated.");
        // An empty object stands in for a missing body, so the reads below find nothing instead of
        // failing.
        JsonObject body = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        // field() reads numbers as strings as well; a null location finds no record and is
        // rejected at the next check.
        String type = field(r, "type"), location = field(r, "location"), method = field(r, "payment-method");
        if (type == null || method == null) return error(422, "The type and payment-method fields are required.");
        if (record("locations", location) == null) return error(422, "The selected location is invalid.");
        // "lines" is the order's cart as sent; "kept" collects the lines as they are stored, each
        // with its computed unit price.
        JsonArray lines = body.has("lines") ? body.getAsJsonArray("lines") : new JsonArray(), kept = new JsonArray();
        if (lines.isEmpty()) return error(422, "The order has no items.");
        double subtotal = 0;
        // A cart in the shape discount() reads, so the discount matches what validatePromotion
        // gives for the same lines; it has no "modifiers" key because each price already includes
        // them.
        JsonObject cart = new JsonObject();
        cart.addProperty("type", type);
        cart.add("items", new JsonArray());
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = record("items", line.get("item").getAsString());
            // A line without "item" or "quantity" throws on these reads and the request ends as a
            // 400.
            int quantity = line.get("quantity").getAsInt();
            // Checked after the lookup, so an unknown item or a quantity below 1 rejects the whole
            // order before anything is stored.
            if (item == null || quantity < 1) return error(422, "The order's items are invalid.");
            Map<String, Integer> chosen = new HashMap<>();
            for (JsonElement m : line.has("modifiers") ? line.getAsJsonArray("modifiers") : new JsonArray()) {
                // Entries for the same modifier id add up: two entries with quantities 1 and 2
                // count as 3 units.
                chosen.merge(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
            }
            // Unit price times quantity; an item at 10.0 with 2.5 of modifiers, ordered 3 times,
            // adds 37.5.
            subtotal += (price(item, location) + modifiersPrice(item, chosen)) * quantity;
            JsonObject k = new JsonObject();
            k.addProperty("item", id(item));
            k.addProperty("quantity", quantity);
            // The unit price is stored on the line, so orderView later shows the price paid rather
            // than the menu's current one.
            k.addProperty("price", price(item, location) + modifiersPrice(item, chosen));
            // The modifiers are kept exactly as sent; only their total cost is folded into
            // "price".
            if (line.has("modifiers")) k.add("modifiers", line.get("modifiers"));
            kept.add(k);
            JsonObject p = new JsonObject();
            p.addProperty("id", id(item));
            p.add("price", k.get("price"));
            p.addProperty("quantity", quantity);
            cart.getAsJsonArray("items").add(p);
        }
        // An unknown campaign id or coupon code gives null and simply means no discount, not an
        // error.
        JsonObject campaign = promotion(body);
        double discount = campaign == null ? 0 : discount(campaign, cart);
        // The concept comes from the Solo-App header, not from the chosen location.
        JsonObject concept = concept(r).getAsJsonObject("attributes");
        double free = concept.get("minimum-order-amount-free-delivery").getAsDouble();
        // The fee applies only to "deliver" orders and is waived once the subtotal before the
        // discount reaches a positive threshold: with a threshold of 50 a subtotal of 60 pays
        // nothing, while a threshold of 0 never waives it.
        double delivery = "deliver".equals(type) && !(free > 0 && subtotal >= free) ? concept.get("delivery-charge").getAsDouble() : 0;
        double points = c.has("points") ? c.get("points").getAsDouble() : 0;
        // The amount asked for is clamped to the balance's worth and to what is left after the
        // discount, and never goes below 0: 300 points (worth 30) with 50 asked and 40 left gives
        // 30.
        double redeemed = Math.max(0, Math.min(number(body, "redeem-amount"), Math.min(points * POINT_VALUE, subtotal - discount)));
        // Points are recomputed from the clamped amount (30 / 0.1 = 300); rounding absorbs
        // floating error such as 299.9999.
        int redeemedPoints = (int) Math.round(redeemed / POINT_VALUE);
        // The points are taken from the stored customer as the order is placed.
        c.addProperty("points", points - redeemedPoints);
        // The provider transaction named by the body, if any; it is the one redeemProvider created
        // and authorizeProvider approved.
        JsonObject mukafaa = field(r, "mukafaa-transaction-id") == null ? null : record("provider-transactions", field(r, "mukafaa-transaction-id"));
        // It counts only when it is the customer's own, has been authorised and no order has used
        // it yet, capped at what is still to pay: an amount of 20 with 15 left takes off 15.
        double mukafaaAmount = mukafaa != null && id(c).equals(rel(mukafaa, "customer")) && mukafaa.has("authorized") && !mukafaa.has("order")
                ? Math.min(mukafaa.getAsJsonObject("attributes").get("amount").getAsDouble(), subtotal - discount + delivery - redeemed) : 0;
        // Rounded to cents: a 37.5 subtotal with 5 delivery and 3 redeemed gives 39.5.
        double total = Math.round((subtotal - discount + delivery - redeemed - mukafaaAmount) * 100) / 100.0;
        JsonObject order = new JsonObject();
        // nextId takes the largest numeric id plus one.
        order.addProperty("id", nextId("orders"));
        JsonObject a = new JsonObject();
        // UTC time without an offset; parseUtc reads such text back as UTC, and sorting by this
        // string sorts by time.
        a.addProperty("created-at", LocalDateTime.now(ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        a.addProperty("delivery-option", type);
        a.addProperty("subtotal", subtotal);
        // What the customer sees as discount: the promotion plus the provider amount.
        a.addProperty("discount-display", discount + mukafaaAmount);
        a.addProperty("delivery-charge", delivery);
        a.addProperty("loyalty-points-redeemed", redeemed);
        JsonArray transactions = new JsonArray();
        // The amount is written into the JSON text with Java's double formatting before being
        // parsed back.
        if (mukafaaAmount > 0) transactions.add(JsonParser.parseString("{\"type\": \"mukafaa\", \"attributes\": {\"amount\": " + mukafaaAmount + "}}"));
        if (redeemedPoints > 0) transactions.add(JsonParser.parseString("{\"type\": \"points-redemption\", \"attributes\": {\"amount\": " + redeemed + ", \"points\": " + redeemedPoints + "}}"));
        a.add("transactions", transactions);
        a.addProperty("total", total);
        a.addProperty("payment-method", method);
        // With something left to pay, a card order waits as "unpaid" for cardPayment and any other
        // method is "on-handover"; an order fully covered by discounts and points is "paid"
        // whatever the method.
        a.addProperty("payment-status", "card".equals(method) && total > 0 ? "unpaid" : total > 0 ? "on-handover" : "paid");
        // A scheduled time makes the status "scheduled"; history() still derives the shown steps
        // from created-at.
        a.addProperty("status", field(r, "scheduled-at") != null ? "scheduled" : "received");
        for (String name : new String[]{"scheduled-at", "notes"}) if (field(r, name) != null) a.addProperty(name, field(r, name));
        // The body's "table-number" is stored under the name "table-label".
        if (field(r, "table-number") != null) a.addProperty("table-label", field(r, "table-number"));
        if (body.has("cash-presented")) a.addProperty("cash-presented", number(body, "cash-presented"));
        order.add("attributes", a);
        JsonObject rels = new JsonObject();
        rels.addProperty("customer", id(c));
        rels.addProperty("location", location);
        rels.addProperty("concept", id(concept(r)));
        if (field(r, "address") != null) rels.addProperty("address", field(r, "address"));
        // The campaign relationship is set only when the promotion actually took something off.
        if (discount > 0) rels.addProperty("campaign", id(campaign));
        order.add("relationships", rels);
        // Marks the provider transaction as used, so the check above rejects it for any later
        // order.
        if (mukafaaAmount > 0) mukafaa.addProperty("order", id(order));
        // "lines" sits beside the attributes, so resource() never sends it; orderView and the
        // sales counts read it.
        order.add("lines", kept);
        // The stored record is the raw order; the reply below is built from it without orderView,
        // so it carries no statuses or computed fields.
        table0("orders").add(order);
        return json(201, wrap("orders", order, r));
    }

    /** The concept the app's key (its Solo-App header) names, else the first. */
    private JsonObject concept(Req r) {
        // Req lower-cases header names, hence "solo-app". With no matching key the first concept
        // is used, and an empty concepts table makes get(0) throw.
        for (JsonObject c : records("concepts")) if (r.headers.getOrDefault("solo-app", "").equals(attr(c, "key"))) return c;
        return records("concepts").get(0);
    }

    /**
     * The app's configuration: the application of the concept that the app's key names, its attributes over
     * those of the first concept's application (settings, translations), or that application alone.
     */
    private Reply applications(Req r) {
        // baseApplication() is null when no application belongs to the first concept, and the
        // deepCopy below then throws.
        JsonObject concept = concept(r), base = baseApplication(), own = null;
        // If several applications name the concept, the last one in the table wins.
        for (JsonObject a : records("applications")) if (id(concept).equals(rel(a, "concept"))) own = a;
        JsonObject application = base.deepCopy();
        // An identity test: when the requesting concept is the first one, its application is the
        // base itself and is sent as copied.
        if (own != null && own != base) {
            // The overlay is one level deep: an attribute the concept's application holds, such as
            // "settings", replaces the base's value whole, so base settings {a, b} under own
            // settings {a} become {a}.
            for (Map.Entry<String, JsonElement> e : own.getAsJsonObject("attributes").entrySet()) application.getAsJsonObject("attributes").add(e.getKey(), e.getValue());
            application.addProperty("id", id(own));
        }
        // The base application must have a "relationships" object; its concept is set to the
        // requesting one, which may differ from the application's own.
        application.getAsJsonObject("relationships").addProperty("concept", id(concept));
        List<JsonObject> out = new ArrayList<>();
        out.add(application);
        // Sent as a one-record list, unpaged.
        return list(r, "applications", out, false);
    }

    /**
     * What the chosen modifiers (id to units) add to one item: each of the item's shown groups in turn, its
     * modifiers in their order, the group's free units first, and a meal's chosen parts, as the app prices them.
     */
    private double modifiersPrice(JsonObject item, Map<String, Integer> chosen) {
        double price = 0;
        // Groups in the item's relationship order; the free units in each group go to its
        // modifiers in the group's order, not to the cheapest ones.
        for (String groupId : rels(item, "modifierGroups")) {
            JsonObject group = record("modifier-groups", groupId);
            JsonObject visibility = group.getAsJsonObject("attributes").getAsJsonObject("visibility-config");
            // A group hidden at first is skipped here even when its modifiers are chosen.
            if (visibility != null && "hidden".equalsIgnoreCase(visibility.get("initial-value").getAsString())) continue;
            int free = group.getAsJsonObject("attributes").get("free-modifiers-count").getAsInt();
            for (String modifierId : rels(group, "modifiers")) {
                int units = chosen.getOrDefault(modifierId, 0);
                // Only units beyond those still free are paid for: with 2 free, modifier A (1 unit
                // at 3.0) is free and leaves 1 free, then B (2 units at 4.0) pays for one unit,
                // 4.0 in total.
                price += Math.max(0, units - free) * record("modifiers", modifierId).getAsJsonObject("attributes").get("price").getAsDouble();
                free = Math.max(0, free - units);
            }
        }
        // a meal's chosen parts among those of its chosen size (the first size when none is chosen)
        List<String> sizes = new ArrayList<>();
        // Sizes are the modifiers of every "sizes" group, hidden ones included, concatenated in
        // relationship order.
        for (String groupId : rels(item, "modifierGroups")) {
            if ("sizes".equals(attr(record("modifier-groups", groupId), "kind"))) sizes.addAll(rels(record("modifier-groups", groupId), "modifiers"));
        }
        // The index of the first chosen size, or 0 when no size is chosen.
        int size = 0;
        for (int i = 0; i < sizes.size(); i++) {
            if (chosen.containsKey(sizes.get(i))) {
                size = i;
                break;
            }
        }
        // "is-combo" and "combo" are read from the item record itself, not from its attributes.
        JsonArray combo = truthy(item.get("is-combo")) ? item.getAsJsonArray("combo") : new JsonArray();
        // The combo entry with the size's index; an index beyond the list adds nothing.
        for (JsonElement component : size < combo.size() ? combo.get(size).getAsJsonObject().getAsJsonArray("components") : new JsonArray()) {
            for (JsonElement part : component.getAsJsonObject().getAsJsonArray("items")) {
                // A chosen part adds its price once, whatever units were chosen; items marked
                // sandwich-only never add parts.
                if (chosen.containsKey(part.getAsJsonObject().get("id").getAsString()) && !truthy(item.get("is-sandwich-only"))) price += part.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return price;
    }

    /**
     * Only "data": no "included" and no "meta", unlike one().
     */
    private JsonObject wrap(String type, JsonObject record, Req r) {
        JsonObject doc = new JsonObject();
        doc.add("data", resource(type, record, r.lang));
        return doc;
    }

    /**
     * A card payment for an order through the gateway: the gateways here are stand-ins that decline every
     * card, so the order stays unpaid; an order already paid is approved.
     */
    private Reply cardPayment(Req r, String gateway) {
        // With no "order" in the body, String.valueOf gives the text "null", which names no order,
        // so the reply is 404.
        JsonObject order = ownOrder(r, String.valueOf(field(r, "order")));
        if (order == null) return error(404, "No such order");
        JsonObject a = order.getAsJsonObject("attributes");
        // A payment attempt never sets "paid"; only data already marked paid is approved.
        boolean paid = "paid".equals(a.get("payment-status").getAsString());
        JsonObject reply = new JsonObject();
        // A new card asks for 3-D Secure: the reply sends the app to the bank's challenge for the order.
        JsonElement threeDs = r.body.isJsonObject() ? r.body.getAsJsonObject().get("three-ds") : null;
        // The status stays as it is, so the app can still go on to the challenge, which then
        // settles it.
        if (!paid && threeDs != null && threeDs.getAsBoolean()) {
            reply.addProperty("is-approved", false);
            reply.addProperty("status", "pending");
            // threeDsChallenge serves this path for the checkout gateway.
            reply.addProperty("redirect-url", baseUrl() + "payments/providers/" + gateway + "/3ds/" + id(order));
            return json(200, reply);
        }
        // The decline is stored on the order; a later attempt finds it still unpaid and declines
        // again.
        if (!paid) a.addProperty("payment-status", "declined");
        reply.addProperty("is-approved", paid);
        reply.addProperty("gateway", gateway);
        reply.addProperty("status", paid ? "paid" : "declined");
        return json(200, reply);
    }

    /** Opens a payment intent for an order with the payment SDK's service. */
    private Reply paymentIntent(Req r) {
        // The body names the order by "order-id", and it must be the signed-in customer's.
        JsonObject order = ownOrder(r, String.valueOf(field(r, "order-id")));
        if (order == null) return error(404, "No such order");
        JsonObject intent = new JsonObject();
        // The order id behind a fixed prefix, so intentOrder can recover it from the intent id.
        intent.addProperty("id", "intent-" + id(order));
        JsonObject a = new JsonObject();
        a.addProperty("amount", order.getAsJsonObject("attributes").get("total").getAsDouble());
        // Always "unpaid" in this reply, whatever the order's payment status is.
        a.addProperty("status", "unpaid");
        intent.add("attributes", a);
        return json(201, wrap("payment-intents", intent, r));
    }

    /** The order of a payment intent ("intent-" and the order id); the intent id is the SDK's key to it. */
    private JsonObject intentOrder(Req r) {
        // No token is checked here: the intent id alone finds the order.
        String id = r.param("id");
        // Strips the 7-character "intent-" prefix: "intent-12" finds order "12", and any other id
        // finds nothing.
        return id.startsWith("intent-") ? record("orders", id.substring(7)) : null;
    }

    /** The payment SDK's view of an order's intent: amount, status, and the chosen method's transaction. */
    private JsonObject intentData(JsonObject order) {
        // Rebuilt on each call from the order, so it reflects the order's current payment status.
        JsonObject a = order.getAsJsonObject("attributes");
        JsonObject amount = new JsonObject();
        amount.addProperty("value", a.get("total").getAsDouble());
        JsonObject concept = record("concepts", String.valueOf(rel(order, "concept")));
        // The currency of the order's concept, or of the first concept when the order names none.
        amount.addProperty("currency", (concept == null ? records("concepts").get(0) : concept).getAsJsonObject("attributes").get("currency-code").getAsString());
        JsonObject intent = new JsonObject();
        intent.addProperty("id", "intent-" + id(order));
        intent.add("amount", amount);
        // "PROCESSED" only for a paid order; unpaid and declined both show as "UNPROCESSED".
        intent.addProperty("status", "paid".equals(a.get("payment-status").getAsString()) ? "PROCESSED" : "UNPROCESSED");
        JsonObject data = new JsonObject();
        data.add("intent", intent);
        JsonObject card = new JsonObject();
        card.addProperty("id", "CARD");
        card.addProperty("title", "Card");
        JsonArray icons = new JsonArray();
        // The icon URLs point at the image route, which generates a picture for any name.
        for (String brand : new String[]{"visa", "mastercard", "mada"}) icons.add(baseUrl() + "images/" + brand + ".png");
        card.add("icons", icons);
        JsonArray methods = new JsonArray();
        methods.add(card);
        JsonObject intentMethods = new JsonObject();
        intentMethods.add("payment_methods", methods);
        data.add("intent_methods", intentMethods);
        // There is a transaction only after useIntentMethod has recorded a method; its status
        // copies the order's, for example "declined".
        if (a.has("intent-method")) {
            data.addProperty("selected_method", a.get("intent-method").getAsString());
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", "txn-" + id(order));
            transaction.addProperty("status", a.get("payment-status").getAsString());
            transaction.add("amount", amount.get("value"));
            data.add("transaction", transaction);
        }
        return data;
    }

    private Reply intentInformation(Req r) {
        JsonObject order = intentOrder(r);
        // The SDK's endpoints answer the bare data object, not a JSON:API document.
        return order == null ? error(404, "No such intent") : sdkReply(intentData(order));
    }

    /** Pays an intent with a method: declined unless the order is paid. */
    private Reply useIntentMethod(Req r) {
        JsonObject order = intentOrder(r);
        if (order == null) return error(404, "No such intent");
        JsonObject a = order.getAsJsonObject("attributes");
        // The method is recorded before the status changes; a body without "method_name" throws,
        // which ends as a 400.
        a.addProperty("intent-method", r.body.getAsJsonObject().get("method_name").getAsString());
        if (!"paid".equals(a.get("payment-status").getAsString())) a.addProperty("payment-status", "declined");
        return sdkReply(intentData(order));
    }

    /** The payment SDK's server answers plain JSON. */
    private static Reply sdkReply(JsonObject data) {
        // Unlike json(), the content type is plain application/json.
        return new Reply(200, "application/json", new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    /** The bank's 3-D Secure challenge for an order: passed when the order is paid, else the payment is declined. */
    private Reply threeDsChallenge(Req r) {
        // Looked up by id alone, with no token, as a bank's page would be.
        JsonObject order = record("orders", r.param("order"));
        if (order == null) return error(404, "No such order");
        JsonObject a = order.getAsJsonObject("attributes");
        // Declines an unpaid order; the reply's status then reads the stored value back.
        if (!"paid".equals(a.get("payment-status").getAsString())) a.addProperty("payment-status", "declined");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", a.get("payment-status").getAsString());
        reply.addProperty("session", "sid_" + id(order));
        return json(200, reply);
    }

    /** A payment gateway's public key for the app (keys are per gateway, none is secret). */
    private Reply integrationKey(Req r, String gateway) {
        // The key is built from the gateway name ("moyasar" gives "pk_standin_moyasar"); both key
        // attributes carry the same value.
        JsonObject option = new JsonObject();
        option.addProperty("id", gateway);
        JsonObject a = new JsonObject();
        a.addProperty("payment-gateway", gateway);
        a.addProperty("public-key", "pk_standin_" + gateway);
        a.addProperty("publishable-key", "pk_standin_" + gateway);
        option.add("attributes", a);
        return json(200, wrap("integration-options", option, r));
    }

    // ---- customers: sign-up, SMS codes, sign-in, profile, their addresses, cards, loyalty and coupons

    /** Seeded: the same actions get the same codes on each run, so a code read from a run's output can be typed in the next. */
    private final java.util.Random random = new java.util.Random(16);

    /** The SMS code last sent to a mobile number (what the customer's phone shows), or null. */
    public synchronized String issuedCode(String mobile) {
        // The first customer with that number who still has a pending code; verify and loginGuest
        // remove the code once it is used.
        for (JsonObject c : records("customers")) if (mobile.equals(attr(c, "mobile")) && c.has("otp")) return c.get("otp").getAsString();
        return null;
    }

    /** The one-time password the loyalty provider (the bank) last sent the customer, if one waits. */
    public synchronized String providerOtp(String customerId) {
        JsonObject c = record("customers", customerId);
        // Set by redeemProvider and removed by a successful authorizeProvider.
        return c.has("provider-otp") ? c.get("provider-otp").getAsString() : null;
    }

    /** Sends a code by SMS: the customer's phone shows it, here the output does. */
    private static String sms(String mobile, String code) {
        // Printing stands in for sending; returning the code lets callers store it in the same
        // expression.
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    private String code(int size) {
        StringBuilder out = new StringBuilder();
        // Each position is a digit from 0 to 9, so leading zeros stay ("0371"). All codes, tokens
        // and coupon codes draw from the one seeded generator, so each value depends on the order
        // of every earlier draw.
        for (int i = 0; i < size; i++) out.append(random.nextInt(10));
        return out.toString();
    }

    private static String attr(JsonObject record, String name) {
        // A missing or JSON-null attribute gives null, and a number comes back as its text.
        JsonElement v = record.getAsJsonObject("attributes").get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String field(Req r, String name) {
        // A body that is present must be an object; a number field is read as its text, so 3 gives
        // "3".
        JsonElement v = r.body == null ? null : r.body.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private String nextId(String table) {
        int max = 0;
        // Every id in the table must parse as an int. An empty table gives "1", and deleting the
        // highest id frees it again: with 1, 2 and 3, deleting 3 makes the next id 3.
        for (JsonObject o : records(table)) max = Math.max(max, Integer.parseInt(id(o)));
        return String.valueOf(max + 1);
    }

    private Reply register(Req r) {
        // The account type defaults to "full".
        String mobile = field(r, "mobile"), type = field(r, "account-type") == null ? "full" : field(r, "account-type");
        if (mobile == null || mobile.isEmpty()) return error(422, "The mobile field is required.");
        JsonObject customer = null;
        // A full account already holding the number blocks sign-up; a guest account with that
        // number is reused instead of adding a new customer (the last such one when several
        // exist).
        for (JsonObject c : records("customers")) {
            if (!mobile.equals(attr(c, "mobile"))) continue;
            if ("full".equals(attr(c, "account-type"))) return error(422, "The mobile has already been taken.");
            customer = c;
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("id", nextId("customers"));
            customer.add("attributes", new JsonObject());
            table0("customers").add(customer);
        }
        JsonObject a = customer.getAsJsonObject("attributes");
        // The names and e-mail are overwritten on each registration, with "" for any not sent.
        for (String name : new String[]{"first-name", "last-name", "email"}) a.addProperty(name, field(r, name) == null ? "" : field(r, name));
        a.addProperty("mobile", mobile);
        a.addProperty("account-type", type);
        // The password sits outside the attributes, so resource() never sends it.
        if (field(r, "password") != null) customer.addProperty("password", field(r, "password"));
        // Each registration, even a repeated one, leaves the account unverified with a new code
        // until verify is called.
        customer.addProperty("verified", false);
        customer.addProperty("otp", sms(mobile, code(4)));
        // The reply carries no token; signing in is a separate call.
        return one(r, "customers", customer);
    }

    private Reply verify(Req r) {
        JsonObject c = record("customers", r.param("id"));
        if (c == null) return error(404, "No such customer");
        // The code must equal the last one sent; removing it below makes each code usable once.
        if (!c.has("otp") || !c.get("otp").getAsString().equals(field(r, "code"))) return error(422, "The code is invalid.");
        c.remove("otp");
        c.addProperty("verified", true);
        return one(r, "customers", c);
    }

    private Reply resendSms(Req r) {
        String size = field(r, "otp-size");
        for (JsonObject c : records("customers")) {
            if (attr(c, "mobile") != null && attr(c, "mobile").equals(field(r, "mobile"))) {
                // "otp-size" must be a single digit from 4 to 8, otherwise 4 digits are sent: "6"
                // gives 6 digits, "9" or "10" gives 4. The new code replaces the previous one.
                c.addProperty("otp", sms(attr(c, "mobile"), code(size != null && size.matches("[4-8]") ? Integer.parseInt(size) : 4)));
                return one(r, "customers", c);
            }
        }
        return error(404, "No customer has this mobile number.");
    }

    /** The customer resource with a new session token among its attributes, as sign-ins answer. */
    private Reply signedIn(Req r, JsonObject c) {
        // The token is stored on the customer and replaces any earlier one, so customer() no
        // longer accepts the earlier token.
        String token = "token-" + id(c) + "-" + code(8);
        c.addProperty("token", token);
        // The token is added to the attributes of a copy only, so this reply shows it while other
        // replies of the stored record do not.
        JsonObject copy = c.deepCopy();
        copy.getAsJsonObject("attributes").addProperty("token", token);
        return one(r, "customers", copy);
    }

    private Reply login(Req r) {
        String username = field(r, "username"), password = field(r, "password");
        // Without a username the reply is this 401, before any account is looked at.
        if (username == null) return error(401, "The sign-in could not be checked with the provider.");
        for (JsonObject c : records("customers")) {
            if (!"full".equals(attr(c, "account-type"))) continue;
            // The username matches the e-mail without regard to case, or the mobile number
            // exactly; guest accounts are skipped above.
            if (!username.equalsIgnoreCase(String.valueOf(attr(c, "email"))) && !username.equals(attr(c, "mobile"))) continue;
            // A wrong password ends the search, giving the same 401 as an unknown user, even if a
            // later account would also match.
            if (!c.has("password") || !c.get("password").getAsString().equals(password)) break;
            // An unverified account is told so only after its password matched.
            if (!truthy(c.get("verified"))) return error(403, "Verify your phone number first.");
            return signedIn(r, c);
        }
        return error(401, "These credentials do not match our records.");
    }

    /** A guest signs in with the mobile number and the SMS code sent to it. */
    private Reply loginGuest(Req r) {
        for (JsonObject c : records("customers")) {
            // For a guest, "password" carries the SMS code; the code is used up and the account
            // marked verified on success.
            if ("guest".equals(attr(c, "account-type")) && String.valueOf(field(r, "username")).equals(attr(c, "mobile"))
                    && c.has("otp") && c.get("otp").getAsString().equals(field(r, "password"))) {
                c.remove("otp");
                c.addProperty("verified", true);
                return signedIn(r, c);
            }
        }
        return error(401, "The code is invalid.");
    }

    /** Mails a customer, known by the e-mail address, how to reset the password: the output shows the mail. */
    private Reply forgotPassword(Req r) {
        String email = field(r, "email");
        for (JsonObject c : records("customers")) {
            // Only full accounts, matched by e-mail without regard to case; nothing is changed,
            // only a message is printed.
            if ("full".equals(attr(c, "account-type")) && email != null && !email.isEmpty() && email.equalsIgnoreCase(attr(c, "email"))) {
                System.out.println("mail to " + attr(c, "email") + ": reset your password");
                return message("The password reset e-mail was sent.");
            }
        }
        return error(422, "No account has this e-mail address.");
    }

    /** The signed-in customer when the path's id is theirs, else null. */
    private JsonObject own(Req r) {
        JsonObject c = customer(r);
        // The path's id must be the token's customer; anyone else, even when signed in, gets null
        // and so a 401 from the callers.
        return c != null && id(c).equals(r.param("id")) ? c : null;
    }

    private Reply updateCustomer(Req r) {
        JsonObject c = own(r);
        if (c == null) return error(401, "Unauthenticated.");
        String current = field(r, "current-password"), password = field(r, "password");
        // The current password is checked only when sent; an account without a password fails this
        // check for any value sent.
        if (current != null && !current.equals(c.has("password") ? c.get("password").getAsString() : null)) {
            return error(422, "The current password is incorrect.");
        }
        // At least 8 characters; a new password is accepted without "current-password".
        if (password != null && password.length() < 8) return error(422, "The password must be at least 8 characters.");
        if (password != null) c.addProperty("password", password);
        for (String name : new String[]{"first-name", "last-name", "date-of-birth", "gender", "email", "mobile"}) {
            String v = field(r, name);
            // Empty values are ignored, so a profile field can be changed but not cleared.
            if (v != null && !v.isEmpty()) c.getAsJsonObject("attributes").addProperty(name, v);
        }
        return one(r, "customers", c);
    }

    private Reply deleteCustomer(Req r) {
        JsonObject c = customer(r);
        if (c == null) return error(401, "Unauthenticated.");
        for (String table : new String[]{"addresses", "cards", "cars", "favorites", "digital-coupons"}) {
            // Removes the customer's rows from these tables through JsonArray.asList(), a live
            // view of the table; other tables keep their rows that name the customer.
            table0(table).asList().removeIf(o -> id(c).equals(rel(o.getAsJsonObject(), "customer")));
        }
        // The live record itself is removed from the table, so the token stops working.
        table0("customers").remove(c);
        return message("The account was deleted.");
    }

    private static Reply message(String text) {
        // A document holding only "meta", answered with 200.
        JsonObject meta = new JsonObject();
        meta.addProperty("message", text);
        JsonObject doc = new JsonObject();
        doc.add("meta", meta);
        return json(200, doc);
    }

    private Reply owned(Req r, String table, boolean paged) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        List<JsonObject> out = new ArrayList<>();
        // Rows whose "customer" relationship equals the path's id; "paged" decides whether page
        // and size apply.
        for (JsonObject o : records(table)) if (r.param("id").equals(rel(o, "customer"))) out.add(o);
        return list(r, table, out, paged);
    }

    /** Adds an address to the customer: its line, position, label, phone and instructions as the app sent them. */
    private Reply createAddress(Req r) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        JsonObject body = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        // Accepts a JSON:API body ({"data": {"attributes": ...}}) or a flat object.
        JsonObject in = body.has("data") ? body.getAsJsonObject("data").getAsJsonObject("attributes") : body;
        if (!in.has("line1") || !in.has("lat") || !in.has("lng")) return error(422, "The address needs its line and position.");
        JsonObject a = new JsonObject();
        // Only these keys are copied; any other key sent is dropped.
        for (String key : new String[]{"label", "line1", "instructions", "telephone", "lat", "lng"}) {
            if (in.has(key)) a.add(key, in.get(key));
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", nextId("addresses"));
        address.add("attributes", a);
        JsonObject rel = new JsonObject();
        rel.addProperty("customer", r.param("id"));
        address.add("relationships", rel);
        table0("addresses").add(address);
        return one(r, "addresses", address);
    }

    /** Changes the label of one of the customer's addresses (a bookmark). */
    private Reply updateAddress(Req r) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        JsonObject address = record("addresses", r.param("itemId"));
        // An address of another customer answers the same 404 as a missing one.
        if (address == null || !r.param("id").equals(rel(address, "customer"))) return error(404, "No such addresses");
        // Only the label can change here.
        if (field(r, "label") != null) address.getAsJsonObject("attributes").addProperty("label", field(r, "label"));
        return one(r, "addresses", address);
    }

    private Reply deleteOwned(Req r, String table) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        JsonObject o = record(table, r.param("itemId"));
        // The table name goes into the 404 text, for example "No such cards".
        if (o == null || !r.param("id").equals(rel(o, "customer"))) return error(404, "No such " + table);
        table0(table).remove(o);
        return message("Deleted.");
    }

    /**
     * Adds the customer's car (car null) or changes theirs: plate number, colour and maker as sent; the car
     * keeps its maker's name and logo. A new car needs a known maker.
     */
    private Reply saveCar(Req r, JsonObject car) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        // && binds before ||: a PATCH whose car was not found, or a car of another customer,
        // answers 404; a POST arrives with car null and passes.
        if (car == null && r.method.equals("PATCH") || car != null && !r.param("id").equals(rel(car, "customer"))) return error(404, "No such car");
        String makerId = field(r, "car-maker-id");
        JsonObject maker = makerId == null ? null : record("car-makers", makerId);
        // A new car needs a known maker; an update may leave the maker out, but an unknown maker
        // id is rejected either way.
        if (car == null && maker == null || makerId != null && maker == null) return error(422, "The selected car maker is invalid.");
        if (car == null) {
            car = new JsonObject();
            car.addProperty("id", nextId("cars"));
            car.add("attributes", new JsonObject());
            JsonObject rel = new JsonObject();
            rel.addProperty("customer", r.param("id"));
            car.add("relationships", rel);
            table0("cars").add(car);
        }
        JsonObject a = car.getAsJsonObject("attributes");
        // Only the fields sent change; a field left out keeps its value.
        for (String name : new String[]{"plate-number", "color"}) if (field(r, name) != null) a.addProperty(name, field(r, name));
        // The maker's name and logo are copied at save time, so later changes to the maker do not
        // reach saved cars.
        if (maker != null) {
            a.addProperty("car-maker-id", id(maker));
            a.add("car-maker-name", maker.getAsJsonObject("attributes").get("name"));
            a.add("car-maker-image-uri", maker.getAsJsonObject("attributes").get("image-uri"));
        }
        return one(r, "cars", car);
    }

    /** Removes the customer's favourite of the item filter[item] names. */
    private Reply deleteFavorite(Req r) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        String item = r.query.get("filter[item]");
        // Every favourite of this customer whose "item-id" matches is removed; with no filter the
        // text "null" matches none and the reply is 404.
        boolean removed = table0("favorites").asList().removeIf(e -> r.param("id").equals(rel(e.getAsJsonObject(), "customer"))
                && String.valueOf(item).equals(e.getAsJsonObject().getAsJsonObject("attributes").get("item-id").getAsString()));
        return removed ? message("Deleted.") : error(404, "No such favorite");
    }

    private Reply customerOrders(Req r) {
        if (own(r) == null) return error(401, "Unauthenticated.");
        List<JsonObject> orders = new ArrayList<>();
        // Each order is turned into its current view before sorting and paging.
        for (JsonObject o : records("orders")) if (r.param("id").equals(rel(o, "customer"))) orders.add(orderView(o));
        Comparator<JsonObject> byTime = Comparator.comparing(o -> o.getAsJsonObject("attributes").get("created-at").getAsString());
        // The "created-at" text sorts in time order. Any "sort" value containing "asc" sorts
        // oldest first; anything else, or none, sorts newest first.
        orders.sort(r.query.getOrDefault("sort", "desc").contains("asc") ? byTime : byTime.reversed());
        return list(r, "orders", orders, true);
    }

    /** The customer's points balance and what it is worth. */
    private Reply loyalty(Req r) {
        JsonObject c = own(r);
        if (c == null) return error(401, "Unauthenticated.");
        // The same rate as POINT_VALUE: 250 points are worth 25.0.
        double points = c.has("points") ? c.get("points").getAsDouble() : 0, conversion = 0.1;
        JsonObject a = new JsonObject();
        a.addProperty("current-balance", points);
        a.addProperty("current-balance-amount", points * conversion);
        a.addProperty("point-conversion", conversion);
        JsonObject loyalty = new JsonObject();
        // The loyalty resource takes the customer's id.
        loyalty.addProperty("id", id(c));
        loyalty.add("attributes", a);
        return one(r, "loyalties", loyalty);
    }

    /** Redeems points at the point of sale: they leave the balance, and the redemption's code is what the cashier takes. */
    private Reply redeemPosPoints(Req r) {
        JsonObject c = own(r);
        if (c == null) return error(401, "Unauthenticated.");
        // Fractional points are truncated: 12.9 redeems 12.
        int points = (int) number(r.body.getAsJsonObject(), "points");
        double balance = c.has("points") ? c.get("points").getAsDouble() : 0;
        if (points <= 0) return error(422, "Enter the points to redeem.");
        // The balance may hold fractions, and redemption is refused when it asks for more than the
        // balance.
        if (points > balance) return error(422, "You do not have enough points.");
        c.addProperty("points", balance - points);
        JsonObject redemption = new JsonObject();
        redemption.addProperty("id", nextId("pos-redemptions"));
        JsonObject a = new JsonObject();
        a.addProperty("points", points);
        a.addProperty("amount", points * POINT_VALUE);
        // "R" and six digits from the seeded generator.
        a.addProperty("code", "R" + code(6));
        redemption.add("attributes", a);
        JsonObject rel = new JsonObject();
        rel.addProperty("customer", id(c));
        redemption.add("relationships", rel);
        table0("pos-redemptions").add(redemption);
        return one(r, "pos-redemptions", redemption);
    }

    // ---- order ratings

    private List<JsonObject> feedbacks(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        // Rows of "order-feedbacks" whose "order" relationship is this order.
        for (JsonObject f : records("order-feedbacks")) if (id(order).equals(rel(f, "order"))) out.add(f);
        return out;
    }

    /** The topics an order is rated on: those of its delivery option (no "order-types": every option). */
    private List<JsonObject> feedbackTopics(JsonObject order) {
        JsonElement option = order.getAsJsonObject("attributes").get("delivery-option");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : records("feedback-topics")) {
            JsonArray types = t.getAsJsonObject("attributes").getAsJsonArray("order-types");
            // JsonArray.contains compares JSON values, so the option "deliver" matches the string
            // "deliver" in the list.
            if (types.isEmpty() || types.contains(option)) out.add(t);
        }
        return out;
    }

    /** The customer's ratings of an order ({"ratings": [{"topic-id", "rating" 1-5}], "comment"}), once per order. */
    private Reply addOrderFeedback(Req r) {
        JsonObject order = ownOrder(r);
        if (order == null) return error(404, "No such order");
        // Any earlier rating of the order blocks another.
        if (!feedbacks(order).isEmpty()) return error(422, "This order was rated already.");
        JsonObject body = r.body.getAsJsonObject();
        JsonArray ratings = body.has("ratings") ? body.getAsJsonArray("ratings") : new JsonArray();
        List<String> topics = new ArrayList<>();
        for (JsonObject t : feedbackTopics(order)) topics.add(id(t));
        if (ratings.isEmpty()) return error(422, "Rate the order first.");
        for (JsonElement e : ratings) {
            JsonObject rating = e.getAsJsonObject();
            int stars = rating.get("rating").getAsInt();
            // Every rating is checked before anything is stored, so one unknown topic or star
            // count outside 1 to 5 rejects them all.
            if (!topics.contains(rating.get("topic-id").getAsString()) || stars < 1 || stars > 5) return error(422, "The ratings are invalid.");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", nextId("order-feedbacks"));
        JsonObject a = new JsonObject();
        // The ratings are stored exactly as sent.
        a.add("ratings", ratings);
        // A missing comment is stored as JSON null.
        a.addProperty("comment", field(r, "comment"));
        a.addProperty("created-at", stamp(Instant.now()));
        feedback.add("attributes", a);
        JsonObject rel = new JsonObject();
        rel.addProperty("order", id(order));
        feedback.add("relationships", rel);
        table0("order-feedbacks").add(feedback);
        // Answered with 201 as type "feedbacks", although the table is "order-feedbacks".
        return json(201, wrap("feedbacks", feedback, r));
    }

    private Reply registerDevice(Req r) {
        JsonObject device = new JsonObject();
        device.addProperty("id", nextId("devices"));
        // No token is needed; the whole body becomes the attributes, and each call adds a new
        // device even for the same data. A missing body makes this throw and end as a 400.
        device.add("attributes", r.body.deepCopy());
        table0("devices").add(device);
        return one(r, "devices", device);
    }

    /** Redeems a campaign into the signed-in customer's coupon, one per campaign. */
    private Reply redeemCampaign(Req r) {
        JsonObject c = customer(r);
        if (c == null) return error(401, "Unauthenticated.");
        // Looks in the "campaigns" table, which is separate from the "promotions" used by the cart
        // discounts.
        JsonObject campaign = record("campaigns", String.valueOf(field(r, "campaign-id")));
        if (campaign == null) return error(404, "No such campaign");
        // One coupon per customer per campaign.
        for (JsonObject o : records("digital-coupons")) {
            if (id(c).equals(rel(o, "customer")) && id(campaign).equals(rel(o, "campaign"))) return error(422, "This campaign was already redeemed.");
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", nextId("digital-coupons"));
        JsonObject a = new JsonObject();
        // "code-prefix" sits on the campaign record itself, not in its attributes; the code is the
        // prefix, a dash and six digits.
        a.addProperty("code", campaign.get("code-prefix").getAsString() + "-" + code(6));
        coupon.add("attributes", a);
        JsonObject rel = new JsonObject();
        rel.addProperty("customer", id(c));
        rel.addProperty("campaign", id(campaign));
        coupon.add("relationships", rel);
        table0("digital-coupons").add(coupon);
        return one(r, "digital-coupons", coupon);
    }

    /**
     * The signed-in customer asks to pay an amount with the provider's points: the redemption waits for the
     * customer's authorisation, and the provider (the bank) sends a new OTP to the mobile number given; the
     * wrong attempts start over. The transaction (its id and amount) is what an order then takes off its total.
     */
    private Reply redeemProvider(Req r) {
        JsonObject c = customer(r);
        if (c == null) return error(401, "Unauthenticated.");
        String mobile = field(r, "mobile");
        if (mobile == null || mobile.isEmpty()) return error(422, "The mobile field is required.");
        // The amount must be above 0; a missing amount counts as 0 and is refused.
        double amount = number(r.body.getAsJsonObject(), "amount");
        if (amount <= 0) return error(422, "The amount is invalid.");
        // A new OTP replaces any earlier one, and clearing the failure count lifts a lock from
        // earlier wrong attempts.
        c.addProperty("provider-otp", sms(mobile, code(6)));
        c.remove("provider-failures");
        JsonObject transaction = new JsonObject();
        // Each request adds a new transaction; earlier ones stay in the table.
        transaction.addProperty("id", nextId("provider-transactions"));
        JsonObject a = new JsonObject();
        a.addProperty("provider", r.param("provider"));
        a.addProperty("amount", amount);
        a.addProperty("mobile", mobile);
        // Stored as JSON null when not sent.
        a.addProperty("loyalty-number", field(r, "loyalty-number"));
        transaction.add("attributes", a);
        JsonObject rels = new JsonObject();
        rels.addProperty("customer", id(c));
        transaction.add("relationships", rels);
        table0("provider-transactions").add(transaction);
        return one(r, "provider-transactions", transaction);
    }

    /**
     * The customer authorises the redemption asked for last by the OTP the provider sent; a wrong OTP
     * answers the provider's error (code 201), the third wrong one locks it (code 210).
     */
    private Reply authorizeProvider(Req r) {
        // The customer comes from the body's "customer-id", not from a token.
        JsonObject c = record("customers", String.valueOf(field(r, "customer-id")));
        if (c == null) return error(404, "No such customer");
        // The OTP must match and fewer than 3 failures may be recorded; after the third failure
        // even the right OTP fails until redeemProvider sends a new one.
        if (c.has("provider-otp") && c.get("provider-otp").getAsString().equals(field(r, "provider-token"))
                && (!c.has("provider-failures") || c.get("provider-failures").getAsInt() < 3)) {
            JsonObject transaction = null;
            // The last matching row in the table, which is the most recent request for this
            // provider.
            for (JsonObject t : records("provider-transactions")) {
                if (id(c).equals(rel(t, "customer")) && r.param("provider").equals(attr(t, "provider"))) transaction = t;
            }
            if (transaction == null) return error(404, "No redemption was asked for.");
            // The flag sits on the transaction record itself; placeOrder reads it there.
            transaction.addProperty("authorized", true);
            // Removing the OTP makes it usable once.
            c.remove("provider-otp");
            return one(r, "provider-transactions", transaction);
        }
        // Failures count up: the first and second answer code 201, the third and any later one
        // code 210.
        int failures = (c.has("provider-failures") ? c.get("provider-failures").getAsInt() : 0) + 1;
        c.addProperty("provider-failures", failures);
        JsonObject messages = new JsonObject();
        messages.addProperty("message", failures >= 3 ? "Too many wrong attempts. Please request a new OTP." : "The OTP you entered is invalid.");
        messages.addProperty("errorCode", failures >= 3 ? "210" : "201");
        // This error document has an "error" object and "messages" rather than the "errors" array
        // that error() builds.
        JsonObject e = new JsonObject();
        e.addProperty("status", "422");
        e.addProperty("detail", messages.get("message").getAsString());
        JsonObject doc = new JsonObject();
        doc.add("error", e);
        doc.add("messages", messages);
        return json(422, doc);
    }

    // ---- endpoints

    private Reply locations(Req r) {
        List<JsonObject> stores = new ArrayList<>();
        // Copies with "is-open" computed, so filtering and distances never touch the stored
        // locations.
        for (JsonObject s : records("locations")) stores.add(store(r, s));
        // The delivery-area filter applies only when both coordinates are given; a value that is
        // not a number throws and ends as a 400.
        String areaLat = r.query.get("filter[delivery-area.lat]"), areaLng = r.query.get("filter[delivery-area.long]");
        if (areaLat != null && areaLng != null) {
            stores.removeIf(s -> !delivers(s, Double.parseDouble(areaLat), Double.parseDouble(areaLng)));
        }
        // With a position, each location gets its distance and the list is sorted nearest first;
        // otherwise the table's order is kept.
        String lat = r.query.get("_lat"), lng = r.query.get("_long");
        if (lat != null && lng != null) {
            for (JsonObject s : stores) {
                JsonObject a = s.getAsJsonObject("attributes");
                a.addProperty("distance", km(Double.parseDouble(lat), Double.parseDouble(lng),
                        a.get("lat").getAsDouble(), a.get("lng").getAsDouble()));
            }
            stores.sort(Comparator.comparingDouble(s -> s.getAsJsonObject("attributes").get("distance").getAsDouble()));
        }
        // Sorting and filtering happen before paging, so each page holds the nearest of what is
        // left.
        return list(r, "locations", stores, true);
    }

    private Reply addressLocations(Req r) {
        JsonObject address = record("addresses", r.param("addressId"));
        // The path's customer id is checked against the address but not against any token.
        if (address == null || !r.param("customerId").equals(rel(address, "customer"))) return error(404, "No such address");
        JsonObject a = address.getAsJsonObject("attributes");
        List<JsonObject> stores = new ArrayList<>();
        // Only locations whose delivery circle holds the address, in table order and unpaged.
        for (JsonObject s : records("locations")) {
            if (delivers(s, a.get("lat").getAsDouble(), a.get("lng").getAsDouble())) stores.add(store(r, s));
        }
        return list(r, "locations", stores, false);
    }

    private Reply menuItems(Req r) {
        if (record("menus", r.param("menuId")) == null) return error(404, "No such menu");
        // The menu is resolved through its categories, and the filter[...] parameters apply before
        // the top list is taken.
        List<JsonObject> items = filter(menuItemsOf(r.param("menuId")), r);
        String top = r.query.get("filter[top]");
        if (top == null) return list(r, "items", items, true);
        // Units sold per item across every order of every customer: two orders of 2 and 3 units of
        // one item count 5.
        Map<String, Integer> sold = new HashMap<>();
        for (JsonObject order : records("orders")) {
            for (JsonElement line : order.getAsJsonArray("lines")) {
                JsonObject l = line.getAsJsonObject();
                sold.merge(l.get("item").getAsString(), l.get("quantity").getAsInt(), Integer::sum);
            }
        }
        items.removeIf(i -> !truthy(i.getAsJsonObject("attributes").get("enabled")));
        // Most sold first; the sort is stable, so unsold items keep their menu order at the end:
        // with N = 3, sold {A: 5, B: 2} and C unsold, the result is A, B, C.
        items.sort(Comparator.comparingInt(i -> -sold.getOrDefault(id(i), 0)));
        // The top list is at most N items and unpaged.
        return list(r, "items", items.subList(0, Math.min(items.size(), Integer.parseInt(top))), false);
    }

    private Reply slides(Req r) {
        JsonObject slider = record("sliders", r.param("sliderId"));
        if (slider == null) return error(404, "No such slider");
        List<JsonObject> slides = new ArrayList<>();
        // In the order of the slider's "slides" relationship.
        for (String id : rels(slider, "slides")) slides.add(record("slides", id));
        return list(r, "slides", slides, false);
    }

    /** The items of the requesting customer's orders, newest order first, each item once. */
    private Reply recentItems(Req r) {
        JsonObject customer = customer(r);
        List<JsonObject> orders = new ArrayList<>();
        // Without a token there is no customer, and the answer is an empty list rather than a 401.
        for (JsonObject o : records("orders")) if (customer != null && id(customer).equals(rel(o, "customer"))) orders.add(o);
        orders.sort(Comparator.comparing((JsonObject o) -> o.getAsJsonObject("attributes").get("created-at").getAsString()).reversed());
        Set<String> ids = new LinkedHashSet<>();
        // The set keeps each item once, at the place of its newest order.
        for (JsonObject o : orders) for (JsonElement l : o.getAsJsonArray("lines")) ids.add(l.getAsJsonObject().get("item").getAsString());
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids) {
            JsonObject item = record("items", id);
            // Items no longer in the table or not enabled are left out.
            if (item != null && truthy(item.getAsJsonObject("attributes").get("enabled"))) items.add(item);
        }
        return list(r, "items", items, false);
    }

    /** A small generated PNG for any image name, so image loads work offline. */
    private Reply image(Req r) {
        // The name's hash chooses the colour, so the same name always gives the same picture.
        return new Reply(200, "image/png", png(r.param("name").hashCode()));
    }

    // ---- data

    private JsonArray table0(String name) {
        JsonArray t = db.getAsJsonArray(name);
        // A missing table is created and put in the data, so records added to it later are kept.
        if (t == null) db.add(name, t = new JsonArray());
        return t;
    }

    private List<JsonObject> records(String table) {
        // A new list of the live objects: changing a record changes the data, but adding to or
        // removing from this list does not.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table0(table)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject record(String table, String id) {
        // The first record with the id; a null id matches none.
        for (JsonObject o : records(table)) if (id(o).equals(id)) return o;
        return null;
    }

    private static String id(JsonObject o) {
        // Every record must have an "id"; a numeric id comes back as its text.
        return o.get("id").getAsString();
    }

    /** The ids a record's relationship names (one id or a list). */
    private static List<String> rels(JsonObject o, String name) {
        // A relationship may be one id, a list of ids, JSON null or absent: {"modifiers": ["4",
        // "7"]} gives [4, 7], {"customer": 12} gives ["12"], and the last two give an empty list.
        List<String> out = new ArrayList<>();
        JsonObject rel = o.getAsJsonObject("relationships");
        JsonElement v = rel == null ? null : rel.get(name);
        if (v != null && v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) out.add(e.getAsString());
        else if (v != null && !v.isJsonNull()) out.add(v.getAsString());
        return out;
    }

    private static String rel(JsonObject o, String name) {
        // The first id or null; callers compare with id(...).equals(rel(...)), so a missing
        // relationship matches no one.
        List<String> ids = rels(o, name);
        return ids.isEmpty() ? null : ids.get(0);
    }

    private List<JsonObject> categories(String menuId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : records("categories")) if (menuId.equals(rel(c, "menu"))) out.add(c);
        return out;
    }

    private List<JsonObject> categoryItems(String menuId, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : menuItemsOf(menuId)) {
            // Every item of the menu must have a "category-id" attribute, or getAsString throws.
            if (categoryId.equals(i.getAsJsonObject("attributes").get("category-id").getAsString())) out.add(i);
        }
        return out;
    }

    /** The items in the categories of a menu. */
    private List<JsonObject> menuItemsOf(String menuId) {
        // An item belongs to the menu when its "category-id" is one of the menu's categories;
        // items keep their table order.
        Set<String> categories = new LinkedHashSet<>();
        for (JsonObject c : categories(menuId)) categories.add(id(c));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : records("items")) {
            if (categories.contains(i.getAsJsonObject("attributes").get("category-id").getAsString())) out.add(i);
        }
        return out;
    }

    /** Applies the filter[...] parameters items take: id (comma list), name (substring, any language), upsell, enabled. */
    private List<JsonObject> filter(List<JsonObject> items, Req r) {
        // Every filter given must pass; with none, all items are kept.
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        String ids = r.query.get("filter[id]"), name = r.query.get("filter[name]");
        String upsell = r.query.get("filter[upsell]"), enabled = r.query.get("filter[enabled]");
        // An exact id from the comma-separated list, for example "3,5".
        if (ids != null) tests.add(i -> List.of(ids.split(",")).contains(id(i)));
        // A case-insensitive substring of the name in any of its languages.
        if (name != null) tests.add(i -> texts(i.getAsJsonObject("attributes").get("name")).stream()
                .anyMatch(t -> t.toLowerCase().contains(name.toLowerCase())));
        // Compared by truthiness, so filter[upsell]=0 keeps items whose "upsell" is false, 0 or
        // missing.
        if (upsell != null) tests.add(i -> truthy(i.getAsJsonObject("attributes").get("upsell")) == truthy(new JsonPrimitive(upsell)));
        if (enabled != null) tests.add(i -> truthy(i.getAsJsonObject("attributes").get("enabled")) == truthy(new JsonPrimitive(enabled)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) if (tests.stream().allMatch(t -> t.test(i))) out.add(i);
        return out;
    }

    private static List<String> texts(JsonElement v) {
        List<String> out = new ArrayList<>();
        // A map gives each of its values and a single value gives itself; anything else gives no
        // text.
        if (v != null && v.isJsonObject()) for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) out.add(e.getValue().getAsString());
        else if (v != null && v.isJsonPrimitive()) out.add(v.getAsString());
        return out;
    }

    private static boolean truthy(JsonElement v) {
        // Booleans count as themselves, numbers when not 0, and strings only when "1" or "true" in
        // any case; "yes", objects and arrays count as false.
        if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) return false;
        if (v.getAsJsonPrimitive().isBoolean()) return v.getAsBoolean();
        if (v.getAsJsonPrimitive().isNumber()) return v.getAsDouble() != 0;
        String s = v.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    /** A copy of a location with "is-open" worked out at _time-utc (or now) from its "opening-hours" (ISO days, 1 = Monday, times in its timezone). */
    private JsonObject store(Req r, JsonObject location) {
        if (location == null) return null;
        // A copy, so "is-open" is never stored.
        JsonObject s = location.deepCopy();
        JsonObject a = s.getAsJsonObject("attributes");
        String at = r.query.get("_time-utc");
        // "_time-utc" lets a request ask about any moment; each location needs a "timezone" id
        // that ZoneId accepts.
        ZonedDateTime time = (at == null ? Instant.now() : parseUtc(at)).atZone(ZoneId.of(a.get("timezone").getAsString()));
        boolean open = false;
        // "opening-hours" sits on the record beside the attributes, so resource() does not send
        // it.
        for (JsonElement h : s.getAsJsonArray("opening-hours")) {
            JsonObject o = h.getAsJsonObject();
            LocalTime from = LocalTime.parse(o.get("from").getAsString()), to = LocalTime.parse(o.get("to").getAsString());
            LocalTime t = time.toLocalTime();
            // A span counts only on its ISO weekday and from "from" up to, but not including,
            // "to": day 5 with 10:00 to 22:00 is open on Friday at 21:59 and closed at 22:00.
            open |= DayOfWeek.of(o.get("day").getAsInt()) == time.getDayOfWeek() && !t.isBefore(from) && t.isBefore(to);
        }
        a.addProperty("is-open", open);
        return s;
    }

    /** Whether it is now within one of the "prayer-times" (times in its timezone) of the branch nearest the position. */
    private Reply prayerTimes(Req r) {
        // Both values are required and must parse as numbers.
        String lat = r.query.get("latitude"), lng = r.query.get("longitude");
        if (lat == null || lng == null) return error(422, "The latitude and longitude are required.");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject s : records("locations")) {
            JsonObject a = s.getAsJsonObject("attributes");
            double d = km(Double.parseDouble(lat), Double.parseDouble(lng), a.get("lat").getAsDouble(), a.get("lng").getAsDouble());
            // The strictly nearer location replaces the current one, so a tie keeps the earlier
            // one in the table.
            if (d < best) {
                best = d;
                nearest = s;
            }
        }
        boolean prayer = false;
        if (nearest != null && nearest.has("prayer-times")) {
            // Uses the current time only; "_time-utc" does not apply here.
            LocalTime t = ZonedDateTime.now(ZoneId.of(attr(nearest, "timezone"))).toLocalTime();
            for (JsonElement p : nearest.getAsJsonArray("prayer-times")) {
                JsonObject o = p.getAsJsonObject();
                prayer |= !t.isBefore(LocalTime.parse(o.get("from").getAsString())) && t.isBefore(LocalTime.parse(o.get("to").getAsString()));
            }
        }
        JsonObject doc = new JsonObject();
        // A bare object rather than a JSON:API document, sent with the JSON:API content type.
        doc.addProperty("prayer", prayer);
        return json(200, doc);
    }

    private static Instant parseUtc(String text) {
        // Text ending in "Z" is read as an instant; any other text is a local date-time, a space
        // allowed in place of "T", taken as UTC.
        return text.endsWith("Z") ? Instant.parse(text) : LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC);
    }

    /** Whether a point lies within a location's delivery radius. */
    private static boolean delivers(JsonObject location, double lat, double lng) {
        JsonObject area = location.getAsJsonObject("delivery-area");
        // "delivery-area" sits on the record beside the attributes; without it a location delivers
        // nowhere, and the radius itself counts as inside.
        return area != null && km(lat, lng, area.get("lat").getAsDouble(), area.get("lng").getAsDouble()) <= area.get("radius-km").getAsDouble();
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // The haversine great-circle distance in kilometres, rounded to three decimals, that is to
        // the metre.
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 1000) / 1000.0;
    }

    /** The customer whose token the Authorization header carries ("Bearer TOKEN"), or null. */
    private JsonObject customer(Req r) {
        String auth = r.headers.getOrDefault("authorization", "");
        // The token is accepted with or without the "Bearer " prefix.
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        // An empty token never matches, so a request without the header has no customer.
        for (JsonObject c : records("customers")) if (!token.isEmpty() && c.has("token") && token.equals(c.get("token").getAsString())) return c;
        return null;
    }

    // ---- JSON:API documents

    private Reply one(Req r, String type, JsonObject record) {
        // A null record, from any lookup, turns into the 404 "No such TYPE".
        if (record == null) return error(404, "No such " + type);
        JsonObject doc = new JsonObject();
        doc.add("data", resource(type, record, r.lang));
        doc.add("included", included(r, List.of(record)));
        return json(200, doc);
    }

    /** A list document; a paged one takes "page" and "size" and tells its pagination in meta. */
    private Reply list(Req r, String type, List<JsonObject> records, boolean paged) {
        // A paged list takes "size" from the query or PAGE_SIZE; an unpaged one puts everything on
        // one page, at least 1 in size so an empty list still divides.
        int size = paged && r.query.containsKey("size") ? Integer.parseInt(r.query.get("size")) : paged ? PAGE_SIZE : Math.max(1, records.size());
        int page = paged && r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
        // Pages round up: 23 records at 10 per page make 3 pages, and an empty list still reports
        // 1.
        int pages = Math.max(1, (records.size() + size - 1) / size);
        // Page 3 of 23 at size 10 shows records 20 to 22; a page past the end shows none. A size
        // of 0 or a page below 1 throws, which ends as a 400.
        List<JsonObject> shown = records.subList(Math.min(records.size(), (page - 1) * size), Math.min(records.size(), page * size));
        JsonObject doc = new JsonObject();
        JsonArray data = new JsonArray();
        for (JsonObject o : shown) data.add(resource(type, o, r.lang));
        doc.add("data", data);
        doc.add("included", included(r, shown));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", records.size());
        pagination.addProperty("count", shown.size());
        pagination.addProperty("per-page", size);
        pagination.addProperty("current-page", page);
        pagination.addProperty("total-pages", pages);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        doc.add("meta", meta);
        return json(200, doc);
    }

    /** The resources the "include" paths (e.g. modifierGroups.modifiers.locations) reach from the primary records. */
    private JsonArray included(Req r, List<JsonObject> primary) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        String include = r.query.get("include");
        // Each comma-separated path is followed level by level from the primary records.
        for (String path : include == null || include.isEmpty() ? new String[0] : include.split(",")) {
            List<JsonObject> level = primary;
            for (String name : path.split("\\.")) {
                // A name missing from TABLES leads nowhere, so that path ends there.
                String table = TABLES.get(name);
                List<JsonObject> next = new ArrayList<>();
                for (JsonObject o : level) {
                    for (String id : rels(o, name)) {
                        JsonObject target = table == null ? null : record(table, id);
                        if (target == null) continue;
                        next.add(target);
                        // Keyed by table and id, so each resource is included once, in the order
                        // first reached.
                        found.putIfAbsent(table + "/" + id, resource(table, target, r.lang));
                    }
                }
                level = next;
            }
        }
        JsonArray out = new JsonArray();
        found.values().forEach(out::add);
        return out;
    }

    private JsonObject resource(String type, JsonObject record, String lang) {
        JsonObject out = new JsonObject();
        out.add("id", record.get("id"));
        out.addProperty("type", type);
        // Attributes go through render; fields beside them (lines, password, token, codes, opening
        // hours) are not sent, except the two combo fields copied below.
        out.add("attributes", render(record.has("attributes") ? record.get("attributes") : new JsonObject(), lang));
        // a meal's parts per size, beside its attributes, as the app reads an item
        for (String key : new String[]{"is-combo", "combo"}) if (record.has(key)) out.add(key, record.get(key).deepCopy());
        JsonObject relationships = new JsonObject();
        JsonObject rel = record.getAsJsonObject("relationships");
        if (rel != null) {
            for (Map.Entry<String, JsonElement> e : rel.entrySet()) {
                // The type comes from TABLES, or is the relationship's own name when that name is
                // not listed there.
                String table = TABLES.getOrDefault(e.getKey(), e.getKey());
                JsonElement data;
                if (e.getValue().isJsonArray()) {
                    JsonArray refs = new JsonArray();
                    for (String id : rels(record, e.getKey())) refs.add(ref(table, id));
                    data = refs;
                } else {
                    // A single id becomes one reference and JSON null stays null, so the app sees
                    // {"data": null}.
                    data = e.getValue().isJsonNull() ? JsonNull.INSTANCE : ref(table, e.getValue().getAsString());
                }
                JsonObject wrapper = new JsonObject();
                wrapper.add("data", data);
                relationships.add(e.getKey(), wrapper);
            }
        }
        out.add("relationships", relationships);
        return out;
    }

    private static JsonObject ref(String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        return o;
    }

    /** A copy with language maps resolved for lang and "{base}" replaced by this server's URL. */
    private JsonElement render(JsonElement v, String lang) {
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(render(e, lang));
            return out;
        }
        if (v.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (isLanguageMap(value)) {
                    JsonObject map = value.getAsJsonObject();
                    // Falls back to "en-us" when the request's language is missing from the map; a
                    // map without "en-us" then gives null.
                    JsonElement text = map.has(lang) ? map.get(lang) : map.get("en-us");
                    // The whole map is kept as "translated-KEY" unless the record holds its own
                    // "translated-KEY"; languageMaps later reads it back.
                    if (text != null && text.isJsonPrimitive() && !v.getAsJsonObject().has("translated-" + e.getKey())) {
                        out.add("translated-" + e.getKey(), map.deepCopy());
                    }
                    value = text == null ? JsonNull.INSTANCE : text;
                }
                // The resolved value is rendered again, so "{base}" inside a translated text is
                // replaced as well.
                out.add(e.getKey(), render(value, lang));
            }
            return out;
        }
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("{base}")) {
            // "{base}images/x.png" becomes the server's base URL followed by "images/x.png".
            return new JsonPrimitive(baseUrl() + v.getAsString().substring(6));
        }
        return v;
    }

    private static boolean isLanguageMap(JsonElement v) {
        // Non-empty, with every key among LANGUAGES: {"en-us": "A"} counts, {"en-us": "A", "de":
        // "B"} does not.
        return v.isJsonObject() && !v.getAsJsonObject().isEmpty() && LANGUAGES.containsAll(v.getAsJsonObject().keySet());
    }

    private static Reply json(int status, JsonElement doc) {
        // Every JSON:API reply is serialised here with the JSON:API content type.
        return new Reply(status, "application/vnd.api+json", new Gson().toJson(doc).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String detail) {
        JsonObject e = new JsonObject();
        // The status is written as a string, as JSON:API error objects carry it.
        e.addProperty("status", String.valueOf(status));
        e.addProperty("detail", detail);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject doc = new JsonObject();
        doc.add("errors", errors);
        return json(status, doc);
    }

    // ---- HTTP plumbing

    private void get(String pattern, Handler handler) {
        route("GET", pattern, handler);
    }

    private void route(String method, String pattern, Handler handler) {
        // Splitting keeps the empty first segment, which matches the empty first segment of every
        // request path.
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            // One request is handled at a time under this lock, the same one the public
            // synchronized methods take, so handlers need no locking of their own.
            synchronized (this) {
                // Logged before dispatch, so requests that fail still appear, with their query
                // decoded.
                requests.add(r.method + " " + r.path + (r.rawQuery == null ? "" : "?" + decode(r.rawQuery)));
                reply = dispatch(r);
            }
        } catch (RuntimeException e) {
            // Any runtime exception, whether bad JSON, a missing field or a number that does not
            // parse, becomes a 400 whose detail is the exception's text.
            reply = error(400, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // A length of -1 tells HttpExchange there is no body, and writing the empty array below
        // sends nothing.
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req r) {
        String[] parts = r.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(parts);
            if (params == null) continue;
            pathKnown = true;
            // A route matching the path under another method is remembered, so the final reply can
            // tell 405 from 404.
            if (!route.method.equals(r.method)) continue;
            // Parameters are set on the request before its handler runs, since param() reads them
            // there.
            r.params = params;
            return route.handler.handle(r);
        }
        return error(pathKnown ? 405 : 404, "No route for " + r.method + " " + r.path);
    }

    private static String decode(String s) {
        // URLDecoder also turns "+" into a space.
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private interface Handler {
        Reply handle(Req r);
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private record Route(String method, String[] pattern, Handler handler) {
        Map<String, String> match(String[] path) {
            // Segment counts must be equal; then "{x}" takes the decoded segment and a literal
            // must equal the raw one, so "/orders/12/statuses" gives {orderId=12}.
            if (path.length != pattern.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
                else if (!pattern[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    /** A request: method, path, decoded query, lower-cased headers, JSON body (or null) and language. */
    private static final class Req {
        final String method, path, rawQuery, lang;
        final Map<String, String> query = new HashMap<>(), headers = new HashMap<>();
        final JsonElement body;
        /**
         * The undecoded body, kept for feedback, whose multipart body is not parsed as JSON.
         */
        final byte[] raw;
        /**
         * Empty until dispatch sets the matched route's parameters.
         */
        Map<String, String> params = Map.of();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            // Trailing slashes are dropped, so "/items/" matches "/items".
            path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            rawQuery = ex.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                // A pair without "=", or with nothing before it, is dropped; a repeated key keeps
                // the last value.
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
            // Header names are lower-cased, and only the first value of each is kept.
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8);
                // A blank or multipart body gives null; any other body must be valid JSON, or the
                // constructor throws and the request ends as a 400.
                body = text.isBlank() || headers.getOrDefault("content-type", "").startsWith("multipart/") ? null : JsonParser.parseString(text);
            }
            String l = headers.getOrDefault("accept-language", "").toLowerCase();
            // Only the first language's prefix counts: "fr-CA,en" gives "fr", and anything but
            // Arabic or French gives "en-us".
            lang = l.startsWith("ar") ? "ar-sa" : l.startsWith("fr") ? "fr" : "en-us";
        }

        String param(String name) {
            return params.get(name);
        }
    }

    /** A stored document ("files" table, by name) as a PDF: one page per entry of its pages, each a list of lines. */
    private Reply file(Req r) {
        for (JsonObject f : records("files")) {
            JsonObject a = f.getAsJsonObject("attributes");
            // The name must match exactly; "pages" is a list of pages, each a list of text lines.
            if (a.get("name").getAsString().equals(r.param("name"))) return new Reply(200, "application/pdf", pdf(a.getAsJsonArray("pages")));
        }
        return error(404, "No such file");
    }

    /** A plain PDF 1.4 (Helvetica, uncompressed content streams) drawing each page's lines from the top. */
    private static byte[] pdf(JsonArray pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // The first three objects are the catalog, the page tree and the font; the page tree is
        // left empty until every page's number is known.
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (JsonElement page : pages) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 18 TL\n");
            for (JsonElement line : page.getAsJsonArray()) {
                // Backslashes are escaped before parentheses, so the backslashes added for the
                // parentheses are not doubled.
                text.append('(').append(line.getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET\n");
            // The length counts characters, which equals bytes because every character is written
            // as one ISO-8859-1 byte.
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "endstream");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + objects.size() + " 0 R >>");
            // After adding the page, objects.size() is the page's own number.
            kids.append(objects.size()).append(" 0 R ");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.size() + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Character positions equal byte offsets in the ISO-8859-1 output.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // The table starts with the one free entry for object 0, then one entry per object.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%EOF\n");
        // Characters that ISO-8859-1 cannot encode are replaced by getBytes.
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A 32x32 PNG in a colour taken from seed, with a lighter band across it. */
    private static byte[] png(int seed) {
        int w = 32, h = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            // A filter type of 0 starts every row, as PNG requires for each scanline.
            raw.write(0);
            for (int x = 0; x < w; x++) {
                // Rows 13 to 19 are lightened by 60, capped at 255.
                int shade = y > 12 && y < 20 ? 60 : 0;
                // The seed's three low bytes give the red, green and blue values.
                raw.write(Math.min(255, ((seed >> 16) & 0xff) + shade));
                raw.write(Math.min(255, ((seed >> 8) & 0xff) + shade));
                raw.write(Math.min(255, (seed & 0xff) + shade));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        // Each chunk is its length, its type, its data and then a CRC over the type and data, all
        // numbers big-endian.
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- orders, notifications, feedback, loyalty QR

    private static final java.time.format.DateTimeFormatter STAMP = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Adds a record to a table (test data), in place of one with its id; an order with "placed-minutes-ago" was placed that long ago. */
    public synchronized void add(String table, JsonObject record) {
        // Any record with the same id is removed first, stepping i back so the next record is not
        // skipped.
        for (int i = 0; i < table0(table).size(); i++) {
            if (id(table0(table).get(i).getAsJsonObject()).equals(id(record))) table0(table).remove(i--);
        }
        if (record.has("placed-minutes-ago")) {
            // "placed-minutes-ago" is removed and turned into "created-at": 45 gives now minus
            // 2700 seconds. Such a record must have attributes.
            record.getAsJsonObject("attributes").addProperty("created-at", stamp(Instant.now().minusSeconds(60 * record.remove("placed-minutes-ago").getAsLong())));
        }
        table0(table).add(record);
    }

    private void orderRoutes() {
        get("/orders", r -> {
            // Reuses customerOrders with filter[customer] as the path id, so it must name the
            // token's own customer; without the filter the id is "" and the reply is 401.
            r.params = Map.of("id", r.query.getOrDefault("filter[customer]", ""));
            return customerOrders(r);
        });
        get("/orders/{orderId}/statuses", this::orderStatuses);
        route("POST", "/orders/{orderId}/statuses", this::postOrderStatus);
        route("PATCH", "/orders/{orderId}/cancellation", this::cancelOrder);
        get("/notifications", this::notifications);
        get("/notifications/{id}", this::notification);
        route("DELETE", "/notifications/{id}", r -> deleteNotifications(r, r.param("id")));
        route("DELETE", "/notifications", r -> deleteNotifications(r, r.query.getOrDefault("filter[id]", "")));
        route("POST", "/feedback", this::feedback);
        get("/loyalty/qr/{customerId}", this::loyaltyQr);
    }

    private static String stamp(Instant t) {
        // UTC to the second, without a zone suffix, in the same format placeOrder writes.
        return STAMP.format(t.atZone(ZoneOffset.UTC));
    }

    /** The order of the path when it is the signed-in customer's, else null. */
    private JsonObject ownOrder(Req r) {
        JsonObject customer = customer(r), order = record("orders", r.param("orderId"));
        // Uses the "{orderId}" segment; someone else's order gives null just as a missing one
        // does.
        return customer == null || order == null || !id(customer).equals(rel(order, "customer")) ? null : order;
    }

    private JsonObject settings() {
        // Only the base application's settings are read, whichever concept asks.
        return baseApplication().getAsJsonObject("attributes").getAsJsonObject("settings");
    }

    /** The first concept's application, which the other concepts' applications take what they don't hold from. */
    private JsonObject baseApplication() {
        // Null when no application belongs to the first concept.
        for (JsonObject a : records("applications")) if (id(records("concepts").get(0)).equals(rel(a, "concept"))) return a;
        return null;
    }

    /** The statuses an order went through: the steps of its delivery option reached by now (or by its cancellation), then the cancellation. */
    private List<JsonObject> history(JsonObject order) {
        JsonObject a = order.getAsJsonObject("attributes");
        Instant placed = parseUtc(a.get("created-at").getAsString());
        // Steps are counted up to the cancellation when there is one, otherwise up to now.
        Instant until = order.has("cancelled-at") ? parseUtc(order.get("cancelled-at").getAsString()) : Instant.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject step : records("order-statuses")) {
            JsonObject s = step.getAsJsonObject("attributes");
            boolean cancel = s.get("code").getAsString().equals("cancelled-by-customer");
            // The cancellation step applies only to a cancelled order; any other step only when
            // its "options" list holds the order's delivery option.
            if (cancel ? !order.has("cancelled-at") : !s.getAsJsonArray("options").contains(a.get("delivery-option"))) continue;
            // A step falls due "after-minutes" after placing: placed at 10:00 with 15 minutes, it
            // shows from 10:15 onward.
            Instant at = cancel ? until : placed.plusSeconds(60 * s.get("after-minutes").getAsLong());
            // A step not yet due is left out, so a cancelled order stops at the steps reached
            // before its cancellation.
            if (at.isAfter(until)) continue;
            JsonObject status = step.deepCopy();
            status.getAsJsonObject("attributes").addProperty("created-at", stamp(at));
            out.add(status);
        }
        // With no step reached, the table's first status is used, without a "created-at".
        if (out.isEmpty()) out.add(records("order-statuses").get(0).deepCopy());
        return out;
    }

    private boolean cancellable(JsonObject order, int sequence) {
        JsonObject settings = settings();
        // Whole minutes since placing, rounded down: 5 min 59 s counts as 5.
        long minutes = (Instant.now().getEpochSecond() - parseUtc(order.getAsJsonObject("attributes").get("created-at").getAsString()).getEpochSecond()) / 60;
        // Both limits include their end: with a limit of 5 minutes, an order placed 5 min 59 s ago
        // can still be cancelled.
        return !order.has("cancelled-at") && sequence <= settings.get("order-cancellation-max-status").getAsInt()
                && minutes <= settings.get("order-cancellation-time").getAsInt();
    }

    /** An order as its customer sees it now: current status and history, priced lines, totals and what may be done with it. */
    private JsonObject orderView(JsonObject order) {
        // A copy, so nothing computed here is stored on the order.
        JsonObject view = order.deepCopy();
        JsonObject a = view.getAsJsonObject("attributes");
        JsonArray statuses = new JsonArray();
        JsonObject current = null;
        // The last status of the history is the current one; history() never returns an empty
        // list.
        for (JsonObject s : history(order)) {
            current = s.getAsJsonObject("attributes");
            statuses.add(current);
        }
        // Every status row must have a "sequence" attribute.
        int sequence = current.get("sequence").getAsInt();
        a.add("order-status", current.deepCopy());
        a.addProperty("sequence", sequence);
        a.add("statuses", statuses);
        // Defaults for records added as test data, which may lack what placeOrder writes.
        if (!a.has("display-id")) a.addProperty("display-id", "#" + id(order));
        if (!a.has("payment-method")) a.addProperty("payment-method", "cash");
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            // Every line's item must still exist in the table.
            JsonObject line = e.getAsJsonObject(), ia = record("items", line.get("item").getAsString()).getAsJsonObject("attributes");
            JsonObject item = new JsonObject();
            item.addProperty("item-id", line.get("item").getAsString());
            item.add("category-id", ia.get("category-id"));
            item.add("name", ia.get("name"));
            // A line stored by placeOrder keeps its own price; other lines take the menu's current
            // price.
            item.add("price", line.has("price") ? line.get("price") : ia.get("price"));
            item.add("quantity", line.get("quantity"));
            subtotal += item.get("price").getAsDouble() * line.get("quantity").getAsInt();
            items.add(item);
        }
        a.add("items", items);
        // A stored subtotal is kept; the one computed from the lines serves only orders without
        // one.
        if (!a.has("subtotal")) a.addProperty("subtotal", subtotal);
        double charges = 0;
        if (!a.has("charges")) a.add("charges", new JsonArray());
        // A delivery charge line is added only when the order lists no charges of its own.
        if (a.has("delivery-charge") && a.get("delivery-charge").getAsDouble() > 0 && a.getAsJsonArray("charges").isEmpty()) {
            JsonObject fee = new JsonObject();
            fee.add("name", JsonParser.parseString("{\"en-us\": \"Delivery charge\", \"ar-sa\": \"رسوم التوصيل\"}"));
            fee.add("amount", a.get("delivery-charge"));
            a.getAsJsonArray("charges").add(fee);
        }
        for (JsonElement c : a.getAsJsonArray("charges")) charges += c.getAsJsonObject().get("amount").getAsDouble();
        // Only orders without a stored total get one, from the subtotal and charges with no
        // discount.
        if (!a.has("total")) a.addProperty("total", subtotal + charges);
        // A finished order carries the points it earned: one for each whole unit of its total, as the checkout counts them.
        if (sequence == 6) a.addProperty("loyalty-points-earned", (int) Math.floor(a.get("total").getAsDouble()));
        // The prices hold the VAT: the total's share at the order's concept's rate.
        JsonObject concept = record("concepts", String.valueOf(rel(order, "concept")));
        // The VAT rate of the order's concept, or of the first concept when the order names none.
        JsonElement rate = (concept == null ? records("concepts").get(0) : concept).getAsJsonObject("attributes").get("vat-rate");
        if (!a.has("taxes") && rate != null && rate.getAsDouble() > 0) {
            // A rate of 15.00 is shown as "15%".
            String percent = rate.getAsBigDecimal().stripTrailingZeros().toPlainString() + "%";
            JsonObject vat = new JsonObject();
            vat.add("name", JsonParser.parseString("{\"en-us\": \"" + percent + " VAT\", \"ar-sa\": \"ضريبة القيمة المضافة " + percent + "\"}"));
            // The VAT already inside the total: 115 at 15% gives 115 × 15 / 115 = 15.0.
            vat.addProperty("amount", Math.round(a.get("total").getAsDouble() * rate.getAsDouble() / (100 + rate.getAsDouble()) * 100) / 100.0);
            JsonArray taxes = new JsonArray();
            taxes.add(vat);
            a.add("taxes", taxes);
        }
        if (a.has("payment-status")) {
            JsonObject payments = new JsonObject();
            // the payment's state described for the customer, in the request's language
            String[] text = Map.of("paid", new String[] {"Paid", "مدفوع"}, "unpaid", new String[] {"Unpaid", "غير مدفوع"},
                    "declined", new String[] {"Declined", "مرفوض"}, "on-handover", new String[] {"Paid on handover", "الدفع عند الاستلام"})
                    .get(a.get("payment-status").getAsString());
            // A payment status other than these four leaves the text null, and the request ends as
            // a 400.
            JsonObject description = new JsonObject();
            description.addProperty("en-us", text[0]);
            description.addProperty("ar-sa", text[1]);
            payments.add("status-description", description);
            a.add("payments", payments);
        }
        // Always 30 minutes after the order was placed.
        a.addProperty("promised-time", stamp(parseUtc(a.get("created-at").getAsString()).plusSeconds(30 * 60)));
        a.addProperty("can-cancel", cancellable(order, sequence));
        // Open for reordering once the order reaches sequence 6 or later.
        a.addProperty("reorderable", sequence >= 6);
        // A customer-arrived status from postOrderStatus is sent among the attributes.
        if (order.has("elvetro-status")) a.add("elvetro-status", order.get("elvetro-status"));
        return view;
    }

    private Reply orderStatuses(Req r) {
        JsonObject order = ownOrder(r);
        // The history itself, unpaged, with the time each step was reached.
        return order == null ? error(404, "No such order") : list(r, "order-statuses", history(order), false);
    }

    /** A status the customer sends: "customer-arrived" for a curbside (elvetro) order not yet finished. */
    private Reply postOrderStatus(Req r) {
        JsonObject order = ownOrder(r);
        if (order == null) return error(404, "No such order");
        // Without a body the code is "", which the check below refuses.
        String code = r.body == null ? "" : r.body.getAsJsonObject().get("order-status").getAsString();
        // The view gives the current sequence; the stored order has no status of its own.
        JsonObject view = orderView(order);
        JsonObject a = view.getAsJsonObject("attributes");
        if (!code.equals("customer-arrived") || !a.get("delivery-option").getAsString().equals("elvetro") || a.get("sequence").getAsInt() >= 6) {
            return error(422, "Status " + code + " cannot be set on this order");
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("created-at", stamp(Instant.now()));
        // A new arrival replaces the earlier one.
        order.add("elvetro-status", status);
        return one(r, "orders", orderView(order));
    }

    /** Cancels an order within the application's window: status at most order-cancellation-max-status, placed at most order-cancellation-time minutes ago. */
    private Reply cancelOrder(Req r) {
        JsonObject order = ownOrder(r);
        if (order == null) return error(404, "No such order");
        // Uses the view's "can-cancel", so the same rule answers here as the app is shown.
        if (!orderView(order).getAsJsonObject("attributes").get("can-cancel").getAsBoolean()) return error(422, "This order can no longer be cancelled");
        // From now on history() stops at this time and adds the cancellation step.
        order.addProperty("cancelled-at", stamp(Instant.now()));
        return one(r, "orders", orderView(order));
    }

    /** The signed-in customer's notifications, newest first, paged (filter[unread] keeps the unread ones). */
    private Reply notifications(Req r) {
        JsonObject customer = customer(r);
        if (customer == null) return error(401, "Sign in first");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : records("notifications")) {
            boolean unread = !n.getAsJsonObject("attributes").has("read-at");
            // Only filter[unread]=1 narrows the list to unread ones; any other value keeps all.
            if (id(customer).equals(rel(n, "customer")) && (!"1".equals(r.query.get("filter[unread]")) || unread)) out.add(n);
        }
        // Each notification must have "created-at"; the text sorts in time order.
        out.sort(Comparator.comparing((JsonObject n) -> n.getAsJsonObject("attributes").get("created-at").getAsString()).reversed());
        return languageMaps(list(r, "notifications", out, true));
    }

    /** One notification, marked read. */
    private Reply notification(Req r) {
        JsonObject customer = customer(r), n = record("notifications", r.param("id"));
        if (customer == null || n == null || !id(customer).equals(rel(n, "customer"))) return error(404, "No such notification");
        JsonObject a = n.getAsJsonObject("attributes");
        // The first read time is kept; later reads do not change it.
        if (!a.has("read-at")) a.addProperty("read-at", stamp(Instant.now()));
        return languageMaps(one(r, "notifications", n));
    }

    /** Notification texts go out in every language (the app picks one): title and message stay language maps. */
    private Reply languageMaps(Reply reply) {
        // The rendered reply is parsed back and changed, because render has already resolved the
        // language maps.
        JsonObject doc = JsonParser.parseString(new String(reply.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement data = doc.get("data");
        for (JsonElement e : data.isJsonArray() ? data.getAsJsonArray() : List.of(data)) {
            JsonObject a = e.getAsJsonObject().getAsJsonObject("attributes");
            // The full maps saved as "translated-title" and "translated-message" go back in place
            // of the resolved text.
            for (String key : List.of("title", "message")) if (a.has("translated-" + key)) a.add(key, a.remove("translated-" + key));
        }
        return json(reply.status(), doc);
    }

    /** Deletes the customer's notifications named by ids ("1,2", or "all"). */
    private Reply deleteNotifications(Req r, String ids) {
        JsonObject customer = customer(r);
        if (customer == null) return error(401, "Sign in first");
        // "all" removes every notification of the customer; otherwise the listed ids, with "2,9"
        // removing only 2 when 9 is not theirs.
        List<String> wanted = List.of(ids.split(","));
        int before = table0("notifications").size();
        table0("notifications").asList().removeIf(e -> id(customer).equals(rel(e.getAsJsonObject(), "customer"))
                && (wanted.contains("all") || wanted.contains(id(e.getAsJsonObject()))));
        JsonObject meta = new JsonObject();
        meta.addProperty("deleted", before - table0("notifications").size());
        JsonObject doc = new JsonObject();
        doc.add("meta", meta);
        // When nothing was removed the reply is 404, not an empty success.
        return meta.get("deleted").getAsInt() == 0 ? error(404, "No such notification") : json(200, doc);
    }

    /** Feedback sent as multipart/form-data: name, email, telephone, subject and body are required; an image part is kept by name, type and size. */
    private Reply feedback(Req r) {
        String type = r.headers.getOrDefault("content-type", "");
        if (!type.contains("boundary=")) return error(415, "Expected multipart/form-data");
        // The boundary comes from the header, quotes stripped, with "--" in front as it appears in
        // the body.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one character, so file parts survive untouched and their
        // length counts bytes.
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        JsonObject attributes = new JsonObject();
        // The preamble and the closing "--" part have no blank line and are skipped below.
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            // The part's head ends at the first blank line; the CRLF before the next boundary is
            // not part of the content.
            String head = part.substring(0, split), content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            // A part with a filename keeps only its name, type and size; the bytes themselves are
            // not stored.
            if (file.find()) {
                JsonObject image = new JsonObject();
                image.addProperty("file-name", file.group(1));
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]*)").matcher(head);
                image.addProperty("content-type", ct.find() ? ct.group(1) : "");
                image.addProperty("size", content.length());
                attributes.add(name.group(1), image);
            } else {
                // Text fields are decoded again as UTF-8, so non-Latin text comes out right.
                attributes.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        for (String required : List.of("name", "email", "telephone", "subject", "body")) {
            // A required field sent as a file part is an object, which getAsString rejects, and
            // the request ends as a 400.
            if (!attributes.has(required) || attributes.get(required).getAsString().isBlank()) return error(422, "The " + required + " field is required");
        }
        JsonObject record = new JsonObject();
        // The id is the table's size plus one, not nextId.
        record.addProperty("id", String.valueOf(table0("feedbacks").size() + 1));
        record.add("attributes", attributes);
        table0("feedbacks").add(record);
        JsonObject doc = new JsonObject();
        // Answered with 201 and no "included" or "meta".
        doc.add("data", resource("feedbacks", record, r.lang));
        return json(201, doc);
    }

    /** The customer's loyalty QR code as a PNG (zxing), encoding "loyalty:CUSTOMER-ID". */
    private Reply loyaltyQr(Req r) {
        // No token is needed; only the customer's existence is checked.
        if (record("customers", r.param("customerId")) == null) return error(404, "No such customer");
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode("loyalty:" + r.param("customerId"), com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < m.getHeight(); y++) {
                raw.write(0);
                // One byte per pixel, 0 for a dark module and 255 for a light one, behind the
                // per-row filter byte.
                for (int x = 0; x < m.getWidth(); x++) raw.write(m.get(x, y) ? 0 : 255);
            }
            // Compressed as png() does its pixels.
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            int w = m.getWidth(), h = m.getHeight();
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return new Reply(200, "image/png", out.toByteArray());
        } catch (com.google.zxing.WriterException e) {
            return error(500, e.getMessage());
        }
    }

    // ---- promotions

    /** The promotion campaigns (table "promotions") whose rules the cart meets, each giving it a discount. */
    private List<JsonObject> eligibleCampaigns(JsonObject cart) {
        List<JsonObject> out = new ArrayList<>();
        // Campaigns from the "promotions" table that give this cart a discount above 0.
        for (JsonObject c : records("promotions")) if (discount(c, cart) > 0) out.add(c);
        return out;
    }

    /** A campaign (by "campaign-id" or "coupon-code") checked against the cart: the campaign with the discount it gives. */
    private Reply validatePromotion(Req r) {
        JsonObject cart = r.body.getAsJsonObject();
        JsonObject campaign = promotion(cart);
        // An unknown campaign answers 404, and one whose rules the cart misses answers 422.
        if (campaign == null) return error(404, "No such promotion");
        double discount = discount(campaign, cart);
        if (discount <= 0) return error(422, "This promotion does not apply to your cart");
        JsonObject found = campaign.deepCopy();
        // The discount is set on a copy, so the stored campaign is unchanged.
        found.getAsJsonObject("attributes").addProperty("discount", discount);
        return one(r, "campaigns", found);
    }

    /** The campaign that a cart or order body names by "campaign-id" or "coupon-code", else null. */
    private JsonObject promotion(JsonObject body) {
        JsonObject campaign = null;
        for (JsonObject c : records("promotions")) {
            // Every promotion must have a "code".
            String code = c.getAsJsonObject("attributes").get("code").getAsString();
            // An id must match exactly, a code regardless of case; when several match, the last
            // one in the table wins.
            if (body.has("campaign-id") && id(c).equals(body.get("campaign-id").getAsString())
                    || body.has("coupon-code") && code.equalsIgnoreCase(body.get("coupon-code").getAsString())) campaign = c;
        }
        return campaign;
    }

    /**
     * The discount a campaign gives a cart body ({"type", "items": [{"id", "price", "quantity", "modifiers": [{"price",
     * "quantity"}]}]}), 0 when its rules are not met: "order-types" (empty: any), "minimum-subtotal" of the whole
     * cart, "item-ids" (empty: every item) the discount applies to, "discount-type" percentage (of those items, at
     * most "max-discount" when set) or fixed (at most those items' amount).
     */
    private double discount(JsonObject campaign, JsonObject cart) {
        JsonObject a = campaign.getAsJsonObject("attributes");
        List<String> types = new ArrayList<>(), itemIds = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("order-types")) types.add(e.getAsString());
        for (JsonElement e : a.getAsJsonArray("item-ids")) itemIds.add(e.getAsString());
        // A disabled campaign gives nothing; a campaign restricted to order types needs the cart's
        // "type" to be one of them.
        if (!truthy(a.get("enabled")) || !types.isEmpty() && (!cart.has("type") || !types.contains(cart.get("type").getAsString()))) return 0;
        double subtotal = 0, base = 0;
        for (JsonElement e : cart.has("items") ? cart.getAsJsonArray("items") : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            double unit = line.get("price").getAsDouble();
            for (JsonElement m : line.has("modifiers") ? line.getAsJsonArray("modifiers") : new JsonArray()) {
                // The unit price plus each modifier's price times its units; placeOrder sends no
                // modifiers because its prices already include them.
                unit += m.getAsJsonObject().get("price").getAsDouble() * m.getAsJsonObject().get("quantity").getAsInt();
            }
            double amount = unit * line.get("quantity").getAsInt();
            subtotal += amount;
            // The subtotal counts every line, but the base counts only the lines the campaign
            // targets.
            if (itemIds.isEmpty() || itemIds.contains(line.get("id").getAsString())) base += amount;
        }
        // The minimum applies to the whole cart, not to the targeted lines.
        if (base <= 0 || subtotal < a.get("minimum-subtotal").getAsDouble()) return 0;
        double value = a.get("discount-value").getAsDouble();
        // A 20% campaign on a base of 45 gives 9; a fixed 15 on a base of 10 gives 10.
        double d = a.get("discount-type").getAsString().equals("percentage") ? base * value / 100 : Math.min(value, base);
        if (a.has("max-discount")) d = Math.min(d, a.get("max-discount").getAsDouble());
        // Rounded to cents.
        return Math.round(d * 100) / 100.0;
    }
}
