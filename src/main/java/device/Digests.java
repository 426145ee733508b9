/*
 * Instance wrappers over Hashes, where hashBytes hex-encodes the bytes before hashing the
 * resulting string.
 */
package device;

import support.Hashes;
import support.HexEncoder;

public class Digests {
    public String hash(String input) {
        return Hashes.hash(input);
    }
    public String hashBytes(byte[] input) {
        return Hashes.hash(HexEncoder.encode(input, 2));
    }
    public String encode(String input) {
        return Hashes.encode(input);
    }
}
