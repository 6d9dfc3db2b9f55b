// Stands in for the Apollo event bus (com.lorsalix.apollo): one emitted tag and its payload.
package com.lorsalix.apollo.core.entity;

import java.io.Serializable;

public class Event implements Serializable {
    private final String tag;
    private final Object data;

    public Event(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
