package com.prirovio.config.types;

/**
 * Kind of splash ad, used in downloads and error reports
 */
public enum SplashType {
	splash, Endsplash, Middlesplash
}
