package com.draratro.mexi.webapi;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class holds parameter information for a single Web API method.
 */
public class MethodInfo {
	/**
	 * Method name
	 */
	public String methodName;
	/**
	 * API version
	 */
	public String version;
	/**
	 * Parameter types
	 */
	public String[] parameterTypes;
	/**
	 * Result types
	 */
	public String[] resultTypes;

	/**
	 * A MethodInfo instance base on Array data.
	 */
	public static class ArrayMethodInfo extends MethodInfo {
		public final JSONArray array;
		public final String[] requestTypes;
		public final String[] responseTypes;

		/**
		 * Constructor
		 *
		 * @param array Data array
		 * @param requestTypes String array of request types
		 * @param responseTypes String array of response types
		 */
		public ArrayMethodInfo(JSONArray array, String[] requestTypes, String[] responseTypes) {
			this.array = array;
			this.requestTypes = requestTypes;
			this.responseTypes = responseTypes;
			// The base fields share the same arrays as requestTypes and responseTypes, so element
			// changes show through both.
			this.parameterTypes = requestTypes;
			this.resultTypes = responseTypes;
			try {
				// Index 0 is the name and index 3 the version. A failed read is only printed, and
				// any unread field stays null.
				methodName = array.getString(0);
				version = array.getString(3);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
