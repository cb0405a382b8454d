/*
 * Declares a Quarkus build step that reports the feature name by returning a FeatureBuildItem
 * built from the constant.
 */
package org.seldavik.foundationdb.extension.deployment;

import io.quarkus.deployment.annotations.BuildStep;
import io.quarkus.deployment.builditem.FeatureBuildItem;

class FoundationdbExtensionProcessor {

    private static final String FEATURE = "foundationdb-extension";

    /**
     * Quarkus calls this during the build and collects the returned item.
     */
    @BuildStep
    FeatureBuildItem feature() {
        return new FeatureBuildItem(FEATURE);
    }
}
