/*
 * Stand-in for the FoundationDB API routes that the project's own server lacks and that these
 * clients call: PeopleAPIClient, PeopleTransactionAPIClient, ProjectAPIClient,
 * ProjectDocumentAPIClient, ProjectLicenseAPIClient, OrganizationRelationAPIClient and
 * OrganizationTransactionAPIClient (client, runtime/clients/**). It is NOT the real service:
 * it keeps what is PUT in memory as JSON objects, answers reads from that, checks no token, and
 * forgets everything when stopped.
 *
 * Setting (system property, else env var): port / PORT (8182).
 */
package org.seldavik.foundationdb.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiRoutesStandIn {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** What a route does with its collection. */
    private enum Kind { LIST, LIST_FULL, ONE, ONE_FULL, PUT, DELETE }

    /** One route: METHOD /path/{var}; the vars named in the collection's key pick out one item. */
    private record Route(String spec, String method, Pattern pattern, List<String> vars, Kind kind, String collection) {
    }

    /** An item kept: its key parts (by key name) and the JSON body that was PUT. */
    private record Item(Map<String, String> key, ObjectNode body) {
    }

    /**
     * A field of a full form: target gets {minimalId: the stored field source}; a part with only a
     * target copies that field as stored.
     */
    private record Part(String target, String source, String minimalId) {
    }

    /**
     * Each collection's key. A PUT takes each key part from the path variable of that name, else
     * from the body field of that name.
     */
    private static final Map<String, List<String>> KEYS = Map.of(
            "people", List.of("personID"),
            "people-transactions", List.of("personID", "transactionID"),
            "projects", List.of("projectID"),
            "project-documents", List.of("projectID", "documentID"),
            "project-licenses", List.of("projectID", "licenseID"),
            "organization-relations", List.of("organizationID", "relation"),
            "organization-transactions", List.of("organizationID", "transactionID"));

    /**
     * The full forms (FullOrganizationRelationData, FullOrganizationTransactionData). No route here
     * keeps organizations, sys relations or transactions, so each is a minimal object with just its
     * id.
     */
    private static final Map<String, List<Part>> FULL = Map.of(
            "organization-relations", List.of(
                    new Part("organization", "organizationID", "organizationID"),
                    new Part("relation", "relation", "relation"),
                    new Part("entryDate", null, null)),
            "organization-transactions", List.of(
                    new Part("organization", "organizationID", "organizationID"),
                    new Part("relation", "relation", "relation"),
                    new Part("transaction", "transactionID", "transactionId"),
                    new Part("documentID", null, null)));

    /** Query parameters that are not field filters. */
    private static final Set<String> NOT_FILTERS = Set.of("page", "pagesize", "is_not_expired", "includeBytes");

    /** The route table, tried in order: fixed segments come before a {var} in the same place. */
    private static final List<Route> ROUTES = List.of(
            route("GET /people/transactions", Kind.LIST, "people-transactions"),
            route("GET /people/{personID}/transactions", Kind.LIST, "people-transactions"),
            route("PUT /people/{personID}/transactions", Kind.PUT, "people-transactions"),
            route("GET /people/{personID}/transactions/{transactionID}", Kind.ONE, "people-transactions"),
            route("DELETE /people/{personID}/transactions/{transactionID}", Kind.DELETE, "people-transactions"),
            route("GET /people", Kind.LIST, "people"),
            route("PUT /people", Kind.PUT, "people"),
            route("GET /people/{personID}", Kind.ONE, "people"),
            route("DELETE /people/{personID}", Kind.DELETE, "people"),

            route("GET /projects/documents", Kind.LIST, "project-documents"),
            route("GET /projects/{projectID}/documents", Kind.LIST, "project-documents"),
            route("PUT /projects/{projectID}/documents", Kind.PUT, "project-documents"),
            route("GET /projects/{projectID}/documents/{documentID}", Kind.ONE, "project-documents"),
            route("DELETE /projects/{projectID}/documents/{documentID}", Kind.DELETE, "project-documents"),
            route("GET /projects/licenses", Kind.LIST, "project-licenses"),
            route("GET /projects/{projectID}/licenses", Kind.LIST, "project-licenses"),
            route("PUT /projects/{projectID}/licenses", Kind.PUT, "project-licenses"),
            route("GET /projects/{projectID}/licenses/{licenseID}", Kind.ONE, "project-licenses"),
            route("DELETE /projects/{projectID}/licenses/{licenseID}", Kind.DELETE, "project-licenses"),
            route("GET /projects", Kind.LIST, "projects"),
            route("PUT /projects", Kind.PUT, "projects"),
            route("GET /projects/{projectID}", Kind.ONE, "projects"),
            route("DELETE /projects/{projectID}", Kind.DELETE, "projects"),

            route("GET /organizations/relations", Kind.LIST, "organization-relations"),
            route("GET /organizations/relations/full", Kind.LIST_FULL, "organization-relations"),
            route("GET /organizations/{organizationID}/relations", Kind.LIST, "organization-relations"),
            route("GET /organizations/{organizationID}/relations/full", Kind.LIST_FULL, "organization-relations"),
            route("PUT /organizations/{organizationID}/relations", Kind.PUT, "organization-relations"),
            route("GET /organizations/{organizationID}/relations/{relation}", Kind.ONE, "organization-relations"),
            route("GET /organizations/{organizationID}/relations/{relation}/full", Kind.ONE_FULL, "organization-relations"),
            route("DELETE /organizations/{organizationID}/relations/{relation}", Kind.DELETE, "organization-relations"),
            route("GET /organizations/transactions", Kind.LIST, "organization-transactions"),
            route("GET /organizations/transactions/full", Kind.LIST_FULL, "organization-transactions"),
            route("GET /organizations/{organizationID}/transactions", Kind.LIST, "organization-transactions"),
            route("GET /organizations/{organizationID}/transactions/full", Kind.LIST_FULL, "organization-transactions"),
            route("PUT /organizations/{organizationID}/transactions", Kind.PUT, "organization-transactions"),
            route("GET /organizations/{organizationID}/transactions/{transactionID}", Kind.ONE, "organization-transactions"),
            route("GET /organizations/{organizationID}/transactions/{transactionID}/full", Kind.ONE_FULL, "organization-transactions"),
            // {relation} is not part of the key: it must match the stored body's relation field.
            route("DELETE /organizations/{organizationID}/transactions/{transactionID}/{relation}", Kind.DELETE, "organization-transactions"));

    /** Collection name, then joined key, then item; insertion order is the list order. */
    private final Map<String, Map<String, Item>> store = new HashMap<>();

    private ApiRoutesStandIn() {
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(StandIns.setting("port", "8182"));
        StandIns.start("ApiRoutesStandIn", port, new ApiRoutesStandIn()::handle);
        ROUTES.forEach(r -> System.out.println("  " + r.spec() + " -> " + r.kind() + " " + r.collection()));
    }

    private static Route route(String spec, Kind kind, String collection) {
        String[] parts = spec.split(" ");
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(parts[1]);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(parts[1].substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(parts[1].substring(last)));
        return new Route(spec, parts[0], Pattern.compile(regex.toString()), vars, kind, collection);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("(.)/+$", "$1");
        Map<String, String> query = StandIns.params(exchange.getRequestURI().getRawQuery());
        for (Route route : ROUTES) {
            Matcher m = route.pattern().matcher(path);
            if (!route.method().equals(method) || !m.matches()) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < route.vars().size(); i++) {
                vars.put(route.vars().get(i), StandIns.decode(m.group(i + 1).replace("+", "%2B")));
            }
            Map<String, Item> items = store.computeIfAbsent(route.collection(), c -> new LinkedHashMap<>());
            List<String> keyNames = KEYS.get(route.collection());
            switch (route.kind()) {
                case PUT -> put(exchange, items, keyNames, vars);
                case LIST, LIST_FULL -> list(exchange, route, items, vars, query);
                case ONE, ONE_FULL, DELETE -> {
                    String key = String.join("/", keyNames.stream().map(vars::get).toList());
                    Item item = items.get(key);
                    boolean matches = item != null && vars.entrySet().stream()
                            .filter(v -> !keyNames.contains(v.getKey()))
                            .allMatch(v -> v.getValue().equals(text(item.body().get(v.getKey()))));
                    if (!matches) {
                        StandIns.send(exchange, 404, "{\"message\":\"not held: " + route.collection() + " " + vars + "\"}");
                    } else if (route.kind() == Kind.DELETE) {
                        items.remove(key);
                        System.out.println("deleted " + route.collection() + " " + key);
                        StandIns.send(exchange, 200, null);
                    } else {
                        StandIns.send(exchange, 200, answer(route, item, query).toString());
                    }
                }
            }
            return;
        }
        StandIns.send(exchange, 404, "{\"message\":\"no such route in the stand-in: " + method + " " + path + "\"}");
    }

    private void put(HttpExchange exchange, Map<String, Item> items, List<String> keyNames, Map<String, String> vars)
            throws IOException {
        JsonNode body;
        try {
            body = JSON.readTree(exchange.getRequestBody());
        } catch (IOException e) {
            body = null;
        }
        if (!(body instanceof ObjectNode object)) {
            StandIns.send(exchange, 400, "{\"message\":\"the body must be a JSON object\"}");
            return;
        }
        Map<String, String> key = new LinkedHashMap<>();
        for (String name : keyNames) {
            String value = vars.containsKey(name) ? vars.get(name) : text(object.get(name));
            if (value == null || value.isBlank()) {
                StandIns.send(exchange, 400, "{\"message\":\"the body lacks " + name + "\"}");
                return;
            }
            key.put(name, value);
        }
        String joined = String.join("/", key.values());
        items.put(joined, new Item(key, object));
        System.out.println("kept " + joined + ": " + object);
        StandIns.send(exchange, 200, object.toString());
    }

    private void list(HttpExchange exchange, Route route, Map<String, Item> items, Map<String, String> vars,
            Map<String, String> query) throws IOException {
        List<Item> found = items.values().stream()
                .filter(item -> vars.entrySet().stream().allMatch(v -> v.getValue().equals(item.key().get(v.getKey()))))
                .filter(item -> query.entrySet().stream()
                        .filter(q -> !NOT_FILTERS.contains(q.getKey()) && !q.getValue().isEmpty())
                        .allMatch(q -> q.getValue().equals(text(field(item.body(), q.getKey())))))
                .filter(item -> !"true".equalsIgnoreCase(query.get("is_not_expired")) || notExpired(item.body()))
                .toList();
        int size = number(query.get("pagesize"), 0);
        if (size > 0) {
            int from = Math.min(found.size(), (Math.max(1, number(query.get("page"), 1)) - 1) * size);
            found = found.subList(from, Math.min(found.size(), from + size));
        }
        ArrayNode array = JSON.createArrayNode();
        found.forEach(item -> array.add(answer(route, item, query)));
        StandIns.send(exchange, 200, array.toString());
    }

    /** The item as answered: as stored, or in its full form; without the document bytes when includeBytes=false. */
    private ObjectNode answer(Route route, Item item, Map<String, String> query) {
        ObjectNode out;
        if (route.kind() == Kind.LIST_FULL || route.kind() == Kind.ONE_FULL) {
            out = JSON.createObjectNode();
            for (Part part : FULL.get(route.collection())) {
                JsonNode value = item.body().get(part.source() == null ? part.target() : part.source());
                if (part.source() == null) {
                    out.set(part.target(), value);
                    continue;
                }
                out.set(part.target(), JSON.createObjectNode().set(part.minimalId(), value));
            }
        } else {
            out = item.body().deepCopy();
        }
        if ("false".equals(query.get("includeBytes"))) {
            out.remove("scannedDocumentBLOB");
        }
        return out;
    }

    /** The field whose name matches the query parameter name, ignoring case, '_' and '-' (organization_id ~ organizationID). */
    private static JsonNode field(ObjectNode body, String name) {
        String wanted = name.replaceAll("[_-]", "").toLowerCase();
        for (Iterator<String> it = body.fieldNames(); it.hasNext();) {
            String f = it.next();
            if (f.replaceAll("[_-]", "").toLowerCase().equals(wanted)) {
                return body.get(f);
            }
        }
        return null;
    }

    /** True when the expiration date is absent, null, unreadable or in the future. */
    private static boolean notExpired(ObjectNode body) {
        JsonNode date = field(body, "expirationDate");
        if (date == null || date.isNull()) {
            return true;
        }
        Instant when = null;
        if (date.isNumber()) {
            // Jackson writes a Date as epoch millis, a ZonedDateTime as decimal epoch seconds.
            when = date.isIntegralNumber() && date.asLong() > 100_000_000_000L
                    ? Instant.ofEpochMilli(date.asLong()) : Instant.ofEpochSecond((long) date.asDouble());
        } else {
            String s = date.asText().replaceFirst("\\[.*]$", "").replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
            try {
                when = OffsetDateTime.parse(s).toInstant();
            } catch (DateTimeParseException e) {
                try {
                    when = LocalDateTime.parse(s).toInstant(ZoneOffset.UTC);
                } catch (DateTimeParseException e2) {
                    try {
                        when = LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant();
                    } catch (DateTimeParseException e3) {
                        return true;
                    }
                }
            }
        }
        return when.isAfter(Instant.now());
    }

    private static String text(JsonNode node) {
        return node == null || node.isNull() || node.isContainerNode() ? null : node.asText();
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
