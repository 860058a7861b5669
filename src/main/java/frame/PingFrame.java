/*
 * Frame subclass fixed to Opcode.PING, with 0 passed as its second argument.
 */
package frame;

import app.socket.Opcode;

public final class PingFrame extends Frame {
	public PingFrame() {
		super(Opcode.PING, 0);
	}
}
