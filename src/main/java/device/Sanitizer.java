/*
 * Instance wrapper whose sanitize returns Hashes.encode of its input.
 */
package device;

import support.Hashes;

public class Sanitizer {
    public String sanitize(String input) {
        return Hashes.encode(input);
    }
}
