package payment.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Payment extends
        GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public Payment() {}
    public Internal.ProtobufList transactions_;
    public Internal.ProtobufList refundTo_;

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                      Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Payment();
            case NEW_BUILDER:
                return new PaymentBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {
                        "bitField0_",
                        "merchantData_",
                        "transactions_",
                        "refundTo_",
                        Output.class,
                        "memo_",
                };
                String info =
                        "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0001\u0001\u100A\u0000\u0002\u001C" +
                                "\u0003\u041B\u0004\u1008\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (Payment.class) {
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
    public static final Payment DEFAULT_INSTANCE;
    static {
        Payment defaultInstance = new Payment();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Payment.class, defaultInstance);
    }
    {
        this.transactions_ = GeneratedMessageLite.emptyProtobufList();
        this.refundTo_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public byte memoizedIsInitialized = 2;

}
