package nl.cyrator.logic.api;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Class to hash the data send to the API, so the API can validate the
 * information given by the user.
 */
public class ApiHasher {
    private final String location;
    private final ApiParameters getParams;
    private final ApiParameters postParams;

    /**
     * Constructs a new ApiHasher with given parameters
     */
    public ApiHasher(String location, ApiParameters getParams,
            ApiParameters postParams) {
        this.location = location;
        this.getParams = getParams;
        this.postParams = postParams;
    }

    /**
     * Hash the parameters to generate a hash based on the given data in hash()
     *
     * @return SHA-1 hash as a 40 character hex string, or an empty string if
     *         SHA-1 is unavailable
     */
    public String hash() {
        try {
            MessageDigest m = MessageDigest.getInstance("SHA-1");
            String hash = "";

            // The order LOCATION, GET, POST and the literal markers make up the hashed text;
            // changing either changes every hash sent in X-Webscan-Hash.
            hash = hash + "--LOCATION--" + this.location;
            hash = hash + "--GET--" + this.getParams.toQuery();
            hash = hash + "--POST--" + this.postParams.toQuery();

            // getBytes() uses the platform default charset, so non-ASCII values can hash
            // differently on different devices.
            byte[] digest = m.digest(hash.getBytes());
            BigInteger bi = new BigInteger(1, digest);
            hash = bi.toString(16);
            // BigInteger drops leading zero bytes, so the hex text is left-padded back to 40
            // characters; a digest starting with 0x0A gives 39 digits plus one added "0".
            while (hash.length() < 40) {
                hash = "0" + hash;
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the exact text that hash() digests, without digesting it.
     */
    public String hashPlainText(){
        String hash = "";

        hash = hash + "--LOCATION--" + this.location;
        hash = hash + "--GET--" + this.getParams.toQuery();
        hash = hash + "--POST--" + this.postParams.toQuery();

        return hash;
    }
}
