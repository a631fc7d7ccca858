package com.prirovio.config.types;

/**
 * Severity of an error the SDK reports
 */
public enum ErrorCodes {
	critical, high
}
