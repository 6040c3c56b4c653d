/*
 * Converts between RTSP 1.0 text and values: patterns for status and request lines, int method
 * codes mapped to and from their names, and parsers for Public, Session and WWW-Authenticate
 * values and for credentials in a URI. AuthInfo keeps a challenge's scheme and parameters and
 * builds the matching Authorization value from credentials.
 */
package rtsp;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import auth.Credentials;
import collect.FrozenListBuilder;
import collect.FrozenSequence;
import media.MalformedInputError;
import mediautil.Checks;
import shared.SessionHeader;

/**
 * The text forms of RTSP 1.0 (RFC 2326): start lines, method codes and header values.
 */
public final class RtspText {
    /**
     * Group 1 is the three-digit status code and group 2 the reason phrase.
     */
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d{3}) (.+)");
    /**
     * Group 1 is the method name and group 2 the request URI.
     */
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (\\S+) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";
    // Method codes are the positions in this list, from 1.
    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};
    /**
     * The id takes word characters and $ - . +, optionally followed by ;timeout= with an optional
     * space.
     */
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    public static String methodName(int method) {
        // Code 1 gives ANNOUNCE and 12 gives TEARDOWN; any code outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        return METHODS[method - 1];
    }

    public static int parseMethod(String name) {
        // Names match case-sensitively, and an unknown name fails with IllegalArgumentException
        // through Checks.check.
        int index = Arrays.asList(METHODS).indexOf(name);
        Checks.check(index >= 0);
        return index + 1;
    }

    /** The codes a Public header lists. */
    public static FrozenSequence parseMethods(String header) {
        FrozenListBuilder<Integer> methods = new FrozenListBuilder<>();
        // A null header gives an empty list; each listed name is trimmed before lookup, so an
        // unknown one throws.
        if (header != null) {
            for (String name : header.split(",")) {
                methods.add(parseMethod(name.trim()));
            }
        }
        return methods.build();
    }

    /** "id;timeout=60", in seconds, 60 when not given. */
    public static SessionHeader parseSessionHeader(String header) throws MalformedInputError {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw MalformedInputError.of(header, null);
        }
        String timeout = matcher.group(2);
        // Seconds become milliseconds: timeout=30 gives 30000, and no timeout gives 60000.
        return new SessionHeader(matcher.group(1), (timeout == null ? 60 : Long.parseLong(timeout)) * 1000);
    }

    /** A WWW-Authenticate value: scheme 1 Basic, 2 Digest. */
    public static AuthInfo parseAuthHeader(String header) throws MalformedInputError {
        // The scheme prefix, including its trailing space, matches in any case; any other scheme
        // fails with the header as the message.
        AuthInfo info = new AuthInfo(header.regionMatches(true, 0, "Basic ", 0, 6) ? 1 : header.regionMatches(true, 0, "Digest ", 0, 7) ? 2 : 0);
        if (info.scheme == 0) {
            throw MalformedInputError.of(header, null);
        }
        Matcher param = AUTH_PARAM.matcher(header);
        // Scans the whole header, so the scheme word, having no =, is never taken as a parameter.
        // Values may be quoted or bare, and names other than realm, nonce and opaque are ignored.
        while (param.find()) {
            String value = param.group(2) != null ? param.group(2) : param.group(3);
            switch (param.group(1).toLowerCase()) {
                case "realm": info.realm = value; break;
                case "nonce": info.nonce = value; break;
                case "opaque": info.opaque = value; break;
                default: break;
            }
        }
        return info;
    }

    public static Credentials parseCredentials(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // Splits at the first colon only, so the password may contain colons; with no colon the
        // password is empty.
        String[] parts = userInfo.split(":", 2);
        return new Credentials(parts[0], parts.length > 1 ? parts[1] : "");
    }

    public static final class AuthInfo {
        public final int scheme;
        public String realm;
        public String nonce;
        public String opaque;

        public AuthInfo(int scheme) {
            this.scheme = scheme;
        }

        /** Digest per RFC 2617, without qop. */
        public String authorization(Credentials credentials, int method, Uri uri) {
            String user = credentials.username;
            if (scheme == 1) {
                // Basic credentials are user:password in UTF-8, Base64-encoded.
                return "Basic " + Base64.getEncoder().encodeToString((user + ":" + credentials.password).getBytes(StandardCharsets.UTF_8));
            }
            // response is MD5 of HA1:nonce:HA2, where HA1 hashes user:realm:password and HA2
            // hashes method:uri, each written as lowercase hex.
            String response = md5(md5(user + ":" + realm + ":" + credentials.password) + ":" + nonce + ":" + md5(methodName(method) + ":" + uri));
            // The opaque parameter is echoed only when the challenge gave one.
            return "Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                    + "\", response=\"" + response + "\"" + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                // %032x pads with leading zeros, so a digest whose first byte is zero still yields
                // 32 hex digits.
                return String.format("%032x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide MD5, so this case is not expected in practice.
                throw new IllegalStateException(e);
            }
        }
    }
}
