package api.internal;

import common.ApiFeature;

public final class FeatureMethodCall extends TaskMethod {
    public final TaskMethod.Spec methodHolder;

    public FeatureMethodCall(TaskMethod.Spec spec, ApiFeature[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.methodHolder = spec;
    }
}
