// Stand-in for the shop's store server: HTTPS product search (multipart form) and product images, for tests.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StoreServer {
    private static final Set<String> NUMBERS = Set.of("fldMande", "fldTedadKarton", "fldPorForoosh");

    private final int port;
    private final String apiKey;
    private final String[] keys;
    private final List<String[]> products = new ArrayList<>();

    private StoreServer(int port, String apiKey) throws IOException {
        this.port = port;
        this.apiKey = apiKey;
        List<String> lines = new String(resource("store/products.tsv"), StandardCharsets.UTF_8).lines().toList();
        keys = lines.get(0).split("\t", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.isBlank()) products.add(line.split("\t", -1));
        }
    }

    /** Starts an HTTPS server on 127.0.0.1:port (localhost), key store from System property "store.keystore" (PKCS12, password "changeit"). */
    public static StoreServer start(int port, String apiKey) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(System.getProperty("store.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StoreServer store = new StoreServer(port, apiKey);
        https.createContext("/api/Store/search", store::search);
        https.createContext("/images/", store::image);
        https.start();
        return store;
    }

    private void search(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!apiKey.equals(ex.getRequestHeaders().getFirst("apiKey"))) {
            send(ex, 401, "text/plain; charset=utf-8", "Unauthorized: wrong apiKey");
            return;
        }
        Map<String, String> form = parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        String value = form.getOrDefault("value", "").trim();
        String subGroup = form.getOrDefault("SubGroupId", "").trim();
        int pageId = number(form.get("pageId"), 1);
        int size = number(form.get("sizeOfPage"), 30);
        List<String[]> found = new ArrayList<>();
        for (String[] p : products) {
            if ("true".equals(form.get("haveDiscount")) && number(field(p, "fldFeeBadAzTakhfif"), 0) <= 0) continue;
            if ("true".equals(form.get("inStock")) && number(field(p, "fldMande"), 0) <= 0) continue;
            if (!value.isEmpty() && !field(p, "fldN_Kala").contains(value) && !field(p, "fldC_Kala").equals(value)) continue;
            if (!subGroup.isEmpty() && !field(p, "fldC_S_GroohKala").equals(subGroup)) continue;
            found.add(p);
        }
        StringBuilder json = new StringBuilder("[");
        int from = Math.max(0, pageId - 1) * Math.max(0, size);
        for (int i = from; i < Math.min(found.size(), from + Math.max(0, size)); i++) {
            if (json.length() > 1) json.append(',');
            json.append('{');
            for (int k = 0; k < keys.length; k++) {
                String v = field(found.get(i), keys[k]);
                if ("fldLink".equals(keys[k])) v = links(v);
                json.append(k > 0 ? "," : "").append(quote(keys[k])).append(':');
                json.append(NUMBERS.contains(keys[k]) ? (v.isEmpty() ? "0" : v) : quote(v));
            }
            json.append('}');
        }
        send(ex, 200, "application/json; charset=utf-8", json.append(']').toString());
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        byte[] png = resourceOrNull("store/images/" + name);
        if (png == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png);
        }
    }

    private String field(String[] product, String key) {
        for (int k = 0; k < keys.length; k++) {
            if (keys[k].equals(key)) return k < product.length ? product[k] : "";
        }
        return "";
    }

    private String links(String names) {
        if (names.isEmpty()) return "";
        List<String> urls = new ArrayList<>();
        for (String n : names.split(",")) urls.add("https://localhost:" + port + "/images/" + n.trim());
        return String.join(",", urls);
    }

    /** Parses a multipart/form-data body into field name -> text value. */
    private static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> form = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return form;
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        return form;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static byte[] resource(String name) throws IOException {
        byte[] data = resourceOrNull(name);
        if (data == null) throw new IOException("missing class-path resource " + name);
        return data;
    }

    private static byte[] resourceOrNull(String name) throws IOException {
        try (InputStream in = StoreServer.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
