package com.prirovio.config.types;

/**
 * How a splash ad is shown: an image or an html page
 */
public enum AdMode {
	image, html
}
