/*
 * Fills a PaymentRequest after copyOnWrite gives the builder its own instance. Each setter records
 * a presence bit in bitField0_ alongside the field it writes.
 */
package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentRequestBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public final void setPkiTypeX509Sha256() {
        copyOnWrite();
        PaymentRequest instance = (PaymentRequest) this.instance;
        instance.getClass();
        // The type is set to this one fixed string, replacing the constructor default of "none".
        // The method takes no argument, so only the instance is null-checked.
        instance.bitField0_ |= 2;
        instance.pkiType_ = "x509+sha256";
    }

    public final void setSerializedPaymentDetails(ByteString value) {
        copyOnWrite();
        PaymentRequest instance = (PaymentRequest) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 8;
        instance.serializedPaymentDetails_ = value;
    }

    public final void setPkiData(ByteString value) {
        copyOnWrite();
        PaymentRequest instance = (PaymentRequest) this.instance;
        instance.getClass();
        value.getClass();
        instance.bitField0_ |= 4;
        instance.pkiData_ = value;
    }

    public final void setSignature(ByteString value) {
        copyOnWrite();
        PaymentRequest instance = (PaymentRequest) this.instance;
        instance.getClass();
        value.getClass();
        // 0x10 is 16, the bit after 4 for pkiData and 8 for serializedPaymentDetails. Calling all
        // four setters in this class gives bitField0_ the value 30.
        instance.bitField0_ |= 0x10;
        instance.signature_ = value;
    }

    public PaymentRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
