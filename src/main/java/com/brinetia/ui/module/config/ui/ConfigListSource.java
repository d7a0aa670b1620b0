package com.brinetia.ui.module.config.ui;

import java.util.List;

import androidx.compose.runtime.ProvidedValue;

/**
 * Source of a list of configs.
 */
public interface ConfigListSource {
    /**
     * Retrieve config list from the {@link ConfigListSource} implementation.
     *
     * @return the list of configs.
     */
    List<ProvidedValue<?>> invoke();
}
