/*
 * Supplies a config list source whose invoke returns an empty list on every call. A shared
 * instance is kept so callers need not create their own.
 */
package com.brinetia.ui.module.config.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.brinetia.ui.module.config.ui.ConfigListSource;

/**
 * {@link ConfigListSource} that always provides an empty list.
 */
final class EmptyConfigListSource implements ConfigListSource {
    public static final EmptyConfigListSource INSTANCE = new EmptyConfigListSource();

    @Override
    public final List invoke() {
        return CollectionsKt.emptyList();
    }

    public EmptyConfigListSource() {}
}
