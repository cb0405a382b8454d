package org.seldavik.foundationdb.client.runtime.model.system;

import io.quarkus.runtime.annotations.RegisterForReflection;

/**
 * A dues level and its amount.
 */
@RegisterForReflection
public record SysDuesData(Integer duesID, int duesAmount) {

}
