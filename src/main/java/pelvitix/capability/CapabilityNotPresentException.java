/*
 * Unchecked exception for a required capability that is absent. Every constructor ends in the
 * matching RuntimeException constructor, and the no-argument and cause-only forms supply the fixed
 * MESSAGE text.
 */
package pelvitix.capability;

public class CapabilityNotPresentException extends RuntimeException
{
	private static final String MESSAGE = "Required Capability not present";

	/**
	 * Uses MESSAGE, so callers can throw it without composing any text.
	 */
	public CapabilityNotPresentException()
	{
		this(MESSAGE);
	}
	
    public CapabilityNotPresentException(final String message) {
        super(message);
    }

    public CapabilityNotPresentException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public CapabilityNotPresentException(final Throwable cause) {
        this(MESSAGE, cause);
    }

    public CapabilityNotPresentException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
