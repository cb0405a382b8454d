package org.seldavik.foundationdb.extension.deployment;

/**
 * Constructs processor instances from within the same package as the processor so the processor can remain package-private.
 */
public final class FoundationdbExtensionProcessor$$accessor {

    private FoundationdbExtensionProcessor$$accessor() {
    }

    /**
     * Returns Object so callers outside the package never name the package-private processor
     * class.
     */
    public static Object construct() {
        return new FoundationdbExtensionProcessor();
    }
}
