/*
 * Frame subclass that passes any opcode and payload length straight to Frame.
 */
package frame;

import app.socket.Opcode;

public final class CustomFrame extends Frame {
	public CustomFrame(Opcode opcode, int payloadLength) {
		super(opcode, payloadLength);
	}
}
