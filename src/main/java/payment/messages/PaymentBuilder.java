/*
 * Builds a Payment. The two add methods append to list fields on the builder's instance and
 * replace a list with a growable copy when it cannot be written. The two setters run copyOnWrite
 * and a null check but change no field.
 */
package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    // Checks the arguments only; the value is not kept.
    public final void setMerchantData(ByteString value) {
        copyOnWrite();
        Payment instance = (Payment) this.instance;
        instance.getClass();
        value.getClass();
    }

    public final void addTransactions(ByteString value) {
        copyOnWrite();
        Payment instance = (Payment) this.instance;
        instance.getClass();
        value.getClass();
        Internal.ProtobufList protobufList = instance.transactions_;
        // The constructor starts the list as the unmodifiable empty list, so the first add swaps
        // in a mutable copy with room for 10. An unmodifiable list of 4 would be copied with
        // capacity 8.
        if (!protobufList.isModifiable())
            instance.transactions_ = protobufList.mutableCopyWithCapacity(protobufList.size() == 0 ? 10 : protobufList.size() * 2);
        instance.transactions_.add(value);
    }

    public final void addRefundTo(Output value) {
        copyOnWrite();
        Payment instance = (Payment) this.instance;
        instance.getClass();
        value.getClass();
        Internal.ProtobufList protobufList = instance.refundTo_;
        // This uses the same growth rule as transactions_: an empty list gets capacity 10,
        // otherwise the capacity is twice the size.
        if (!protobufList.isModifiable())
            instance.refundTo_ = protobufList.mutableCopyWithCapacity(protobufList.size() == 0 ? 10 : protobufList.size() * 2);
        instance.refundTo_.add(value);
    }

    // Checks the arguments only; the value is not kept.
    public final void setMemo(String value) {
        copyOnWrite();
        Payment instance = (Payment) this.instance;
        instance.getClass();
        value.getClass();
    }

    public PaymentBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
