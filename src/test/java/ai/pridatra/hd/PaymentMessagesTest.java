/*
 * Builds a payment details message with one output, writes it to bytes, and parses those bytes
 * back through the default instance's parser. It then checks that network, output amount, time and
 * memo come back unchanged, reading them from the parsed message's underscore fields.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;

import org.junit.Test;

import payment.messages.Output;
import payment.messages.OutputBuilder;
import payment.messages.PaymentDetails;
import payment.messages.PaymentDetailsBuilder;

/** The payment protocol messages written to bytes and read back. */
public class PaymentMessagesTest {
    @Test
    public void paymentDetailsRoundTripThroughTheirBytes() throws Exception {
        OutputBuilder output = new OutputBuilder(Output.DEFAULT_INSTANCE);
        output.setAmount(1500L);
        output.setScript(ByteString.copyFromUtf8("script"));
        PaymentDetailsBuilder details = new PaymentDetailsBuilder(PaymentDetails.DEFAULT_INSTANCE);
        details.setNetwork("test");
        details.addOutputs((Output) output.build());
        details.setTime(1_700_000_000L);
        details.setMemo("order 42");
        byte[] bytes = details.build().toByteArray();
        PaymentDetails parsed = (PaymentDetails) PaymentDetails.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        assertEquals("test", parsed.network_);
        // outputs_ holds the single output added above, so index 0 is the 1500 output.
        assertEquals(1500L, ((Output) parsed.outputs_.get(0)).amount_);
        assertEquals(1_700_000_000L, parsed.time_);
        assertEquals("order 42", parsed.memo_);
    }
}
