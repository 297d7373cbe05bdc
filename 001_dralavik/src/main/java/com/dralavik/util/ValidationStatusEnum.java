package com.dralavik.util;

/**
 * The validation status of a node.
 */
public enum ValidationStatusEnum {
	VALID,
	INVALID
}
