package com.prirovio.config.types;

/**
 * Whether the device has a connected network
 */
public enum NetworkState {
	connect, disconnect
}
