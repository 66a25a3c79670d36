/*
 * Stand-in for the sign-in server (https://adfs.example/adfs/oauth2/...), OAuth 2 / OpenID
 * Connect as the app's sign-in client uses it: the authorize endpoint answers at once with a
 * redirect carrying a code (no login page; the user is the login_hint parameter, else the
 * default user), and the token endpoint does the authorization_code grant (with the PKCE check)
 * and the refresh_token grant. The id_token is a JWT (HS256 with a stub key) with the claims the
 * app reads: SAM-Account-Name, Employee-Number, upn.
 */
package stubs;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stubs.State.AuthCode;
import stubs.State.Token;
import stubs.State.User;
import stubs.StubServer.HttpError;
import stubs.StubServer.Req;
import stubs.StubServer.Resp;

import static stubs.StubServer.obj;

final class OAuth {
    static final long LIFETIME = 3600;
    static final String ISSUER = "https://adfs.example/adfs";
    static final String SCOPE = "openid email profile";
    private static final byte[] KEY = "stand-in signing key, not a secret".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Base64.Encoder B64URL = Base64.getUrlEncoder().withoutPadding();

    private OAuth() { }

    static void routes(StubServer s) {
        s.on("GET", "/adfs/oauth2/authorize", OAuth::authorize);  // O1
        s.on("POST", "/adfs/oauth2/token", OAuth::token);         // O2
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return B64URL.encodeToString(b);
    }

    private static HttpError oauthError(int status, String error, String description) {
        return new HttpError(status, obj("error", error, "error_description", description), description);
    }

    private static Resp back(String redirectUri, String... kv) {
        StringBuilder b = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] == null) continue;
            b.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        return Resp.redirect(b.substring(0, b.length() - 1));
    }

    /** O1: checks client and redirect URI, then 302 to redirect_uri?code=..&state=.. (or ?error=..). */
    private static Resp authorize(Req r) {
        String clientId = r.q("client_id"), redirect = r.q("redirect_uri"), state = r.q("state");
        if (!State.CLIENT_ID.equals(clientId)) throw oauthError(400, "unauthorized_client", "unknown client_id " + clientId);
        if (!State.REDIRECT_URI.equals(redirect)) throw oauthError(400, "invalid_request", "unknown redirect_uri " + redirect);
        if (!"code".equals(r.q("response_type")))
            return back(redirect, "error", "unsupported_response_type", "state", state);
        String challenge = r.q("code_challenge"), method = r.q("code_challenge_method");
        if (challenge != null && method != null && !method.equals("S256") && !method.equals("plain"))
            return back(redirect, "error", "invalid_request", "error_description", "code_challenge_method", "state", state);
        String login = r.q("login_hint") != null ? r.q("login_hint") : r.q("username") != null ? r.q("username")
                : r.st.defaultLogin;
        User u = r.st.user(login);
        // Unlike a real sign-in server, which authenticates the user, this stub requires no
        // credentials: a password is compared only when the request carries one, so login_hint or
        // username alone, or neither (the default user), signs that user in.
        String password = r.q("password");
        if (u == null || (password != null && !password.equals(u.password)))
            return back(redirect, "error", "access_denied", "error_description", "unknown user or bad password", "state", state);
        AuthCode c = new AuthCode();
        c.login = u.login;
        c.clientId = clientId;
        c.redirectUri = redirect;
        c.nonce = r.q("nonce");
        c.challenge = challenge;
        c.method = challenge == null ? null : method == null ? "plain" : method;
        c.scope = r.q("scope");
        c.expiresAt = Instant.now().plusSeconds(600);
        String code = "code-" + random(18);
        r.st.codes.put(code, c);
        return back(redirect, "code", code, "state", state);
    }

    /** O2: authorization_code (single use, redirect_uri and PKCE checked) or refresh_token grant. */
    private static Resp token(Req r) throws Exception {
        Map<String, String> f = r.form();
        String clientId = f.get("client_id"), grant = f.get("grant_type");
        if (!State.CLIENT_ID.equals(clientId)) throw oauthError(401, "invalid_client", "unknown client_id " + clientId);
        if ("authorization_code".equals(grant)) {
            AuthCode c = r.st.codes.remove(String.valueOf(f.get("code")));
            if (c == null || Instant.now().isAfter(c.expiresAt)) throw oauthError(400, "invalid_grant", "unknown or used code");
            if (!c.clientId.equals(clientId) || !c.redirectUri.equals(f.get("redirect_uri")))
                throw oauthError(400, "invalid_grant", "client_id or redirect_uri differ from the authorize request");
            if (c.challenge != null) {
                String verifier = f.get("code_verifier");
                if (verifier == null) throw oauthError(400, "invalid_grant", "missing code_verifier");
                String expected = c.method.equals("S256") ? B64URL.encodeToString(MessageDigest.getInstance("SHA-256")
                        .digest(verifier.getBytes(StandardCharsets.US_ASCII))) : verifier;
                if (!expected.equals(c.challenge)) throw oauthError(400, "invalid_grant", "PKCE verification failed");
            }
            User u = r.st.user(c.login);
            return Resp.ok(tokens(r.st, u, c.nonce, r.st.newRefreshToken(u.login), LIFETIME));
        }
        if ("refresh_token".equals(grant)) {
            Token t = r.st.refreshTokens.get(String.valueOf(f.get("refresh_token")));
            if (t == null || !t.valid() || r.st.user(t.login) == null)
                throw oauthError(400, "invalid_grant", "unknown, expired or revoked refresh_token");
            User u = r.st.user(t.login);
            return Resp.ok(tokens(r.st, u, null, r.st.newRefreshToken(u.login), LIFETIME));
        }
        throw oauthError(400, "unsupported_grant_type", "grant_type " + grant);
    }

    /** Token response with a fresh access token (seconds long) and an id_token for the user. */
    static Map<String, Object> tokens(State st, User u, String nonce, String refreshToken, long seconds) {
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = obj("iss", ISSUER, "sub", u.login, "aud", State.CLIENT_ID,
                "exp", now + Math.max(seconds, 300), "iat", now, "auth_time", now,
                "SAM-Account-Name", u.login, "Employee-Number", u.employeeNumber, "upn", u.email,
                "unique_name", u.login, "given_name", u.nombre, "family_name", u.apellido);
        if (nonce != null) claims.put("nonce", nonce);
        return obj("access_token", st.newAccessToken(u.login, seconds), "token_type", "Bearer",
                "expires_in", seconds, "refresh_token", refreshToken, "id_token", jwt(claims), "scope", SCOPE);
    }

    static String jwt(Map<String, Object> claims) {
        try {
            String head = B64URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            String body = B64URL.encodeToString(StubServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
            return head + "." + body + "." + B64URL.encodeToString(
                    mac.doFinal((head + "." + body).getBytes(StandardCharsets.US_ASCII)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
