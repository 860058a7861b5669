package payment.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PaymentRequest
    extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  public PaymentRequest() {
    paymentDetailsVersion_ = 1;
    pkiType_ = "none";
    pkiData_ = ByteString.EMPTY;
    serializedPaymentDetails_ = ByteString.EMPTY;
    signature_ = ByteString.EMPTY;
  }
  public int bitField0_;
  public byte memoizedIsInitialized = 2;
  public final int paymentDetailsVersion_;
  public String pkiType_;
  public ByteString pkiData_;
  public ByteString serializedPaymentDetails_;
  public ByteString signature_;

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PaymentRequest();
      }
      case NEW_BUILDER: {
        return new PaymentRequestBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "paymentDetailsVersion_",
            "pkiType_",
            "pkiData_",
            "serializedPaymentDetails_",
            "signature_",
          };
          String info =
              "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0001\u0001\u100B\u0000\u0002\u1008\u0001" +
                      "\u0003\u100A\u0002\u0004\u150A\u0003\u0005\u100A\u0004";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
        if (parser == null) {
          synchronized (PaymentRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg1 == null ? 0 : 1);
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public static final PaymentRequest DEFAULT_INSTANCE;
  static {
    PaymentRequest defaultInstance = new PaymentRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PaymentRequest.class, defaultInstance);
  }

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
}
