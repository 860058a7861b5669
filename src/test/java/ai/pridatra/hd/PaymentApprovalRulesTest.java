package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PaymentApprovalRulesTest {
  @Test
  public void statusResolutionPrefersFinishedThenInFlightThenReview() {
    // a finished lifecycle beats everything the relay or review says
    assertEquals("rejected", PaymentApprovalHelper.resolveStatus("rejected", "needs_review", "confirmed", "safe", true));
    // an expired pending request is expired whatever its review state
    assertEquals("expired", PaymentApprovalHelper.resolveStatus("pending", "blocked", "", "danger", true));
    // the relay's lifecycle can be ahead of the local one
    assertEquals("confirmed", PaymentApprovalHelper.resolveStatus("broadcasted", "broadcasting", "confirmed", "safe", false));
    assertEquals("broadcasting", PaymentApprovalHelper.resolveStatus("broadcasted", "pending", "", "safe", false));
    assertEquals("signed_locally", PaymentApprovalHelper.resolveStatus("signed", "", "", "", false));
    // an open request shows its review state; tone words of the outcome never become a status
    assertEquals("missing_context", PaymentApprovalHelper.resolveStatus("pending", "missing_context", "pending", "caution", false));
    assertEquals("pending", PaymentApprovalHelper.resolveStatus("pending_user_approval", "", null, "danger", false));
  }

  @Test
  public void inboxGroupsFollowTheResolvedStatus() {
    assertTrue(PaymentApprovalHelper.isOpenStatus("needs_review"));
    assertTrue(PaymentApprovalHelper.isOpenStatus(""));
    assertFalse(PaymentApprovalHelper.isOpenStatus("signed"));
    assertFalse(PaymentApprovalHelper.isOpenStatus("broadcasting"));
    assertFalse(PaymentApprovalHelper.isOpenStatus("confirmed"));
    assertEquals("signed_locally", PaymentApprovalHelper.normalizeStatus("signed"));
    assertEquals("broadcasting", PaymentApprovalHelper.normalizeStatus("Broadcasted"));
    assertTrue(PaymentApprovalHelper.isTerminalStatus("failed"));
    assertTrue(PaymentApprovalHelper.isTerminalStatus("canceled"));
    assertFalse(PaymentApprovalHelper.isTerminalStatus("blocked"));
  }
}
