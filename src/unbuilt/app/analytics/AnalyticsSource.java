/*
 * Declares a final Repository typed to AnalyticsState with no members of its own.
 */
package app.analytics;

import app.repository.Repository;

import com.brinetia.common.model.singleton.analytics.AnalyticsState;

public final class AnalyticsSource extends Repository<AnalyticsState> {
}
