package com.prirovio.config.types;

/**
 * Where a splash ad is shown: at the end of the app, in the middle, or both
 */
public enum SplashPosition {
	end, middle, both
}
