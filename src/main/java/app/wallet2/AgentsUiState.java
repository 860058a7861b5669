/*
 * Holds the agents screen state as a value: a loading flag and the agent list. Two states with the
 * same flag and equal lists compare equal and hash alike.
 */
package app.wallet2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgentsUiState {
    public final List agents;
    public final boolean loading;

    public AgentsUiState(boolean loading, List agents) {
        // A null list is rejected at construction, so equals, hashCode and toString can use agents
        // without null checks.
        Intrinsics.checkNotNullParameter(agents, "agents");
        this.loading = loading;
        this.agents = agents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentsUiState)) {
            return false;
        }
        AgentsUiState agentsUiState = (AgentsUiState) obj;
        return this.loading == agentsUiState.loading && Intrinsics.areEqual(this.agents, agentsUiState.agents);
    }

    @Override
    public final int hashCode() {
        // The list hash is added to the flag hash times 31. For example, loading true with an
        // empty list gives 1231 * 31 + 1 = 38162.
        return this.agents.hashCode() + (Boolean.hashCode(this.loading) * 31);
    }

    @Override
    public final String toString() {
        return "AgentsUiState(loading=" + this.loading + ", agents=" + this.agents + ")";
    }
}
