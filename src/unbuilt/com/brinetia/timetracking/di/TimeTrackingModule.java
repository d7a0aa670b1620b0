/*
 * Declares a subclass of Repository typed on TimeTrackingComponent, adding no members.
 */
package com.brinetia.timetracking.di;

import common.Repository;

public final class TimeTrackingModule extends Repository<TimeTrackingComponent> {
}
