/*
 * Creates a crypto engine for an algorithm name, and throws if none is available.
 */
package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object digest(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
