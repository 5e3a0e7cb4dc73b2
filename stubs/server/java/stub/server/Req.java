package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as an endpoint sees it: the values from the URL query, the url-encoded form body and
 * the text parts of a multipart body, all in {@link #params} (a key may come more than once:
 * publishDynamic sends two "communityId" parts); the multipart file parts, already stored as
 * pictures, by part name in {@link #files}; the session of the Token header when it names one.
 */
public final class Req {

    public final String method;
    /** The path without the query, e.g. /api/znwg/main/login. */
    public final String path;
    /** The host name the client dialled (Host header, without the port). */
    public final String host;
    public final String token;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** Part name → names of the pictures stored from it (served as /pic/<name>). */
    public final Map<String, List<String>> files = new LinkedHashMap<>();
    /** The session of {@link #token}; never null in an endpoint that needs a session. */
    public Store.Session session;

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    Req(HttpExchange ex, Store store) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) h = "";
        int colon = h.lastIndexOf(':');
        host = colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h;
        token = ex.getRequestHeaders().getFirst("Token");

        addUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            addUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            Matcher m = BOUNDARY.matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), store);
        }
    }

    /** The first value of a parameter, or null when the request has none. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a parameter, or {@code fallback} when missing or empty. */
    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** Every value of a parameter (empty list when none). */
    public List<String> params(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : v;
    }

    /** A number parameter, or {@code fallback} when missing or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page (form page from 1, size) of the rows. */
    public <T> List<T> page(List<T> rows) {
        int size = Math.max(1, intParam("size", 10));
        int from = (Math.max(1, intParam("page", 1)) - 1) * size;
        return from >= rows.size() ? Collections.<T>emptyList() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The row when it belongs to the session's community, else null. */
    public JsonObject inCommunity(JsonObject row) {
        return row != null && session.communityId.equals(Store.str(row, "communityId")) ? row : null;
    }

    /** Names of all pictures uploaded with this request, in order. */
    public List<String> allFiles() {
        List<String> out = new ArrayList<>();
        for (List<String> v : files.values()) out.addAll(v);
        return out;
    }

    private void addUrlEncoded(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(params, k, v);
        }
    }

    private void parseMultipart(byte[] body, String boundary, Store store) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            part(body, start, end, store);
            pos = next;
        }
    }

    private void part(byte[] body, int start, int end, Store store) {
        int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headerEnd < 0 || headerEnd > end) return;
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        int dataStart = headerEnd + 4;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);

        String name = null;
        String fileName = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                Matcher n = NAME.matcher(value);
                if (n.find()) name = n.group(1);
                Matcher f = FILENAME.matcher(value);
                if (f.find()) fileName = f.group(1);
            } else if (key.equals("content-type")) {
                contentType = value;
            }
        }
        if (name == null) return;
        boolean isFile = fileName != null
                || (contentType != null && !contentType.toLowerCase(Locale.ROOT).startsWith("text/"));
        if (isFile) {
            add(files, name, store.savePicture(data, fileName, contentType));
        } else {
            add(params, name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static void add(Map<String, List<String>> map, String k, String v) {
        List<String> list = map.get(k);
        if (list == null) {
            list = new ArrayList<>();
            map.put(k, list);
        }
        list.add(v);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
