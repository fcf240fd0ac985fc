/*
 * Immutable value that holds one installation response: a uri, a fid, a refresh token, the auth
 * TokenResult and a response code. equals and hashCode cover all five fields, and in both a pair
 * of nulls counts as a match. Equal instances therefore hash alike and can serve as map keys or
 * set members. toString prints every field verbatim.
 */
package app.installations;

import com.google.firebase.installations.remote.InstallationResponse$ResponseCode;

public final class InstallationResponse {

    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final InstallationResponse$ResponseCode responseCode;

    /**
     * Stores the arguments as given. Any of them may be null, and equals, hashCode and toString
     * each handle null fields.
     */
    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, InstallationResponse$ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Starts as true and is set to false only when a field comparison fails after the type
        // check has passed.
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) o;
            String uri = this.uri;
            // Each nested check uses null-safe equality: two nulls match, and a single null fails.
            // A failure at any level falls through to the false result below.
            if (uri != null ? uri.equals(other.uri) : other.uri == null) {
                String fid = this.fid;
                if (fid != null ? fid.equals(other.fid) : other.fid == null) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken != null ? refreshToken.equals(other.refreshToken) : other.refreshToken == null) {
                        TokenResult authToken = this.authToken;
                        if (authToken != null ? authToken.equals(other.authToken) : other.authToken == null) {
                            InstallationResponse$ResponseCode responseCode = this.responseCode;
                            InstallationResponse$ResponseCode otherResponseCode = other.responseCode;
                            if (responseCode == null) {
                                if (otherResponseCode == null) {
                                    return equal;
                                }
                            } else if (responseCode.equals(otherResponseCode)) {
                                return equal;
                            }
                        }
                    }
                }
            }
            equal = false;
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        int responseCodeHash = 0;
        // Seeds the hash with the uri's hash xor 1000003 times 1000003. Each following field is
        // then xored in and multiplied by 1000003, and a null field adds 0. Example: with all
        // fields null the result is 1000003 to the fifth power, wrapped to 32 bits.
        int hash = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        hash = (hash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        TokenResult authToken = this.authToken;
        hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        InstallationResponse$ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            responseCodeHash = responseCode.hashCode();
        }
        // The response code is xored in last, without a final multiply.
        return hash ^ responseCodeHash;
    }

    @Override
    public final String toString() {
        return "InstallationResponse{uri=" + this.uri + ", fid=" + this.fid + ", refreshToken=" + this.refreshToken + ", authToken=" + this.authToken + ", responseCode=" + this.responseCode + "}";
    }
}
