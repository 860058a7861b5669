/*
 * Empty interface with no members; implementers gain only the type.
 */
package ai.pridatra.hd;

public interface MigrationAction {}
