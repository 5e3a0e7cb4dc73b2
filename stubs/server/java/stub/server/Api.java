package stub.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The one handler of both servers (HTTPS :443 and HTTP :80): a table from path to endpoint
 * function. All host names reach the same table; the paths of the hosts do not overlap
 * (portal.example serves /api/znwg/..., ops.example /api/operation/..., /api/industy/...,
 * /api/device/..., qr.example /manage/..., open.ys7.com /api/lapp/...).
 * <ul>
 *   <li>{@code GET /pic/<name>} on any host: a stored picture.</li>
 *   <li>A path in the table: its endpoint. An endpoint registered with {@link #session} first checks
 *       the Token header against the tokens that login issued and answers HTTP 403 for any other
 *       token (the app's BaseObserver then sends the user back to login).</li>
 *   <li>Anything else: HTTP 404.</li>
 * </ul>
 * Adding an endpoint is one line in a domain's {@code register(Api)}:
 * {@code api.session("property/publicDetail", this::publicDetail);}
 */
public final class Api implements HttpHandler {

    /** The base path of portal.example's API (BasePresenter's base URL https://portal.example/api/znwg/). */
    public static final String PORTAL = "/api/znwg/";

    /** An endpoint: reads the request, returns a JsonElement (HTTP 200) or a {@link Reply}. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final boolean needsSession;
        final Endpoint endpoint;

        Route(boolean needsSession, Endpoint endpoint) {
            this.needsSession = needsSession;
            this.endpoint = endpoint;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;

    public Api(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /**
     * An endpoint anyone may call (no session): {@code path} relative to portal's API
     * ("main/login") or absolute for another host ("/manage/codeValid").
     */
    public void open(String path, Endpoint endpoint) {
        routes.put(full(path), new Route(false, endpoint));
    }

    /** An endpoint that needs a valid Token (HTTP 403 otherwise); path as in {@link #open}. */
    public void session(String path, Endpoint endpoint) {
        routes.put(full(path), new Route(true, endpoint));
    }

    private static String full(String path) {
        return path.startsWith("/") ? path : PORTAL + path;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (store) {
                reply = dispatch(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.http(500, Reply.SERVER_ERROR, "服务器出现异常: " + e);
        }
        StubServer.log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                + ex.getRequestURI() + " -> " + reply.status);
        send(ex, reply);
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/pic/")) {
            Store.Picture p = store.picture(path.substring("/pic/".length()));
            if (p == null) return Reply.http(404, Reply.NOT_FOUND, "无此图片");
            return new Reply(200, p.contentType, p.bytes);
        }
        Route route = routes.get(path);
        if (route == null) return Reply.http(404, Reply.NOT_FOUND, "无效的接口请求地址");
        Req req = new Req(ex, store);
        req.session = store.session(req.token);
        if (route.needsSession && req.session == null) {
            return Reply.http(403, Reply.TOKEN_INVALID, "Token失效,请重新登录");
        }
        Object out = route.endpoint.handle(req);
        if (out instanceof Reply) return (Reply) out;
        return new Reply(200, "application/json;charset=UTF-8",
                Store.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        // The app's OkHttp client keeps a cache: no reply may be served from it after a write.
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }
}
