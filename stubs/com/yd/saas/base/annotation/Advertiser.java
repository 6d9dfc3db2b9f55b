// Stands in for the YD SaaS ad SDK (com.yd.saas): marks a mediation adapter with the network's ad
// class and id.
package com.yd.saas.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Advertiser {
    Class<?> keyClass();

    int value();
}
