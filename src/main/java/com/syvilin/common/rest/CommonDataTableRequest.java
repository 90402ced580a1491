package com.syvilin.common.rest;

import javax.validation.constraints.Min;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

/**
 * Paging and sorting query parameters of a DataTables request; page is 0-based.
 */
@Getter
@Setter
public class CommonDataTableRequest {

    /**
     * Not validated; it is only echoed back in the reply.
     */
    private int draw;

    @Min(0)
    private int page = 0;

    @Min(1)
    private int length = 10;

    private String sortColumn;

    /**
     * The match ignores case, so "DESC" passes, but any other word, such as "up", answers 400.
     */
    @Pattern(regexp = "(?i)asc|desc")
    private String sortDirection = "asc";

}
