package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * What an endpoint answers. The app reads one envelope everywhere (presenters test
 * {@code 100 == data.getCode()}, show {@code msg} on failure, and read {@code data} for one object or
 * {@code datas} for a list):
 * <pre>
 *   {"code":100,"msg":"成功","data":{...}}
 *   {"code":100,"msg":"成功","datas":[...]}
 *   {"code":100,"msg":"成功"}
 *   {"code":106,"msg":"..."}            (a refused request, still HTTP 200)
 * </pre>
 * An endpoint returns a {@link JsonElement} (sent as JSON with HTTP 200) or a {@link Reply} for
 * anything else (another HTTP status, raw bytes).
 */
public final class Reply {

    /** The only code the app counts as success. */
    public static final int OK = 100;
    // The app's own table of failure codes (utils/ErrorInfo).
    public static final int NO_PERMISSION = 101;
    public static final int TOKEN_INVALID = 102;
    public static final int SERVER_ERROR = 103;
    public static final int LOAD_FAILED = 104;
    public static final int BAD_PARAMS = 106;
    public static final int NOT_FOUND = 108;

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** An HTTP status other than 200 with a JSON envelope as body (403 for a refused token, 404 ...). */
    public static Reply http(int status, int code, String msg) {
        return new Reply(status, "application/json;charset=UTF-8",
                Store.GSON.toJson(fail(code, msg)).getBytes(StandardCharsets.UTF_8));
    }

    /** {@code {"code":100,"msg":"成功"}} */
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "成功");
        return o;
    }

    /** One object under {@code data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A list under {@code datas}. */
    public static JsonObject okList(Collection<? extends JsonElement> datas) {
        JsonArray a = new JsonArray();
        for (JsonElement e : datas) a.add(e);
        JsonObject o = ok();
        o.add("datas", a);
        return o;
    }

    /** A refusal: HTTP 200 with a code other than 100 and a text the app may show. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * A JSON object from key/value pairs: {@code obj("uid", uid, "count", 3)}. Values may be String,
     * Number, Boolean, JsonElement or null (left out). The app's models mostly hold Strings, so pass
     * ids and counts as Strings unless the model says otherwise.
     */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
