// Stands in for the BLE SDK's config of a bike reached by its MAC address (no scan).
package com.norrerix.tbitblesdk.Bike.services.config;

import com.norrerix.tbitblesdk.Bike.services.resolver.Resolver;

public class Config_Mac extends BikeConfig {
    public Config_Mac(Uuid uuid, Resolver<?> resolver) {
        super(uuid, resolver);
    }
}
