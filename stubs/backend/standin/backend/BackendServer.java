/*
 * Stand-in for the app's backend (REST gateway, SSE device sign-in, WebSocket account events,
 * update host), written for tests and the start command. One MockWebServer on localhost serves the
 * paths the app's Retrofit interfaces, WebSocketManager, the TV device sign-in and the external
 * updater call; accounts, tokens, reports and e-mails live in memory and tests read them back.
 */
package standin.backend;

import com.google.gson.*;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.*;
import okio.Buffer;

import java.io.*;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.*;
import java.util.zip.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer implements Closeable {
    public static final String SSE_PATH = "/v1/device/auth/events";
    public static final String WS_PATH = "/ws";
    public static final String VERSION_PATH = "/releases/android/version/version.json";
    public static final String APK_PATH = "/releases/android/latest/vendor.apk";

    /** An account; tests may change the public fields directly (the next request sees the change). */
    public static final class Account {
        public final String id, email;
        public volatile Instant subscribedUntil, trialUntil;
        public volatile boolean mfaEnabled, testUser, deletionRequested, recurring = true;
        public volatile int maxConnections = 5;
        public volatile String purchaseChannel = "web";
        final Set<String> devices = ConcurrentHashMap.newKeySet();
        final List<MonitoredEmail> monitored = new CopyOnWriteArrayList<>();
        final List<long[]> sessions = new CopyOnWriteArrayList<>(); // epochDay, seconds, up, down
        volatile City lastCity;

        Account(String id, String email, Instant until) { this.id = id; this.email = email; this.subscribedUntil = until; }
        public boolean isSubscribed(Instant now) { Instant until = subscribedUntil; return until != null && until.isAfter(now); }
    }

    public record City(String code, String city, String country, String countryCode, double lat, double lon, String serverDomain, boolean isPrivate) {}
    public record MonitoredEmail(int id, String email) {}
    public record IssueReport(String userId, String email, String country, String errorMessage, String internetProvider,
                              String message, String type, String logsFileName, byte[] logs) {}
    public record FeatureSuggestion(String userId, String email, String message) {}
    public record PushRegistration(String userId, String deviceId, String token, String deviceType, String pushType) {}
    public record DeleteRequest(String userId, String email, Instant at) {}
    public record Credentials(String userId, String device, String username, String password, String serverDomain, String cityCode) {}
    private record Grant(String userId, Instant expiresAt) {}
    private record Failure(int status, String code) {}
    private record DeviceCode(String userCode, String deviceId, Instant expiresAt, CountDownLatch approval, String[] approvedUserId) {}

    /** Ends request handling early with a JSON error reply {"code","message"}. */
    private static final class Reply extends RuntimeException {
        final int status; final String code;
        Reply(int status, String code, String message) { super(message, null, false, false); this.status = status; this.code = code; }
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneOffset.UTC);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern FORM_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern THREAD_PEER = Pattern.compile("MockWebServer /(\\S+):\\d+");
    private static final List<String> LINK_TYPES = List.of("two_factor_auth_setup", "pricing", "referral");
    private static final List<String> ISSUE_TYPES =
            List.of("cant_connect", "unstable_vpn", "slow_vpn", "no_internet", "streaming", "cant_login", "other_tech");

    private final MockWebServer server = new MockWebServer();
    private final Jwt jwt = new Jwt();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private volatile Clock clock = Clock.systemUTC();
    private volatile Duration accessTtl = Duration.ofMinutes(15), refreshTtl = Duration.ofDays(30);
    private volatile String signInRedirect = "dordarix-vpn://auth", autoApproveEmail, lastOriginalIp;

    private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>(), accountsById = new ConcurrentHashMap<>();
    private final Map<String, Grant> exchangeTokens = new ConcurrentHashMap<>();
    private final Map<String, String> sessionRefreshJti = new ConcurrentHashMap<>(); // session id -> current refresh jti
    private final Map<String, DeviceCode> deviceCodes = new ConcurrentHashMap<>();
    private final List<String> gateways = new CopyOnWriteArrayList<>();
    private final Map<String, City> cities = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> unavailableCities = ConcurrentHashMap.newKeySet();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final Map<String, Deque<Failure>> failures = new ConcurrentHashMap<>();
    private final List<String> requestLog = new CopyOnWriteArrayList<>(), socketMessages = new CopyOnWriteArrayList<>();
    private final List<IssueReport> issueReports = new CopyOnWriteArrayList<>();
    private final List<FeatureSuggestion> suggestions = new CopyOnWriteArrayList<>();
    private final List<PushRegistration> pushRegistrations = new CopyOnWriteArrayList<>();
    private final List<DeleteRequest> deleteRequests = new CopyOnWriteArrayList<>();
    private final List<Credentials> credentials = new CopyOnWriteArrayList<>();
    private final List<SocketSession> sockets = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile Object[] release; // versionCode, versionName, apk bytes

    public BackendServer() {
        addCity(new City("de-fra", "Frankfurt", "Germany", "DE", 50.11, 8.68, "de-fra.vpn.test", false));
        addCity(new City("nl-ams", "Amsterdam", "Netherlands", "NL", 52.37, 4.90, "nl-ams.vpn.test", false));
        addCity(new City("us-nyc", "New York", "United States", "US", 40.71, -74.01, "us-nyc.vpn.test", false));
        addCity(new City("jp-tyo", "Tokyo", "Japan", "JP", 35.68, 139.69, "jp-tyo.vpn.test", false));
        publishApk(1, "1.0.0", sampleApk());
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return "CONNECT".equals(request.getMethod()) ? peek() : handle(request);
            }
            // In routing mode each connection opens with the proxy's CONNECT, then turns to TLS.
            @Override public MockResponse peek() {
                return new MockResponse().setSocketPolicy(routing ? SocketPolicy.UPGRADE_TO_SSL_AT_END : SocketPolicy.KEEP_OPEN);
            }
        });
    }

    /** The host names the app's code names (placeholders); in routing mode they all reach this server. */
    public static final List<String> APP_HOSTS = List.of("api-gateway.example", "api-gateway.service.example",
            "api-gateway.vpn-vendor.example", "user-socket.example", "downloads.vpn-vendor.example", "downloads.vendor.example");
    private volatile boolean routing;
    private static okhttp3.tls.HeldCertificate root;

    /** One root for every server in this JVM: the TLS stack may keep the trust store it read first. */
    private static synchronized okhttp3.tls.HeldCertificate sharedRoot() {
        if (root == null) root = new okhttp3.tls.HeldCertificate.Builder().certificateAuthority(0).build();
        return root;
    }

    /**
     * Routing mode, for the hosts the app's code names: the server speaks TLS with a certificate for
     * APP_HOSTS, signed by a root that is written to trustStore, and answers the proxy's CONNECT. After
     * start(), the JVM's settings point the app at this machine: https.proxyHost/Port (OkHttp and
     * HttpsURLConnection take the JVM's proxy) and javax.net.ssl.trustStore. Call before start().
     */
    public void routeAppHostsHere(File trustStore) throws Exception {
        okhttp3.tls.HeldCertificate root = sharedRoot();
        okhttp3.tls.HeldCertificate.Builder leaf = new okhttp3.tls.HeldCertificate.Builder().signedBy(root);
        for (String host : APP_HOSTS) leaf.addSubjectAlternativeName(host);
        server.useHttps(new okhttp3.tls.HandshakeCertificates.Builder()
                .heldCertificate(leaf.build(), root.certificate()).build().sslSocketFactory(), true);
        java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend-stand-in", root.certificate());
        try (OutputStream out = new FileOutputStream(trustStore)) { store.store(out, "stand-in".toCharArray()); }
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        routing = true;
        gateways.add(APP_HOSTS.get(0));
    }

    /** Serves HTTPS through the given factory instead of plain HTTP (the app puts "https://" before gateways); call before start(). */
    public void useHttps(javax.net.ssl.SSLSocketFactory factory) { server.useHttps(factory, false); }

    public void start() throws IOException {
        server.start(InetAddress.getByName("localhost"), 0);
        baseUrl = server.url("/").toString();
        hostPort = server.getHostName() + ":" + server.getPort();
        if (routing) {
            System.setProperty("https.proxyHost", "localhost");
            System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        } else if (!gateways.contains(hostPort())) gateways.add(0, hostPort());
    }

    // Read once at start: MockWebServer's accessors wait for the lock that its shutdown() holds while it waits
    // for the requests in hand, so a request that read them then held the shutdown up until it gave up (5 s).
    private volatile String baseUrl, hostPort;

    public String baseUrl() { return baseUrl; }
    /** "host:port", the form /v1/api-gateways lists (the app puts "https://" in front). */
    public String hostPort() { return hostPort; }
    public String webSocketUrl() { return baseUrl().replaceFirst("^http", "ws") + WS_PATH.substring(1); }
    public String sseUrl() { return baseUrl() + SSE_PATH.substring(1); }

    @Override
    public void close() {
        for (DeviceCode d : deviceCodes.values()) d.approval().countDown();
        for (SocketSession s : sockets) s.ws.close(1001, "server shutting down");
        if (routing) { System.clearProperty("https.proxyHost"); System.clearProperty("https.proxyPort"); }
        try { server.shutdown(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public Account createAccount(String email, Instant subscribedUntil) {
        Account a = new Account(UUID.randomUUID().toString(), email, subscribedUntil);
        if (accountsByEmail.putIfAbsent(email.toLowerCase(), a) != null) throw new IllegalArgumentException("account exists: " + email);
        accountsById.put(a.id, a);
        return a;
    }

    public Account account(String email) {
        return Optional.ofNullable(accountsByEmail.get(email.toLowerCase())).orElseThrow(() -> new IllegalArgumentException("no account " + email));
    }

    /** A single-use code for POST /v1/token (what the sign-in page hands the app as exchange_token), valid 10 minutes. */
    public String issueExchangeToken(String email) {
        String code = randomToken(24);
        exchangeTokens.put(code, new Grant(account(email).id, now().plus(Duration.ofMinutes(10))));
        return code;
    }

    /** A new session's {access token, refresh token}, as POST /v1/token gives them. */
    public String[] issueTokens(String email) {
        Account a = account(email);
        Map<String, Object> pair = tokenPair(a, a.id + "/" + UUID.randomUUID());
        return new String[] {(String) pair.get("access_token"), (String) pair.get("refresh_token")};
    }

    /** Ends every session of the account: its access and refresh tokens answer 401 from now on. */
    public void revokeSessions(String email) { String id = account(email).id + "/"; sessionRefreshJti.keySet().removeIf(sid -> sid.startsWith(id)); }

    public void setAccessTokenTtl(Duration ttl) { accessTtl = ttl; }
    public void setRefreshTokenTtl(Duration ttl) { refreshTtl = ttl; }
    public void setClock(Clock c) { clock = c; }
    public void setSignInRedirect(String uri) { signInRedirect = uri; }

    /** Payment arrived: the subscription runs until `until`; the account's sockets hear subscription_payment. */
    public int renewSubscription(String email, Instant until) {
        Account a = account(email);
        a.subscribedUntil = until;
        return pushEvent(email, "subscription_payment", obj("max_connection", a.maxConnections, "end_date", DATE.format(until)));
    }

    public int expireSubscription(String email) {
        account(email).subscribedUntil = now().minusSeconds(1);
        return pushEvent(email, "subscription_expired", obj());
    }

    /** Two-factor sign-in switched on the web; the account's sockets hear change_account_settings. */
    public int setMfaEnabled(String email, boolean enabled) {
        account(email).mfaEnabled = enabled;
        return pushEvent(email, "change_account_settings", obj("two_factor", enabled));
    }

    /** Frees the account's connection slots (devices counted by /v1/connect). */
    public void releaseConnections(String email) { account(email).devices.clear(); }

    public void recordSession(String email, LocalDate day, long seconds, long uploadedBytes, long downloadedBytes) {
        account(email).sessions.add(new long[] {day.toEpochDay(), seconds, uploadedBytes, downloadedBytes});
    }

    public List<String> gateways() { return List.copyOf(gateways); }
    public void addGateway(String hostPort) { gateways.add(hostPort); }
    public void setGateways(List<String> hostPorts) { gateways.clear(); gateways.addAll(hostPorts); }
    /** The X-Original-IP header of the last /v1/api-gateways request. */
    public String lastOriginalIp() { return lastOriginalIp; }
    public void addCity(City city) { cities.put(city.code(), city); }
    /** An unavailable city makes /v1/connect answer 503 server_not_available. */
    public void setCityAvailable(String code, boolean available) { if (available) unavailableCities.remove(code); else unavailableCities.add(code); }

    /** The next `times` requests of `path` (exact path, no query) answer `status` with a JSON error body. */
    public void failNext(String path, int times, int status) { failNext(path, times, status, status == 502 ? "bad_gateway" : "forced_error"); }
    public void failNext(String path, int times, int status, String errorCode) {
        Deque<Failure> q = failures.computeIfAbsent(path, p -> new ArrayDeque<>());
        synchronized (q) { for (int i = 0; i < times; i++) q.add(new Failure(status, errorCode)); }
    }

    public int requestCount(String path) { AtomicInteger n = counts.get(path); return n == null ? 0 : n.get(); }
    public List<String> requestLog() { return List.copyOf(requestLog); }
    public List<IssueReport> issueReports() { return List.copyOf(issueReports); }
    public List<FeatureSuggestion> featureSuggestions() { return List.copyOf(suggestions); }
    public List<PushRegistration> pushRegistrations() { return List.copyOf(pushRegistrations); }
    public List<DeleteRequest> deleteRequests() { return List.copyOf(deleteRequests); }
    public List<Credentials> issuedCredentials() { return List.copyOf(credentials); }
    /** The address a city's VPN server gives the traffic of its clients (RFC 5737's documentation range). */
    public String exitAddress(String cityCode) { return "203.0.113." + (Math.floorMod(cityCode.toLowerCase(Locale.ROOT).hashCode(), 254) + 1); }
    public List<MonitoredEmail> monitoredEmails(String email) { return List.copyOf(account(email).monitored); }

    /** Sends {"type":type,"payload":payload} to the account's authenticated sockets; returns how many got it. */
    public int pushEvent(String email, String type, Map<String, Object> payload) {
        return send(account(email).id, gson.toJson(obj("type", type, "payload", payload)));
    }

    /** A data centre goes into maintenance: every authenticated socket hears maintenance_activated. */
    public int activateMaintenance(String domain) {
        return send(null, gson.toJson(obj("type", "maintenance_activated", "payload", obj("domain", domain))));
    }

    public int openSockets(String email) { String id = account(email).id; return (int) sockets.stream().filter(s -> id.equals(s.userId)).count(); }
    public List<String> socketMessages() { return List.copyOf(socketMessages); }
    /** When set, the SSE stream approves the device code for this account as soon as the TV connects. */
    public void autoApproveDevicesAs(String email) { autoApproveEmail = email; }

    public boolean approveDevice(String userCode, String email) {
        DeviceCode dc = deviceCodes.get(userCode.toUpperCase());
        if (dc == null || dc.expiresAt().isBefore(now())) return false;
        dc.approvedUserId()[0] = account(email).id;
        dc.approval().countDown();
        return true;
    }

    /** The APK the update host serves; version.json is computed from these bytes. */
    public void publishApk(int versionCode, String versionName, byte[] apk) { release = new Object[] {versionCode, versionName, apk.clone()}; }

    private MockResponse handle(RecordedRequest r) {
        String method = r.getMethod(), path = r.getRequestUrl().encodedPath();
        counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        requestLog.add(method + " " + path);
        Deque<Failure> q = failures.get(path);
        Failure f = null;
        if (q != null) synchronized (q) { f = q.poll(); }
        if (f != null) return error(f.status(), f.code(), "failure injected by the test");
        try { return route(r, method, path); }
        catch (Reply e) { return error(e.status, e.code, e.getMessage()); }
        catch (RuntimeException e) { return error(500, "internal_error", String.valueOf(e)); }
    }

    private MockResponse route(RecordedRequest r, String method, String path) {
        switch (method + " " + path) {
            case "GET /": return new MockResponse().setBody("ok"); // the gateway latency probe
            case "POST /v1/token": return exchange(r);
            case "POST /v1/refresh": return refresh(r);
            case "POST /v1/logout":
                sessionRefreshJti.remove(accessClaims(r).get("sid").getAsString());
                return ok("logged_out");
            case "GET /v1/my-ip": return ok(obj("ip", clientIp(r)));
            case "GET /v1/api-gateways":
                lastOriginalIp = r.getHeader("X-Original-IP");
                return ok(gateways());
            case "GET /v1/auth-links": return ok(obj("auth", baseUrl() + "sign-in", "register", baseUrl() + "sign-up"));
            case "GET /v1/state": return state(r);
            case "POST /v1/device/auth": return deviceAuth(r);
            case "GET " + SSE_PATH: return deviceEvents(r);
            case "GET /v1/cities": return ok(catalogue());
            case "GET /v1/statistics": return statistics(authenticate(r));
            case "POST /v1/connect": return connect(r);
            case "POST /v1/issue-reports": return issueReport(r);
            case "POST /v1/feature-suggestions": return suggestion(r);
            case "POST /v1/push-notifications": return pushToken(r);
            case "POST /v1/account/delete-request": return deleteRequest(r);
            case "GET /v1/dark-web/emails": return ok(authenticate(r).monitored.stream().map(this::emailJson).toList());
            case "POST /v1/dark-web/emails": return addEmail(r);
            case "GET " + WS_PATH:
                if (!"websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) throw new Reply(400, "bad_request", "websocket upgrade expected");
                return new MockResponse().withWebSocketUpgrade(new SocketSession());
            case "GET " + VERSION_PATH: return versionJson();
            case "GET " + APK_PATH:
                return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().write((byte[]) release[2]));
            case "GET /sign-in", "GET /sign-up", "GET /activate": return webPage(r, path);
            default: break;
        }
        if (method.equals("GET") && path.startsWith("/v1/private-links/")) return privateLink(r, path.substring(18));
        if (method.equals("DELETE") && path.startsWith("/v1/dark-web/emails/")) return deleteEmail(r, path.substring(20));
        throw new Reply(404, "not_found", "no route for " + method + " " + path);
    }

    private MockResponse exchange(RecordedRequest r) {
        String code = str(body(r), "auth_code");
        Grant g = code == null ? null : exchangeTokens.remove(code);
        Account a = g == null || g.expiresAt().isBefore(now()) ? null : accountsById.get(g.userId());
        if (a == null) throw new Reply(400, "invalid_auth_code", "unknown, used or expired auth code");
        return ok(tokenPair(a, a.id + "/" + UUID.randomUUID()));
    }

    private MockResponse refresh(RecordedRequest r) {
        JsonObject claims = verify(str(body(r), "refresh_token"), "refresh");
        String sid = claims.get("sid").getAsString();
        Account a = accountsById.get(claims.get("user_id").getAsString());
        // Each refresh token is good once: replace() succeeds only for the session's current one.
        if (a == null || !sessionRefreshJti.replace(sid, claims.get("jti").getAsString(), "rotating")) throw new Reply(401, "invalid_token", "refresh token is revoked or used");
        return ok(tokenPair(a, sid));
    }

    private MockResponse state(RecordedRequest r) {
        Account a = authenticate(r);
        Instant now = now();
        boolean active = a.isSubscribed(now);
        String status = active ? "active" : a.trialUntil != null && a.trialUntil.isAfter(now) ? "trial"
                : a.subscribedUntil != null ? "expired" : "none";
        City c = a.lastCity;
        return ok(obj("city", c == null ? null : c.city(), "coordinates", c == null ? null : obj("lat", c.lat(), "lon", c.lon()),
                "country", c == null ? null : c.country(), "has_active_subscription", active, "ip", clientIp(r), "is_2fa_enabled", a.mfaEnabled,
                "subscription_info", obj("max_connection", a.maxConnections, "subscription_exp_date", date(a.subscribedUntil),
                        "is_recurring", a.recurring, "purchase_channel", a.purchaseChannel, "status", status,
                        "trial_period_until", date(a.trialUntil)),
                "referral_link", baseUrl() + "account/referral?ref=" + a.id.substring(0, 8), "is_test", a.testUser));
    }

    private MockResponse deviceAuth(RecordedRequest r) {
        String userCode = String.format("%04d-%04d", random.nextInt(10000), random.nextInt(10000));
        DeviceCode dc = new DeviceCode(userCode, r.getHeader("Device-ID"), now().plus(Duration.ofMinutes(10)),
                new CountDownLatch(1), new String[1]);
        deviceCodes.put(userCode, dc);
        return ok(obj("user_code", userCode, "expires_at", String.valueOf(dc.expiresAt().getEpochSecond()), "activation_uri", baseUrl() + "activate",
                "activation_uri_complete", baseUrl() + "activate?user_code=" + userCode));
    }

    /** SSE: waits until the device code named by the "action" header (device id or user code) is approved, then sends the auth event. */
    private MockResponse deviceEvents(RecordedRequest r) {
        String action = r.getHeader("action");
        if (action == null || action.isBlank()) throw new Reply(400, "bad_request", "missing action header");
        DeviceCode dc = deviceCodes.getOrDefault(action.toUpperCase(), deviceCodes.values().stream()
                .filter(d -> action.equals(d.deviceId())).max(Comparator.comparing(DeviceCode::expiresAt)).orElse(null));
        if (dc == null) throw new Reply(404, "device_code_not_found", "no device code for " + action);
        if (autoApproveEmail != null) approveDevice(dc.userCode(), autoApproveEmail);
        try { dc.approval().await(Duration.between(now(), dc.expiresAt()).toMillis(), TimeUnit.MILLISECONDS); }
        catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        Account a = dc.approvedUserId()[0] == null ? null : accountsById.get(dc.approvedUserId()[0]);
        if (a != null) deviceCodes.remove(dc.userCode());
        String event = a == null ? "device_code_expired" : "device_authorized";
        Object data = a == null ? null : obj("auth_token", issueExchangeToken(a.email), "is_2fa_needed", a.mfaEnabled, "id", action, "user_id", a.id);
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache")
                .setBody(":heartbeat\n\nid: 1\nevent: " + event + "\ndata: " + gson.toJson(envelope(data, event)) + "\n\n");
    }

    private List<Object> catalogue() {
        synchronized (cities) {
            return cities.values().stream().map(c -> (Object) obj("city", c.city(), "code", c.code(), "coordinates", obj("lat", c.lat(), "lon", c.lon()),
                    "country", c.country(), "country_code", c.countryCode(), "api_gateways", gateways(), "private", c.isPrivate())).toList();
        }
    }

    private MockResponse statistics(Account a) {
        long today = LocalDate.now(clock).toEpochDay(), week = 0;
        List<Object> daily = new ArrayList<>();
        for (long day = today - 6; day <= today; day++) {
            long[] sum = new long[4];
            for (long[] s : a.sessions) if (s[0] == day) for (int i = 1; i < 4; i++) sum[i] += s[i];
            week += sum[1];
            daily.add(obj("sessions_time", sum[1], "uploaded_bytes", sum[2], "downloaded_bytes", sum[3],
                    "day", LocalDate.ofEpochDay(day).toString()));
        }
        long longest = a.sessions.stream().mapToLong(s -> s[1]).max().orElse(0);
        return ok(obj("last_week_daily", daily, "last_week_session_time", week, "longest_session_time", longest));
    }

    /** Reads {device, secret, protocol} (MapRepository) and/or {city_code, country_code, is_fastest} (VpnConnectRequest). */
    private MockResponse connect(RecordedRequest r) {
        Account a = authenticate(r);
        JsonObject b = body(r);
        if (!a.isSubscribed(now())) throw new Reply(403, "no_subscription", "the account has no active subscription");
        String named = str(b, "city_code"), countryCode = str(b, "country_code");
        // No city named leaves the choice of server to the backend (within the country named, if any); "is_fastest" with a
        // named city (auto-connect's chosen city) is that city's fastest server, here its only one
        String cityCode = named == null || named.isBlank() ? null : named;
        City city;
        synchronized (cities) {
            if (cityCode != null && cities.keySet().stream().noneMatch(cityCode::equalsIgnoreCase)) throw new Reply(404, "city_not_found", "unknown city " + cityCode);
            city = cities.values().stream()
                    .filter(c -> cityCode == null ? countryCode == null || countryCode.isBlank() || c.countryCode().equalsIgnoreCase(countryCode) : c.code().equalsIgnoreCase(cityCode))
                    .filter(c -> !unavailableCities.contains(c.code()) && (!c.isPrivate() || a.testUser))
                    .findFirst().orElseThrow(() -> new Reply(503, "server_not_available", "no server available"));
        }
        String device = Objects.requireNonNullElse(str(b, "device"), Objects.requireNonNullElse(r.getHeader("Device-ID"), "unknown-device"));
        synchronized (a) {
            if (!a.devices.contains(device) && a.devices.size() >= a.maxConnections) throw new Reply(403, "connection_limit_reached", "device limit");
            a.devices.add(device);
        }
        a.lastCity = city;
        String username = "vpn-" + a.id.substring(0, 8) + "-" + sha256(device.getBytes(StandardCharsets.UTF_8)).substring(0, 8);
        Credentials c = new Credentials(a.id, device, username, randomToken(12), city.serverDomain(), city.code());
        credentials.add(c);
        return ok(obj("password", c.password(), "username", c.username(), "server_domain", c.serverDomain(),
                "city", city.city(), "city_code", city.code()));
    }

    private MockResponse issueReport(RecordedRequest r) {
        Account a = authenticate(r);
        Map<String, Object[]> parts = multipart(r);
        String message = text(parts, "message"), type = text(parts, "type");
        if (message.isBlank() || !ISSUE_TYPES.contains(type)) throw new Reply(422, "validation_error", "message and a known type are required");
        Object[] logs = parts.getOrDefault("files", new Object[] {null, new byte[0]});
        issueReports.add(new IssueReport(a.id, text(parts, "email"), text(parts, "country"), text(parts, "errorMessage"),
                text(parts, "internetProvider"), message, type, (String) logs[0], (byte[]) logs[1]));
        return json(201, envelope(obj("id", issueReports.size()), "created"));
    }

    private MockResponse suggestion(RecordedRequest r) {
        Account a = authenticate(r);
        Map<String, Object[]> parts = multipart(r);
        String message = text(parts, "message"), email = text(parts, "email");
        if (message.isBlank()) throw new Reply(422, "validation_error", "message is required");
        suggestions.add(new FeatureSuggestion(email.equalsIgnoreCase(a.email) ? a.id : null, email, message));
        return json(201, envelope(obj("id", suggestions.size()), "created"));
    }

    private MockResponse pushToken(RecordedRequest r) {
        Account a = authenticate(r);
        JsonObject b = body(r);
        String token = str(b, "token"), deviceId = r.getHeader("Device-ID");
        if (token == null || token.isBlank()) throw new Reply(422, "validation_error", "token is required");
        pushRegistrations.removeIf(p -> p.token().equals(token) || (deviceId != null && deviceId.equals(p.deviceId())));
        pushRegistrations.add(new PushRegistration(a.id, deviceId, token, str(b, "deviceType"), str(b, "pushType")));
        return json(201, envelope(null, "registered"));
    }

    private MockResponse privateLink(RecordedRequest r, String type) {
        Account a = authenticate(r);
        if (!LINK_TYPES.contains(type)) throw new Reply(404, "not_found", "unknown link type " + type);
        return ok(obj("link", baseUrl() + "account/" + type + "?session=" + randomToken(12) + "&user=" + a.id));
    }

    private MockResponse deleteRequest(RecordedRequest r) {
        Account a = authenticate(r);
        a.deletionRequested = true; // stored; the account itself stays until someone acts on the request
        deleteRequests.add(new DeleteRequest(a.id, a.email, now()));
        return json(202, envelope(null, "deletion requested"));
    }

    private MockResponse addEmail(RecordedRequest r) {
        Account a = authenticate(r);
        String email = str(body(r), "email");
        if (email == null || !EMAIL.matcher(email).matches()) throw new Reply(422, "invalid_email", "not an e-mail address");
        synchronized (a) {
            if (a.monitored.stream().anyMatch(m -> m.email().equalsIgnoreCase(email))) throw new Reply(409, "email_already_monitored", email);
            MonitoredEmail m = new MonitoredEmail(ids.incrementAndGet(), email);
            a.monitored.add(m);
            return json(201, envelope(emailJson(m), "created"));
        }
    }

    private MockResponse deleteEmail(RecordedRequest r, String id) {
        if (!authenticate(r).monitored.removeIf(m -> String.valueOf(m.id()).equals(id))) throw new Reply(404, "not_found", "no e-mail " + id);
        return ok(null);
    }

    private MockResponse versionJson() {
        Object[] rel = release; byte[] apk = (byte[]) rel[2];
        return json(200, obj("versionCode", rel[0], "versionName", rel[1], "apkSize", apk.length, "checksum", sha256(apk)));
    }

    /** Plain stand-in web pages: /sign-in, /sign-up (creates the account) ?email= redirect with exchange_token; /activate?user_code=&email= approves a TV. */
    private MockResponse webPage(RecordedRequest r, String path) {
        String email = r.getRequestUrl().queryParameter("email"), redirect = r.getRequestUrl().queryParameter("redirect_uri");
        if (email == null) return new MockResponse().setHeader("Content-Type", "text/html").setBody("<form>e-mail <input name=email> "
                + (path.equals("/activate") ? "code <input name=user_code>" : "") + "</form>");
        if (path.equals("/sign-up") && !accountsByEmail.containsKey(email.toLowerCase())) createAccount(email, null);
        if (!accountsByEmail.containsKey(email.toLowerCase())) throw new Reply(404, "account_not_found", "no account " + email);
        if (path.equals("/activate")) {
            return new MockResponse().setBody(approveDevice(String.valueOf(r.getRequestUrl().queryParameter("user_code")), email) ? "approved" : "unknown code");
        }
        String target = redirect != null ? redirect : signInRedirect;
        target += (target.contains("?") ? "&" : "?") + "exchange_token=" + issueExchangeToken(email);
        return new MockResponse().setResponseCode(302).setHeader("Location", target);
    }

    private final class SocketSession extends WebSocketListener {
        volatile WebSocket ws;
        volatile String userId;

        @Override public void onOpen(WebSocket webSocket, Response response) { ws = webSocket; sockets.add(this); }

        /** The app's first message is {"access_token": ...}; until it checks out the socket gets no events. */
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socketMessages.add(text);
            try {
                String token = str(JsonParser.parseString(text).getAsJsonObject(), "access_token");
                if (token != null) userId = accountOf(verifyAccess(token)).id;
            } catch (IllegalStateException | JsonParseException ignored) {
                // not a JSON object: ignored
            } catch (Reply e) {
                String type = "token_expired".equals(e.code) ? "access_token_expired" : "logout";
                webSocket.send(gson.toJson(obj("type", type, "payload", obj("error", e.getMessage()))));
                webSocket.close(4401, e.code);
            }
        }

        @Override public void onClosing(WebSocket webSocket, int code, String reason) { sockets.remove(this); webSocket.close(1000, null); }
        @Override public void onFailure(WebSocket webSocket, Throwable t, Response response) { sockets.remove(this); }
    }

    /** Sends text to the authenticated sockets of userId (all authenticated sockets when null). */
    private int send(String userId, String text) {
        return (int) sockets.stream().filter(s -> s.userId != null && (userId == null || userId.equals(s.userId)) && s.ws.send(text)).count();
    }

    /** Claims the app reads: exp and refresh_at (seconds), email, user_id. sid ties both tokens to one session. */
    private Map<String, Object> tokenPair(Account a, String sid) {
        long now = now().getEpochSecond(), ttl = accessTtl.getSeconds();
        String refreshJti = UUID.randomUUID().toString();
        String access = jwt.sign(obj("sub", a.id, "user_id", a.id, "email", a.email, "sid", sid, "jti", UUID.randomUUID().toString(),
                "typ", "access", "iat", now, "exp", now + ttl, "refresh_at", now + ttl * 3 / 4));
        String refresh = jwt.sign(obj("sub", a.id, "user_id", a.id, "sid", sid, "jti", refreshJti, "typ", "refresh",
                "iat", now, "exp", now + refreshTtl.getSeconds()));
        sessionRefreshJti.put(sid, refreshJti);
        return obj("access_token", access, "refresh_token", refresh, "email", a.email, "subscription_exp_date", date(a.subscribedUntil));
    }

    private Account authenticate(RecordedRequest r) { return accountOf(accessClaims(r)); }

    private JsonObject accessClaims(RecordedRequest r) {
        String h = r.getHeader("Authorization");
        if (h == null || !h.startsWith("Bearer ")) throw new Reply(401, "invalid_token", "missing bearer token");
        return verifyAccess(h.substring(7).trim());
    }

    private JsonObject verifyAccess(String token) {
        JsonObject claims = verify(token, "access");
        if (!sessionRefreshJti.containsKey(claims.get("sid").getAsString())) throw new Reply(401, "invalid_token", "session has been logged out");
        return claims;
    }

    private JsonObject verify(String token, String type) { return jwt.verify(token, type, now().getEpochSecond()); }

    private Account accountOf(JsonObject claims) {
        return Optional.ofNullable(accountsById.get(claims.get("user_id").getAsString())).orElseThrow(() -> new Reply(401, "invalid_token", "unknown user"));
    }

    /** The caller's address: X-Forwarded-For if sent, else the peer that MockWebServer names its connection thread after. */
    private String clientIp(RecordedRequest r) {
        String fwd = r.getHeader("X-Forwarded-For");
        if (fwd != null && !fwd.isBlank()) return fwd.split(",")[0].trim();
        // Through the engine stand-in's tunnel the caller is seen from the VPN server of its last connect.
        if (org.strongswan.android.logic.VpnStateService.isDordaRixVpnConnected && !credentials.isEmpty()) return exitAddress(credentials.get(credentials.size() - 1).cityCode());
        Matcher m = THREAD_PEER.matcher(Thread.currentThread().getName());
        return m.find() ? m.group(1) : InetAddress.getLoopbackAddress().getHostAddress();
    }

    private JsonObject body(RecordedRequest r) {
        try { return JsonParser.parseString(r.getBody().clone().readUtf8()).getAsJsonObject(); }
        catch (RuntimeException e) { throw new Reply(400, "bad_request", "a JSON object body is expected"); }
    }

    /** The form fields of a multipart body by name: {file name or null, bytes}. */
    private Map<String, Object[]> multipart(RecordedRequest r) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        String type = String.valueOf(r.getHeader("Content-Type"));
        try (MultipartReader reader = new MultipartReader(ResponseBody.create(r.getBody().clone(), MediaType.get(type), -1))) {
            for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(p.headers().get("Content-Disposition"));
                Matcher name = FORM_NAME.matcher(disposition), file = FILE_NAME.matcher(disposition);
                if (name.find()) parts.put(name.group(1), new Object[] {file.find() ? file.group(1) : null, p.body().readByteArray()});
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new Reply(400, "bad_request", "a multipart body is expected: " + e.getMessage());
        }
        return parts;
    }

    private static String text(Map<String, Object[]> parts, String name) {
        return new String((byte[]) parts.getOrDefault(name, new Object[] {null, new byte[0]})[1], StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    private Map<String, Object> emailJson(MonitoredEmail m) { return obj("id", m.id(), "email", m.email()); }
    private Instant now() { return clock.instant(); }
    private static String date(Instant t) { return t == null ? null : DATE.format(t); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> envelope(Object data, String message) { return obj("data", data, "message", message); }
    private MockResponse ok(Object data) { return json(200, envelope(data, "ok")); }
    private MockResponse error(int status, String code, String message) { return json(status, obj("code", code, "message", message, "data", null)); }

    private MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String sha256(byte[] bytes) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** A small zip shaped like an APK, served until a test publishes its own. */
    private static byte[] sampleApk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.dordarix.vpn\" android:versionCode=\"1\"/>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** HS256 JSON Web Tokens: base64url(header).base64url(claims).base64url(HMAC-SHA256 with a per-server secret). */
    private static final class Jwt {
        private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
        private final byte[] secret = new byte[32];

        Jwt() { new SecureRandom().nextBytes(secret); }

        String sign(Map<String, Object> claims) {
            String input = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + ENC.encodeToString(new Gson().toJson(claims).getBytes(StandardCharsets.UTF_8));
            return input + "." + ENC.encodeToString(hmac(input));
        }

        /** The claims of a token this server signed, of the given "typ", not expired; else a 401 invalid_token or token_expired. */
        JsonObject verify(String token, String type, long nowSeconds) {
            String[] parts = token == null ? new String[0] : token.split("\\.");
            if (parts.length != 3) throw new Reply(401, "invalid_token", "token is missing or malformed");
            JsonObject header = part(parts[0]), claims = part(parts[1]);
            if (!MessageDigest.isEqual(bytes(parts[2]), hmac(parts[0] + "." + parts[1]))) throw new Reply(401, "invalid_token", "bad signature");
            if (!header.has("alg") || !header.get("alg").getAsString().equals("HS256")) throw new Reply(401, "invalid_token", "alg is not HS256");
            if (!claims.has("typ") || !claims.get("typ").getAsString().equals(type)) throw new Reply(401, "invalid_token", "not a " + type + " token");
            if (!claims.has("exp") || claims.get("exp").getAsLong() <= nowSeconds) {
                throw new Reply(401, "token_expired", "token has invalid claims: token is expired");
            }
            return claims;
        }

        private static byte[] bytes(String part) {
            try { return Base64.getUrlDecoder().decode(part); } catch (IllegalArgumentException e) { throw new Reply(401, "invalid_token", "token is malformed"); }
        }

        private static JsonObject part(String part) {
            try { return JsonParser.parseString(new String(bytes(part), StandardCharsets.UTF_8)).getAsJsonObject(); }
            catch (IllegalStateException | JsonParseException e) { throw new Reply(401, "invalid_token", "token is malformed"); }
        }

        private byte[] hmac(String input) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(secret, "HmacSHA256"));
                return mac.doFinal(input.getBytes(StandardCharsets.US_ASCII));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
