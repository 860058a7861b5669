/*
 * Builds an X509Certificates by appending raw certificate bytes to its repeated list, one call per
 * certificate.
 */
package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class X509CertificatesBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {

    public final void addCertificate(ByteString value) {
        copyOnWrite();
        X509Certificates instance = (X509Certificates) this.instance;
        instance.getClass();
        // A null certificate throws NullPointerException before the list is touched.
        value.getClass();
        Internal.ProtobufList protobufList = instance.certificate_;
        // The initial empty list cannot be modified, so the first add replaces it with a mutable
        // copy of capacity 10. An unmodifiable list of 3 would become capacity 6.
        if (!protobufList.isModifiable())
            instance.certificate_ = protobufList.mutableCopyWithCapacity(protobufList.size() == 0 ? 10 : protobufList.size() * 2);
        instance.certificate_.add(value);
    }

    public X509CertificatesBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
