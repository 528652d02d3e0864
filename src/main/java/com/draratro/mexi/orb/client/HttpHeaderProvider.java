package com.draratro.mexi.orb.client;

import java.util.List;
import java.util.Map;

/**
 * Header fields to add to each HTTP request; null for none.
 */
public interface HttpHeaderProvider {
    Map<String, List<String>> getAdditionalHeaderFields();
}
