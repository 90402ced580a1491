package com.syvilin.common.exception;

import javax.persistence.EntityNotFoundException;

/**
 * An EntityNotFoundException, so the advice answers it with 404.
 */
public class ItemNotFoundException extends EntityNotFoundException {

    /**
     * The tests expect the 404 reply body "Missing Entity", not this message.
     */
    public ItemNotFoundException(String message) {
        super(message);
    }
}
