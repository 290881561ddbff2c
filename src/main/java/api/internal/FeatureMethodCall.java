package api.internal;

import common.ApiFeature;

public final class FeatureMethodCall extends TaskMethod {
    public final TaskMethod.Spec methodHolder;

    public FeatureMethodCall(TaskMethod.Spec spec, ApiFeature[] features, boolean z, int i) {
        super(features, z, i);
        this.methodHolder = spec;
    }
}
