// Stand-in for the PingOne Directory SCIM 1.1 API (a cloud server that can't be had here):
// the user endpoints the connector calls, kept in memory.
package com.teltatec.stubs.directory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An in-memory SCIM 1.1 user store on loopback, guarded by HTTP Basic auth:
 * {@code POST /user}, {@code GET /user/{id}}, {@code GET /user?filter=userName eq "x"},
 * {@code GET /user?startIndex=S&count=C}, {@code PUT /user/{id}} and {@code DELETE /user/{id}}
 * under a base path.
 */
public class DirectoryServer {

    private static final String SCHEMA = "urn:scim:schemas:core:1.0";
    /**
     * Only a single userName eq clause with a double-quoted value is accepted, and any other
     * filter is answered with 400. The SCIM 1.1 filter syntax also defines operators such as co,
     * sw, pr, gt and lt, and joins clauses with and and or.
     */
    private static final Pattern USERNAME_FILTER = Pattern.compile("userName eq \"([^\"]*)\"");
    private static final DateTimeFormatter TIMESTAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final ObjectMapper mapper = new ObjectMapper();
    // users by id, in creation order
    private final Map<String, ObjectNode> users = new LinkedHashMap<String, ObjectNode>();
    private final int port;
    private final String basePath;
    private final String credentials;
    private HttpServer server;

