/*
 * Converts any Serializable message to bytes with Java object serialization and back. Both I/O
 * failures and missing-class failures are wrapped in IllegalArgumentException, so callers handle a
 * single unchecked type.
 */
package channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Encodes messages by Java serialization. */
public class Codec {
    public byte[] encode(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        // The bytes are read only after the try block has closed the stream, because closing
        // flushes the final object data.
        return bytes.toByteArray();
    }

    public Object decode(byte[] data) {
        // A null payload decodes to null instead of failing.
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
