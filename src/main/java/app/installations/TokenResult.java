/*
 * Immutable value that pairs a token string with its expiration timestamp and a response code,
 * with field-wise equals, hashCode and toString. Instances come either from the constructor or
 * from builder(). builder() presets the timestamp to 0, so build() passes its required-field check
 * even when the caller sets nothing else.
 */
package app.installations;

import com.google.firebase.installations.remote.TokenResult$ResponseCode;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult$ResponseCode responseCode;

    public static TokenResultBuilder builder() {
        TokenResultBuilder tokenResultBuilder = new TokenResultBuilder();
        // Without this default, build() would throw, because the timestamp is the only property it
        // requires.
        tokenResultBuilder.expirationTimestamp = 0L;
        return tokenResultBuilder;
    }

    public TokenResult(String token, long tokenExpirationTimestamp, TokenResult$ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String token = this.token;
            // The timestamp is compared with == and the token with null-safe equals. The response
            // code is checked only if both of those match.
            if ((token != null ? token.equals(tokenResult.token) : tokenResult.token == null) && this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
                TokenResult$ResponseCode responseCode = this.responseCode;
                TokenResult$ResponseCode otherResponseCode = tokenResult.responseCode;
                if (responseCode == null) {
                    if (otherResponseCode == null) {
                        return equal;
                    }
                } else if (responseCode.equals(otherResponseCode)) {
                    return equal;
                }
            }
            equal = false;
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.token;
        int responseCodeHash = 0;
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        // Folds the 64-bit timestamp into an int by xoring its high and low halves, the same way
        // Long.hashCode does. For example, 0x100000001 gives 1 xor 1 = 0.
        hash = (hash ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003;
        TokenResult$ResponseCode responseCode = this.responseCode;
        if (responseCode != null) {
            responseCodeHash = responseCode.hashCode();
        }
        return hash ^ responseCodeHash;
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }
}
