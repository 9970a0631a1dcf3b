/*
 * A checked exception, so callers must catch or declare it. The second constructor keeps the
 * underlying failure as its cause.
 */
package com.brinetor.power.app.exception;

/**
 * Thrown when a request cannot reach the server or the server answers with an HTTP error.
 */
public class NetWorkException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetWorkException(String message) {
		super(message);
	}

	public NetWorkException(String message, Throwable cause) {
		super(message, cause);
	}
}
