/*
 * Loads payment intents through InboxStore and turns them into UI records: listInboxItems builds
 * filtered summary rows for the inbox list, while findDetail and buildInboxDetail build the full
 * review dossier for one intent. buildInboxDetail works out a single risk tone first and reuses it
 * for the headline text, evidence notes, decision rows, item rows, agent trace, risk rows, payment
 * facts and truth sections, then converts its draft records into UI types in one final constructor
 * call. Store failures are logged and turned into a null or empty result rather than rethrown. The
 * class also holds static helpers for hex encoding, AES-GCM credential envelopes, payee name
 * resolution and input checks.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.util.Log;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/** Reads the wallet-owned Payment Inbox from the transaction store and maps it to UI records. */
public abstract class PaymentInboxMapper {

    /**
     * Log tag for the warnings written when the inbox list or detail lookup throws.
     */
    private static final String TAG = "InboxRepository";

    /**
     * Encodes each byte as two lowercase hex characters, high nibble first, so the output is
     * exactly twice the input length; an empty array gives an empty string. For example, the bytes
     * 0x0f and 0xa5 become "0fa5".
     */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        char[] digits = "0123456789abcdef".toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            int index = i * 2;
            // Masking with 0xff before the unsigned shift stops a negative byte from
            // sign-extending; for example, 0xa5 gives index 10 ('a') here and index 5 ('5') on the
            // next line.
            out[index] = digits[(b & 0xff) >>> 4];
            out[index + 1] = digits[b & 0xf];
        }
        return new String(out);
    }

    /**
     * Returns null both when no intent has this id and when the store lookup throws, so a caller
     * cannot tell those two cases apart; only a found intent reaches buildInboxDetail.
     */
    public static InboxDetail findDetail(Application app, String intentId) {
        PaymentIntent intent;
        try {
            intent = InboxStore.findIntent(app, intentId);
        } catch (Exception e) {
            Log.w(TAG, "inbox detail lookup failed", e);
            intent = null;
        }
        if (intent == null) return null;
        return buildInboxDetail(app, intent);
    }

    /**
     * Dereferences intent.request and intent.demo and their nested JSON holders without null
     * checks, so callers must pass a fully populated intent. Each dossier list is filled in a
     * fixed order, and later fallback rows look at what earlier steps added, so reordering the
     * blocks changes what the user sees.
     */
    static InboxDetail buildInboxDetail(Application app, PaymentIntent intent) {
        PaymentRequest request = intent.request;
        // Computed once and reused for the headline strings, risk rows and trace ending, so those
        // parts always agree with each other.
        String riskTone = InboxStore.riskTone(intent);
        // A recipient conflict only counts when the tone is already "danger", and it then outranks
        // every other headline case.
        boolean recipientConflict = "danger".equals(riskTone) && InboxStore.isRecipientConflict(intent.request);
        // Precedence runs conflict, danger, missing evidence, caution, complete. For example, a
        // "caution" tone with one missing-context entry yields "Missing evidence", not "Review
        // sources", because the missing check comes first.
        String riskStatus = recipientConflict
                ? "Recipient conflict"
                : "danger".equals(riskTone)
                ? "Risk blocked"
                : request.evidenceMissing || InboxStore.countMissing(request.missingContext) > 0 ? "Missing evidence" : "caution".equals(riskTone) ? "Review sources" : "Complete evidence";
        // Same precedence chain as riskStatus, worded as a short badge label; keep the two chains
        // in step when changing either one.
        String riskLabel = recipientConflict
                ? "Needs correction"
                : "danger".equals(riskTone)
                ? "Blocked"
                : request.evidenceMissing || InboxStore.countMissing(request.missingContext) > 0
                ? "Evidence missing"
                : "caution".equals(riskTone) ? "Review sources" : "Complete dossier";
        // Candidates are passed to joinNonBlank in priority order, with the literal "Agent" as the
        // last argument so that an empty request still yields text.
        String agentLabel = InboxStore.joinNonBlank(request.agentName, request.agentLabel, request.agentId, request.agentKind, "Agent");
        String sourceLabel = InboxStore.joinNonBlank(request.sourceName, request.sourceApp, request.merchantProfile, "local wallet");
        // Third wording of the same precedence chain, used as the heading of the risk list both in
        // the top-level detail and inside the dossier.
        String riskListTitle = recipientConflict
                ? "Payee and recipient conflict"
                : "danger".equals(riskTone)
                ? "Approval is blocked"
                : request.evidenceMissing || InboxStore.countMissing(request.missingContext) > 0
                ? "Context bundle incomplete"
                : "caution".equals(riskTone) ? "Sources need review" : "Evidence is complete";
        String riskListBody = InboxStore.describeRisk(intent, riskTone);
        // Evidence notes are built in order: merchant domain, demo items, order receipt, request
        // evidence, then a completeness note or a missing-evidence note.
        ArrayList<NoteUi> evidence = new ArrayList<>();
        if (InboxStore.hasText(request.merchantDomain)) {
            evidence.add(new NoteUi(request.merchantDomain,
                    request.merchantVerified ? "Verified merchant profile" : InboxStore.joinNonBlank(request.merchantProfile, "Merchant profile"),
                    request.merchantVerified ? "safe" : "info"));
        }
        for (DemoItem demoItem : intent.demo.items) {
            // "USDC" is paired with the price only when a price exists, so an item without a price
            // contributes no bare currency word.
            String itemMeta = InboxStore.joinNonBlank(InboxStore.joinPair(demoItem.price, InboxStore.hasText(demoItem.price) ? "USDC" : ""), demoItem.detail, "Item evidence attached");
            evidence.add(new NoteUi(demoItem.name, itemMeta, InboxStore.hasText(demoItem.evidence) ? "info" : "caution"));
            // The cap is checked after each add, so it counts the merchant note too: with a domain
            // note and five demo items, only three items get in. Notes added after this loop can
            // still push the list past four.
            if (evidence.size() >= 4) break;
        }
        if (InboxStore.hasText(intent.demo.orderId)) {
            evidence.add(new NoteUi("Order receipt", InboxStore.joinNonBlank(intent.demo.restaurantName, intent.demo.orderId), "safe"));
        }
        for (int i = 0; i < request.evidence.length(); i++) {
            JSONObject item = request.evidence.optJSONObject(i);
            // Entries of the evidence array that are not JSON objects are skipped silently.
            if (item == null) continue;
            String title = InboxStore.joinNonBlank(item.optString("title", ""), item.optString("type", ""), item.optString("evidence_id", ""), "Evidence");
            String meta = InboxStore.joinNonBlank(item.optString("source_url", ""), item.optString("captured_at", ""), item.optString("hash", ""), "Source material attached");
            // An entry is marked "safe" only when it has a signature object whose "verified" flag
            // is true; a missing flag or a missing signature leaves it "info".
            String status = item.optJSONObject("signature") != null && item.optJSONObject("signature").optBoolean("verified", false) ? "safe" : "info";
            evidence.add(new NoteUi(title, meta, status));
        }
        JSONArray missingContext = request.missingContext;
        // The mapping note is added only when no evidence is flagged missing and missingContext
        // counts zero, so it never appears next to the missing note below.
        if (!request.evidenceMissing && InboxStore.countMissing(missingContext) == 0) {
            evidence.add(new NoteUi("Payment mapping", "Payee, amount, network, recipient, fee, and total are visible", "safe"));
        }
        // Added when nothing was gathered at all or when anything is reported missing.
        if (evidence.isEmpty() || request.evidenceMissing || InboxStore.countMissing(missingContext) > 0) {
            evidence.add(new NoteUi("Evidence not received", "Missing", "danger"));
            // If the missing note is the only entry, a second caution note is added, so a request
            // with no merchant domain, no items and no evidence still shows two notes.
            if (evidence.size() == 1) {
                evidence.add(new NoteUi("Agent trace", "Partial or missing", "caution"));
            }
        }
        // Four decision rows in fixed order: intent, merchant identity, decision state and control
        // point.
        ArrayList<DossierRowDraft> decisionRows = new ArrayList<>();
        // User intent is taken from request.context first, then agentContext, the demo record and
        // the intent summary, before the literal fallback.
        decisionRows.add(new DossierRowDraft(
                "User intent",
                InboxStore.joinNonBlank(
                        request.context.optString("user_intent", ""),
                        request.agentContext.optString("user_intent", ""),
                        intent.demo.userIntent,
                        intent.summary(),
                        "Payment Request created by agent"
                ),
                "Why this payment exists",
                "info"
        ));
        // The paired domain-and-profile string is offered first, then each value on its own, with
        // "Unknown payee" last; the tone follows merchantVerified alone.
        decisionRows.add(new DossierRowDraft(
                "Merchant identity",
                InboxStore.joinNonBlank(InboxStore.joinPair(request.merchantDomain, request.merchantProfile), request.merchantDomain, request.merchantProfile, "Unknown payee"),
                request.merchantVerified ? "Verified domain or profile attached" : "Identity is not verified by wallet",
                request.merchantVerified ? "safe" : "caution"
        ));
        // The tone of this row comes from a second riskTone call on the same intent rather than
        // from the local riskTone value.
        decisionRows.add(new DossierRowDraft(
                "Decision state",
                InboxStore.joinNonBlank(request.decision, request.riskState, "Awaiting review"),
                "Payment facts stay separate from agent context",
                InboxStore.riskTone(intent)
        ));
        decisionRows.add(new DossierRowDraft(
                "User control point",
                "Agent can prepare a request; only the user wallet can sign.",
                "No agent, connector, or server receives signing authority",
                "safe"
        ));

        // Item rows list the demo items first and then items taken from JSON context, so both
        // sources can appear together.
        ArrayList<DossierRowDraft> itemRows = new ArrayList<>();
        for (DemoItem demoItem : intent.demo.items) {
            itemRows.add(new DossierRowDraft(
                    demoItem.quantity + "x " + demoItem.name,
                    InboxStore.joinNonBlank(demoItem.price, demoItem.detail, "Item attached"),
                    InboxStore.joinNonBlank(demoItem.evidenceTitle, demoItem.source, demoItem.evidence, "Evidence item"),
                    InboxStore.hasText(demoItem.evidence) ? "info" : "caution"
            ));
        }
        JSONArray evidenceItems = null;
        // Only the first non-empty array among context, agentContext and order is used; for
        // example, an empty context array with a two-item agentContext array yields the
        // agentContext items, and any order items are ignored.
        JSONArray[] evidenceItemSources = {
                intent.request.context.optJSONArray("items"),
                intent.request.agentContext.optJSONArray("items"),
                intent.request.order.optJSONArray("items")
        };
        for (JSONArray candidate : evidenceItemSources) {
            if (candidate != null && candidate.length() > 0) {
                evidenceItems = candidate;
                break;
            }
        }
        if (evidenceItems != null) {
            for (int i = 0; i < evidenceItems.length(); i++) {
                JSONObject item = evidenceItems.optJSONObject(i);
                // Items that are not JSON objects are skipped.
                if (item == null) continue;
                String quantity = item.optString("quantity", "");
                String title = InboxStore.joinNonBlank(item.optString("name", ""), item.optString("title", ""), item.optString("item_id", ""), "Item");
                // A quantity, when present, prefixes the title; "2" with the name "Latte" gives
                // "2x Latte".
                if (InboxStore.hasText(quantity)) title = quantity + "x " + title;
                String subtitle = InboxStore.joinNonBlank(
                        item.optString("line_total", ""),
                        item.optString("price", ""),
                        item.optString("summary", ""),
                        "Item context"
                );
                String meta = InboxStore.joinNonBlank(
                        item.optString("evidence", ""),
                        item.optString("source", ""),
                        item.optString("url", ""),
                        "Context item"
                );
                itemRows.add(new DossierRowDraft(title, subtitle, meta, "info"));
            }
        }
        // When nothing was itemized and evidence is reported missing, a danger placeholder is
        // added.
        if (itemRows.isEmpty() && (intent.request.evidenceMissing || InboxStore.countMissing(intent.request.missingContext) > 0)) {
            itemRows.add(new DossierRowDraft("Items", "Evidence not received", "Missing", "danger"));
        }
        // This runs after the danger check, so at most one placeholder row ever appears, and it is
        // a caution row only when nothing is reported missing.
        if (itemRows.isEmpty()) {
            itemRows.add(new DossierRowDraft("Items", "No itemized evidence attached", "Payment facts remain visible", "caution"));
        }

        ArrayList<StepNoteUi> agentTrace = new ArrayList<>();
        JSONArray traceSteps = null;
        // Six candidate arrays, checked in the order listed: all three context keys before any
        // agentContext key; the first non-empty one wins.
        JSONArray[] traceStepSources = {
                intent.request.context.optJSONArray("agent_trace"),
                intent.request.context.optJSONArray("ai_task_trace"),
                intent.request.context.optJSONArray("agent_steps"),
                intent.request.agentContext.optJSONArray("agent_trace"),
                intent.request.agentContext.optJSONArray("ai_task_trace"),
                intent.request.agentContext.optJSONArray("agent_steps")
        };
        for (JSONArray candidate : traceStepSources) {
            if (candidate != null && candidate.length() > 0) {
                traceSteps = candidate;
                break;
            }
        }
        if (traceSteps != null) {
            for (int i = 0; i < traceSteps.length(); i++) {
                JSONObject item = traceSteps.optJSONObject(i);
                // Plain string entries become generic "Agent step" rows, and blank strings are
                // dropped.
                if (item == null) {
                    String line = traceSteps.optString(i, "");
                    if (InboxStore.hasText(line)) agentTrace.add(new StepNoteUi("Agent step", line, "info"));
                    continue;
                }
                // Title, body and tone each come from several alternative keys; the body can also
                // fall back to the "status" text, and normalizeTone receives both the tone and
                // status values.
                agentTrace.add(new StepNoteUi(
                        InboxStore.joinNonBlank(item.optString("title", ""), item.optString("step", ""), item.optString("name", ""), "Agent step"),
                        InboxStore.joinNonBlank(item.optString("body", ""), item.optString("summary", ""), item.optString("message", ""), item.optString("status", ""), "Recorded in transaction context"),
                        InboxStore.normalizeTone(item.optString("tone", ""), item.optString("status", ""))
                ));
            }
        }
        // The three fallbacks below each run only while the trace is still empty, so at most one
        // of them is added.
        if (agentTrace.isEmpty() && InboxStore.hasText(intent.demo.userIntent)) {
            agentTrace.add(new StepNoteUi("Read user intent", intent.demo.userIntent, "info"));
        }
        // Any order id, total, order summary or demo item counts as built context; the length
        // calls assume these demo strings are never null.
        if (agentTrace.isEmpty() && (intent.demo.orderId.length() > 0 || intent.demo.total.length() > 0 || intent.demo.orderSummary.length() > 0 || !intent.demo.items.isEmpty())) {
            agentTrace.add(new StepNoteUi("Built transaction context", InboxStore.joinNonBlank(intent.demo.orderSummary, "Order evidence attached"), "info"));
        }
        if (agentTrace.isEmpty()) {
            agentTrace.add(new StepNoteUi("Created Payment Request", "Agent prepared a request for wallet review.", "info"));
        }
        // The permission step is always added, followed by exactly one closing step from the
        // three-way branch below.
        agentTrace.add(new StepNoteUi("Checked permission", "Agent can request payment, but cannot sign on the user's behalf.", "safe"));
        // The closing step mirrors the headline precedence: danger blocks signing, missing
        // evidence pauses approval, and otherwise the request is shown as prepared.
        if ("danger".equals(riskTone)) {
            agentTrace.add(new StepNoteUi("Blocked approval", "A blocking risk check prevents signing.", "danger"));
        } else if (intent.request.evidenceMissing || InboxStore.countMissing(intent.request.missingContext) > 0) {
            agentTrace.add(new StepNoteUi("Approval paused", "Evidence not received, so signing stays unavailable.", "caution"));
        } else {
            agentTrace.add(new StepNoteUi("Prepared Payment Request", "Final chain action is shown in Payment mapping.", "safe"));
        }

        // Three fixed rows come first; validation errors, warnings, risk flags and missing-context
        // rows are appended after them in that order.
        ArrayList<DossierRowDraft> riskRows = new ArrayList<>();
        riskRows.add(new DossierRowDraft("Agent permission", "Request payments only", "Signing on behalf is not grantable", "safe"));
        riskRows.add(new DossierRowDraft("Local signing", "Required on this device", "User approval remains the signing boundary", "safe"));
        riskRows.add(new DossierRowDraft(
                "Risk state",
                InboxStore.joinNonBlank(request.riskState, request.decision, "Ready"),
                InboxStore.describeRisk(intent, riskTone),
                riskTone
        ));
        // Errors are appended with a danger tone, while warnings and risk flags use caution.
        InboxStore.appendErrors(riskRows, request.validation.optJSONArray("errors"), "danger");
        InboxStore.appendErrors(riskRows, request.validation.optJSONArray("warnings"), "caution");
        InboxStore.appendErrors(riskRows, request.riskFlags, "caution");
        JSONArray riskMissingContext = request.missingContext;
        // Each missing-context entry becomes a danger row, from a plain string or from an object's
        // field, path or code, with its message or reason as the detail.
        if (riskMissingContext != null) {
            for (int i = 0; i < riskMissingContext.length(); i++) {
                JSONObject item = riskMissingContext.optJSONObject(i);
                if (item == null) {
                    String line = riskMissingContext.optString(i, "");
                    if (InboxStore.hasText(line)) riskRows.add(new DossierRowDraft("Missing context", "Evidence not received", line, "danger"));
                    continue;
                }
                riskRows.add(new DossierRowDraft(
                        InboxStore.joinNonBlank(item.optString("field", ""), item.optString("path", ""), item.optString("code", ""), "Missing context"),
                        "Evidence not received",
                        InboxStore.joinNonBlank(item.optString("message", ""), item.optString("reason", ""), "Required evidence did not arrive."),
                        "danger"
                ));
            }
        }
        // When evidenceMissing is set, one "Transaction Context" danger row is added unless a row
        // with that exact label already exists, which keeps the label from appearing twice.
        if (request.evidenceMissing) {
            boolean hasMissingEvidenceRow = false;
            for (DossierRowDraft row : riskRows) {
                if ("Transaction Context".equals(row.label)) {
                    hasMissingEvidenceRow = true;
                    break;
                }
            }
            if (!hasMissingEvidenceRow) {
                riskRows.add(new DossierRowDraft(
                        "Transaction Context",
                        "Evidence not received",
                        "Required context or evidence did not arrive.",
                        "danger"
                ));
            }
        }

        // Payment facts prefer the request fields and fall back to the intent's own fields, then
        // to literal placeholders.
        ArrayList<DossierRowDraft> facts = new ArrayList<>();
        facts.add(new DossierRowDraft("Amount", InboxStore.joinNonBlank(request.amount, intent.amount, "Unknown"), "Payment Request amount", "safe"));
        facts.add(new DossierRowDraft(
                "Token",
                InboxStore.joinNonBlank(request.tokenSymbol, intent.asset, "Unknown token"),
                InboxStore.joinNonBlank(request.tokenName, request.tokenAddress, "Native or request asset"),
                "safe"
        ));
        // The chain id is shown only when positive; zero or a negative value shows the generic
        // text instead.
        facts.add(new DossierRowDraft(
                "Network",
                InboxStore.joinNonBlank(request.networkName, intent.network, "Unknown network"),
                request.chainId > 0 ? "Chain ID " + request.chainId : "Network from request",
                "safe"
        ));
        // The tone looks only at request.recipient, so a recipient filled in from intent.to alone
        // still shows as "danger".
        facts.add(new DossierRowDraft(
                "Recipient",
                PaymentApprovalHelper.shortenHash(InboxStore.joinNonBlank(request.recipient, intent.to, "Unknown recipient")),
                "Final on-chain recipient",
                request.recipient.length() > 0 ? "safe" : "danger"
        ));
        // The fee counts as present when either the request or the intent supplies it; otherwise
        // the row is marked caution.
        facts.add(new DossierRowDraft(
                "Network fee",
                InboxStore.joinNonBlank(request.fee, intent.estimatedFee, "Not estimated"),
                "Wallet preview",
                InboxStore.hasText(request.fee) || InboxStore.hasText(intent.estimatedFee) ? "info" : "caution"
        ));
        // The total falls back from request total to request amount to intent amount.
        String totalDisplay = InboxStore.joinNonBlank(request.total, request.amount, intent.amount, "Unknown");
        String token = InboxStore.joinNonBlank(request.tokenSymbol, intent.asset, "");
        // The token symbol is appended unless it already appears, ignoring case: "12.50" with
        // "USDC" becomes "12.50 USDC", while "12.50 usdc" stays as it is.
        if (InboxStore.hasText(token) && !totalDisplay.toLowerCase().contains(token.toLowerCase())) {
            totalDisplay = totalDisplay + " " + token;
        }
        facts.add(new DossierRowDraft("Total", totalDisplay, "Amount plus fee when available", "safe"));

        ArrayList<ClaimSection> sections = new ArrayList<>();
        JSONObject truthPanel = null;
        // A truth panel is taken from the raw request, then context, then agentContext; the first
        // non-empty object is used.
        for (JSONObject candidate : new JSONObject[] {
                request.raw.optJSONObject("truth_panel"),
                request.context.optJSONObject("truth_panel"),
                request.agentContext.optJSONObject("truth_panel")
        }) {
            if (candidate != null && candidate.length() > 0) {
                truthPanel = candidate;
                break;
            }
        }
        // Each evidence object is indexed under its evidence_id, id and ref values, so a claim can
        // point to it by any of them. A later entry with the same key replaces an earlier one.
        HashMap<String, JSONObject> evidenceById = new HashMap<>();
        if (request.evidence != null) {
            for (int i = 0; i < request.evidence.length(); i++) {
                JSONObject ev = request.evidence.optJSONObject(i);
                if (ev == null) continue;
                String id = ev.optString("evidence_id", "");
                if (PaymentApprovalHelper.hasText(id)) evidenceById.put(id, ev);
                String alt = ev.optString("id", "");
                if (PaymentApprovalHelper.hasText(alt)) evidenceById.put(alt, ev);
                String ref = ev.optString("ref", "");
                if (PaymentApprovalHelper.hasText(ref)) evidenceById.put(ref, ev);
            }
        }
        ArrayList<SafetyFinding> verifiedRows = new ArrayList<>();
        ArrayList<SafetyFinding> merchantRows = new ArrayList<>();
        ArrayList<SafetyFinding> merchantAiRows = new ArrayList<>();
        ArrayList<SafetyFinding> userAiRows = new ArrayList<>();
        ArrayList<SafetyFinding> missingRiskyRows = new ArrayList<>();
        JSONArray truthFields = request.truthFields;
        // With a truth panel, each category is read from its snake_case key, or from the shorter
        // key when the first is absent, and given that section's default tone.
        if (truthPanel != null) {
            verifiedRows.addAll(PaymentApprovalHelper.parseEvidenceList(truthPanel.optJSONArray("verified_facts") != null
                    ? truthPanel.optJSONArray("verified_facts")
                    : truthPanel.optJSONArray("verified"), evidenceById, "safe"));
            merchantRows.addAll(PaymentApprovalHelper.parseEvidenceList(truthPanel.optJSONArray("merchant_claims") != null
                    ? truthPanel.optJSONArray("merchant_claims")
                    : truthPanel.optJSONArray("merchantClaims"), evidenceById, "info"));
            merchantAiRows.addAll(PaymentApprovalHelper.parseEvidenceList(truthPanel.optJSONArray("merchant_ai_claims") != null
                    ? truthPanel.optJSONArray("merchant_ai_claims")
                    : truthPanel.optJSONArray("merchantAi"), evidenceById, "caution"));
            userAiRows.addAll(PaymentApprovalHelper.parseEvidenceList(truthPanel.optJSONArray("user_agent_inferences") != null
                    ? truthPanel.optJSONArray("user_agent_inferences")
                    : truthPanel.optJSONArray("userAi"), evidenceById, "info"));
            missingRiskyRows.addAll(PaymentApprovalHelper.parseEvidenceList(truthPanel.optJSONArray("missing_or_risky") != null
                    ? truthPanel.optJSONArray("missing_or_risky")
                    : truthPanel.optJSONArray("missing"), evidenceById, "caution"));
            // If the panel supplies no verified facts, the request's own payment facts fill that
            // section instead.
            if (verifiedRows.isEmpty()) verifiedRows.addAll(PaymentApprovalHelper.paymentFacts(request));
        } else {
            // Without a truth panel, the payment facts always open the verified section, and each
            // truth field object is then routed to exactly one section.
            verifiedRows.addAll(PaymentApprovalHelper.paymentFacts(request));
            for (int i = 0; i < truthFields.length(); i++) {
                JSONObject field = truthFields.optJSONObject(i);
                if (field == null) continue;
                SafetyFinding finding = PaymentApprovalHelper.parseEvidence(field, evidenceById);
                String sourceType = field.optString("source_type", "");
                String verificationStatus = field.optString("verification_status", "");
                // Missing or conflicted fields, unknown sources and findings already toned danger
                // all go to the risky section and skip the source-type routing below.
                if ("missing".equals(verificationStatus)
                        || "conflicted".equals(verificationStatus)
                        || "unknown".equals(sourceType)
                        || "danger".equals(finding.tone)) {
                    String tone = field.optString("verification_status", "");
                    // Missing and conflicted map to danger, the four partly-verified statuses map
                    // to caution, and anything else maps to info. worstTone then merges that with
                    // the finding's own tone, so an unknown-source field with status "unverified"
                    // is merged with caution.
                    String fallbackTone = "conflicted".equals(tone) || "missing".equals(tone)
                            ? "danger"
                            : "ai_claim_only".equals(tone) || "inferred_only".equals(tone) || "observed_only".equals(tone) || "unverified".equals(tone)
                            ? "caution"
                            : "info";
                    missingRiskyRows.add(finding.withTone(
                            PaymentApprovalHelper.worstTone(finding.tone, fallbackTone)
                    ));
                    continue;
                }
                // Merchant AI claims and user-agent inferences have their tone merged with caution
                // through worstTone.
                if ("merchant_ai_claim".equals(field.optString("source_type", ""))) {
                    merchantAiRows.add(finding.withTone(PaymentApprovalHelper.worstTone(finding.tone, "caution")));
                } else if ("user_agent_inferred".equals(field.optString("source_type", ""))) {
                    userAiRows.add(finding.withTone(PaymentApprovalHelper.worstTone(finding.tone, "caution")));
                } else if ("merchant_web_observed".equals(field.optString("source_type", ""))
                        || "merchant_api_response".equals(field.optString("source_type", ""))
                        || "merchant_signed_quote".equals(field.optString("source_type", ""))) {
                    merchantRows.add(finding);
                } else {
                    // Any other source lands in verified facts; a "safe" finding stays safe only
                    // if isVerifiedSource accepts its verification status, otherwise it drops to
                    // info, and other tones are kept.
                    String verification = field.optString("verification_status", "");
                    String tone = "safe".equals(finding.tone)
                            ? PaymentApprovalHelper.isVerifiedSource(verification) ? "safe" : "info"
                            : finding.tone;
                    verifiedRows.add(finding.withTone(tone));
                }
            }
        }
        // Reads missingContext again, this time as truth-panel findings, so missing items appear
        // both in the risk rows and in the risky section.
        ArrayList<SafetyFinding> missingRows = new ArrayList<>();
        JSONArray riskMissing = request.missingContext;
        if (riskMissing != null) {
            for (int i = 0; i < riskMissing.length(); i++) {
                JSONObject item = riskMissing.optJSONObject(i);
                if (item == null) {
                    String line = riskMissing.optString(i, "");
                    if (PaymentApprovalHelper.hasText(line)) {
                        missingRows.add(new SafetyFinding("Missing context", "Unavailable", "Missing", "Missing", line, "danger"));
                    }
                    continue;
                }
                missingRows.add(new SafetyFinding(
                        PaymentApprovalHelper.firstNonBlank(item.optString("field", ""), item.optString("path", ""), item.optString("code", ""), "Missing context"),
                        PaymentApprovalHelper.firstNonBlank(item.optString("value", ""), item.optString("status", ""), "Unavailable"),
                        PaymentApprovalHelper.sourceTypeLabel(PaymentApprovalHelper.firstNonBlank(item.optString("source_type", ""), "missing")),
                        PaymentApprovalHelper.verificationLabel(PaymentApprovalHelper.firstNonBlank(item.optString("verification_status", ""), "missing")),
                        PaymentApprovalHelper.firstNonBlank(item.optString("message", ""), item.optString("reason", ""), item.optString("evidence", ""), "Required context or evidence did not arrive."),
                        "danger"
                ));
            }
        }
        // The risky section is ordered as: panel or field findings, missing context, validation
        // errors, warnings, then risk flags.
        missingRiskyRows.addAll(missingRows);
        missingRiskyRows.addAll(PaymentApprovalHelper.parseRiskFindings(request.validation.optJSONArray("errors"), "danger"));
        missingRiskyRows.addAll(PaymentApprovalHelper.parseRiskFindings(request.validation.optJSONArray("warnings"), "caution"));
        missingRiskyRows.addAll(PaymentApprovalHelper.parseRiskFindings(request.riskFlags, "caution"));
        // A placeholder is added only when no context of any kind arrived and no missing-context
        // marker exists in any list. It is danger when evidenceMissing is set, and caution
        // otherwise, for example when contextStatus is blank.
        if (truthPanel == null
                && !request.contextAttached
                && truthFields.length() <= 0
                && riskMissing.length() <= 0
                && !PaymentApprovalHelper.hasMissingContext(request.validation.optJSONArray("warnings"))
                && !PaymentApprovalHelper.hasMissingContext(request.validation.optJSONArray("errors"))
                && !PaymentApprovalHelper.hasMissingContext(request.riskFlags)
                && (request.evidenceMissing || !PaymentApprovalHelper.hasText(request.contextStatus) || "missing".equals(request.contextStatus))) {
            missingRiskyRows.add(new SafetyFinding(
                    "Transaction Context",
                    "Not received",
                    "Missing",
                    "Missing",
                    "Payment Facts remain visible, but transaction context evidence was not received.",
                    request.evidenceMissing ? "danger" : "caution"
            ));
        }
        // Four sections carry fixed tones; whether an empty findings list still produces a section
        // is left to addSection.
        PaymentApprovalHelper.addSection(sections, "Verified facts", "payment and verified proof", "safe", verifiedRows);
        PaymentApprovalHelper.addSection(sections, "Merchant claims", "website or API statements", "info", merchantRows);
        PaymentApprovalHelper.addSection(sections, "Merchant AI claims", "not signed terms", "caution", merchantAiRows);
        PaymentApprovalHelper.addSection(sections, "Your AI interpretation", "agent reasoning only", "info", userAiRows);
        // The risky section is shown as danger if any single finding in it is danger, and as
        // caution otherwise.
        boolean hasDanger = false;
        for (SafetyFinding finding : missingRiskyRows) {
            if ("danger".equals(finding.tone)) {
                hasDanger = true;
                break;
            }
        }
        PaymentApprovalHelper.addSection(sections, "Missing or risky", "needs correction or acceptance", hasDanger ? "danger" : "caution", missingRiskyRows);

        // One status is resolved from the intent status, request state, transaction status,
        // outcome and expiry; it drives the label, the tone and the actionable flag.
        String status = PaymentApprovalHelper.resolveStatus(intent.status, request.state,
                request.txStatus, request.outcome, intent.isExpired());
        // The displayed total falls back to intent.amount when request.total is blank, and the fee
        // shows "—" when blank. The request is actionable only when the status is not terminal and
        // the intent's own status is exactly "pending", the same rule listInboxItems uses.
        return new InboxDetail(
                intent.id,
                resolvePayeeName(intent),
                intent.to,
                intent.network,
                intent.amount,
                intent.asset,
                StringsKt.isBlank(request.total) ? intent.amount : request.total,
                StringsKt.isBlank(intent.estimatedFee) ? "—" : intent.estimatedFee,
                riskListTitle,
                riskListBody,
                riskTone,
                PaymentApprovalHelper.statusLabel(status),
                PaymentApprovalHelper.toneForStatus(status),
                PaymentApprovalHelper.isTerminalStatus(status) || !"pending".equals(intent.status)
                        ? false
                        : true,
                new DossierUi(
                        riskStatus,
                        riskLabel,
                        riskTone,
                        agentLabel,
                        sourceLabel,
                        riskListTitle,
                        riskListBody,
                        toEvidenceUi(evidence),
                        toDossierRowUi(decisionRows),
                        toDossierRowUi(itemRows),
                        toStepNoteUi(agentTrace),
                        toDossierRowUi(riskRows),
                        toDossierRowUi(facts),
                        toClaimSectionUi(sections)
                )
        );
    }

    /**
     * Converts each note to an evidence UI record, copying fields one for one and keeping order.
     */
    private static ArrayList<EvidenceUi> toEvidenceUi(List<NoteUi> rows) {
        ArrayList<EvidenceUi> out = new ArrayList<>(rows.size());
        for (NoteUi row : rows) out.add(new EvidenceUi(row.title, row.body, row.tone));
        return out;
    }

    /**
     * Copies label, value, detail and tone into UI rows, keeping order.
     */
    private static ArrayList<DossierRowUi> toDossierRowUi(List<DossierRowDraft> rows) {
        ArrayList<DossierRowUi> out = new ArrayList<>(rows.size());
        for (DossierRowDraft row : rows) out.add(new DossierRowUi(row.label, row.value, row.detail, row.tone));
        return out;
    }

    /**
     * Copies trace steps into UI steps, keeping order.
     */
    private static ArrayList<TraceStepUi> toStepNoteUi(List<StepNoteUi> rows) {
        ArrayList<TraceStepUi> out = new ArrayList<>(rows.size());
        for (StepNoteUi row : rows) out.add(new TraceStepUi(row.title, row.body, row.tone));
        return out;
    }

    /**
     * Converts each section and its findings into UI rows, keeping the order of sections and of
     * the findings within each one.
     */
    private static ArrayList<TruthSectionUi> toClaimSectionUi(List<ClaimSection> rows) {
        ArrayList<TruthSectionUi> out = new ArrayList<>(rows.size());
        for (ClaimSection section : rows) {
            ArrayList<TruthRowUi> ui = new ArrayList<>(section.findings.size());
            for (SafetyFinding finding : section.findings) {
                ui.add(new TruthRowUi(finding.label, finding.value, finding.source, finding.verification, finding.note, finding.tone));
            }
            out.add(new TruthSectionUi(section.title, section.subtitle, section.tone, ui));
        }
        return out;
    }

    /**
     * Reverses encryptCredential. The envelope must have version 1, algorithm A256GCM, a base64 iv
     * of exactly 12 bytes and a base64 ct. The aad must equal the value used at encryption;
     * otherwise, as with a wrong key or altered ciphertext, the GCM tag check fails and doFinal
     * throws.
     */
    public static String decryptCredential(SecretKey key, String envelopeJson, String aad)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        JSONObject envelope = new JSONObject(envelopeJson);
        // A missing "v" reads as 0 and a missing "alg" as empty, so such envelopes are rejected
        // here before any decoding.
        if (envelope.optInt("v", 0) != 1 || !"A256GCM".equals(envelope.optString("alg", ""))) {
            throw new IllegalArgumentException("Unsupported credential envelope");
        }
        byte[] iv = SecureWalletStore.decodeBase64(envelope.getString("iv"));
        if (iv.length != 12) throw new IllegalArgumentException("Invalid credential IV");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The 128-bit tag length matches the cipher defaults used by encryptCredential, which
        // stores no tag length in the envelope.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        // In GCM the associated data has to be supplied before the ciphertext is processed, so
        // this call must stay ahead of doFinal.
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        return new String(cipher.doFinal(SecureWalletStore.decodeBase64(envelope.getString("ct"))),
                StandardCharsets.UTF_8);
    }

    /**
     * Initialising without parameters lets the provider generate a fresh IV. The JSON envelope
     * records version, algorithm, IV and ciphertext with its appended tag, which is exactly what
     * decryptCredential expects.
     */
    public static String encryptCredential(SecretKey key, String plaintext, String aad)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        // decryptCredential only accepts 12-byte IVs, so any other generated IV length is refused
        // here rather than producing an envelope that could never be opened.
        if (iv == null || iv.length != 12) throw new IllegalStateException("Invalid generated credential IV");
        cipher.updateAAD(aad.getBytes(StandardCharsets.UTF_8));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return new JSONObject()
                .put("v", 1)
                .put("alg", "A256GCM")
                .put("iv", SecureWalletStore.encodeBase64(iv))
                .put("ct", SecureWalletStore.encodeBase64(ciphertext))
                .toString();
    }

    public static Account findMatchingAccount(String address, long chainId) {
        ArrayList<Account> accounts;
        synchronized (PaymentInboxMapper.class) {
            accounts = new ArrayList<>();
        }
        for (Account account : accounts) {
            if (chainId > 0L && 0L == chainId) return account;
            String wanted = Account.normalize(address);
            if (wanted.length() == 0) continue;
            String current = Account.normalize(null);
            if (current.equals(wanted) || current.contains(wanted) || wanted.contains(current)) return account;
        }
        return null;
    }

    /**
     * The filter "all" keeps everything, "signed" keeps locally signed or broadcasting requests,
     * and "completed" or "final" keep terminal or failed ones. Any other value, null included,
     * keeps only open requests.
     */
    public static ArrayList<InboxItem> listInboxItems(Application application, String filter) {
        List<PaymentIntent> intents;
        try {
            intents = InboxStore.loadPaymentIntents(application);
        } catch (Exception e) {
            Log.w(TAG, "list inbox failed", e);
            // A store failure yields an empty list rather than an exception.
            intents = Collections.emptyList();
        }
        ArrayList<InboxItem> items = new ArrayList<>();
        for (PaymentIntent intent : intents) {
            PaymentRequest request = intent.request;
            String outcome = request.outcome;
            String status = PaymentApprovalHelper.resolveStatus(intent.status, request.state,
                    request.txStatus, outcome, intent.isExpired());
            boolean matches;
            if ("all".equals(filter)) {
                matches = true;
            } else if ("signed".equals(filter)) {
                // The status is normalized before comparing, so only the normalized forms
                // signed_locally and broadcasting match.
                String normalized = PaymentApprovalHelper.normalizeStatus(status);
                matches = "signed_locally".equals(normalized) || "broadcasting".equals(normalized);
            } else if ("completed".equals(filter) || "final".equals(filter)) {
                matches = PaymentApprovalHelper.isTerminalStatus(status)
                        || "failed".equals(PaymentApprovalHelper.normalizeStatus(status));
            } else {
                matches = PaymentApprovalHelper.isOpenStatus(status);
            }
            if (!matches) continue;
            String tone;
            if (PaymentApprovalHelper.isOpenStatus(status)) {
                // Open requests take their tone from the request's own outcome
                String lowered = outcome != null ? outcome.toLowerCase(Locale.ROOT) : null;
                // A null outcome gives info. Lowercasing with Locale.ROOT makes, say, "SUCCESS"
                // map to safe whatever the device locale, and unknown words also fall to info.
                if (lowered == null) {
                    tone = "info";
                } else {
                    switch (lowered) {
                        case "success":
                        case "safe":
                            tone = "safe";
                            break;
                        case "danger":
                        case "failed":
                        case "error":
                            tone = "danger";
                            break;
                        case "pending":
                        case "caution":
                        case "warning":
                            tone = "caution";
                            break;
                        default:
                            tone = "info";
                            break;
                    }
                }
            } else {
                // Requests that are not open get their tone from the status itself rather than
                // from the outcome.
                tone = PaymentApprovalHelper.toneForStatus(status);
            }
            // Same rule as the detail screen: not terminal, and the intent's own status is exactly
            // "pending".
            boolean actionable = !PaymentApprovalHelper.isTerminalStatus(status) && "pending".equals(intent.status);
            items.add(new InboxItem(
                    intent.id,
                    intent.title(),
                    resolvePayeeName(intent),
                    intent.amount,
                    intent.asset,
                    intent.network,
                    PaymentApprovalHelper.statusLabel(status),
                    tone,
                    actionable,
                    intent.isExpired()
            ));
        }
        return items;
    }

    /**
     * Candidates are tried in order: merchant name, merchant domain, recipient name, source label,
     * then "Unknown payee". The first non-null, non-blank value that is not the text "null"
     * (ignoring case) is returned trimmed, so a merchant name of "NULL" falls through to the
     * domain.
     */
    public static String resolvePayeeName(PaymentIntent intent) {
        String[] candidates = {
                intent.merchantName,
                intent.request.merchantDomain,
                intent.recipientName,
                intent.sourceLabel(),
                "Unknown payee"
        };
        for (String candidate : candidates) {
            if (candidate != null && !StringsKt.isBlank(candidate) && !candidate.equalsIgnoreCase("null")) {
                return StringsKt.trim((CharSequence) candidate).toString();
            }
        }
        return "";
    }

    /**
     * Returns the trimmed value and throws with the field name when nothing is left; a null value
     * throws NullPointerException from trim.
     */
    public static String requireNonBlank(String value, String field) {
        String text = value.trim();
        if (text.length() == 0) throw new IllegalArgumentException(field + " is required");
        return text;
    }

    public static void requireValidUrl(String value, String field) {
        try {
            URI uri = URI.create(value.trim());
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
            if (uri.getHost() != null) {
                uri.getHost().toLowerCase(Locale.US);
            }
            if (!"https".equals(scheme)) {
                throw new IllegalArgumentException(field + " must use https");
            }
        } catch (IllegalArgumentException e) {
            // The https error is itself an IllegalArgumentException, so it is recognised by its
            // message and rethrown unchanged instead of being rewritten as an invalid URL.
            if (e.getMessage() != null && e.getMessage().contains("must use https")) throw e;
            throw new IllegalArgumentException(field + " is not a valid URL");
        }
    }
}
