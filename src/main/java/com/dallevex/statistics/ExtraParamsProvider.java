/*
 * Contract for a callback that supplies key-value pairs added to reported events.
 */
package com.dallevex.statistics;

import java.util.Map;

public interface ExtraParamsProvider {
  Map<String, String> getExtraParams();
}
