/*
 * Immutable value for the agent detail screen: three boolean flags and an optional AgentUi. copy
 * builds a changed instance, and a bit mask picks which fields come from the old state. equals,
 * hashCode and toString cover all four fields, so two instances with equal fields compare equal.
 */
package app.wallet2;

import ai.pridatra.hd.AgentUi;

import util.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AgentDetailUiState {

    public final boolean loading;
    /**
     * May be null; equals treats two nulls as equal, and hashCode uses 0 for null.
     */
    public final AgentUi agent;
    public final boolean working;
    public final boolean revoked;

    public AgentDetailUiState(boolean loading, AgentUi agent, boolean working, boolean revoked) {
        this.loading = loading;
        this.agent = agent;
        this.working = working;
        this.revoked = revoked;
    }

    // Each bit of mask keeps the matching field of state instead of the given value.
    public static AgentDetailUiState copy(AgentDetailUiState state, boolean loading, AgentUi agent, boolean working, boolean revoked, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps state.loading and state.working and takes agent and
        // revoked from the arguments; mask 0 takes all four arguments.
        boolean newLoading = (mask & 1) != 0 ? state.loading : loading;
        AgentUi newAgent = (mask & 2) != 0 ? state.agent : agent;
        boolean newWorking = (mask & 4) != 0 ? state.working : working;
        boolean newRevoked = (mask & 8) != 0 ? state.revoked : revoked;
        return new AgentDetailUiState(newLoading, newAgent, newWorking, newRevoked);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentDetailUiState)) {
            return false;
        }
        AgentDetailUiState other = (AgentDetailUiState) o;
        if (loading != other.loading) {
            return false;
        }
        if (!Intrinsics.areEqual(agent, other.agent)) {
            return false;
        }
        if (working != other.working) {
            return false;
        }
        return revoked == other.revoked;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the order loading, agent, working, revoked,
        // and working goes through StringUtil.addHash; the result depends on that order.
        int result = Boolean.hashCode(loading) * 31;
        AgentUi agent = this.agent;
        int combined = StringUtil.addHash((result + (agent == null ? 0 : agent.hashCode())) * 31, 31, working);
        return Boolean.hashCode(revoked) + combined;
    }

    @Override
    public final String toString() {
        return "AgentDetailUiState(loading=" + loading + ", agent=" + agent + ", working=" + working + ", revoked=" + revoked + ")";
    }
}
