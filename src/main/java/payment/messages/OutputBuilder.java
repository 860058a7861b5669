/*
 * Fills an Output through its builder. Each setter first calls copyOnWrite so that the builder
 * writes to its own instance rather than the shared default, then stores the value and sets a
 * presence bit in bitField0_.
 */
package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OutputBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public final void setAmount(long value) {
        copyOnWrite();
        Output instance = (Output) this.instance;
        instance.bitField0_ |= 1;
        instance.amount_ = value;
    }

    public final void setScript(ByteString value) {
        copyOnWrite();
        Output instance = (Output) this.instance;
        instance.getClass();
        value.getClass();
        // Amount uses bit 1 and script uses bit 2, so setting both leaves bitField0_ at 3.
        instance.bitField0_ |= 2;
        instance.script_ = value;
    }

    public OutputBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
