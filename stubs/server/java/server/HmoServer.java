/*
 * Stand-in for the HMO back end that the Coordinator app calls through AppInterface, for running
 * and testing the app on this machine. It listens on 127.0.0.1 only, reads its seed data from the
 * directory named by the system property dalveza.server.data (default stubs/server/data) and
 * computes every answer from the request and from what earlier requests stored in memory. Answers
 * and requests go through the app's own model classes (com.dalveza.coordinator.model), so the
 * JSON names are the ones the app reads and writes.
 *
 * Start: HmoServer.start(port) from code (once per JVM; a second call returns the running port).
 * The app finds it through the system property
 * dalveza.endpoint (AppInterface.ENDPOINT), e.g. http://127.0.0.1:8085/. reset() reloads the seed
 * data; a system property dalveza.server.<name> overrides the setting <name> of settings.json.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class HmoServer {
    static final String PORT_KEY = "dalveza.server.port";
    static final String RESET_KEY = "dalveza.server.reset";
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping().create();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private HmoServer() {
    }

    /** Starts the server once per JVM (class loaders share the record in the system properties). */
    public static synchronized int start(int port) throws IOException {
        Object running = System.getProperties().get(PORT_KEY);
        if (running != null) {
            return Integer.parseInt(running.toString());
        }
        AtomicReference<Desk> desk = new AtomicReference<>(new Desk(dataDir()));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> handle(desk.get(), exchange));
        http.start();
        int actual = http.getAddress().getPort();
        System.getProperties().put(RESET_KEY, (Runnable) () -> desk.set(new Desk(dataDir())));
        System.getProperties().put(PORT_KEY, String.valueOf(actual));
        return actual;
    }

    /** Drops everything the requests stored and reloads the seed data of the running server. */
    public static void reset() {
        Object reset = System.getProperties().get(RESET_KEY);
        if (reset instanceof Runnable) {
            ((Runnable) reset).run();
        }
    }

    static String dataDir() {
        return System.getProperty("dalveza.server.data", "stubs/server/data");
    }

    private static void handle(Desk desk, HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = desk.answer(new Call(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.status(500, e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.bytes);
        }
    }

    /** One HTTP request: method, path without the leading slash, query, body and multipart parts. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final String base;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.merge(key, value, (a, b) -> a + "," + b);
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String host = exchange.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        }

        String q(String name) {
            return query.getOrDefault(name, "");
        }

        int qInt(String name, int otherwise) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        <T> T body(Class<T> type) {
            T parsed = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (parsed == null) {
                throw new IllegalArgumentException("empty request body");
            }
            return parsed;
        }

        /** Parts of a multipart/form-data body by name: "filename" (may be null) and "bytes". */
        Map<String, Map<String, Object>> parts() {
            Map<String, Map<String, Object>> parts = new HashMap<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, boundary, 0);
            while (at >= 0) {
                int start = at + boundary.length + 2;
                int next = indexOf(body, boundary, start);
                if (next < 0 || start >= body.length) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = header(headers, "name");
                if (name != null) {
                    Map<String, Object> part = new HashMap<>();
                    part.put("filename", header(headers, "filename"));
                    part.put("bytes", data);
                    parts.put(name, part);
                }
                at = next;
            }
            return parts;
        }

        String text(Map<String, Map<String, Object>> parts, String name) {
            Map<String, Object> part = parts.get(name);
            return part == null ? "" : new String((byte[]) part.get("bytes"), StandardCharsets.UTF_8).trim();
        }

        private static String header(String headers, String attribute) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** The reply: HTTP status, content type and bytes. */
    static final class Answer {
        final int status;
        final String type;
        final byte[] bytes;

        Answer(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        /** The value (a map with the model's property names, or a model) written as the model class. */
        static Answer json(Class<?> model, Object value) {
            Object body = model == null ? value : as(model, value);
            return new Answer(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Answer status(int status, String message) {
            return new Answer(status, "application/json; charset=utf-8",
                    GSON.toJson(map("responseCode", String.valueOf(status), "responseDesc", message)).getBytes(StandardCharsets.UTF_8));
        }

        static Answer file(String type, byte[] bytes) {
            return new Answer(200, type, bytes);
        }
    }

    /*-------------------- values to and from the app's model classes --------------------*/

    @SuppressWarnings("unchecked")
    static <T> T as(Class<T> model, Object value) {
        return (T) convert(value, model);
    }

    /**
     * Turns maps keyed by property names (and lists of them) into the declared type, field by field.
     * Properties the model does not declare are left out, as the app would ignore them.
     */
    static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value instanceof Map && raw.getName().startsWith("com.dalveza.coordinator.")) {
            Object target = GSON.fromJson("{}", raw);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Field f = field(raw, String.valueOf(e.getKey()));
                if (f == null) {
                    continue;
                }
                try {
                    f.set(target, convert(e.getValue(), f.getGenericType()));
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            return target;
        }
        if (value instanceof Collection && raw != Object.class && raw.isAssignableFrom(ArrayList.class)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(convert(o, item));
            }
            return list;
        }
        if (value instanceof Collection && raw.isArray()) {
            Collection<?> c = (Collection<?>) value;
            Object array = java.lang.reflect.Array.newInstance(raw.getComponentType(), c.size());
            int i = 0;
            for (Object o : c) {
                java.lang.reflect.Array.set(array, i++, convert(o, raw.getComponentType()));
            }
            return array;
        }
        if (raw == Object.class || (raw.isInstance(value) && !(value instanceof Map))) {
            return value;
        }
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** A property of a map (by key) or of a model object (by field), names compared loosely. */
    static Object get(Object source, String property) {
        if (source == null) {
            return null;
        }
        if (source instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) source).entrySet()) {
                if (loose(String.valueOf(e.getKey())).equals(loose(property))) {
                    return e.getValue();
                }
            }
            return null;
        }
        Field f = field(source.getClass(), property);
        try {
            return f == null ? null : f.get(source);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(Object source, String property) {
        Object v = get(source, property);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            v = ((Double) v).longValue();
        }
        return v == null ? "" : String.valueOf(v).trim();
    }

    static List<?> list(Object source, String property) {
        Object v = get(source, property);
        return v instanceof Collection ? new ArrayList<>((Collection<?>) v) : new ArrayList<>();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Field field(Class<?> type, String property) {
        Map<String, Field> fields = FIELDS.computeIfAbsent(type, t -> {
            Map<String, Field> byName = new HashMap<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    SerializedName sn = f.getAnnotation(SerializedName.class);
                    byName.putIfAbsent(loose(f.getName()), f);
                    if (sn != null) {
                        byName.putIfAbsent(loose(sn.value()), f);
                    }
                }
            }
            return byName;
        });
        Field f = fields.get(loose(property));
        if (f == null) {
            String p = loose(property);
            f = p.startsWith("is") ? fields.get(p.substring(2)) : fields.get("is" + p);
        }
        return f;
    }

    private static String loose(String name) {
        return name.replace("_", "").toLowerCase(java.util.Locale.ROOT);
    }
}
