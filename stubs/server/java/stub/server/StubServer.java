package stub.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in for the app's backend: HTTPS on 127.0.0.1:443 and HTTP on 127.0.0.1:80 (binding them
 * needs root), one table-driven handler ({@link Api}) over an in-memory {@link Store} seeded from
 * {@code stubs/server/seed.json}. The host names the app calls reach it through
 * {@code -Djdk.net.hosts.file=stubs/hosts} in the client's JVM.
 * <p>
 * TLS: {@code stubs/server/portal.p12} (PKCS12, alias "portal", password {@link #KEYSTORE_PASSWORD}),
 * a self-signed certificate for portal.example whose SAN lists every host name of stubs/hosts; its
 * public half is the app's asset {@code portal.cer}, which utils.SslContextFactory trusts.
 * <p>
 * Alone: {@code java -cp target/test-classes:<gson jar> stub.server.StubServer}. From tests:
 * {@link #start()} / {@link #stop()}. The ports are fixed, so one server runs per JVM: a second
 * start (also from another class loader, e.g. a second Robolectric sandbox) reuses the running one.
 * Files are looked up in the folder named by {@code -Dstub.server.dir}, else {@code stubs/server}
 * under the working directory, else next to the compiled classes ({@code target/test-classes/../..}).
 */
public final class StubServer {

    public static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    public static final int HTTPS_PORT = 443;
    public static final int HTTP_PORT = 80;
    /** Password of stubs/server/portal.p12 (store and key). */
    public static final String KEYSTORE_PASSWORD = "portalstub";

    /**
     * Key of the running server in the JVM-wide system properties. Its value holds only JDK types
     * (servers, a Runnable to stop, a Function for codes), so that class loaders other than the one
     * that started it can use it too.
     */
    private static final String RUNNING = "stub.server.running";

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        Store store = store();
        log("HTTPS on " + HOST + ":" + HTTPS_PORT + ", HTTP on " + HOST + ":" + HTTP_PORT + ", seed " + baseDir().resolve("seed.json"));
        if (store != null) {
            for (com.google.gson.JsonObject a : store.table("accounts")) {
                log("account " + Store.str(a, "account") + " (" + Store.str(a, "name") + ")");
            }
        }
        log("running; stop with Ctrl-C");
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        new java.util.concurrent.CountDownLatch(1).await();
    }

    /** Starts both servers, or does nothing when they already run in this JVM. */
    public static void start() throws Exception {
        synchronized (System.getProperties()) {
            if (running() != null) return;
            Path dir = baseDir();
            final Store store = new Store(dir.resolve("seed.json"));
            final Api api = new Api(store);
            AccountEndpoints.register(api);
            AttendanceEndpoints.register(api);
            ApprovalEndpoints.register(api);
            FinanceEndpoints.register(api);
            RepairEndpoints.register(api);
            CommunityEndpoints.register(api);
            NeighbourEndpoints.register(api);
            ProfileEndpoints.register(api);
            HomeEndpoints.register(api);
            PatrolEndpoints.register(api);

            final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            final HttpsServer https;
            final HttpServer http;
            try {
                https = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 0);
                http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
            } catch (BindException e) {
                pool.shutdownNow();
                throw new IllegalStateException("ports " + HTTPS_PORT + "/" + HTTP_PORT
                        + " of " + HOST + " are taken (another stand-in running? not root?)", e);
            }
            SSLContext tls = sslContext(dir.resolve("portal.p12"));
            initJdkTls(tls);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", api);
            http.createContext("/", api);
            https.setExecutor(pool);
            http.setExecutor(pool);
            https.start();
            http.start();

            Map<String, Object> handle = new HashMap<>();
            handle.put("store", store);
            handle.put("stop", (Runnable) () -> {
                https.stop(0);
                http.stop(0);
                pool.shutdownNow();
            });
            handle.put("verifyCode", (Function<String, String>) phone -> {
                synchronized (store) {
                    return store.lastVerifyCode(phone);
                }
            });
            System.getProperties().put(RUNNING, handle);
        }
    }

    /** Stops the servers started in this JVM (nothing when none runs). A later start reseeds. */
    public static void stop() {
        synchronized (System.getProperties()) {
            Map<?, ?> handle = running();
            if (handle == null) return;
            System.getProperties().remove(RUNNING);
            ((Runnable) handle.get("stop")).run();
        }
    }

    /** True when the servers run in this JVM. */
    public static boolean isRunning() {
        return running() != null;
    }

    /**
     * The last verification code that main/getVerifyCode issued to the phone, or null (no SMS here:
     * the code is also printed to stdout).
     */
    @SuppressWarnings("unchecked")
    public static String verifyCode(String phone) {
        Map<?, ?> handle = running();
        return handle == null ? null : ((Function<String, String>) handle.get("verifyCode")).apply(phone);
    }

    /**
     * The store of the running server, when it was started by this class loader (else null). Lock
     * it while touching it: the server's threads do.
     */
    public static Store store() {
        Map<?, ?> handle = running();
        Object s = handle == null ? null : handle.get("store");
        return s instanceof Store ? (Store) s : null;
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static Map<?, ?> running() {
        Object o = System.getProperties().get(RUNNING);
        return o instanceof Map ? (Map<?, ?>) o : null;
    }

    /** The folder with seed.json and portal.p12. */
    static Path baseDir() {
        String prop = System.getProperty("stub.server.dir");
        if (prop != null) return Paths.get(prop);
        Path cwd = Paths.get("stubs", "server");
        if (Files.isRegularFile(cwd.resolve("seed.json"))) return cwd;
        try {
            // target/test-classes -> project root
            Path classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path root = classes.getParent() == null ? null : classes.getParent().getParent();
            if (root != null && Files.isRegularFile(root.resolve("stubs/server/seed.json"))) {
                return root.resolve("stubs/server");
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through
        }
        return cwd;
    }

    /**
     * The JDK's TLS classes look up EC parameters from the first security provider when they are
     * first initialised; under Robolectric that is Conscrypt, which lacks binary-field curves, and
     * their initialisation fails. They are initialised here once, with Conscrypt set aside.
     */
    private static void initJdkTls(SSLContext tls) {
        java.security.Provider[] all = java.security.Security.getProviders();
        Map<Integer, java.security.Provider> aside = new HashMap<>();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().startsWith("Conscrypt")) {
                aside.put(i + 1, all[i]);
                java.security.Security.removeProvider(all[i].getName());
            }
        }
        try {
            tls.createSSLEngine().getSupportedCipherSuites();
        } finally {
            for (Map.Entry<Integer, java.security.Provider> e : new java.util.TreeMap<>(aside).entrySet()) {
                java.security.Security.insertProviderAt(e.getValue(), e.getKey());
            }
        }
    }

    /**
     * The server's TLS context from the keystore. The JDK's own providers are asked for by name:
     * under Robolectric the first provider of the JVM is Conscrypt, which the server need not use.
     */
    private static SSLContext sslContext(Path keystore) throws Exception {
        char[] pass = KEYSTORE_PASSWORD.toCharArray();
        KeyStore ks;
        try {
            ks = KeyStore.getInstance("PKCS12", "SUN");
        } catch (Exception e) {
            ks = KeyStore.getInstance("PKCS12");
        }
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf;
        SSLContext ctx;
        try {
            kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            ctx = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            ctx = SSLContext.getInstance("TLS");
        }
        kmf.init(ks, pass);
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
