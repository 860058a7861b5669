package frame;

import java.nio.ByteBuffer;

/** Java-WebSocket's FramedataImpl1 as the copied frames use it: the library's opcode, the payload and validate(). */
public abstract class Frame extends org.java_websocket.framing.FramedataImpl1 implements Payload {
	protected ByteBuffer payload = ByteBuffer.allocate(0);

	protected Frame(app.socket.Opcode opcode, int dataFrame) {
		super(org.java_websocket.enums.Opcode.valueOf(opcode.name()));
	}

	@Override
	public void setPayload(ByteBuffer payload) {
		super.setPayload(payload);
		this.payload = payload;
	}

	@Override
	public ByteBuffer getPayload() {
		return payload;
	}

	@Override
	public void isValid() throws org.java_websocket.exceptions.InvalidDataException {
		validate();
	}

	public void validate() throws app.errors.InvalidDataException {
	}
}
