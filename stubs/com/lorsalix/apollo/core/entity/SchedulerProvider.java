// Stands in for the Apollo event bus (com.lorsalix.apollo): the schedulers a binder subscribes and delivers on.
package com.lorsalix.apollo.core.entity;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    enum Tag { MAIN, IO }

    Scheduler get(Tag tag);
}
