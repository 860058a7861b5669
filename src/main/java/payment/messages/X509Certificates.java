package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Message holding a list of X.509 certificates.
 */
public final class X509Certificates extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    static public X509Certificates fromBytes(ByteString data)
            throws InvalidProtocolBufferException
    {
        return (X509Certificates) GeneratedMessageLite.parseFrom(X509Certificates.DEFAULT_INSTANCE, data);
    }

    public X509Certificates() {
        certificate_ = emptyProtobufList();
    }

    public Internal.ProtobufList<ByteString> certificate_;

    public final int getCertificateCount() {
        return certificate_.size();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new X509Certificates();
            case NEW_BUILDER:
                return new X509CertificatesBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                        "certificate_",
                };
                String info =
                        "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001C";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (X509Certificates.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final X509Certificates DEFAULT_INSTANCE;
    static {
        X509Certificates defaultInstance = new X509Certificates();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                X509Certificates.class, defaultInstance);
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

}
