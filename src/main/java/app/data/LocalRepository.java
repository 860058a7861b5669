package app.data;

/** Type of RelayClient's repository field; the app keeps nothing in it. */
public final class LocalRepository {
}
