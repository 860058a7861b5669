/*
 * Builds a PaymentAck by writing presence bits and the memo into the builder's instance, after
 * copyOnWrite has given the builder its own copy.
 */
package payment.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentAckBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    // Marks the field as present; the payment itself is not kept.
    public final void setPayment(Payment value) {
        copyOnWrite();
        PaymentAck instance = (PaymentAck) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 1;
    }

    public final void setMemo(String value) {
        copyOnWrite();
        PaymentAck instance = (PaymentAck) this.instance;
        instance.getClass();
        // A null memo throws NullPointerException here, before the bit or the field changes.
        value.getClass();
        // Bit 2 marks memo and bit 1 belongs to setPayment, so calling both gives 3.
        instance.bitField0_ |= 2;
        instance.memo_ = value;
    }

    public PaymentAckBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
