package com.draratro.mexi.webapi.json;

/**
 * A class to setting parameters for parsing JSON data.
 */
public final class JsonParserSetting {
	/**
	 * Default maximum depth count.
	 */
	public static final int DEFAULT_MAX_DEPTH = 10;
	/**
	 * Starts at 100, not DEFAULT_MAX_DEPTH. Being static, one value applies process-wide.
	 */
	public static int sMaxDepthToRead = 100;

	/**
	 * Sets the depth count of reading JSON data.
	 *
	 * @param maxDepth Depth count.
	 * @exception IllegalArgumentException If depth will be negative.
	 * @note Default depth is 100.
	 */
	public static void setMaximumDepth(int maxDepth) {
		// Zero is accepted; only negative depths are rejected.
		if (maxDepth < 0) {
			throw new IllegalArgumentException("Depth must be positive value");
		}
		sMaxDepthToRead = maxDepth;
	}

	private JsonParserSetting() {
	}
}
