// Stands in for the BLE SDK's source of a known device for a machine, tried before scanning.
package com.norrerix.tbitblesdk.Bike.tasks.manufacturer;

import com.norrerix.tbitblesdk.bluetooth.model.SearchResult;

public interface ISearchResultProvider {
    SearchResult getSearchResult(String deviceId);
}
