package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's in-memory data, seeded from {@code stubs/server/seed.json}.
 * <ul>
 *   <li>Every top-level array of the seed is a table of JSON rows ({@link #table}); endpoints read
 *       and change the rows in place, so a read sees what the writes before it changed.</li>
 *   <li>{@code accounts[].password} is plain text in the seed and is kept as its MD5 in lower-case hex
 *       ({@code passwordMd5}), which is what the client sends (it hashes the typed password);
 *       compared ignoring case.</li>
 *   <li>Sessions: the tokens that login issued, each bound to a user and the current community.</li>
 *   <li>Pictures: seeded ones (base64 in {@code pictures}) and the ones requests upload, served as
 *       {@code /pic/<name>}.</li>
 *   <li>Verification codes issued by main/getVerifyCode.</li>
 * </ul>
 * Access is serialised by the dispatcher ({@link Api}), which holds the store's lock while an
 * endpoint runs.
 */
public final class Store {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A logged-in session: the token login issued, whose user, which community it works in. */
    public static final class Session {
        public final String token;
        public final String uid;
        public String communityId;

        Session(String token, String uid, String communityId) {
            this.token = token;
            this.uid = uid;
            this.communityId = communityId;
        }
    }

    /** A code that main/getVerifyCode issued. */
    public static final class VerifyCode {
        public final String verityId;
        public final String verityCode;
        public final String phone;
        public final String type;
        public boolean used;

        VerifyCode(String verityId, String verityCode, String phone, String type) {
            this.verityId = verityId;
            this.verityCode = verityCode;
            this.phone = phone;
            this.type = type;
        }
    }

    /** A stored picture. */
    public static final class Picture {
        public final String contentType;
        public final byte[] bytes;

        Picture(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern RELATIVE_MONTH = Pattern.compile("^\\{m(\\d+)\\}");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Picture> pictures = new LinkedHashMap<>();
    private final Map<String, VerifyCode> verifyCodes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long idSeq = 1000;

    public Store(Path seedFile) throws IOException {
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            }
        }
        for (JsonObject account : table("accounts")) {
            if (account.has("password")) {
                account.addProperty("passwordMd5", md5(account.get("password").getAsString()));
                account.remove("password");
            }
        }
        if (seed.has("pictures")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) {
                pictures.put(e.getKey(), new Picture(contentTypeOf(e.getKey()),
                        Base64.getDecoder().decode(e.getValue().getAsString())));
            }
        }
    }

    // ---------------------------------------------------------------- tables

    /** The rows of a table (an empty, new table if the seed has none of that name). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row of {@code table} whose {@code key} is {@code value}, or null. */
    public JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, key))) return row;
        }
        return null;
    }

    /** The rows of {@code table} whose {@code key} is {@code value}, in table order. */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, key))) out.add(row);
        }
        return out;
    }

    /** A new id, unique in this store: prefix + a number. */
    public String newId(String prefix) {
        return prefix + (++idSeq);
    }

    /** A new id (prefix + a number) that no row of {@code table} has as {@code key}. */
    public String newId(String prefix, String table, String key) {
        String id;
        do {
            id = newId(prefix);
        } while (find(table, key, id) != null);
        return id;
    }

    /** A field of a row as text ("" when missing or null). */
    public static String str(JsonObject row, String key) {
        if (row == null) return "";
        JsonElement e = row.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A nested array of a row (created empty when missing). */
    public static JsonArray array(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            row.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    // ---------------------------------------------------------------- accounts and sessions

    public JsonObject accountByUid(String uid) {
        return find("accounts", "uid", uid);
    }

    public JsonObject accountByPhone(String phone) {
        return find("accounts", "account", phone);
    }

    /** The account's membership of a community (accountType ...), or null. */
    public JsonObject membership(JsonObject account, String communityId) {
        if (account == null || communityId == null) return null;
        for (JsonElement m : array(account, "members")) {
            if (communityId.equals(str(m.getAsJsonObject(), "communityId"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** The membership marked defaultCommunity "1", else the first one, else null. */
    public JsonObject defaultMembership(JsonObject account) {
        JsonArray members = array(account, "members");
        for (JsonElement m : members) {
            if ("1".equals(str(m.getAsJsonObject(), "defaultCommunity"))) return m.getAsJsonObject();
        }
        return members.size() > 0 ? members.get(0).getAsJsonObject() : null;
    }

    public JsonObject community(String communityId) {
        return find("communities", "communityId", communityId);
    }

    public JsonObject organizationOf(JsonObject community) {
        return find("organizations", "organizationId", str(community, "organizationId"));
    }

    /** True when {@code md5} (from the client) is the account's password. */
    public boolean passwordMatches(JsonObject account, String md5) {
        return md5 != null && !md5.isEmpty() && md5.equalsIgnoreCase(str(account, "passwordMd5"));
    }

    /** A new token for the user, working in the given community (may be ""). */
    public Session issueToken(String uid, String communityId) {
        String token = hex(16);
        Session s = new Session(token, uid, communityId);
        sessions.put(token, s);
        return s;
    }

    /** The session of a token that login issued and that is still valid, or null. */
    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Refuses the token from now on. */
    public void dropToken(String token) {
        sessions.remove(token);
    }

    /** Refuses every token of the user from now on. */
    public void dropTokensOf(String uid) {
        sessions.values().removeIf(s -> s.uid.equals(uid));
    }

    // ---------------------------------------------------------------- verification codes

    /** Issues a 6-digit code for the phone and the purpose (register / update / forget). */
    public VerifyCode issueVerifyCode(String phone, String type) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        VerifyCode v = new VerifyCode(newId("v"), code, phone, type);
        verifyCodes.put(v.verityId, v);
        return v;
    }

    /**
     * The unused code issued under {@code verityId} to {@code phone} for one of {@code types}, if
     * {@code code} is it; else null.
     */
    public VerifyCode checkVerifyCode(String verityId, String phone, String code, String... types) {
        VerifyCode v = verityId == null ? null : verifyCodes.get(verityId);
        if (v == null || v.used || !v.phone.equals(phone) || !v.verityCode.equals(code)) return null;
        for (String t : types) {
            if (t.equals(v.type)) return v;
        }
        return null;
    }

    /** The last code issued to the phone (for tests), or null. */
    public String lastVerifyCode(String phone) {
        String last = null;
        for (VerifyCode v : verifyCodes.values()) {
            if (v.phone.equals(phone)) last = v.verityCode;
        }
        return last;
    }

    // ---------------------------------------------------------------- pictures

    /** Stores an uploaded picture under a new name (keeping the extension) and returns the name. */
    public String savePicture(byte[] bytes, String fileName, String contentType) {
        String ext = "";
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) ext = fileName.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
        }
        if (ext.isEmpty()) ext = contentType != null && contentType.contains("png") ? ".png" : ".jpg";
        String name = "up" + System.currentTimeMillis() + "-" + (++idSeq) + ext;
        pictures.put(name, new Picture(contentTypeOf(name), bytes));
        return name;
    }

    public Picture picture(String name) {
        return pictures.get(name);
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    // ---------------------------------------------------------------- helpers

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Now as "yyyy-MM-dd HH:mm". */
    public static String nowMinutes() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /**
     * A seed date written relative to today ("{m0}-05": the 5th of this month, "{m1}-05": of last
     * month) made a real one; other values are left as they are.
     */
    public static void resolveRelativeMonth(JsonObject row, String key) {
        Matcher m = RELATIVE_MONTH.matcher(str(row, key));
        if (!m.find()) return;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -Integer.parseInt(m.group(1)));
        row.addProperty(key, new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime())
                + str(row, key).substring(m.end()));
    }

    /** MD5 of the text (UTF-8) in lower-case hex. */
    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        return sb.toString();
    }
}
