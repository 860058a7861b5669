/*
 * Fills a PaymentDetails step by step. Each setter calls copyOnWrite, rejects a null object
 * argument with NullPointerException, then stores the value and sets its own bit in bitField0_.
 * addOutputs instead appends to a list that it first makes growable.
 */
package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentDetailsBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public final void setNetwork(String value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        instance.getClass();
        value.getClass();
        // The bits are 1 for network, 2 for time, 8 for memo, 16 for paymentUrl and 32 for
        // merchantData. For example, setting network and memo leaves bitField0_ at 9.
        instance.bitField0_ |= 1;
        instance.network_ = value;
    }

    public final void addOutputs(Output value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        instance.getClass();
        value.getClass();
        Internal.ProtobufList protobufList = instance.outputs_;
        // outputs_ starts as the unmodifiable empty list, so the first add copies it into a
        // mutable list sized 10. An unmodifiable list of 5 would become one of capacity 10.
        if (!protobufList.isModifiable())
            instance.outputs_ = protobufList.mutableCopyWithCapacity(protobufList.size() == 0 ? 10 : protobufList.size() * 2);
        instance.outputs_.add(value);
    }

    public final void setTime(long value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        // No null check on the value is needed because time is a primitive long.
        instance.bitField0_ |= 2;
        instance.time_ = value;
    }

    public final void setMemo(String value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 8;
        instance.memo_ = value;
    }

    public final void setPaymentUrl(String value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 16;
        instance.paymentUrl_ = value;
    }

    public final void setMerchantData(ByteString value) {
        copyOnWrite();
        PaymentDetails instance = (PaymentDetails) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 32;
        instance.merchantData_ = value;
    }

    public PaymentDetailsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

}