    public DirectoryServer(int port, String basePath, String username, String password) {
        this.port = port;
        this.basePath = basePath;
        this.credentials = username + ":" + password;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 4) {
            System.err.println("usage: DirectoryServer <port> <basePath> <username> <password>");
            System.exit(1);
        }
        DirectoryServer directory = new DirectoryServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        directory.start();
        System.out.println("PingOne Directory stand-in listening on " + directory.getBaseUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(basePath, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                DirectoryServer.this.handle(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + basePath;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authorized(exchange)) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"directory\"");
                sendError(exchange, 401, "Authentication required.");
                return;
            }
            String rest = exchange.getRequestURI().getPath().substring(basePath.length());
            String method = exchange.getRequestMethod();
            synchronized (users) {
                if (rest.equals("/user")) {
                    if (method.equals("POST")) {
                        createUser(exchange);
                    } else if (method.equals("GET")) {
                        listUsers(exchange);
                    } else {
                        sendError(exchange, 405, "Method not allowed.");
                    }
                } else if (rest.startsWith("/user/")) {
                    String id = rest.substring("/user/".length());
                    if (!users.containsKey(id)) {
                        sendError(exchange, 404, "User '" + id + "' not found.");
                    } else if (method.equals("GET")) {
                        send(exchange, 200, users.get(id));
                    } else if (method.equals("PUT")) {
                        replaceUser(exchange, id);
                    } else if (method.equals("DELETE")) {
                        users.remove(id);
                        exchange.sendResponseHeaders(204, -1);
                        exchange.close();
                    } else {
                        sendError(exchange, 405, "Method not allowed.");
                    }
                } else {
                    sendError(exchange, 404, "No such endpoint: " + exchange.getRequestURI().getPath());
                }
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, e.toString());
        }
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        try {
            byte[] decoded = Base64.getDecoder().decode(header.substring("Basic ".length()).trim());
            return credentials.equals(new String(decoded, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void createUser(HttpExchange exchange) throws IOException {
        ObjectNode body = readUser(exchange);
        if (body == null) {
            return;
        }
        String userName = body.get("userName").asText();
        if (findByUserName(userName, null) != null) {
            sendError(exchange, 409, "userName " + userName + " is already taken.");
            return;
        }
        String id = UUID.randomUUID().toString();
        String now = TIMESTAMP.format(Instant.now());
        ObjectNode user = store(id, body, now, now);
        send(exchange, 201, user);
    }

    private void replaceUser(HttpExchange exchange, String id) throws IOException {
        ObjectNode body = readUser(exchange);
        if (body == null) {
            return;
        }
        String userName = body.get("userName").asText();
        if (findByUserName(userName, id) != null) {
            sendError(exchange, 409, "userName " + userName + " belongs to another user.");
            return;
        }
        String created = users.get(id).path("meta").path("created").asText();
        ObjectNode user = store(id, body, created, TIMESTAMP.format(Instant.now()));
        send(exchange, 200, user);
    }

    private ObjectNode store(String id, ObjectNode body, String created, String lastModified) {
        body.remove("id");
        body.remove("meta");
        ObjectNode user = mapper.createObjectNode();
        user.put("id", id);
        user.setAll(body);
        ObjectNode meta = user.putObject("meta");
        meta.put("created", created);
        meta.put("lastModified", lastModified);
        meta.put("location", getBaseUrl() + "/user/" + id);
        users.put(id, user);
        return user;
    }

    /**
     * Reads the body as a JSON object with a userName, or answers 400 and returns null.
     */
    private ObjectNode readUser(HttpExchange exchange) throws IOException {
        JsonNode body;
        try {
            body = mapper.readTree(exchange.getRequestBody());
        } catch (JsonProcessingException e) {
            sendError(exchange, 400, "Malformed JSON: " + e.getOriginalMessage());
            return null;
        }
        if (!(body instanceof ObjectNode)) {
            sendError(exchange, 400, "The body must be a JSON object.");
            return null;
        }
        JsonNode userName = body.get("userName");
        if (userName == null || !userName.isTextual() || userName.asText().isEmpty()) {
            sendError(exchange, 400, "Attribute userName is required.");
            return null;
        }
        return (ObjectNode) body;
    }

    /**
     * The user with the userName (ignoring case) other than the excluded id, or null.
     */
    private ObjectNode findByUserName(String userName, String excludedId) {
        for (Map.Entry<String, ObjectNode> entry : users.entrySet()) {
            if (!entry.getKey().equals(excludedId)
                    && userName.equalsIgnoreCase(entry.getValue().path("userName").asText())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void listUsers(HttpExchange exchange) throws IOException {
        // Query parameters other than filter, startIndex and count are ignored here, including the
        // SCIM 1.1 sortBy, sortOrder and attributes parameters. Results therefore always come back
        // in creation order with every stored attribute.
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        List<ObjectNode> matching = new ArrayList<ObjectNode>();
        String filter = query.get("filter");
        if (filter != null) {
            Matcher matcher = USERNAME_FILTER.matcher(filter);
            if (!matcher.matches()) {
                sendError(exchange, 400, "Unsupported filter: " + filter);
                return;
            }
            ObjectNode user = findByUserName(matcher.group(1), null);
            if (user != null) {
                matching.add(user);
            }
        } else {
            matching.addAll(users.values());
        }

        int startIndex;
        int count;
        try {
            startIndex = Math.max(1, parseInt(query.get("startIndex"), 1));
            count = Math.max(0, parseInt(query.get("count"), matching.size()));
        } catch (NumberFormatException e) {
            sendError(exchange, 400, "startIndex and count must be integers.");
            return;
        }
        int from = Math.min(startIndex - 1, matching.size());
        int to = from + Math.min(count, matching.size() - from);

        ObjectNode list = mapper.createObjectNode();
        list.putArray("schemas").add(SCHEMA);
        list.put("totalResults", matching.size());
        list.put("itemsPerPage", to - from);
        list.put("startIndex", startIndex);
        ArrayNode resources = list.putArray("Resources");
        for (ObjectNode user : matching.subList(from, to)) {
            resources.add(user);
        }
        send(exchange, 200, list);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static int parseInt(String value, int missing) {
        if (value == null || value.isEmpty()) {
            return missing;
        }
        return Integer.parseInt(value);
    }

    private void sendError(HttpExchange exchange, int status, String description) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.putArray("schemas").add(SCHEMA);
        ObjectNode error = body.putArray("Errors").addObject();
        error.put("description", description);
        error.put("code", String.valueOf(status));
        send(exchange, status, body);
    }

    private void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
