package com.brinetia.ui.module.config.ui;

import java.util.List;

/**
 * Source of a list of configs.
 */
public interface ConfigListSource {
    /**
     * Retrieve config list from the {@link ConfigListSource} implementation.
     *
     * @return the list of configs.
     */
    List invoke();
}
