/*
 * A TaskMethod that also carries the Spec whose remoteCall ApiMethodCall executes.
 */
package api.internal;

import com.google.android.gms.common.Feature;

public final class FeatureMethodCall extends TaskMethod {
    public final TaskMethod.Spec methodHolder;

    public FeatureMethodCall(TaskMethod.Spec spec, Feature[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.methodHolder = spec;
    }
}
