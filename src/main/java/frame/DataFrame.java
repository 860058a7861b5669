/*
 * Data frame whose kind picks the opcode and whose validate checks text payloads.
 */
package frame;

import app.charset.Utf8Validator;
import app.errors.InvalidDataException;
import app.socket.Opcode;

public final class DataFrame extends Frame {
	public final int kind;

	// 1 = continuation frame, 2 = text frame, anything else = binary frame
	public DataFrame(int kind) {
		super(kind == 1 ? Opcode.CONTINUOUS : kind == 2 ? Opcode.TEXT : Opcode.BINARY, 1);
		this.kind = kind;
	}

	@Override
	public void validate() throws InvalidDataException {
		// Kind 2 payloads must pass the UTF-8 check, failing with code 1007, and they return
		// without calling super.validate(); other kinds use Frame's validation.
		switch (this.kind) {
		case 2:
			if (!Utf8Validator.isValidUtf8(payload))
				throw new InvalidDataException(1007, "Received text is no valid utf8 string!");
			return;
		default:
			super.validate();
		}
	}
}
