// Stands in for the converter host's plugin API.
package org.ixdavel.converter.common.exception;

public class PayloadProcessingException extends Exception {
}
