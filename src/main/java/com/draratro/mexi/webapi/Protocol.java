package com.draratro.mexi.webapi;

/**
 * Enumeration for defining supported protocol types.
 */
public enum Protocol {
	/**
	 * A value which indicates "http" protocol.
	 */
	HTTP_POST(
			Scheme.HTTP,
			Transport.HTTP,
			false,
			MessageProtocol.HTTP),

	/**
	 * A value which indicates "websocket" protocol.
	 */
	WEBSOCKET(
			Scheme.WEBSOCKET,
			Transport.WEBSOCKET,
			true,
			MessageProtocol.WEBSOCKET),

	/**
	 * A value which indicates "bluetooth" protocol.
	 */
	BT_SPP(
			Scheme.BT_SPP,
			Transport.BT_SPP,
			true,
			MessageProtocol.BT_SPP);

	/**
	 * Represents scheme type.
	 */
	public final String scheme;

	/**
	 * Represents transport type.
	 */
	public final String name;

	/**
	 * Whether persistent protocol or not.
	 */
	public final boolean persistent;

	/**
	 * Represents protocol type.
	 */
	public final String protocol;

	/**
	 * name holds the transport string, such as "bluetoothspp" for BT_SPP, and is separate from the
	 * enum's own name().
	 */
	private Protocol(String scheme, String name, boolean persistent, String protocol) {
		this.scheme = scheme;
		this.name = name;
		this.persistent = persistent;
		this.protocol = protocol;
	}

	/**
	 * Returns one of the values in this enumeration types that support
	 * the protocol has given.
	 *
	 * @param protocol with MessageProtocol member
	 * @return Enumeration value
	 * @throws IllegalArgumentException If the protocol has not defined
	 */
	public static Protocol fromMessageProtocol(String protocol) {
		// Matching is exact and case-sensitive. A null argument never matches, so it also throws.
		for (Protocol p : Protocol.values()) {
			if (p.protocol.equals(protocol)) {
				return p;
			}
		}
		throw new IllegalArgumentException("undefined protocol :" + protocol);
	}

	/**
	 * Returns one of the values in this enumeration types that support
	 * the scheme has given.
	 *
	 * @param scheme with scheme type
	 * @return Enumeration value
	 * @throws IllegalArgumentException If the scheme has not defined
	 */
	public static Protocol fromScheme(String scheme) {
		// Scheme values must stay distinct across constants, or the first in declaration order
		// wins. Null or unknown schemes throw.
		for (Protocol p : Protocol.values()) {
			if (p.scheme.equals(scheme)) {
				return p;
			}
		}
		throw new IllegalArgumentException("undefined scheme :" + scheme);
	}

	/**
	 * Message Protocol identifiers.
	 */
	public static final class MessageProtocol {
		/**
		 * JSON over HTTP
		 */
		public static final String HTTP = "xhrpost:jsonizer";
		/**
		 * JSON over WebSocket
		 */
		public static final String WEBSOCKET = "websocket:jsonizer";
		/**
		 * JSON over Bluetooth(SPP)
		 */
		public static final String BT_SPP = "btspp:jsonizer";

		/**
		 * The private constructor keeps this constant holder from being instantiated; Transport
		 * and Scheme do the same.
		 */
		private MessageProtocol() {
		}
	}

	/**
	 * Represents transport type.
	 */
	public static final class Transport {
		/**
		 * Transport used in HTTP Protocol
		 */
		public static final String HTTP = "http";
		/**
		 * Transport used in WebSocket Protocol
		 */
		public static final String WEBSOCKET = "websocket";
		/**
		 * Transport used in Bluetooth(SPP) Protocol
		 */
		public static final String BT_SPP = "bluetoothspp";

		private Transport() {
		}
	}

	/**
	 * Represents scheme type.
	 */
	public static final class Scheme {
		/**
		 * Scheme used in HTTP Protocol
		 */
		public static final String HTTP = "http";
		/**
		 * Scheme used in WebSocket Protocol
		 */
		public static final String WEBSOCKET = "ws";
		/**
		 * Scheme used in Bluetooth(SPP) Protocol
		 */
		public static final String BT_SPP = "btspp";

		private Scheme() {
		}
	}

}
