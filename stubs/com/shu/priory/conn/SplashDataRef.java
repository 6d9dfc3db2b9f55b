// Stands in for the iFLY ad SDK (com.shu.priory): a loaded splash ad.
package com.shu.priory.conn;

public interface SplashDataRef {
    double getPrice();
}
