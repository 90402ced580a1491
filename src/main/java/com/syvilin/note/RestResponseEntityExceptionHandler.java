/*
 * Turns exceptions that escape any controller into HTTP error responses, each with a fixed text
 * body and a status chosen by exception type. Every handler passes the exception, its message,
 * empty headers and a status to the inherited handleExceptionInternal, which builds the response.
 * Spring picks the handler whose declared exception type is closest to the thrown one, so the
 * RuntimeException handler applies only when none of the three narrower types match.
 */
package com.syvilin.note;

import javax.persistence.EntityNotFoundException;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class RestResponseEntityExceptionHandler extends ResponseEntityExceptionHandler {

    // CONSTRAINTS!
    @ExceptionHandler({DataIntegrityViolationException.class})
    protected ResponseEntity<Object> handleConflict(final RuntimeException ex, final WebRequest request) {
        // Constraint failures are reported as 422, and the client sees only this generic message,
        // not the exception's own detail.
        return handleExceptionInternal(ex, "A data integrity violation has occurred", new HttpHeaders(), HttpStatus.UNPROCESSABLE_ENTITY, request);
    }

    // Handle an empty result, e.g. from a DELETE
    @ExceptionHandler({EmptyResultDataAccessException.class})
    protected ResponseEntity<Object> handleDelete(final RuntimeException ex, final WebRequest request) {
        return handleExceptionInternal(ex, "Empty Result Set - Perhaps from delete", new HttpHeaders(), HttpStatus.NOT_FOUND, request);
    }

    // Handle NOTFOUND
    @ExceptionHandler({EntityNotFoundException.class})
    protected ResponseEntity<Object> handleMissingEntity(final RuntimeException ex, final WebRequest request) {
        return handleExceptionInternal(ex, "Missing Entity", new HttpHeaders(), HttpStatus.NOT_FOUND, request);
    }

    // All other runtime exceptions
    @ExceptionHandler({RuntimeException.class})
    protected ResponseEntity<Object> handleRuntimeEntity(final RuntimeException ex, final WebRequest request) {
        // As the broadest type here, this catches any runtime exception not matched above and
        // reports it as 500.
        return handleExceptionInternal(ex, "Runtime Error", new HttpHeaders(), HttpStatus.INTERNAL_SERVER_ERROR, request);
    }

}
