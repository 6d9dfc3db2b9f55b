// Stands in for the BLE SDK's list of search result providers, asked in order before a scan.
package com.norrerix.tbitblesdk.Bike.tasks.manufacturer;

import com.norrerix.tbitblesdk.bluetooth.model.SearchResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SearchResultProvider {
    private static final List<ISearchResultProvider> providers = new CopyOnWriteArrayList<>();

    public static void addFirst(ISearchResultProvider provider) {
        providers.remove(provider);
        providers.add(0, provider);
    }

    public static SearchResult getSearchResult(String deviceId) {
        for (ISearchResultProvider provider : providers) {
            SearchResult result = provider.getSearchResult(deviceId);
            if (result != null) return result;
        }
        return null;
    }
}
