package com.syvilin.common.rest;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The DataTables server-side reply; draw echoes the request's.
 */
@Getter
@AllArgsConstructor
public class DataTableResponse<T> {

    private final long recordsTotal;
    private final long recordsFiltered;
    private final int draw;
    private final List<T> data;

}
