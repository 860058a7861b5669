package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentDetails extends
        GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public PaymentDetails() {
        network_ = "main";
        outputs_ = emptyProtobufList();
        memo_ = "";
        paymentUrl_ = "";
        merchantData_ = ByteString.EMPTY;
    }
    public int bitField0_;
    public String network_;
    public Internal.ProtobufList outputs_;
    public long time_;
    public long expires_;
    public String memo_;
    public String paymentUrl_;
    public ByteString merchantData_;
    public byte memoizedIsInitialized = 2;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentDetails();
            case NEW_BUILDER:
                return new PaymentDetailsBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                        "bitField0_",
                        "network_",
                        "outputs_",
                        Output.class,
                        "time_",
                        "expires_",
                        "memo_",
                        "paymentUrl_",
                        "merchantData_",
                };
                String info =
                        "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0002\u0001\u1008\u0000\u0002\u041B" +
                                "\u0003\u1503\u0001\u0004\u1003\u0002\u0005\u1008\u0003\u0006\u1008\u0004\u0007\u100A" +
                                "\u0005";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return memoizedIsInitialized;
            case SET_MEMOIZED_IS_INITIALIZED:
                memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
    public static final PaymentDetails DEFAULT_INSTANCE;
    static {
        PaymentDetails defaultInstance = new PaymentDetails();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PaymentDetails.class, defaultInstance);
    }
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

}
