/*
 * Interface for any type that exposes its payload as a ByteBuffer.
 */
package frame;

import java.nio.ByteBuffer;

public interface Payload {
	public ByteBuffer getPayload();
}
