// Stands in for the BLE SDK's per-bike config: which GATT ids to use and how to read its state.
package com.norrerix.tbitblesdk.Bike.services.config;

import com.norrerix.tbitblesdk.Bike.services.resolver.Resolver;

public class BikeConfig {
    private final Uuid uuid;
    private final Resolver<?> resolver;

    /**
     * A null uuid or resolver takes the default one.
     */
    public BikeConfig(Uuid uuid, Resolver<?> resolver) {
        this.uuid = uuid != null ? uuid : new Uuid();
        this.resolver = resolver != null ? resolver : new Resolver<>();
    }

    public Uuid getUuid() {
        return uuid;
    }

    public Resolver<?> getResolver() {
        return resolver;
    }
}
